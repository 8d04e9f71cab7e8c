/*
 * Shows country tags as a single-choice list that highlights the row whose adapter position equals
 * selectedPosition. setSelectedPosition stores an index and redraws every row, so the old and new
 * choice both update; the starting value of -1 matches no row.
 */
package com.dorbeza.nongbabi.ui.home.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorbeza.nongbabi.R;
import com.dorbeza.nongbabi.data.entity.HomeEntity;

import java.util.List;

public class HomeTagAdapter extends BaseQuickAdapter<HomeEntity.CountryLagsBean, BaseViewHolder> {

    private int selectedPosition = -1;

    public HomeTagAdapter(@Nullable List data) {
        super(R.layout.tag_flow_tv, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeEntity.CountryLagsBean item) {
        bindTag(helper, item);
    }

    protected void bindTag(BaseViewHolder helper, final HomeEntity.CountryLagsBean item) {
        helper.setText(R.id.tv, item.name);
        // getAdapterPosition gives the row's current place in the list, which is compared with the
        // stored index.
        if (selectedPosition == helper.getAdapterPosition()) {
            helper.getView(R.id.tv).setSelected(true);
        } else {
            helper.getView(R.id.tv).setSelected(false);
        }
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }
}
