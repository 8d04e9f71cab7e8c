/*
 * Shows the nested ActivityMynumberListBean entries in item_partner_activity_msg rows, each with
 * only a name and a type text. convert forwards to bindActivityMsgInfo, so a subclass can change
 * the binding without touching the adapter setup.
 */
package com.dorbeza.nongbabi.ui.partner.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorbeza.nongbabi.R;
import com.dorbeza.nongbabi.data.entity.PartnerActivityMsgInfoEntity;

import java.util.List;

/**
 * Desc:用户相关信息适配器<br>
 */

public class PartnerActivityMsgInfoAdapter extends BaseQuickAdapter<PartnerActivityMsgInfoEntity.ActivityMynumberListBean, BaseViewHolder> {


    public PartnerActivityMsgInfoAdapter(@Nullable List<PartnerActivityMsgInfoEntity.ActivityMynumberListBean> data) {
        super(R.layout.item_partner_activity_msg, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PartnerActivityMsgInfoEntity.ActivityMynumberListBean item) {
        bindActivityMsgInfo(helper, item);
    }

    protected void bindActivityMsgInfo(BaseViewHolder helper, PartnerActivityMsgInfoEntity.ActivityMynumberListBean item) {
        helper.setText(R.id.tv_name, item.name);
        // type is shown as the text stored on the item; the adapter maps no codes to labels.
        helper.setText(R.id.tv_type, item.type);
    }
}
