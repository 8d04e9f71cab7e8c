/*
 * Lists people as rows of name, type and code, with a section title and a view shown only above
 * the first row.
 */
package com.dorbeza.nongbabi.ui.activitydo.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorbeza.nongbabi.R;
import com.dorbeza.nongbabi.data.entity.MyActivityDetailEntity;

import java.util.List;

public class MyActivirtPeopleAdapter extends BaseQuickAdapter<MyActivityDetailEntity.ActivityMynumberBean, BaseViewHolder> {
    public MyActivirtPeopleAdapter(@Nullable List<MyActivityDetailEntity.ActivityMynumberBean> data) {
        super(R.layout.item_my_activity_people, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyActivityDetailEntity.ActivityMynumberBean item) {
        bindItem(helper, item);
    }

    protected void bindItem(BaseViewHolder helper, MyActivityDetailEntity.ActivityMynumberBean item) {
        // Layout position 0 shows the title and the view, and every other row hides both. Both
        // branches set visibility because a reused row may have shown them before. Layout position
        // counts any header the adapter holds.
        if (helper.getLayoutPosition() == 0) {
            helper.getView(R.id.tv_title).setVisibility(View.VISIBLE);
            helper.getView(R.id.view).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tv_title).setVisibility(View.GONE);
            helper.getView(R.id.view).setVisibility(View.GONE);
        }
        helper.setText(R.id.tv_name, item.name);
        helper.setText(R.id.tv_type, item.type);
        helper.setText(R.id.tv_code, item.code);
    }

}
