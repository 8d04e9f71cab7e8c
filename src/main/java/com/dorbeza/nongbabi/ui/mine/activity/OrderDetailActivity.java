/*
 * Shows one order's detail and the actions allowed on it, either in the ordinary-user mode
 * (orderMode 1) or in any other mode, which gets merchant-side actions: confirming shipment,
 * checking a consumption code, and approving or refusing refunds. The order id and mode are read
 * from the intent in initData. onResume, the event subscribers and the presenter callbacks that
 * change the order all call loadOrderDetail again, and the presenter answers through
 * showOrderDetail, which resets the optional views and rebuilds the page from order_status and
 * type. Button clicks branch on the cached orderDetail, so they rely on a detail having been shown
 * first. Payment runs from a popup that sets payType, through the presenter's payOrder call, and
 * then into either the WeChat SDK or an Alipay task on a worker thread, whose result returns
 * through payHandler.
 */
package com.dorbeza.nongbabi.ui.mine.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.TypefaceSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.dorbeza.nongbabi.R;
import com.dorbeza.nongbabi.app.NongBaBiApp;
import com.dorbeza.nongbabi.contract.OrderContract;
import com.dorbeza.nongbabi.presenter.mine.OrderPresenter;
import com.dorbeza.nongbabi.base.activity.BaseActivity;
import com.dorbeza.nongbabi.data.entity.OrderDetailEntity;
import com.dorbeza.nongbabi.data.entity.OrderListEntity;
import com.dorbeza.nongbabi.data.entity.PayEntity;
import com.dorbeza.nongbabi.data.entity.PayResult;
import com.dorbeza.nongbabi.event.MyActivityPayEvent;
import com.dorbeza.nongbabi.event.OrderEvent;
import com.dorbeza.nongbabi.event.OrderShipEvent;
import com.dorbeza.nongbabi.ui.activitydo.activity.AddActivityCommentActivity;
import com.dorbeza.nongbabi.ui.partner.activity.ShipSureActivity;
import com.dorbeza.nongbabi.ui.partner.weight.InputDialog;
import com.dorbeza.nongbabi.utils.CommonUtils;
import com.dorbeza.nongbabi.utils.GlideUtils;
import com.dorbeza.nongbabi.utils.NavigationHelper;
import com.dorbeza.nongbabi.utils.StatusBarUtils;
import com.dorbeza.nongbabi.weight.PayPopup;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The presenter is injected in initInject and used as mPresenter throughout; the OrderView
 * callbacks below are how its results come back to this screen.
 */
