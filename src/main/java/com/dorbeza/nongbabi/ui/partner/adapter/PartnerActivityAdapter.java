/*
 * Shows the partner's own activities as item_partner_my_activity cards. convert hands each entity
 * to bindActivity, which loads the image and fills the title, arrangements, address and time
 * range. It then switches three action views between two states by is_delete. All three action
 * views are registered for child clicks, so the host tells actions apart by view id and must check
 * is_delete itself to know what a tap means.
 */
package com.dorbeza.nongbabi.ui.partner.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorbeza.nongbabi.R;
import com.dorbeza.nongbabi.data.entity.PartnerMyActivityEntity;
import com.dorbeza.nongbabi.utils.GlideUtils;

import java.util.List;

/**
 * Desc:活动适配器<br>
 */

public class PartnerActivityAdapter extends BaseQuickAdapter<PartnerMyActivityEntity, BaseViewHolder> {


    public PartnerActivityAdapter(@Nullable List<PartnerMyActivityEntity> data) {
        super(R.layout.item_partner_my_activity, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PartnerMyActivityEntity item) {
        bindActivity(helper, item);
    }

    protected void bindActivity(BaseViewHolder helper, PartnerMyActivityEntity item) {
        GlideUtils.loadSmallRoundedImage(mContext, item.img, helper.getView(R.id.img));
        helper.setText(R.id.tv_title, item.name);
        helper.setText(R.id.tv_content, item.travel_arrangements);
        helper.setText(R.id.tv_address, item.address);
        // Start and end are joined by a dash, so s_time "9:00" and e_time "17:00" give
        // "9:00-17:00".
        helper.setText(R.id.tv_time, item.s_time + "-" + item.e_time);
        // An is_delete of 0 makes tv_delete visible and gives the other two actions their
        // live-activity labels. Any other value hides tv_delete and relabels them. Both branches
        // set both labels and the status icon, so a recycled row never keeps the last item's
        // state.
        if (item.is_delete == 0) {
            helper.setGone(R.id.tv_delete, true);
            helper.setText(R.id.tv_delete, "下架活动");

            helper.setText(R.id.tv_sign_up_people, "相关报名");
            helper.setText(R.id.tv_chat_or_edit, "参与群聊");
            helper.setImageResource(R.id.img_status, R.mipmap.partner_activity_1);
        } else {
            helper.setGone(R.id.tv_delete, false);
            helper.setText(R.id.tv_sign_up_people, "报名人员");
            helper.setText(R.id.tv_chat_or_edit, "重新编辑");
            helper.setImageResource(R.id.img_status, R.mipmap.partner_activity_2);

        }
        helper.addOnClickListener(R.id.tv_delete);
        helper.addOnClickListener(R.id.tv_sign_up_people);
        helper.addOnClickListener(R.id.tv_chat_or_edit);


    }
}
