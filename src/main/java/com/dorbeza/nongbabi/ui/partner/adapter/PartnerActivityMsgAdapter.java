/*
 * Lists sign-up messages in item_partner_msg_activity rows. convert passes each entity to
 * bindActivityMsg, which loads the user's icon through GlideUtils and fills the name, the time and
 * one composed sentence. No child click targets are registered.
 */
package com.dorbeza.nongbabi.ui.partner.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorbeza.nongbabi.R;
import com.dorbeza.nongbabi.data.entity.PartnerActivityMsgEntity;
import com.dorbeza.nongbabi.utils.GlideUtils;

import java.util.List;

/**
 * Desc:活动消息适配器<br>
 */

public class PartnerActivityMsgAdapter extends BaseQuickAdapter<PartnerActivityMsgEntity, BaseViewHolder> {


    public PartnerActivityMsgAdapter(@Nullable List<PartnerActivityMsgEntity> data) {
        super(R.layout.item_partner_msg_activity, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PartnerActivityMsgEntity item) {
        bindActivityMsg(helper, item);
    }

    protected void bindActivityMsg(BaseViewHolder helper, PartnerActivityMsgEntity item) {
        GlideUtils.loadImage(mContext, item.img, helper.getView(R.id.img_icon));
        helper.setText(R.id.tv_name, item.user_name);
        helper.setText(R.id.tv_time, item.add_time);
        // Joins the fixed prefix, s_time, a dash, e_time, address and the fixed suffix with no
        // spaces. By Java string concatenation, a null field shows up as "null" in the text.
        helper.setText(R.id.tv_content, "报名了" + item.s_time + "-" + item.e_time + item.address + "活动");
    }
}
