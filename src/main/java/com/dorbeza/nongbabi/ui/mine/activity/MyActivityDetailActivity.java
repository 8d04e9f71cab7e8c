/*
 * Shows one activity order's details and drives its follow-up actions: paying, cancelling,
 * deleting, requesting a refund, and agreeing to or rejecting a refund. initData reads the order
 * id and starting status from the intent. initUI draws the bottom buttons from that status and
 * asks the presenter for the detail, and showActivityDetail then fills the views and redraws the
 * buttons from the loaded status. orderStatus is shared state: onViewClicked branches on it, and
 * EventBus pay events and presenter callbacks change it. The chosen payment type is kept in
 * payType so showActivityDetailPay can send the returned PayEntity either as a WeChat request or
 * to an Alipay worker thread, whose result comes back through handler.
 */
package com.dorbeza.nongbabi.ui.mine.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.InputType;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.dorbeza.nongbabi.R;
import com.dorbeza.nongbabi.contract.MyActivityDetailContract;
import com.dorbeza.nongbabi.app.NongBaBiApp;
import com.dorbeza.nongbabi.presenter.mine.MyActivityDetailPresenter;
import com.dorbeza.nongbabi.base.activity.BaseActivity;
import com.dorbeza.nongbabi.data.entity.MyActivityDetailEntity;
import com.dorbeza.nongbabi.data.entity.PayEntity;
import com.dorbeza.nongbabi.data.entity.PayResult;
import com.dorbeza.nongbabi.event.MyActivityPayEvent;
import com.dorbeza.nongbabi.event.PartnerActivityFragmentEvent;
import com.dorbeza.nongbabi.ui.activitydo.activity.ActivityDetailActivity;
import com.dorbeza.nongbabi.ui.activitydo.activity.RefundActivity;
import com.dorbeza.nongbabi.ui.activitydo.adapter.MyActivirtPeopleAdapter;
import com.dorbeza.nongbabi.ui.partner.weight.InputDialog;
import com.dorbeza.nongbabi.utils.CommonUtils;
import com.dorbeza.nongbabi.utils.NavigationHelper;
import com.dorbeza.nongbabi.utils.StatusBarUtils;
import com.dorbeza.nongbabi.weight.PayPopup;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the contract's view, so the presenter hands back order details, pay parameters and
 * the results of cancel and refund calls through the overridden methods below.
 */