public class OrderDetailActivity extends BaseActivity<OrderPresenter> implements OrderContract.OrderView {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.img)
    RoundedImageView img;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_order_type)
    TextView tvOrderType;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_refund)
    TextView tvRefund;
    @BindView(R.id.tv_flag)
    TextView tvFlag;
    @BindView(R.id.tv_order)
    TextView tvOrder;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.img_icon)
    ImageView imgIcon;
    @BindView(R.id.img_type)
    ImageView imgType;
    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.toolbar_right)
    TextView toolbarRight;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_refund_money)
    TextView tvRefundMoney;
    @BindView(R.id.tv_refund_money_value)
    TextView tvRefundMoneyValue;
    @BindView(R.id.tv_refund_account_value)
    TextView tvRefundAccountValue;
    @BindView(R.id.tv_refund_account)
    TextView tvRefundAccount;
    @BindView(R.id.view_1)
    View view1;
    @BindView(R.id.tv_failed)
    TextView tvFailed;
    @BindView(R.id.tv_merchant_mobile)
    TextView tvMerchantMobile;
    @BindView(R.id.tv_mailing_value)
    TextView tvMailingValue;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_address_mobile)
    TextView tvAddressMobile;
    @BindView(R.id.tv_address_name)
    TextView tvAddressName;
    @BindView(R.id.parent_top)
    ConstraintLayout parentTop;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_evaluation)
    TextView tvEvaluation;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.view_bottom)
    View viewBottom;
    @BindView(R.id.parent_bottom)
    ConstraintLayout parentBottom;
    @BindView(R.id.tv_check_code)
    TextView tvCheckCode;
    @BindView(R.id.normal)
    NestedScrollView normal;
    @BindView(R.id.fm)
    FrameLayout fm;

    /**
     * Order id read from the intent extra "p1" and passed unchanged to every presenter call; the
     * comment screen is given orderDetail.order_id instead.
     */
    private String orderId;

    //普通用户
    private int orderMode = 1;
    /**
     * Holds the last input dialog created, either for a refund-refusal reason or for a check code,
     * so that onOrderRefresh can dismiss it.
     */
    private InputDialog inputDialog;
    /**
     * The most recently shown order, null until the first showOrderDetail; every click branch
     * except the check-code one reads it.
     */
    private OrderDetailEntity orderDetail;

    //支付
    private PayPopup payPopup;
    //支付方式
    private int payType = 0;
    /**
     * Cached layout params of the top header; showOrderDetail changes their height on each render,
     * so initToolbar must run before the first detail arrives.
     */
    private ConstraintLayout.LayoutParams parentTopParams;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_detail;
    }

    @Override
    protected void initInject() {
        // Pairs with the unregister in onDestroy, so ship and pay events are received for the
        // whole life of the activity, including while it is in the background.
        EventBus.getDefault().register(this);
        mActivityComponent.inject(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initToolbar() {
        //沉浸式状态栏相关设置
        StatusBarUtils.translucent(activity);
        StatusBarUtils.setToolbarPadding(activity, toolbar);
        toolbar.setBackgroundColor(ActivityCompat.getColor(activity, R.color.transparent));
        toolbarTitle.setTextColor(ActivityCompat.getColor(activity, R.color.white));
        toolbarTitle.setText("订单详情");
        toolbar.setNavigationIcon(R.mipmap.white_back);
        parentTopParams = (ConstraintLayout.LayoutParams) parentTop.getLayoutParams();
    }

    @Override
    protected void initUI() {

    }

    @Override
    protected void initData() {
        // Extras use positional keys: "p1" is the order id and "p2" is the mode, which defaults to
        // 1 (the ordinary-user view) when the caller omits it.
        orderId = getIntent().getStringExtra("p1");
        orderMode = getIntent().getIntExtra("p2", 1);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OrderShipEvent event) {
        // An OrderShipEvent means the shipping state may have changed, so the page reloads with
        // the same id and mode.
        mPresenter.loadOrderDetail(orderId, orderMode);
    }

    @Override
    public void showOrderPayResult(PayEntity payEntity, int position) {
        // Branches on the field payType set by the popup, not on position. While payType is still 0 a
        // pay result starts nothing.
        switch (payType) {
            case 1://微信支付
                startWechatPay(payEntity);
                break;

            case 2://支付宝支付
                startAlipay(payEntity.data);
                break;
            default:
                break;
        }
    }

    @Override
    public void onOrderCancelled(int type, int position) {
        // Cancel and delete both close this screen; the OrderEvent is posted afterwards so
        // subscribers elsewhere can refresh their own data.
        finish();
        EventBus.getDefault().post(new OrderEvent());
    }

    @Override
    public void onReceiptConfirmed(int position) {
        // Confirming receipt moves the order to a new status, so the detail is fetched again
        // rather than patched locally.
        mPresenter.loadOrderDetail(orderId, orderMode);
    }

    @Override
    public void showOrderDetail(OrderDetailEntity order) {
        // Resets first because the branches below mostly turn views on; without this, refund rows,
        // address rows or buttons from a previous status would stay visible after a reload.
        resetViews();
        // Header defaults are a visible order number, the not-paid icon and a height of 196dp; the
        // status switch and the type branches below override them case by case.
        tvOrderNo.setVisibility(View.VISIBLE);
        imgType.setImageResource(R.mipmap.order_detail_not_pay);
        parentTop.setBackgroundResource(R.mipmap.order_pay_1);
        parentTopParams.height = CommonUtils.dpToPx(196f);
        orderDetail = order;
        tvOrderType.setText(order.order_status_name);
        tvTitle.setText(order.complex.name);
        tvPrice.setText("¥" + order.complex.price);
        // A missing quantity is shown as 1 and also written back into the entity, so later reads
        // of orderDetail.num see "1" as well.
        if (TextUtils.isEmpty(order.num)) {
            order.num = "1";
        }
        tvNumber.setText("×" + order.num);
        tvName.setText(order.complex.user_name);
        GlideUtils.loadCenterCropImage(activity, order.complex.user_img, imgIcon);
        GlideUtils.loadImage(activity, order.complex.img, img);
        // First pass: picks the icon, header and bottom buttons from the status; the type branches
        // after the switch then add or override details for particular kinds of order.
        switch (order.order_status) {
            case 1://未付款
                imgType.setImageResource(R.mipmap.order_detail_not_pay);
                parentTop.setBackgroundResource(R.mipmap.order_pay_not_pay);
                tvOrderNo.setVisibility(View.GONE);
                parentTopParams.height = CommonUtils.dpToPx(130f);
                // Only the ordinary user can pay for or cancel an unpaid order; every other mode
                // hides the bottom bar.
                if (orderMode == 1) {
                    setActionButtons("取消订单", "", "去支付");
                } else {
                    parentBottom.setVisibility(View.GONE);
                }
                break;
            case 2://已付款
                imgType.setImageResource(R.mipmap.order_detail_send);
                // After payment the user may ask for a refund. In the other mode, an order with
                // is_express "2" gets a confirm-shipment button that opens ShipSureActivity, and
                // any other order shows the check-code button instead.
                if (orderMode == 1) {
                    setActionButtons("", "退款", "");
                } else if (orderDetail.is_express.equals("2")) {
                    setActionButtons("", "", "确认发货");
                } else {
                    parentBottom.setVisibility(View.VISIBLE);
                    tvCheckCode.setVisibility(View.VISIBLE);
                }
                break;
            case 3://已发货
                imgType.setImageResource(R.mipmap.order_detail_send);
                if (orderMode == 1) {
                    setActionButtons("", "确认收货", "");
                } else {
                    parentBottom.setVisibility(View.GONE);
                }
                break;
            case 4://已完成
                imgType.setImageResource(R.mipmap.order_detail_finish);
                if (orderMode == 1) {
                    setActionButtons("", "", "去评价");
                } else {
                    parentBottom.setVisibility(View.GONE);
                }
                break;
            // Statuses 5 and 6 share one layout: the user may only delete. In the other mode the
            // icon keeps the not-paid default set above the switch.
            case 5:
            case 6:
                if (orderMode == 1) {
                    imgType.setImageResource(R.mipmap.order_detail_finish);
                    setActionButtons("删除订单", "", "");
                } else {
                    parentBottom.setVisibility(View.GONE);
                }
                break;
            // A pending refund gives the user no buttons, only the customer-service number, which
            // dials when tapped. The other mode gets "拒绝" in the cancel slot and "同意" in the sure
            // slot, which onViewClicked turns into refundPartnerOrder with status 9 or 8.
            case 7://待退款
                imgType.setImageResource(R.mipmap.order_detail_finish);
                if (orderMode == 1) {
                    tvMerchantMobile.setText("客服电话 " + order.merchant_mobile);
                } else {
                    setActionButtons("拒绝", "同意", "");
                }
                break;
            case 8://退款成功
                imgType.setImageResource(R.mipmap.order_detail_finish);
                parentTop.setBackgroundResource(R.mipmap.order_pay_refund_success);
                tvOrderNo.setVisibility(View.GONE);
                setRefundViewsVisibility(View.VISIBLE);
                tvRefundMoneyValue.setText("¥ " + order.order_money);
                tvRefundAccountValue.setText(order.pay_type);
                // The header grows to 216dp so that the refund amount and account rows fit under
                // the title.
                parentTopParams.height = CommonUtils.dpToPx(216f);
                if (orderMode == 1) {
                    setActionButtons("删除订单", "", "");
                } else {
                    parentBottom.setVisibility(View.GONE);
                }
                break;
            case 9://拒绝
                imgType.setImageResource(R.mipmap.order_detail_failed);
                parentTop.setBackgroundResource(R.mipmap.order_pay_failed259);
                // A refused refund shows the amount and the reason from order.content, formatted
                // through R.string.refund_failed; the refund-account rows stay hidden, so this
                // case does not use setRefundViewsVisibility.
                parentTopParams.height = CommonUtils.dpToPx(259f);
                tvOrderNo.setVisibility(View.GONE);
                tvRefundMoney.setVisibility(View.VISIBLE);
                tvRefundMoneyValue.setVisibility(View.VISIBLE);
                tvFailed.setVisibility(View.VISIBLE);
                tvRefundMoneyValue.setText("¥ " + order.order_money);
                tvFailed.setText(getString(R.string.refund_failed, order.content));
                if (orderMode == 1) {
                    tvMerchantMobile.setText("客服电话 " + order.merchant_mobile);
                } else {
                    parentBottom.setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }
        // Type "4" joins the guest names with commas; the first name is appended bare because the
        // buffer is still empty, so guests A and B give "A,B".
        if (order.type.equals("4")) {
            StringBuffer myPeople = new StringBuffer();
            for (OrderDetailEntity.HomestayMynumberBean mynumberBean : order.homestay_mynumber) {
                if (TextUtils.isEmpty(myPeople)) {
                    myPeople.append(mynumberBean.name);
                } else {
                    myPeople.append(",").append(mynumberBean.name);
                }
            }
            // Html.fromHtml turns each <br> into a line break and applies the font color to the
            // paid amount.
            tvFlag.setText(Html.fromHtml(String.format("入住时间：%s<br>离店时间：%s<br>入住人：%s<br>手机号：%s", order.homestay_signup.s_time,
                    order.homestay_signup.e_time, myPeople.toString(), order.homestay_signup.mobile)));
            tvOrder.setText(Html.fromHtml(String.format("订单号：%s<br>创建时间：%s<br>扣除积分：%s<br>实付款：<font color=\"#FF6E36\">%s</font>",
                    order.order_sn, order.add_time, order.integral, "¥ " + order.order_money)));
            tvOrderNo.setText("消费码  " + order.check_code);
        } else if (order.type.equals("3")) {
            tvFlag.setText(Html.fromHtml(String.format("手机号：%s<br>扣除积分：%s<br>实付款：<font color=\"#FF6E36\">%s</font>",
                    order.mobile, order.integral, "¥ " + order.order_money)));
            tvOrder.setText(Html.fromHtml(String.format("订单号：%s<br>创建时间：%s", order.order_sn, order.add_time)));
            // The 12dip size applies to the validity line; the code line is enlarged separately by
            // the spans below.
            tvOrderNo.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f);

            SpannableString spannableString = new SpannableString("消费码  " + order.check_code + "\n有效期：" + order.add_time2 +
                    "至" + order.end_time);

            // The span end is the 5-character prefix "消费码  " plus the code, so only the first line
            // is enlarged to 18dip (true makes the size dip-based). For example, a 6-digit code
            // gives an exclusive end of 11, leaving the newline and the validity text at 12dip.
            spannableString.setSpan(new AbsoluteSizeSpan(18, true), 0, order.check_code.length() + 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new TypefaceSpan("sans-serif"), 0, order.check_code.length() + 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvOrderNo.setText(spannableString);
        } else if (order.type.equals("2")) {
            // Unpaid and paid goods show the delivery address block in a 224dp header, with no
            // order number.
            if (order.order_status == 1 || order.order_status == 2) {
                parentTop.setBackgroundResource(R.mipmap.order_pay_address224);
                parentTopParams.height = CommonUtils.dpToPx(224f);
                tvOrderNo.setVisibility(View.GONE);
                tvAddressMobile.setVisibility(View.VISIBLE);
                tvAddressName.setVisibility(View.VISIBLE);
                tvAddress.setVisibility(View.VISIBLE);
            } else if (order.order_status == 7 || order.order_status == 8 || order.order_status == 9) {
                imgType.setImageResource(R.mipmap.order_detail_finish);
                parentTop.setBackgroundResource(R.mipmap.order_pay_refund_success);
                tvOrderNo.setVisibility(View.GONE);
                setRefundViewsVisibility(View.VISIBLE);
                tvRefundMoneyValue.setText("¥ " + order.order_money);
                tvRefundAccountValue.setText(order.pay_type);
                parentTopParams.height = CommonUtils.dpToPx(216f);
                tvMerchantMobile.setText("客服电话 " + order.merchant_mobile);
            } else {
                // Shipped and later statuses add the shipping line, built from shipping_type and
                // shipping_other through R.string.mailing_text, in a taller 281dp header.
                parentTop.setBackgroundResource(R.mipmap.order_pay_address281);
                parentTopParams.height = CommonUtils.dpToPx(281f);
                tvOrderNo.setVisibility(View.GONE);
                tvAddressMobile.setVisibility(View.VISIBLE);
                tvAddressName.setVisibility(View.VISIBLE);
                tvAddress.setVisibility(View.VISIBLE);
                tvMailingValue.setVisibility(View.VISIBLE);
                tvMailingValue.setText(getString(R.string.mailing_text, orderDetail.shipping_type, orderDetail.shipping_other));
            }

            // is_express "2" formats the address with mailing_province_city_area and names the
            // consignee. Any other value uses self_province_city_area and shows only the contact
            // mobile.
            if (orderDetail.is_express.equals("2")) {
                tvAddress.setText(getString(R.string.mailing_province_city_area, orderDetail.shoping_address.province,
                        orderDetail.shoping_address.city, orderDetail.shoping_address.area, orderDetail.shoping_address.address));
                tvAddressName.setText("收货人：" + orderDetail.shoping_address.name);
                tvAddressMobile.setText(orderDetail.shoping_address.mobile);
            } else {
                tvAddress.setText(getString(R.string.self_province_city_area, orderDetail.shoping_address.province,
                        orderDetail.shoping_address.city, orderDetail.shoping_address.area, orderDetail.shoping_address.address));
                tvAddressName.setText("联系电话：" + orderDetail.shoping_address.mobile);
            }
            // The freight is always the literal "免运费", whatever the order holds.
            tvFlag.setText(Html.fromHtml(String.format("运费：%s<br>扣除积分：%s<br>实付款（含运费）：<font color=\"#FF6E36\">%s</font>", "免运费",
                    order.integral, "¥ " + order.order_money)));

            tvOrder.setText(Html.fromHtml(String.format("订单号：%s<br>创建时间：%s",
                    order.order_sn, order.add_time)));
        }
        showNormal();
    }

    /**
     * Hides every view that some status or type turns on and re-shows parentBottom, which several
     * branches hide. The icon, header background and height are not reset here; showOrderDetail
     * sets them itself right after.
     */
    private void resetViews() {
        tvRefundAccount.setVisibility(View.GONE);
        tvRefundAccountValue.setVisibility(View.GONE);
        tvRefundMoney.setVisibility(View.GONE);
        tvRefundMoneyValue.setVisibility(View.GONE);

        tvAddress.setVisibility(View.GONE);
        tvAddressMobile.setVisibility(View.GONE);
        tvAddressName.setVisibility(View.GONE);

        tvSure.setVisibility(View.GONE);
        tvCancel.setVisibility(View.GONE);
        tvEvaluation.setVisibility(View.GONE);
        tvMailingValue.setVisibility(View.GONE);
        tvCheckCode.setVisibility(View.GONE);

        tvFailed.setVisibility(View.GONE);
        parentBottom.setVisibility(View.VISIBLE);
    }

    /**
     * Toggles the refund amount and refund account rows together, since the refund-success layouts
     * show all four at once.
     */
    private void setRefundViewsVisibility(int visibility) {
        tvRefundAccount.setVisibility(visibility);
        tvRefundAccountValue.setVisibility(visibility);
        tvRefundMoney.setVisibility(visibility);
        tvRefundMoneyValue.setVisibility(visibility);
    }

    @Override
    public void showOrders(List<OrderListEntity> list) {

    }

    @Override
    public void showMoreOrders(List<OrderListEntity> list) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads every time the screen becomes visible, so returning from ShipSureActivity, the
        // comment screen or a payment app shows the current status.
        mPresenter.loadOrderDetail(orderId, orderMode);
    }

    @Override
    public void showOrderEmpty() {
        mPresenter.loadOrderDetail(orderId, orderMode);
    }

    @Override
    public void onOrderRefresh() {
        // Closes the refusal or check-code dialog before reloading, so it does not stay over the
        // updated page.
        if (inputDialog != null && inputDialog.isShowing()) {
            inputDialog.dismiss();
        }
        mPresenter.loadOrderDetail(orderId, orderMode);
    }

    /**
     * 设置底部三个按钮的文字，文字为空的按钮隐藏
     *
     * @param orderStateCancel     取消按钮文字
     * @param orderStateEvaluation 确认按钮文字
     * @param orderStateSure       评价按钮文字
     */
    private void setActionButtons(String orderStateCancel, String orderStateEvaluation, String orderStateSure) {
        // Each button is shown only when its text is non-empty, and the text is set either way, so
        // hidden buttons carry "".
        if (TextUtils.isEmpty(orderStateCancel)) {
            tvCancel.setVisibility(View.GONE);
        } else {
            tvCancel.setVisibility(View.VISIBLE);
        }

        if (TextUtils.isEmpty(orderStateEvaluation)) {
            tvSure.setVisibility(View.GONE);
        } else {
            tvSure.setVisibility(View.VISIBLE);
        }

        if (TextUtils.isEmpty(orderStateSure)) {
            tvEvaluation.setVisibility(View.GONE);
        } else {
            tvEvaluation.setVisibility(View.VISIBLE);
        }
        tvCancel.setText(orderStateCancel);
        tvSure.setText(orderStateEvaluation);
        tvEvaluation.setText(orderStateSure);
    }

    /**
     * The same button means different actions depending on orderMode and the cached status,
     * matching the labels that setActionButtons gave it in showOrderDetail.
     */
    @OnClick({R.id.tv_cancel, R.id.tv_evaluation, R.id.tv_sure, R.id.tv_merchant_mobile, R.id.tv_check_code, R.id.img_icon, R.id.tv_refund})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                // For the user, status 1 sends cancel type 1 (an unpaid order). Any other status
                // where this button appears (5, 6 and 8 label it "删除订单") sends type 2.
                if (orderMode == 1) {
                    if (orderDetail.order_status == 1) {
                        mPresenter.cancelOrder(orderId, 1, 0);
                    } else {
                        mPresenter.cancelOrder(orderId, 2, 0);
                    }
                } else {
                    if (orderDetail.order_status == 7) {
                        // Only a pending refund (status 7) opens the refusal dialog; the typed
                        // reason is sent with refundPartnerOrder.
                        inputDialog = new InputDialog(activity).setHint("请输入拒绝原因").setInputType(InputType.TYPE_CLASS_TEXT).setEditHeight(CommonUtils.dpToPx(50f))
                                .setHeight(CommonUtils.dpToPx(180f)).setOnConfirmListener(new InputDialog.InputConfirmListener() {
                                    @Override
                                    public void onConfirm(View editText) {
                                        EditText editText1 = (EditText) editText;
                                        // An empty reason only shows a message and returns, so the
                                        // dialog stays open for another try.
                                        if (TextUtils.isEmpty(editText1.getText().toString())) {
                                            showMessage("内容不能为空");
                                            return;
                                        }
                                        // The 9 sent here is the same code that showOrderDetail
                                        // renders as a refused refund.
                                        mPresenter.refundPartnerOrder(orderId, 9, editText1.getText().toString());
                                    }
                                });
                        inputDialog.show();
                    }
                }
                break;
            case R.id.tv_sure:
                if (orderMode == 1) {
                    // For the user, status 2 labels this button "退款" and status 3 labels it
                    // "确认收货", so each maps to its own presenter call.
                    if (orderDetail.order_status == 2) {
                        mPresenter.refundOrder(orderId);
                    } else if (orderDetail.order_status == 3) {
                        mPresenter.confirmReceipt(orderId, 0);
                    }
                } else {
                    if (orderDetail.order_status == 7) {
                        // Approving sends 8, the status that showOrderDetail renders as refund
                        // success, with an empty reason.
                        mPresenter.refundPartnerOrder(orderId, 8, "");
                    }
                }
                break;
            case R.id.tv_evaluation:
                // This third slot carries pay (status 1), evaluate (status 4) or confirm shipment
                // (status 2 in the other mode).
                if (orderDetail.order_status == 1) {
                    // The popup is created and wired once, then reused for later taps, so its
                    // listener is registered only one time.
                    if (payPopup == null) {
                        payPopup = new PayPopup(activity);
                        initPayPopup();
                    }
                    payPopup.showAtLocation(parentBottom, Gravity.BOTTOM, 0, 0);
                } else if (orderDetail.order_status == 4) {
                    // The comment screen reads positional keys: p1 is the order id, p2 the name,
                    // p3 the image and p4 the order type.
                    Bundle bundle = new Bundle();
                    bundle.putString("p1", orderDetail.order_id);
                    bundle.putString("p2", orderDetail.complex.name);
                    bundle.putString("p3", orderDetail.complex.img);
                    bundle.putString("p4", orderDetail.type);
                    NavigationHelper.startActivityWithBundle(activity, AddActivityCommentActivity.class, bundle);
                } else if (orderDetail.order_status == 2) {
                    NavigationHelper.startActivityWithString(activity, ShipSureActivity.class, orderId);
                }
                break;

            case R.id.tv_merchant_mobile:
                NavigationHelper.dialPhone(activity, orderDetail.merchant_mobile);
                break;

            case R.id.tv_check_code://核销码
                // The number-only dialog sends the typed code to checkPartnerCode; an empty entry
                // is rejected in the same way as the refusal reason.
                inputDialog = new InputDialog(activity).setInputType(InputType.TYPE_CLASS_NUMBER).setHeight(CommonUtils.dpToPx(155f)).setOnConfirmListener(new InputDialog.InputConfirmListener() {
                    @Override
                    public void onConfirm(View editText) {
                        EditText editText1 = (EditText) editText;
                        if (TextUtils.isEmpty(editText1.getText().toString())) {
                            showMessage("内容不能为空");
                            return;
                        }
                        mPresenter.checkPartnerCode(orderId, editText1.getText().toString());
                    }
                });
                inputDialog.show();
                break;
            default:
                break;
        }
    }

    private void initPayPopup() {
        payPopup.setOnPayTypeSelectListener(new PayPopup.OnPayTypeSelectListener() {
            @Override
            public void onPayTypeSelected(int position) {
                // Popup position 0 becomes payType 1 (WeChat) and position 1 becomes 2 (Alipay);
                // showOrderPayResult later branches on this stored value.
                payType = position + 1;
                mPresenter.payOrder(orderId, payType, 0);
            }
        });
    }

    //支付事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MyActivityPayEvent event) {
        // A pay event closes the popup if it is still open and reloads the detail, so the new
        // status shows.
        if (payPopup != null && payPopup.isShowing()) {
            payPopup.dismiss();
        }
        mPresenter.loadOrderDetail(orderId, orderMode);
    }

    //发起微信支付
    private void startWechatPay(PayEntity weChatEntity) {
        // Copies the signed fields the server returned into PayReq; the WeChat app checks them, so
        // each must be passed exactly as received.
        PayReq req = new PayReq();
        req.appId = weChatEntity.appid;//对应开放平台上您的应用Appid
        req.partnerId = weChatEntity.partnerid;//商家的id
        req.prepayId = weChatEntity.prepayid;
        req.packageValue = weChatEntity.packagevalue;
        req.nonceStr = weChatEntity.noncestr;
        req.timeStamp = weChatEntity.timestamp;
        req.sign = weChatEntity.sign;
        // A fixed tag that marks this screen as the place the payment request came from.
        req.extData = "pay_order_detail"; // optional
        //调起微信支付
        NongBaBiApp.getWxApi().sendReq(req);
    }

    //发起支付宝支付
    private void startAlipay(String payInfo) {
        // PayTask.payV2 blocks until the Alipay flow ends, so it runs on a new thread; true asks
        // the SDK to show its loading indicator.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(activity);
                Map<String, String> result = alipay.payV2(payInfo, true);
                // The result map cannot touch the UI from this worker thread, so it is handed to
                // payHandler with what set to 100.
                Message msg = new Message();
                msg.what = 100;
                msg.obj = result;
                payHandler.sendMessage(msg);
            }
        };
        // 在子线程中调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @SuppressLint("HandlerLeak")
    private Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 100:
                    // PayResult reads the result map; only resultStatus decides between the
                    // success and failure paths.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        CommonUtils.showToast(activity, getString(R.string.pay_success));
                        if (payPopup != null && payPopup.isShowing()) {
                            payPopup.dismiss();
                        }
                        //刷新数据
                        mPresenter.loadOrderDetail(orderId, orderMode);
                    } else {
                        CommonUtils.showToast(activity, getString(R.string.pay_failed));
                    }
                    // payPopup is non-null here because startAlipay needs payType 2, which only
                    // the popup listener sets. The dismiss is unconditional, so the popup also
                    // closes after a failure.
                    payPopup.dismiss();
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onBackPressedSupport() {
        // While the pay popup is showing, back only closes it; otherwise, or when no popup was
        // ever created, the default back handling runs.
        if (payPopup != null) {
            if (payPopup.isShowing()) {
                payPopup.dismiss();
            } else {
                super.onBackPressedSupport();
            }
        } else {
            super.onBackPressedSupport();
        }

    }
}
