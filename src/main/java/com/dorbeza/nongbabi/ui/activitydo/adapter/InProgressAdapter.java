/*
 * Binds activity list beans from InProgressEntity into item_activity rows: a rounded image, the
 * title, travel_arrangements text, address, distance and a start-to-end time.
 */
package com.dorbeza.nongbabi.ui.activitydo.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorbeza.nongbabi.R;
import com.dorbeza.nongbabi.data.entity.InProgressEntity;
import com.dorbeza.nongbabi.utils.GlideUtils;

import java.util.List;

public class InProgressAdapter extends BaseQuickAdapter<InProgressEntity.ActivityListBean, BaseViewHolder> {
    public InProgressAdapter(@Nullable List<InProgressEntity.ActivityListBean> data) {
        super(R.layout.item_activity, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InProgressEntity.ActivityListBean item) {
        bindItem(helper, item);
    }

    protected void bindItem(BaseViewHolder helper, InProgressEntity.ActivityListBean item) {
        GlideUtils.loadSmallRoundedImage(mContext, item.img, helper.getView(R.id.img));
        helper.setText(R.id.tv_title, item.name);
        helper.setText(R.id.tv_content, item.travel_arrangements);
        helper.setText(R.id.tv_place, item.address);
        helper.setText(R.id.tv_distance, mContext.getString(R.string.distance_value, item.distance));
        // Start and end are joined directly, so "9:00" and "17:00" show as "9:00-17:00"; a null
        // value appears as the text "null".
        helper.setText(R.id.tv_time, item.s_time + "-" + item.e_time);
        // The status icon in this row is hidden on every bind, whatever the item holds.
        helper.getView(R.id.img_type).setVisibility(View.GONE);
    }
}
