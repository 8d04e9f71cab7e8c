/*
 * Binds every row of a string-backed list to fixed sample data: convert forwards to
 * convertComment, which loads the placeholder as a center-cropped avatar and a small rounded image
 * and sets name, content and time from string resources, never reading the item.
 */
package com.dorbeza.nongbabi.ui.message.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorbeza.nongbabi.R;
import com.dorbeza.nongbabi.utils.GlideUtils;

/**
 * 评论
 */

public class ReceivedCommentAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    protected ReceivedCommentAdapter() {
        super(0);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        convertComment(helper, item);
    }

    protected void convertComment(BaseViewHolder helper, String item) {
        GlideUtils.loadCenterCropImage(mContext, R.mipmap.placeholder, helper.getView(R.id.img_icon));
        GlideUtils.loadSmallRoundedImage(mContext, R.mipmap.placeholder, helper.getView(R.id.img));
        helper.setText(R.id.tv_name, R.string.test_title);
        helper.setText(R.id.tv_content, R.string.test_content);
        helper.setText(R.id.tv_time, R.string.test_time);
    }
}
