/*
 * Binds a user's activity orders into item_my_activity rows, showing image, name, time, status
 * name and price. It then chooses the labels and visibility of two action buttons from the
 * order_status string. Clicks on both buttons are registered with the adapter, so the hosting
 * screen handles them through its child-click listener.
 */
package com.dorbeza.nongbabi.ui.mine.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorbeza.nongbabi.R;
import com.dorbeza.nongbabi.data.entity.MyActivityListEntity;
import com.dorbeza.nongbabi.utils.GlideUtils;

import java.util.List;

public class MyActivityAdapter extends BaseQuickAdapter<MyActivityListEntity,BaseViewHolder>{
    public MyActivityAdapter(@Nullable List<MyActivityListEntity> data) {
        super(R.layout.item_my_activity, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyActivityListEntity item) {
        bindActivity(helper,item);
    }

    protected void bindActivity(BaseViewHolder helper,MyActivityListEntity entity) {
        GlideUtils.loadSmallRoundedImage(mContext, entity.img, helper.getView(R.id.img));
        helper.setText(R.id.tv_title,entity.name);
        helper.setText(R.id.tv_time,entity.add_time);
        helper.setText(R.id.tv_type,entity.order_status_name);
        helper.setText(R.id.tv_price,"¥"+entity.order_money);
        // order_status is compared as a string and must not be null, since equals is called on it.
        // Status "1" shows both buttons: tv_delete cancels the order and tv_evaluation goes to
        // payment.
        if (entity.order_status.equals("1")){//待支付
            // Every branch sets both visibilities explicitly, because a recycled row still carries
            // the previous item's button state.
            helper.setText(R.id.tv_delete,"取消订单");
            helper.setText(R.id.tv_evaluation,"去支付");
            helper.getView(R.id.tv_evaluation).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_delete).setVisibility(View.VISIBLE);
        }else if (entity.order_status.equals("2")||entity.order_status.equals("3")){//申请退款
            // For statuses "2" and "3", only tv_delete shows, relabelled as a refund request.
            // tv_evaluation is hidden, so its leftover text is never seen.
            helper.setText(R.id.tv_delete,"申请退款");
            helper.getView(R.id.tv_evaluation).setVisibility(View.GONE);
            helper.getView(R.id.tv_delete).setVisibility(View.VISIBLE);
        }else if (entity.order_status.equals("4")){
            // Status "4" offers delete on tv_delete and review on tv_evaluation.
            helper.setText(R.id.tv_delete,"删除订单");
            helper.setText(R.id.tv_evaluation,"去评价");
            helper.getView(R.id.tv_evaluation).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_delete).setVisibility(View.VISIBLE);
        }else if (entity.order_status.equals("5")||entity.order_status.equals("6")){
            helper.setText(R.id.tv_delete,"删除订单");
            helper.getView(R.id.tv_evaluation).setVisibility(View.GONE);
            helper.getView(R.id.tv_delete).setVisibility(View.VISIBLE);
        }else {
            // Any other status, including an unrecognised one, falls back to a single details
            // button.
            helper.setText(R.id.tv_delete,"查看详情");
            helper.getView(R.id.tv_evaluation).setVisibility(View.GONE);
            helper.getView(R.id.tv_delete).setVisibility(View.VISIBLE);
        }
        // Both listeners are added on every bind, even when tv_evaluation is hidden; a GONE view
        // never receives a click.
        helper.addOnClickListener(R.id.tv_delete);
        helper.addOnClickListener(R.id.tv_evaluation);
    }
}
