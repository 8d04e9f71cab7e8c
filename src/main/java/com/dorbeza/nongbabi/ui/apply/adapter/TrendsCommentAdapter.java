/*
 * Binds each comment of a trend into an item_trends_comment row. The base adapter calls convert
 * for every visible position, and convert hands the work to bindComment. bindComment fills in the
 * author name, the time and the text, and loads the avatar as a circle through GlideUtil.
 */
package com.dorbeza.nongbabi.ui.apply.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorbeza.nongbabi.R;
import com.dorbeza.nongbabi.data.entity.TrendsEntity;
import com.dorbeza.nongbabi.utils.GlideUtil;

import java.util.List;

public class TrendsCommentAdapter extends BaseQuickAdapter<TrendsEntity.CommentBean, BaseViewHolder> {
    public TrendsCommentAdapter(@Nullable List<TrendsEntity.CommentBean> data) {
        super(R.layout.item_trends_comment, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TrendsEntity.CommentBean item) {
        bindComment(helper, item);
    }

    /**
     * Because this method is protected, a subclass can change how a row is filled without
     * overriding convert. mContext here comes from the base adapter.
     */
    protected void bindComment(BaseViewHolder helper, TrendsEntity.CommentBean item) {
        helper.setText(R.id.tv_title, item.user_name);
        helper.setText(R.id.tv_time, item.add_time);
        helper.setText(R.id.tv_content, item.content);
        GlideUtil.loadCircleImage(mContext, item.user_img, helper.getView(R.id.img_icon));
    }
}
