/*
 * Shows ImageEntity items as small rounded images in item_comment_img rows, one image per row,
 * loaded through GlideUtils from each item's img field.
 */
package com.dorbeza.nongbabi.ui.activitydo.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorbeza.nongbabi.R;
import com.dorbeza.nongbabi.data.entity.ImageEntity;
import com.dorbeza.nongbabi.utils.GlideUtils;

import java.util.List;

public class CommentImgAdapter extends BaseQuickAdapter<ImageEntity, BaseViewHolder> {
    public CommentImgAdapter(@Nullable List<ImageEntity> data) {
        super(R.layout.item_comment_img, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ImageEntity item) {
        bindItem(helper, item);

    }

    /**
     * Only the image view is bound; no other view in the row is touched.
     */
    protected void bindItem(BaseViewHolder helper, ImageEntity item) {
        GlideUtils.loadSmallRoundedImage(mContext, item.img, helper.getView(R.id.img));
    }
}
