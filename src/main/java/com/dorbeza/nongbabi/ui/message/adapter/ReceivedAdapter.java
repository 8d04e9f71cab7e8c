/*
 * Shows received interactions in one shared row layout, with the constructor's type deciding which
 * fields and controls appear. convert routes to convertReceived, which loads the avatar, name,
 * time and text, and registers the avatar and follow button as child click targets so the hosting
 * screen's item-child-click listener receives those taps.
 */
package com.dorbeza.nongbabi.ui.message.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorbeza.nongbabi.R;
import com.dorbeza.nongbabi.data.entity.MsgReceivedEntity;
import com.dorbeza.nongbabi.utils.GlideUtils;

import java.util.List;

public class ReceivedAdapter extends BaseQuickAdapter<MsgReceivedEntity, BaseViewHolder> {

    /**
     * Fixed for the adapter's lifetime: 1 shows the comment field as text, 2 reveals the follow
     * button, any other value shows the content field.
     */
    private int type;

    public ReceivedAdapter(int type, @Nullable List<MsgReceivedEntity> data) {
        super(R.layout.item_received_attention, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, MsgReceivedEntity item) {
        convertReceived(helper, item);
    }

    protected void convertReceived(BaseViewHolder helper, MsgReceivedEntity item) {
        if (type == 2) {
            helper.setGone(R.id.img, false);
            helper.setGone(R.id.btn_attention, true);
            // is_attent equal to 1 shows the in-attention label; any other value shows the
            // un-attention label.
            helper.setText(R.id.btn_attention, item.is_attent == 1 ? mContext.getString(R.string.in_attention) : mContext.getString(R.string.un_attention));

        }
        helper.addOnClickListener(R.id.img_icon);
        GlideUtils.loadCenterCropImage(mContext, item.user_img, helper.getView(R.id.img_icon));
        helper.setText(R.id.tv_name, item.user_name);
        helper.setText(R.id.tv_content, type == 1 ? item.comment : item.content);
        helper.setText(R.id.tv_time, item.add_time);
        helper.addOnClickListener(R.id.btn_attention);
    }

}
