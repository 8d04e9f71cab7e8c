/*
 * Shows one row per data item in item_apply. The icon and label come from two fixed arrays, looked
 * up by row position, so the data strings themselves are never displayed.
 */
package com.dorbeza.nongbabi.ui.main.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorbeza.nongbabi.R;
import com.dorbeza.nongbabi.utils.GlideUtils;

import java.util.List;

public class ApplyPopupAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Runs parallel to labels: index i gives the icon for the row at adapter position i.
     */
    private int[] imageIds = {R.mipmap.apply_img, R.mipmap.apply_video, R.mipmap.apply_activity
            , R.mipmap.apply_goods, R.mipmap.apply_food, R.mipmap.apply_homestay, R.mipmap.apply_activity};
    private String[] labels = {"照片", "视频", "活动", "土货", "美食", "民宿", "景点"};

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        bindItem(helper, item);
    }

    public ApplyPopupAdapter(@Nullable List<String> data) {
        super(R.layout.item_apply, data);
    }

    /**
     * A row position of 7 or more would run past both arrays, so the data list must hold at most
     * seven items.
     */
    protected void bindItem(BaseViewHolder holder, String item) {
        GlideUtils.loadImage(mContext, imageIds[holder.getAdapterPosition()], holder.getView(R.id.img));
        holder.setText(R.id.tv, labels[holder.getAdapterPosition()]);
    }
}
