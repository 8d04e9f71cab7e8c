/*
 * Shows refund requests for activities in item_refund_activity rows, reusing
 * PartnerMyActivityEntity. bindRefund fills the requesting user's name and avatar, the activity
 * title and arrangements, and the entry's add time, then loads the activity image. No child click
 * targets are registered.
 */
package com.dorbeza.nongbabi.ui.partner.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorbeza.nongbabi.R;
import com.dorbeza.nongbabi.data.entity.PartnerMyActivityEntity;
import com.dorbeza.nongbabi.utils.GlideUtils;

import java.util.List;

public class RefundActivityAdapter extends BaseQuickAdapter<PartnerMyActivityEntity, BaseViewHolder> {


    public RefundActivityAdapter(@Nullable List<PartnerMyActivityEntity> data) {
        super(R.layout.item_refund_activity, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PartnerMyActivityEntity item) {
        bindRefund(helper, item);
    }

    protected void bindRefund(BaseViewHolder helper, PartnerMyActivityEntity item) {
        helper.setText(R.id.tv_user_name, item.user_name);
        helper.setText(R.id.tv_title, item.name);
        helper.setText(R.id.tv_content, item.travel_arrangements);
        // Shows add_time, not the s_time and e_time range that PartnerActivityAdapter shows for
        // the same entity type.
        helper.setText(R.id.tv_time, item.add_time);
        // The avatar is loaded with center-crop and the activity image with plain loading, so each
        // keeps its own scaling.
        GlideUtils.loadCenterCropImage(mContext, item.user_img, helper.getView(R.id.img_icon));
        GlideUtils.loadImage(mContext, item.img, helper.getView(R.id.img));
    }
}
