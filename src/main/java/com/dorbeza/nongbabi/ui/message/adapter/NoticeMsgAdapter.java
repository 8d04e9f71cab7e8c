/*
 * Renders notice entries in one of two layouts chosen by each entity's item type: type 1 uses the
 * plain notice layout, while types 2 and 3 share the received-attention layout. convert passes
 * each row to convertNotice, which switches on the holder's view type and fills content and time,
 * plus name and a center-cropped avatar for types 2 and 3.
 */
package com.dorbeza.nongbabi.ui.message.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorbeza.nongbabi.R;
import com.dorbeza.nongbabi.data.NoticeListEntity;
import com.dorbeza.nongbabi.utils.GlideUtils;

import java.util.List;

public class NoticeMsgAdapter extends BaseMultiItemQuickAdapter<NoticeListEntity, BaseViewHolder> {


    /**
     * Types 2 and 3 map to the same layout and are bound the same way, so rows of either type look
     * alike.
     */
    public NoticeMsgAdapter(@Nullable List<NoticeListEntity> data) {
        super(data);
        addItemType(1, R.layout.item_notice_msg);
        addItemType(2, R.layout.item_received_attention);
        addItemType(3, R.layout.item_received_attention);
    }

    @Override
    protected void convert(BaseViewHolder helper, NoticeListEntity item) {
        convertNotice(helper, item);
    }

    protected void convertNotice(BaseViewHolder helper, NoticeListEntity item) {
        switch (helper.getItemViewType()) {
            case 1:
                helper.setText(R.id.tv_content, item.content);
                helper.setText(R.id.tv_time, item.add_time);
                break;
            case 2:
                GlideUtils.loadCenterCropImage(mContext, item.user_img, helper.getView(R.id.img_icon));
                helper.setText(R.id.tv_name, item.user_name);
                helper.setText(R.id.tv_content, item.content);
                helper.setText(R.id.tv_time, item.add_time);
                break;
            case 3:
                GlideUtils.loadCenterCropImage(mContext, item.user_img, helper.getView(R.id.img_icon));
                helper.setText(R.id.tv_name, item.user_name);
                helper.setText(R.id.tv_content, item.content);
                helper.setText(R.id.tv_time, item.add_time);
                break;
            // Any other view type falls through with nothing bound.
            default:
                break;
        }
    }
}
