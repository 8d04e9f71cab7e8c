/*
 * Binds each row of a string-backed list to a fixed activity-notice row: convert hands every item
 * to convertActivity, which fills the time, title, content and message views with constant text
 * and loads a placeholder image, so the item value itself is never read.
 */
package com.dorbeza.nongbabi.ui.message.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorbeza.nongbabi.R;
import com.dorbeza.nongbabi.utils.GlideUtils;

public class NoticeActivityAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Protected, so only code in this package or a subclass can create it.
     */
    protected NoticeActivityAdapter() {
        super(0);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        convertActivity(helper, item);
    }

    protected void convertActivity(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_time, "2018/11/21 8:30:21");
        helper.setText(R.id.tv_title, "杭州桐乡村");
        helper.setText(R.id.tv_content, "杭州桐乡村");
        helper.setText(R.id.tv_msg_content, "您已成功报名活动，点击查看详情");

        GlideUtils.loadImage(mContext, R.mipmap.placeholder, (ImageView) helper.getView(R.id.img));
    }
}
