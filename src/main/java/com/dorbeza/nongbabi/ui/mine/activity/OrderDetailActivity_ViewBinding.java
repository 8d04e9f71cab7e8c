/*
 * Looks up every view the order detail screen needs in the given root view and stores it in the
 * matching OrderDetailActivity field, after a checked cast to the field's type. Seven of those
 * views also get a click listener, and each listener forwards to the activity's single
 * onViewClicked method, which has to tell the source apart by view id. The binding keeps its own
 * untyped references to those seven views so unbind can still detach the listeners after it has
 * cleared the activity's fields. The constructor binds once, and unbind releases everything once.
 */
package com.dorbeza.nongbabi.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbeza.nongbabi.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class OrderDetailActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. unbind sets it to null, and that null is how a repeated unbind is
     * detected.
     */
    private OrderDetailActivity target;

    /**
     * Untyped references to the seven clickable views, held apart from the activity's fields so
     * unbind can still reach them to remove their listeners.
     */
    private View imgIcon;
    private View tvRefund;
    private View tvEvaluation;
    private View tvSure;
    private View tvCancel;
    private View tvMerchantMobile;
    private View tvCheckCode;

    @UiThread
    public OrderDetailActivity_ViewBinding(OrderDetailActivity target, View source) {
        this.target = target;

        // Each lookup is independent and keyed only by id, so the order of these assignments has
        // no effect on the result.
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.toolbarRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbarRight'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        View view;
        // The view is found as a plain View and cast separately because the same object is stored
        // twice: as an ImageView in the activity, and as a View here for listener cleanup.
        view = Utils.findRequiredView(source, R.id.img_icon, "field 'imgIcon' and method 'onViewClicked'");
        target.imgIcon = Utils.castView(view, R.id.img_icon, "field 'imgIcon'", ImageView.class);
        this.imgIcon = view;
        // ButterKnife's debouncing listener drops a click that arrives while a previous bound
        // click is still pending, so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All seven listeners call this same method, and the activity branches on the id
                // of v.
                target.onViewClicked(v);
            }
        });
        // img must be a RoundedImageView in the layout, otherwise the type check in this lookup
        // throws.
        target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", RoundedImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
        View view1;
        view1 = Utils.findRequiredView(source, R.id.tv_refund, "field 'tvRefund' and method 'onViewClicked'");
        target.tvRefund = Utils.castView(view1, R.id.tv_refund, "field 'tvRefund'", TextView.class);
        this.tvRefund = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvFlag = Utils.findRequiredViewAsType(source, R.id.tv_flag, "field 'tvFlag'", TextView.class);
        // view1 and viewBottom are bound without a type argument, so any View class at those ids
        // is accepted.
        target.view1 = Utils.findRequiredView(source, R.id.view_1, "field 'view1'");
        target.tvOrder = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'tvOrder'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.fm = Utils.findRequiredViewAsType(source, R.id.fm, "field 'fm'", FrameLayout.class);
        target.tvOrderType = Utils.findRequiredViewAsType(source, R.id.tv_order_type, "field 'tvOrderType'", TextView.class);
        target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
        target.parentTop = Utils.findRequiredViewAsType(source, R.id.parent_top, "field 'parentTop'", ConstraintLayout.class);
        target.viewBottom = Utils.findRequiredView(source, R.id.view_bottom, "field 'viewBottom'");
        View view2;
        view2 = Utils.findRequiredView(source, R.id.tv_evaluation, "field 'tvEvaluation' and method 'onViewClicked'");
        target.tvEvaluation = Utils.castView(view2, R.id.tv_evaluation, "field 'tvEvaluation'", TextView.class);
        this.tvEvaluation = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view3;
        view3 = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
        target.tvSure = Utils.castView(view3, R.id.tv_sure, "field 'tvSure'", TextView.class);
        this.tvSure = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view4;
        view4 = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
        target.tvCancel = Utils.castView(view4, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        this.tvCancel = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.imgType = Utils.findRequiredViewAsType(source, R.id.img_type, "field 'imgType'", ImageView.class);
        target.parentBottom = Utils.findRequiredViewAsType(source, R.id.parent_bottom, "field 'parentBottom'", ConstraintLayout.class);
        target.tvRefundAccount = Utils.findRequiredViewAsType(source, R.id.tv_refund_account, "field 'tvRefundAccount'", TextView.class);
        target.tvRefundMoney = Utils.findRequiredViewAsType(source, R.id.tv_refund_money, "field 'tvRefundMoney'", TextView.class);
        target.tvRefundAccountValue = Utils.findRequiredViewAsType(source, R.id.tv_refund_account_value, "field 'tvRefundAccountValue'", TextView.class);
        target.tvRefundMoneyValue = Utils.findRequiredViewAsType(source, R.id.tv_refund_money_value, "field 'tvRefundMoneyValue'", TextView.class);
        View view5;
        view5 = Utils.findRequiredView(source, R.id.tv_merchant_mobile, "field 'tvMerchantMobile' and method 'onViewClicked'");
        target.tvMerchantMobile = Utils.castView(view5, R.id.tv_merchant_mobile, "field 'tvMerchantMobile'", TextView.class);
        this.tvMerchantMobile = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // normal is typed as NestedScrollView, so the view at that id must be that class or a
        // subclass.
        target.normal = Utils.findRequiredViewAsType(source, R.id.normal, "field 'normal'", NestedScrollView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.tvAddressName = Utils.findRequiredViewAsType(source, R.id.tv_address_name, "field 'tvAddressName'", TextView.class);
        target.tvAddressMobile = Utils.findRequiredViewAsType(source, R.id.tv_address_mobile, "field 'tvAddressMobile'", TextView.class);
        target.tvMailingValue = Utils.findRequiredViewAsType(source, R.id.tv_mailing_value, "field 'tvMailingValue'", TextView.class);
        View view6;
        view6 = Utils.findRequiredView(source, R.id.tv_check_code, "field 'tvCheckCode' and method 'onViewClicked'");
        target.tvCheckCode = Utils.castView(view6, R.id.tv_check_code, "field 'tvCheckCode'", TextView.class);
        this.tvCheckCode = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvFailed = Utils.findRequiredViewAsType(source, R.id.tv_failed, "field 'tvFailed'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies target into a local and nulls the field before clearing anything, so a second
        // call fails the check and throws IllegalStateException instead of clearing twice.
        OrderDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls each bound field so the activity no longer refers to the old view tree.
        target.toolbarTitle = null;
        target.toolbarRight = null;
        target.toolbar = null;
        target.imgIcon = null;
        target.img = null;
        target.tvTitle = null;
        target.tvPrice = null;
        target.tvNumber = null;
        target.tvRefund = null;
        target.tvFlag = null;
        target.view1 = null;
        target.tvOrder = null;
        target.tvName = null;
        target.fm = null;
        target.tvOrderType = null;
        target.tvOrderNo = null;
        target.parentTop = null;
        target.viewBottom = null;
        target.tvEvaluation = null;
        target.tvSure = null;
        target.tvCancel = null;
        target.imgType = null;
        target.parentBottom = null;
        target.tvRefundAccount = null;
        target.tvRefundMoney = null;
        target.tvRefundAccountValue = null;
        target.tvRefundMoneyValue = null;
        target.tvMerchantMobile = null;
        target.normal = null;
        target.tvAddress = null;
        target.tvAddressName = null;
        target.tvAddressMobile = null;
        target.tvMailingValue = null;
        target.tvCheckCode = null;
        target.tvFailed = null;

        // The anonymous listeners capture the activity through target, so removing them drops each
        // view's reference back to the activity. The binding's own references are nulled
        // afterwards.
        imgIcon.setOnClickListener(null);
        imgIcon = null;
        tvRefund.setOnClickListener(null);
        tvRefund = null;
        tvEvaluation.setOnClickListener(null);
        tvEvaluation = null;
        tvSure.setOnClickListener(null);
        tvSure = null;
        tvCancel.setOnClickListener(null);
        tvCancel = null;
        tvMerchantMobile.setOnClickListener(null);
        tvMerchantMobile = null;
        tvCheckCode.setOnClickListener(null);
        tvCheckCode = null;
    }
}
