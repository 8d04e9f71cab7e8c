/*
 * Binds each ItemEntity into an item_activity_vertical row: an image, the text fields, a formatted
 * time range, a distance and a status icon picked from the status string.
 */
package com.dorbeza.nongbabi.ui.activitydo.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorbeza.nongbabi.R;
import com.dorbeza.nongbabi.data.entity.ItemEntity;
import com.dorbeza.nongbabi.utils.GlideUtils;

import java.util.List;

public class ActivityLabelAdapter extends BaseQuickAdapter<ItemEntity, BaseViewHolder> {
    public ActivityLabelAdapter(@Nullable List<ItemEntity> data) {
        super(R.layout.item_activity_vertical, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ItemEntity item) {
        bindItem(helper, item);
    }

    /**
     * Called from convert for every row; each view, including the status icon, is set on every
     * bind, so a reused row does not keep values from an earlier item.
     */
    protected void bindItem(BaseViewHolder helper, ItemEntity item) {
        GlideUtils.loadImage(mContext, item.img, helper.getView(R.id.img));
        helper.setText(R.id.tv_content, item.travel_arrangements);
        helper.setText(R.id.tv_title, item.name);
        helper.setText(R.id.tv_place, item.address);
        helper.setText(R.id.tv_time, mContext.getString(R.string.activity_tag_time_values, item.s_time, item.e_time));
        helper.setText(R.id.tv_distance, mContext.getString(R.string.distance_value, item.distance));
        // Status "1" and "2" each get their own icon; any other value, including an empty string,
        // falls to the third icon.
        if(item.status.equals("1")){
            helper.setImageResource(R.id.img_type,R.mipmap.activity_status_1);
        }else if(item.status.equals("2")){
            helper.setImageResource(R.id.img_type,R.mipmap.activity_status_2);
        }else{
            helper.setImageResource(R.id.img_type,R.mipmap.activity_status_3);
        }
    }
}
