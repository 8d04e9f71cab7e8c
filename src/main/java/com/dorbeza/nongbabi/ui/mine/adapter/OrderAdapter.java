/*
 * Renders order rows for a list shown in one of two modes, chosen at construction: mode 0, the
 * default, or any other value. Each bind fills the holder's bound views with user, product, price,
 * quantity, time and order category. It then combines the numeric order_status with mode to pick
 * up to three action buttons through setButtons. Click handling is registered for the cancel and
 * evaluation buttons only; tv_sure gets no listener here.
 */
package com.dorbeza.nongbabi.ui.mine.adapter;

import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorbeza.nongbabi.R;
import com.dorbeza.nongbabi.data.entity.OrderListEntity;
import com.dorbeza.nongbabi.utils.GlideUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class OrderAdapter extends BaseQuickAdapter<OrderListEntity, OrderAdapter.ViewHolder>{
    /**
     * Defaults to 0. bindOrder only compares it with 0, so every other value selects the same
     * alternate set of buttons.
     */
    private int mode = 0;

    public OrderAdapter(@Nullable List<OrderListEntity> data) {
        super(R.layout.item_order, data);
    }

    public OrderAdapter(@Nullable List<OrderListEntity> data,int mode) {
        super(R.layout.item_order, data);
        this.mode = mode;
    }

    @Override
    protected void convert(OrderAdapter.ViewHolder helper, OrderListEntity item) {
        // The adapter creates its holders as OrderAdapter.ViewHolder, its second type argument.
        bindOrder(helper,item);
    }

    /**
     * All holder fields are already bound by the ViewHolder constructor, so this method only
     * writes data into them.
     */
    protected void bindOrder(OrderAdapter.ViewHolder holder,OrderListEntity entity) {
        GlideUtils.loadCenterCropImage(mContext, entity.user_img, holder.imgIcon);
        GlideUtils.loadImage(mContext, entity.img, holder.img);
        holder.tvTitle.setText(entity.name);
        holder.tvUserName.setText(entity.user_name);
        holder.tvType.setText(entity.order_status_name);
        holder.tvPrice.setText("¥ "+entity.price);
        // num is a string. For example, num "3" gives "×3" and "共3件商品"; an empty or null num shows
        // a quantity of one.
        if (!TextUtils.isEmpty(entity.num)){
            holder.tvNumber.setText("×"+entity.num);
            holder.tvNumberTotal.setText("共"+entity.num+"件商品");
        }else {
            holder.tvNumber.setText("×1");
            holder.tvNumberTotal.setText("共1件商品");
        }
        holder.tvTime.setText(entity.add_time);
        // The subtotal is the item_order_price string resource with order_money filled in. It is
        // parsed as HTML, so markup in that resource styles the text.
        holder.tvSubtotal.setText(Html.fromHtml(mContext.getString(R.string.item_order_price, entity.order_money)));
        // Types "2", "3" and "4" each set a label and a matching icon. An empty or null type
        // clears the label and makes the icon INVISIBLE, which keeps its space in the layout.
        if (!TextUtils.isEmpty(entity.type)){
            holder.imgType.setVisibility(View.VISIBLE);
            if (entity.type.equals("2")){
                holder.tvOrderType.setText("土货");
                holder.imgType.setImageResource(R.mipmap.order_good);
            }else if (entity.type.equals("3")){
                holder.tvOrderType.setText("美食");
                holder.imgType.setImageResource(R.mipmap.order_food);
            }else if (entity.type.equals("4")){
                holder.tvOrderType.setText("民宿");
                holder.imgType.setImageResource(R.mipmap.order_home_stay);
            }
        }else {
            holder.tvOrderType.setText("");
            holder.imgType.setVisibility(View.INVISIBLE);
        }
        // Here order_status is an int, unlike the string status in MyActivityAdapter; values 1 to
        // 9 each have a case.
        switch (entity.order_status){
            case 1://待支付
                if (mode==0) {
                    // setButtons takes its labels in the order tv_cancel, tv_sure, tv_evaluation,
                    // and an empty label hides that button.
                    setButtons(holder, "取消订单", "", "去支付");
                    holder.addOnClickListener(R.id.tv_cancel);
                }else {
                    setButtons(holder, "查看详情", "", "");
                }
                break;
            case 2://待发货、待验证
                // In mode 0 this status offers only details; the alternate mode picks an action
                // from the order type below.
                if (mode==0) {
                    setButtons(holder, "查看详情", "", "");
                }else {
                    // "2" asks for shipping, and any other type, an empty one included, asks for
                    // consumption verification.
                    setButtons(holder, "查看详情", "", "2".equals(entity.type)?"去发货":"验证消费");
                }
                break;
            case 3://待收货
                // In mode 0 this status adds a receipt confirmation on tv_evaluation; the other
                // mode shows details only.
                if (mode==0) {
                    setButtons(holder, "查看详情", "", "确认收货");
                }else {
                    setButtons(holder, "查看详情", "", "");
                }
                break;
            case 4://待评价
                // In mode 0 this status adds a review action on tv_evaluation; the other mode
                // shows details only.
                if (mode==0) {
                    setButtons(holder, "查看详情", "", "去评价");
                }else {
                    setButtons(holder, "查看详情", "", "");
                }
                break;
            // In mode 0, statuses 5, 6, 8 and 9 behave like 7: delete on tv_cancel and details on
            // tv_sure. These five statuses are the only ones that show tv_sure.
            case 5:
            case 6:
            case 8:
            case 9:
                if (mode==0) {
                    setButtons(holder, "删除订单", "查看详情", "");
                    holder.addOnClickListener(R.id.tv_cancel);
                }else {
                    setButtons(holder, "查看详情", "", "");
                }
                break;
            case 7:
                if (mode==0) {
                    setButtons(holder, "删除订单", "查看详情", "");
                    holder.addOnClickListener(R.id.tv_cancel);
                }else {
                    // Status 7 differs from 5, 6, 8 and 9 only outside mode 0, where it adds a
                    // "去处理" action on tv_evaluation.
                    setButtons(holder, "查看详情", "", "去处理");
                }
                break;
        }
        // tv_evaluation's listener is added on every bind, whether or not setButtons showed it.
        holder.addOnClickListener(R.id.tv_evaluation);
    }

    /**
     * Each label sets the button's text and also decides its visibility. An empty or null label
     * makes the button GONE, and any other label shows it. All three buttons are reset on every
     * call, overriding whatever a recycled row showed before.
     */
    private void setButtons(OrderAdapter.ViewHolder holder,String cancel,String sure,String evaluation){
        if (TextUtils.isEmpty(cancel)){
            holder.tvCancel.setVisibility(View.GONE);
        }else {
            holder.tvCancel.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(sure)){
            holder.tvSure.setVisibility(View.GONE);
        }else {
            holder.tvSure.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(evaluation)){
            holder.tvEvaluation.setVisibility(View.GONE);
        }else {
            holder.tvEvaluation.setVisibility(View.VISIBLE);
        }
        holder.tvCancel.setText(cancel);
        holder.tvSure.setText(sure);
        holder.tvEvaluation.setText(evaluation);
    }
    /**
     * Holds one row's views. ButterKnife.bind fills them from OrderAdapter$ViewHolder_ViewBinding,
     * which can assign these fields because they are package-private.
     */
    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.img_icon)
        ImageView imgIcon;
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.img)
        RoundedImageView img;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_number)
        TextView tvNumber;
        @BindView(R.id.tv_subtotal)
        TextView tvSubtotal;
        @BindView(R.id.tv_number_total)
        TextView tvNumberTotal;
        @BindView(R.id.view)
        View view;
        @BindView(R.id.tv_evaluation)
        TextView tvEvaluation;
        @BindView(R.id.tv_sure)
        TextView tvSure;
        @BindView(R.id.tv_cancel)
        TextView tvCancel;
        @BindView(R.id.tv_user_name)
        TextView tvUserName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_order_type)
        TextView tvOrderType;
        @BindView(R.id.img_type)
        ImageView imgType;

        public ViewHolder(View view) {
            super(view);
            // Binding in the constructor sets each field once per holder, before any bindOrder
            // call reads it.
            ButterKnife.bind(this, view);
        }
    }
}
