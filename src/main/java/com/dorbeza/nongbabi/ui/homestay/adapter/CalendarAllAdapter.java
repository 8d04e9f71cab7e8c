/*
 * Shows a list of HomestayTagList rows, each holding a nested RecyclerView grid that lists that
 * row's tags through a CalendarDayAdapter.
 */
package com.dorbeza.nongbabi.ui.homestay.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorbeza.nongbabi.R;
import com.dorbeza.nongbabi.ui.homestay.dates.HomestayTagList;

public class CalendarAllAdapter extends BaseQuickAdapter<HomestayTagList,BaseViewHolder> {


    protected CalendarAllAdapter() {
        super(0);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomestayTagList item) {
        bindDays(helper,item);
    }

    /**
     * Each bind builds a new CalendarDayAdapter and a seven-column GridLayoutManager for the row's
     * RecyclerView, replacing whatever a reused holder showed before.
     */
    protected void bindDays(BaseViewHolder helper,HomestayTagList homestayTagList){
        RecyclerView rv = helper.getView(R.id.recycler);
        CalendarDayAdapter adapter = new CalendarDayAdapter(homestayTagList.tags);

        rv.setLayoutManager(new GridLayoutManager(mContext,7));
        rv.setAdapter(adapter);

    }


}