public class MyActivityDetailActivity extends BaseActivity<MyActivityDetailPresenter> implements MyActivityDetailContract.MyActivityDetailView {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_right)
    TextView toolbarRight;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_place)
    TextView tvPlace;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.parent_activity)
    CardView parentActivity;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.recycler)
    android.support.v7.widget.RecyclerView recycler;
    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.tv_pay_time)
    TextView tvPayTime;
    @BindView(R.id.tv_order_price)
    TextView tvOrderPrice;
    @BindView(R.id.normal)
    NestedScrollView normal;
    @BindView(R.id.view_flag)
    View viewFlag;
    @BindView(R.id.tv_evaluation)
    TextView tvEvaluation;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.parent_bottom)
    RelativeLayout parentBottom;
    @BindView(R.id.img_type)
    ImageView imgType;
    @BindView(R.id.tv_refund_money_normal)
    TextView tvRefundMoneyNormal;
    @BindView(R.id.tv_refund_type)
    TextView tvRefundType;
    @BindView(R.id.tv_refund_money)
    TextView tvRefundMoney;
    @BindView(R.id.tv_refund_reasom)
    TextView tvRefundReasom;
    @BindView(R.id.parent_refund)
    CardView parentRefund;
    @BindView(R.id.tv_service_mobile)
    TextView tvServiceMobile;
    @BindView(R.id.tv_order_state)
    TextView tvOrderState;

    /**
     * Order id from intent extra p1; every presenter call in this class is keyed by it, and it is
     * passed on as p1 to the refund screen.
     */
    private String orderId;
    /**
     * 订单状态 1=待付款 4=待评价 8=退款中 9=退款失败，决定底部按钮与退款信息的显示
     */
    private int orderStatus;
    private MyActivirtPeopleAdapter adapter;
    /**
     * Starts as the empty list given to the adapter; showActivityDetail replaces it with the
     * loaded members via replaceData.
     */
    private List<MyActivityDetailEntity.ActivityMynumberBean> people;
    /**
     * Last loaded detail; null until the first load, so the refund and call-merchant clicks check
     * it before use.
     */
    private MyActivityDetailEntity detail;
    /**
     * Created on the first pay tap and reused afterwards; the handler dismisses it after an Alipay
     * result.
     */
    private PayPopup payPopup;
    private InputDialog refundDialog;
    /**
     * Id of the activity itself, used to open its detail page; empty until loaded, so tapping the
     * card does nothing before then.
     */
    private String complexId;

    /**
     * Popup index plus one: 1 sends a WeChat request and 2 starts Alipay; it stays 0 until a type
     * is picked, and showActivityDetailPay sends nothing for 0.
     */
    private int payType = 0;

    /**
     * Receives the Alipay result on the main thread, because payV2 runs on a worker thread and
     * views may only be changed here.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // 100 is the what value startAliPay gives its result message.
                case 100:
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        CommonUtils.showToast(activity, getString(R.string.pay_success));
                        tvSure.setVisibility(View.GONE);
                    } else {
                        CommonUtils.showToast(activity, getString(R.string.pay_failed));
                    }
                    // Dismissed on success and on failure alike; payPopup is set here because only
                    // its listener can start an Alipay payment.
                    payPopup.dismiss();
                    break;
            }
        }
    };

    @Override
    protected void initInject() {
        // Paired with the unregister in onDestroy; without it the bus would keep a reference to
        // the destroyed activity.
        EventBus.getDefault().register(this);
        mActivityComponent.inject(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Type 0 sets status 2 locally and redraws the buttons without a network call; any other type
     * reloads the whole detail from the presenter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MyActivityPayEvent event) {
        if (event.type == 0) {
            orderStatus = 2;
            updateActionButtons();
        } else {
            mPresenter.loadMyActivityDetail(orderId);
        }
    }

    @Override
    protected void initToolbar() {
        toolbar.setNavigationIcon(R.mipmap.black_back);
        toolbarTitle.setText("订单详情");
    }

    @Override
    protected void initUI() {
        StatusBarUtils.setTransparent(activity);
        StatusBarUtils.setToolbarPadding(activity, toolbar);
        // Draws the bar from the intent status before the load returns; showActivityDetail redraws
        // it once the loaded status is known.
        updateActionButtons();
        // Must come before the load, because showActivityDetail calls adapter.replaceData.
        initRecycler();
        mPresenter.loadMyActivityDetail(orderId);
    }

    /**
     * Maps orderStatus to the labels and visibility of the bottom buttons, e.g. 1 gives Cancel
     * order and Pay, 2 or 3 leaves only Request refund, and 100 gives Reject and Agree. Each case
     * sets only what it names, so a button hidden by an earlier call (such as a GONE evaluation
     * button) stays hidden.
     */
    private void updateActionButtons() {
        switch (orderStatus) {
            case 100://拒绝 同意
                tvDelete.setText("拒绝");
                tvEvaluation.setText("同意");
                break;
            case 1:// 取消 去支付
                tvDelete.setText("取消订单");
                tvEvaluation.setText("去支付");
                break;
            case 3:
            case 2://申请退款
                tvDelete.setText("申请退款");
                tvEvaluation.setVisibility(View.GONE);
                break;
            case 4://删除订单 去评价
                tvDelete.setText("删除订单");
                tvEvaluation.setText("去评价");

                break;
            case 6:
            case 5://删除订单
                tvDelete.setText("删除订单");
                tvEvaluation.setVisibility(View.GONE);
                break;
            // Status 7 only reveals the service-phone button and keeps the labels set by any
            // earlier call.
            case 7://联系客服
                tvServiceMobile.setVisibility(View.VISIBLE);
                break;
            // Statuses 8 and 9 land here too; showActivityDetail turns the bar back on for them
            // afterwards.
            default:
                parentBottom.setVisibility(View.GONE);
                break;
        }
        // Runs after every case, including the one that hid the bar.
        parentBottom.animate().alpha(1f);
    }

    private void initRecycler() {
        people = new ArrayList<>();
        recycler.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new MyActivirtPeopleAdapter(people);
        recycler.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        orderId = getIntent().getStringExtra("p1");
        // p2 must be a decimal integer string; a missing or non-numeric extra makes parseInt throw
        // and the screen fails to open.
        orderStatus = Integer.parseInt(getIntent().getStringExtra("p2"));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_detail;
    }

    /**
     * One handler for all bound clickable views. Pay, cancel, delete and refund are chosen by
     * orderStatus, while agree and reject are chosen by the button's current label text.
     */
    @OnClick({R.id.parent_activity, R.id.tv_evaluation, R.id.tv_sure, R.id.tv_delete, R.id.tv_service_mobile})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.parent_activity:
                if (!TextUtils.isEmpty(complexId))
                    NavigationHelper.startActivityWithString(activity, ActivityDetailActivity.class, complexId);
                break;
            case R.id.tv_evaluation:
                if (orderStatus == 1) {
                    if (payPopup == null) {
                        payPopup = new PayPopup(activity);
                        initPayPopup();
                    }
                    payPopup.showAtLocation(recycler, Gravity.BOTTOM, 0, 0);
                } else {
                    // Agree is detected by label, not status, so it acts only when
                    // updateActionButtons set the text to 同意 (status 100); it sends status 8 with
                    // an empty reason.
                    if (tvEvaluation.getText().toString().equals("同意"))
                        mPresenter.refundMyActivity(orderId, 8, "");
                }
                break;
            case R.id.tv_delete:
                if (orderStatus == 1) {//取消订单
                    mPresenter.cancelMyActivity(orderId, "1");
                } else if (orderStatus == 2 || orderStatus == 3) {//退订
                    // The refund screen needs the loaded activity id, name and itinerary, so a tap
                    // before the first load does nothing.
                    if (detail == null) break;
                    Bundle bundle = new Bundle();
                    bundle.putString("p1", orderId);
                    bundle.putString("p2", detail.complex_id);
                    bundle.putString("p3", detail.complex.name);
                    bundle.putString("p4", detail.complex.travel_arrangements);
                    NavigationHelper.startActivityWithBundle(activity, RefundActivity.class, bundle);
                } else if (orderStatus == 4 || orderStatus == 6 || orderStatus == 5) {//删除订单
                    mPresenter.cancelMyActivity(orderId, "2");
                } else {//拒绝
                    // Reject also requires the 拒绝 label; each tap builds a new dialog and stores
                    // it in refundDialog.
                    if (tvDelete.getText().toString().equals("拒绝")) {
                        refundDialog = new InputDialog(activity)
                                .setHint("请输入拒绝原因")
                                .setInputType(InputType.TYPE_CLASS_TEXT)
                                .setEditHeight(CommonUtils.dpToPx(50.0F))
                                .setHeight(CommonUtils.dpToPx(180.0F))
                                .setOnConfirmListener(new InputDialog.InputConfirmListener() {
                                    @Override
                                    public void onConfirm(View v) {
                                        EditText editText = ((EditText) v);
                                        // Empty input shows a message and leaves the dialog open;
                                        // otherwise the text is sent as the reason with status 9.
                                        if (TextUtils.isEmpty(editText.getText().toString())) {
                                            showMessage("内容不能为空");
                                            return;
                                        }
                                        mPresenter.refundMyActivity(orderId, 9, editText.getText().toString());
                                    }
                                });
                        refundDialog.show();
                    }
                }
                break;
            case R.id.tv_service_mobile:
                // detail is null before the first load, so the tap does nothing until then.
                if (detail != null)
                    NavigationHelper.dialPhone(activity, detail.merchant_mobile);
                break;
        }
    }

    /**
     * Called once, right after the popup is created in the pay click. The type is stored before
     * the request so showActivityDetailPay can branch on it when the presenter answers.
     */
    private void initPayPopup() {
        payPopup.setOnPayTypeSelectListener(new PayPopup.OnPayTypeSelectListener() {
            @Override
            public void onPayTypeSelected(int type) {
                // Popup type 0 becomes payType 1 (WeChat) and type 1 becomes 2 (Alipay); the value
                // is sent as a string.
                payType = type + 1;
                mPresenter.payMyActivity(orderId, payType + "");
            }

        });
    }

    @Override
    public void showActivityDetail(MyActivityDetailEntity detail) {
        // Once orderStatus is 100 it is kept, so the reject/agree layout survives the load;
        // otherwise the server's order_status wins, e.g. intent 1 with server "2" redraws the bar
        // as refund-only. A non-numeric order_status makes parseInt throw.
        if (orderStatus != 100)
            orderStatus = Integer.parseInt(detail.order_status);
        updateActionButtons();
        this.detail = detail;
        people = detail.activity_mynumber;
        adapter.replaceData(people);
        complexId = detail.complex_id;
        tvTitle.setText(detail.complex.name);
        tvContent.setText(detail.complex.travel_arrangements);
        tvTime.setText(getString(R.string.activity_time_values, detail.complex.s_time, detail.complex.e_time));
        tvPlace.setText(getString(R.string.activity_place_values, detail.complex.address));
        tvPrice.setText(getString(R.string.activity_price_values, detail.complex.adult_price, detail.complex.child_price));

        tvMobile.setText(detail.activity_signup.mobile);
        if (!TextUtils.isEmpty(detail.activity_signup.remark))
            tvRemark.setText(detail.activity_signup.remark);

        tvOrderPrice.setText(Html.fromHtml(getString(R.string.activity_order_price, detail.order_money)));
        tvOrderNo.setText(Html.fromHtml(getString(R.string.activity_order_no, detail.order_sn)));
        tvOrderTime.setText(Html.fromHtml(getString(R.string.activity_order_time, detail.add_time)));
        if (!TextUtils.isEmpty(detail.pay_time))
            tvPayTime.setText(Html.fromHtml(getString(R.string.activity_pay_time, detail.pay_time)));
        else tvPayTime.setVisibility(View.GONE);
        tvServiceMobile.setText("客服电话" + detail.merchant_mobile);
        // Each refund branch fills the refund card first and then calls showRefundDetail, which
        // overwrites the four order lines set just above.
        if (orderStatus == 100) {
            tvRefundMoney.setText("¥" + detail.order_money);
            tvRefundMoneyNormal.setVisibility(View.GONE);
            tvRefundReasom.setVisibility(View.GONE);
            parentRefund.setVisibility(View.VISIBLE);
            showRefundDetail(detail);
        } else if (orderStatus == 7) {
            parentBottom.setVisibility(View.VISIBLE);
            tvServiceMobile.setVisibility(View.VISIBLE);
            tvRefundMoney.setText("¥" + detail.order_money);
            tvRefundMoneyNormal.setVisibility(View.GONE);
            tvRefundReasom.setVisibility(View.GONE);
            parentRefund.setVisibility(View.VISIBLE);
            showRefundDetail(detail);
        } else if (orderStatus == 8) {//退款中
            parentBottom.setVisibility(View.VISIBLE);
            tvServiceMobile.setVisibility(View.VISIBLE);
            parentRefund.setVisibility(View.VISIBLE);
            tvOrderState.setText(detail.order_status_name);
            tvRefundMoneyNormal.setText("¥" + detail.order_money);
            // In status 8 this field shows pay_type under a 退款账户 label, in 12dp black text instead
            // of an amount.
            tvRefundMoney.setText(detail.pay_type);
            tvRefundMoney.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
            tvRefundMoney.setTextColor(ActivityCompat.getColor(activity, R.color.black));
            tvRefundReasom.setVisibility(View.GONE);
            tvRefundType.setText("退款账户");
            parentRefund.setVisibility(View.VISIBLE);
            showRefundDetail(detail);
        } else if (orderStatus == 9) {//退款失败
            parentBottom.setVisibility(View.VISIBLE);
            tvServiceMobile.setVisibility(View.VISIBLE);
            parentRefund.setVisibility(View.VISIBLE);
            imgType.setImageResource(R.mipmap.refund_no);
            tvOrderState.setText(detail.order_status_name);
            tvRefundMoneyNormal.setText("¥" + detail.order_money);
            tvRefundMoney.setText(detail.pay_type);
            // A failed refund hides the amount and type rows and shows the failure reason from
            // content instead.
            tvRefundMoney.setVisibility(View.GONE);
            tvRefundReasom.setVisibility(View.VISIBLE);
            tvRefundReasom.setText("*失败原因:" + detail.content);
            tvRefundType.setVisibility(View.GONE);
            parentRefund.setVisibility(View.VISIBLE);
            showRefundDetail(detail);
        } else parentRefund.setVisibility(View.GONE);
        // Content is revealed only after every field has been set.
        showNormal();
    }

    /**
     * Rewrites the price, number, time and pay-time lines with refund format strings; the pay-time
     * line now shows the reason. Only its text is set, so a line hidden earlier for an empty
     * pay_time stays hidden.
     */
    private void showRefundDetail(MyActivityDetailEntity detail) {
        tvOrderPrice.setText(Html.fromHtml(getString(R.string.refund_activity_money, detail.order_money)));
        tvOrderNo.setText(Html.fromHtml(getString(R.string.activity_order_no, detail.order_sn)));
        tvOrderTime.setText(Html.fromHtml(getString(R.string.refund_activity_time, detail.add_time)));
        tvPayTime.setText(Html.fromHtml(getString(R.string.refund_activity_reason, detail.reason)));
    }

    /**
     * Routes by the payType picked in the popup; any other value, such as the initial 0, sends
     * nothing.
     */
    @Override
    public void showActivityDetailPay(PayEntity pay) {
        switch (payType) {
            case 1:
                sendWxPayRequest(pay);
                break;
            case 2:
                startAliPay(pay.data);
                break;
        }
    }

    /**
     * Copies the signed fields from the server one to one into a PayReq; extData carries a fixed
     * tag along with the request.
     */
    private void sendWxPayRequest(PayEntity data) {
        PayReq req = new PayReq();
        req.appId = data.appid;
        req.partnerId = data.partnerid;
        req.prepayId = data.prepayid;
        req.packageValue = data.packagevalue;
        req.nonceStr = data.noncestr;
        req.timeStamp = data.timestamp;
        req.sign = data.sign;
        req.extData = "pay_activity_order";
        NongBaBiApp.getWxApi().sendReq(req);
    }

    /**
     * payV2 blocks until the user finishes paying, so it runs on a new thread and posts its result
     * map as message 100 to handler, which updates the UI.
     */
    private void startAliPay(final String orderInfo) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(activity);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = 100;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Type "2" (delete) closes the screen. Type "1" (cancel) keeps it open and changes only the
     * left button's label to 删除订单, leaving orderStatus at 1.
     */
    @Override
    public void onOrderCancelled(String type) {
        if (type.equals("2")) {
            finish();
            orderStatus = 6;
            updateActionButtons();
        } else tvDelete.setText("删除订单");
    }

    /**
     * After agree or reject succeeds, closes any open reason dialog, posts a
     * PartnerActivityFragmentEvent for any subscriber, and closes the screen.
     */
    @Override
    public void onRefundReviewed() {
        if (refundDialog != null && refundDialog.isShowing()) refundDialog.dismiss();
        EventBus.getDefault().post(new PartnerActivityFragmentEvent());
        finish();
    }
}
