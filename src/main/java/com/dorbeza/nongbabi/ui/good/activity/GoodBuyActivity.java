/*
 * Runs the checkout screen for one farm-product trade. initData reads the item, seller and
 * delivery rule from the launching Intent, initUI shows them and asks the presenter for checkout
 * details, and showGoodBuyResult fills in the default address, picks mailing or pickup and
 * computes the total. The buyer can switch delivery mode, choose an address in
 * ShippngAddressActivity and tick point deduction, and each of these updates shared fields such as
 * expressType, addressId and payMoney. Submitting opens PayPopup: the chosen mode becomes payType,
 * submitOrder sends the order through the presenter, and showGoodPayResult hands the returned data
 * to WeChat or Alipay.
 */
package com.dorbeza.nongbabi.ui.good.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.dorbeza.nongbabi.R;
import com.dorbeza.nongbabi.contract.goods.GoodBuyContract;
import com.dorbeza.nongbabi.app.NongBaBiApp;
import com.dorbeza.nongbabi.base.activity.BaseActivity;
import com.dorbeza.nongbabi.data.entity.FoodBuyEntity;
import com.dorbeza.nongbabi.data.entity.GoodBuyEntity;
import com.dorbeza.nongbabi.data.entity.PayEntity;
import com.dorbeza.nongbabi.data.entity.PayResult;
import com.dorbeza.nongbabi.presenter.good.GoodBuyPresenter;
import com.dorbeza.nongbabi.ui.setting.activity.ShippngAddressActivity;
import com.dorbeza.nongbabi.utils.ActivityCollector;
import com.dorbeza.nongbabi.utils.CommonUtils;
import com.dorbeza.nongbabi.utils.GlideUtils;
import com.dorbeza.nongbabi.utils.KeyboardLayoutHelper;
import com.dorbeza.nongbabi.utils.SoftKeyboardUtils;
import com.dorbeza.nongbabi.utils.StatusBarUtils;
import com.dorbeza.nongbabi.weight.DrawableCenterTextView;
import com.dorbeza.nongbabi.weight.PayPopup;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.HashMap;
import java.util.Map;

/**
 * 农品购买界面
 */
public class GoodBuyActivity extends BaseActivity<GoodBuyPresenter> implements GoodBuyContract.GoodBuyView {

    @BindView(R.id.img_food)
    ImageView imgFood;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.edt_leave)
    EditText edtLeave;
    @BindView(R.id.btn_submit)
    Button  btnSubmit;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_mailing)
    TextView tvMailing;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_self)
    TextView tvSelf;
    @BindView(R.id.tv_add_address)
    DrawableCenterTextView tvAddAddress;
    @BindView(R.id.lin1)
    LinearLayout lin1;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.bottom)
    FrameLayout bottom;
    @BindView(R.id.toolbar_right)
    TextView toolbarRight;
    @BindView(R.id.img_icon)
    ImageView imgIcon;
    @BindView(R.id.user_name)
    TextView tvUserName;
    @BindView(R.id.normal)
    NestedScrollView normal;//正常页面
    @BindView(R.id.lin3)
    RelativeLayout   lin3;
    @BindView(R.id.tv_flag_freight)
    TextView         tvFlagFreight;
    @BindView(R.id.tv_freight)
    TextView         tvFreight;
    @BindView(R.id.tv_leave_freight)
    TextView         tvLeaveFreight;
    @BindView(R.id.tv_total_money)
    TextView         tvTotalMoney;
    @BindView(R.id.lin2)
    RelativeLayout   lin2;
    @BindView(R.id.view1)
    View             view1;
    @BindView(R.id.view3)
    View             view3;
    @BindView(R.id.view4)
    View             view4;
    @BindView(R.id.tv_subtotal)
    TextView         tvSubtotal;
    @BindView(R.id.img_integral)
    ImageView        imgIntegral;
    @BindView(R.id.parent_integral)
    FrameLayout      parentIntegral;
    @BindView(R.id.tv_integral)
    TextView         tvIntegral;
    @BindView(R.id.parent_top)
    ConstraintLayout parentTop;

    /**
     * Created in initUI. Its selection callback triggers submitOrder, and a back press closes it
     * before the screen itself.
     */
    private PayPopup payPopup;//选择支付方式的弹框

    /**
     * Kept in step with the tv_mailing and tv_self choice. It decides whether shoping_address_id
     * is sent and whether submitting requires an address.
     */
    private int     expressType = 2;//快递类型 1自取 2邮寄
    /**
     * The popup mode, which showGoodPayResult treats as 0 for WeChat and 1 for Alipay. It is sent
     * to the server as payType + 1.
     */
    private int     payType     = 0;//支付的类型
    /**
     * Filled either from the default address in showGoodBuyResult or from onActivityResult. These
     * address fields are kept while pickup is shown, so selectExpress can display them again.
     */
    private String  addressId;//收货地址的id
    private String  address;//收货地址
    private String  receiverName;//收货人姓名
    private String  mobile;//收货人手机号码
    /**
     * The amount after the discount and any point deduction. totalPrice stays at unit price times
     * quantity once initUI sets it.
     */
    private float   payMoney;//支付的金额
    private float   totalPrice;//默认的总金额
    private String  complexId;
    private String  iconUrl;//商家头像的Url
    private String  userName;

    private int quantity;

    /**
     * Set in showGoodBuyResult. Its integral, percent_b and consume strings are parsed with
     * Integer.parseInt wherever they are used.
     */
    private FoodBuyEntity.IntegralBean integralBean;//积分的实体类

    private GoodBuyEntity goodBuyEntity;//详情
    private float         price;
    private String        goodImage;
    private String        deliveryType;//支持的快递类型
    private String        title;
    private String        sellerId;
    /**
     * Written by calculateIntegral: 0 when the buyer's points are the limit, 1 when the consume
     * share is the limit.
     */
    private int           integralMode;//积分的模式
    /**
     * A whole number of yuan to deduct. The points spent are this value times percent_b.
     */
    private int           integralUsed;//积分的抵扣部分

    @Override
    protected void initInject() {
        mActivityComponent.inject(this);
    }

    /**
     * 创建标题栏
     */
    @Override
    protected void initToolbar() {

        // A transparent toolbar with a white back icon and title sits over the transparent status
        // bar that initUI sets up.
        toolbar.setBackgroundColor(Color.TRANSPARENT);
        toolbar.setNavigationIcon(R.mipmap.white_back);
        toolbarTitle.setTextColor(Color.WHITE);
        toolbarTitle.setText(R.string.buy_now);

    }

    /**
     * 初始化UI界面
     */
    @Override
    protected void initUI() {
        // Registers this screen with ActivityCollector, whose finishAll is what onPaySuccess
        // calls.
        ActivityCollector.addActivity(activity);
        StatusBarUtils.setTransparent(activity);                                              //透明化状态栏
        StatusBarUtils.setToolbarMargin(activity, toolbar);
        KeyboardLayoutHelper.assistActivity (activity);                                        //监听键盘显示/隐藏
        // Mailing looks selected at start, but showGoodBuyResult later sets the real mode from
        // deliveryType.
        tvMailing.setSelected (true);                                                         //设置快递邮寄默认选中

        // Shows a placeholder first. The goodImage load below replaces it.
        GlideUtils.loadSmallRoundedImage(activity, R.mipmap.placeholder, imgFood);

        payPopup = new PayPopup(activity);                                                    //初始化选择支付方式的弹框
        setPayTypeListener();                                                                 //选择支付方式的点击监听

        // These values come from the bundle that initData reads.
        tvTitle.setText(title);
        tvPrice.setText("¥" + price);
        tvNumber.setText("x" + quantity);
        tvUserName.setText(userName);
        GlideUtils.loadCenterCropImage(activity, iconUrl, imgIcon);
        GlideUtils.loadSmallRoundedImage(activity, goodImage, imgFood);
        // Until details arrive, the total has no discount: price 12.5 times quantity 3 gives 37.5.
        // refreshTotalMoney later overwrites payMoney, while totalPrice stays as the base.
        payMoney = price * quantity;//商品结算默认的金额就等于单价 * 数量
        totalPrice = price * quantity;

        // Rounds to two decimals: 12.346 becomes 1234.6, rounds to 1235, and shows as 12.35.
        tvTotalMoney.setText(Html.fromHtml(getString(R.string.good_total_money_color_values, "" + Math.round(payMoney * 100) / 100f)));//设置总计金额

        // The reply arrives in showGoodBuyResult. goodBuyEntity and integralBean stay null until
        // then.
        mPresenter.loadGoodBuy(complexId);//拉取详情
    }

    /**
     * 设置选择支付方式的点击监听
     */
    private void setPayTypeListener() {

        payPopup.setOnPayTypeSelectListener(new PayPopup.OnPayTypeSelectListener() {     //选择支付方式的弹框点击立即支付
            @Override
            public void onPayTypeSelected(int mode) {

                // Stores the mode before submitOrder, so showGoodPayResult later dispatches on the
                // same value.
                payType = mode;
                submitOrder();
            }
        });
    }

    /**
     * 提交订单的逻辑
     */
    private void submitOrder() {
        // Builds the order request from the current screen state. It is called only from the popup
        // callback, and btn_submit has already checked for an address when mailing.
        Map<String, Object> params = new HashMap<>();
        params.put("complex_id", complexId); // 	农品交易ID
        params.put("money", payMoney);//支付金额，单位：元

        params.put("total_money", totalPrice);//商品的总金额
        params.put("is_express", expressType);            //是否快递 1：自取，2：邮寄

        // Only mailing orders carry an address id; pickup orders leave out the key.
        if (expressType == 2) {
            params.put("shoping_address_id", addressId);//收货地址id
        }

        params.put("pay_note", edtLeave.getText().toString()); //买家留言
        // Shifts the popup modes 0 and 1 to the server's codes 1 and 2.
        params.put("pay_type", payType + 1); //订单支付类型 1：微信支付，2：支付宝支付（必填）
        params.put("num", quantity); //数量
        
        
        // Sends points, not yuan: integralUsed 5 with percent_b 100 sends 500.
        if(imgIntegral.isSelected()){//积分抵扣
            params.put("integral",integralUsed*Integer.parseInt(integralBean.percent_b));
        }
        // The answer comes back through showGoodPayResult.
        mPresenter.payGood(params);//支付
    }

    @OnClick ({R.id.tv_mailing, R.id.tv_self, R.id.lin2, R.id.btn_submit, R.id.tv_add_address,
            R.id.img_integral})//选择自取/邮寄,地址点击
    public void onViewClicked(View view) {

        switch (view.getId()) {

            case R.id.tv_mailing://邮寄
                // deliveryType "1" means pickup only and "2" mailing only. Any other value allows
                // both modes.
                if (deliveryType.equals("1")) {
                    CommonUtils.showToast(activity, "该交易只限自取");
                    return;
                }
                selectExpress();
                break;

            case R.id.tv_self://自取
                if (deliveryType.equals("2")) {
                    CommonUtils.showToast(activity, "该交易只限邮寄");
                    return;
                }
                selectSelfPickup();
                break;

            case R.id.lin2://选择收货地址的点击
                // Starts request 1001 with extra p1 = 1000. onActivityResult matches on result
                // code 1000, not on the request code.
                startActivityForResult(new Intent(activity, ShippngAddressActivity.class).putExtra("p1", 1000), 1001);
                break;

            case R.id.btn_submit://点击立即支付
                // Only mailing needs an address. Pickup goes straight to the payment popup.
                if (expressType == 2 && TextUtils.isEmpty(addressId)) {//如果为快递发送
                    CommonUtils.showToast(activity, "请选择收货地址");
                    return;
                }
                payPopup.showAtLocation(toolbar, Gravity.BOTTOM, 0, 0);

                break;
            case R.id.tv_add_address://添加收货地址
                startActivityForResult(new Intent(activity, ShippngAddressActivity.class).putExtra("p1", 1000), 1001);

                break;

            case R.id.img_integral://积分抵扣的勾选
                // Toggles the selected state, which both refreshTotalMoney and submitOrder read as
                // "deduct points".
                imgIntegral.setSelected(!imgIntegral.isSelected());
                refreshTotalMoney();                                                      //刷新总计金额
                break;

        }
    }


    //选择邮寄的逻辑
    private void selectExpress() {
        expressType = 2;//2 代表邮寄
        parentTop.setBackgroundResource(R.mipmap.good_buy_type1);//设置背景
        // When switching back to mailing, the saved receiver is shown again, or the add-address
        // button if no address is saved.
        if (TextUtils.isEmpty(address)) {// 为空直接显示添加地址按钮
            tvAddAddress.setVisibility(View.VISIBLE);
        } else {
            tvAddAddress.setVisibility(View.GONE);
            tvName.setText("收货人：" + receiverName);
            tvMobile.setText(mobile);
            tvAddress.setText(address);
        }
    }

    //选择自取的逻辑
    private void selectSelfPickup() {
        // Shows the seller's pickup phone and address from goodBuyEntity.extract, so it needs
        // showGoodBuyResult to have stored goodBuyEntity.
        expressType = 1;//1 代表自取
        parentTop.setBackgroundResource(R.mipmap.good_buy_type2);

        tvAddAddress.setVisibility(View.GONE);
        tvName.setText("自取电话：" + goodBuyEntity.extract.mobile);
        // Clears only the mobile line. The receiver's fields are kept for a later switch back to
        // mailing.
        tvMobile.setText("");
        tvAddress.setText(getString(R.string.self_province_city_area,
                goodBuyEntity.extract.province,
                goodBuyEntity.extract.city,
                goodBuyEntity.extract.area,
                goodBuyEntity.extract.address));
    }

    @Override
    public void onBackPressedSupport() {

        // A back press first closes an open payment popup and only finishes the screen when none
        // is showing.
        if (payPopup.isShowing()) {
            payPopup.dismiss();
        } else {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only result code 1000 with data is handled. Any other result leaves the address state
        // unchanged.
        if (resultCode == 1000 && data != null) {//选择收货地址返回

            //以下为收货地址页面返回的数据
            tvAddAddress.setVisibility(View.GONE);
            addressId = data.getStringExtra("p1");//地址的id
            address = data.getStringExtra("p4");//地址

            receiverName = data.getStringExtra("p2");//收货人名字
            mobile = data.getStringExtra("p3");//收货人电话

            // The new address is always stored, but the text views change only in mailing mode, so
            // the pickup details stay on screen.
            if (expressType == 2) {//自取时保留自取信息
                tvName.setText("收货人：" + receiverName);//设置收货人的名字
                tvMobile.setText(mobile);//设置收货人的电话
                tvAddress.setText(address);
            }
        }
    }


    /**
     * 返回商品详情结果
     */
    @Override
    public void showGoodBuyResult(GoodBuyEntity goodBuyEntity) {

        // Cached for selectSelfPickup and for the point calculation.
        this.goodBuyEntity = goodBuyEntity;
        integralBean = goodBuyEntity.integral;

        /**
         * 以下为默认的一些设置
         */
        if (goodBuyEntity.extract2 == null) {//如果为null直接显示添加地址按钮
            // Without a default address, addressId keeps its current value (null on first load),
            // so submitting in mailing mode asks for an address.
            tvAddAddress.setVisibility(View.VISIBLE);

        } else {

            tvAddAddress.setVisibility(View.GONE);

            address = getString(R.string.mailing_province_city_area,//格式化地址
                    goodBuyEntity.extract2.province,
                    goodBuyEntity.extract2.city,
                    goodBuyEntity.extract2.area,
                    goodBuyEntity.extract2.address);

            receiverName = goodBuyEntity.extract2.name;//默认收货人姓名
            mobile = goodBuyEntity.extract2.mobile;//默认收货人电话
            addressId = goodBuyEntity.extract2.shoping_address_id;//address_id

            tvName.setText("收货人：" + receiverName);//设置收货人的名字
            tvMobile.setText(mobile);//设置收货人的电话
            tvAddress.setText(address);//设置收货人的地址
        }

        // The initial mode follows deliveryType: pickup for "1", mailing otherwise. This overrides
        // the selection made in initUI.
        if (deliveryType.equals("1")) {
            selectSelfPickup();
        } else {
            selectExpress();
        }
        // Must run after integralBean is assigned above, because the calculation reads it.
        refreshTotalMoney();//刷新总计金额
        showNormal();

    }

    /**
     * 返回商品付款
     */
    @Override
    public void showGoodPayResult(PayEntity payEntity) {

        // Dispatches on the mode chosen when the order was submitted.
        switch (payType) {
            case 0//微信支付
                    :
                startWechatPay(payEntity);
                break;
            case 1//支付宝支付
                    :

                startAlipay(payEntity.data);

                break;

            default:
                break;
        }

    }

    /**
     * 点击输入框外部键盘收起
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        // Hides the keyboard only on touch-down outside the focused EditText. The event is always
        // passed on, so taps still reach their views.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (CommonUtils.isTouchOutsideEditText(this.getCurrentFocus(), ev)) {
                SoftKeyboardUtils.hideSoftInput(edtLeave, activity);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 启动微信支付
     */
    private void startWechatPay(PayEntity payEntity) {

        // Copies the server-signed fields into the SDK request unchanged; nothing is signed here.
        PayReq req = new PayReq();

        req.appId = payEntity.appid;                                                          //应用程序ID
        req.partnerId = payEntity.partnerid;                                                  //商户号
        req.prepayId = payEntity.prepayid;                                                    //预支付交易会话ID
        req.packageValue = payEntity.packagevalue;                                            //扩展字段
        req.nonceStr = payEntity.noncestr;                                                    //随机串
        req.timeStamp = payEntity.timestamp;                                                  //时间戳
        req.sign = payEntity.sign;                                                            //签名

        // extData travels with the request, so the payment response can be recognised as a product
        // purchase.
        req.extData = "pay_good";                                                             //伴随参数 pay_good表示农品购买

        NongBaBiApp.getWxApi().sendReq(req);
    }

    /**
     * 启动阿里支付
     */
    private void startAlipay(final String payInfo) {

        // payV2 blocks, so it runs on a new thread and posts its result map to payHandler.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {

                PayTask alipay = new PayTask(activity);

                // The second argument asks the SDK to show its loading indicator.
                Map<String, String> result = alipay.payV2(payInfo, true);
                Message msg = new Message();
                // 100 is the only code payHandler handles.
                msg.what = 100;
                msg.obj = result;
                payHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * 展示支付的返回结果
     */
    @SuppressLint ("HandlerLeak")
    private Handler payHandler = new Handler() {
        // The Handler is created during field initialisation on the activity's thread, so
        // handleMessage runs there and can show toasts.
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 100:

                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();

                    // Only the status string "9000" counts as success. Any other status shows the
                    // failure toast and keeps the screen open.
                    if (TextUtils.equals(payResult.getResultStatus(), "9000")) {

                        CommonUtils.showToast(activity, getString(R.string.pay_success));
                        onPaySuccess();

                    } else {
                        CommonUtils.showToast(activity, getString(R.string.pay_failed));
                    }
                    break;
            }
        }
    };

    /**
     * 计算勾选积分抵扣后的金额
     */
    private void refreshTotalMoney() {
        
        // discount is a percentage: totalPrice 40 with discount 75 gives 30.
        payMoney = totalPrice * (integralBean.discount/100f);//打折后的金额
        // The point cap is recomputed on every refresh, so a toggle always uses the current
        // discounted amount.
        integralUsed = calculateIntegral(payMoney, Integer.parseInt(integralBean.integral), Integer.parseInt(integralBean.percent_b), Integer.parseInt(integralBean.consume));
        
        // The label shows the points to be spent and the yuan they deduct.
        tvIntegral.setText(getString(R.string.order_integral,integralUsed*Integer.parseInt(integralBean.percent_b),""+integralUsed));

        if (imgIntegral.isSelected()) {
            // With deduction ticked, 30 minus 5 yuan gives 25; unticked, the discounted 30 stays.
            payMoney = (totalPrice * (integralBean.discount/100f)) - integralUsed;
        } else {
            payMoney = totalPrice * (integralBean.discount/100f);
        }

        tvTotalMoney.setText(Html.fromHtml(getString(R.string.good_total_money_color_values, "" + Math.round(payMoney * 100) / 100f)));//设置总计金额

    }

    /**
     * @param money    传入打折后的金额
     * @param integral 拥有的积分
     * @param percent  1元能兑换抵扣的积分
     * @param consume  能抵扣的百分比  0--100
     */
    private int calculateIntegral(float money, int integral, int percent, int consume) {

        // Integer division truncates: 550 points at 100 per yuan allows 5 yuan.
        int integralLimit = integral / percent;
        // The cast truncates the allowed share: 30 times 20 percent gives 6.
        int consumeLimit = (int) (money * (consume / 100f));

        // Returns the smaller limit: 5 is less than 6, so it returns 5 with mode 0. A tie returns
        // consumeLimit with mode 1.
        if (integralLimit < consumeLimit) {
            integralMode = 0;//返回普通模式
            return integralLimit;
        } else {
            integralMode = 1;//返回最大模式
            return consumeLimit;
        }

    }

    @Override
    protected void initData() {

        // All extras arrive inside a Bundle stored under "p1", with keys p1 to p9. Without it, the
        // fields keep their defaults of 0 and null.
        final Bundle bundle = getIntent().getBundleExtra("p1");//对应参数p1

        if (bundle != null) {
            quantity = bundle.getInt("p1");//用户选择的数量
            price = bundle.getFloat("p2");//商品的单价
            goodImage = bundle.getString("p3");//商品的图片
            title = bundle.getString("p4");//商品的标题
            sellerId = bundle.getString("p5");//商家ID
            userName = bundle.getString("p6");//商家名字
            iconUrl = bundle.getString("p7");//商家头像的图片链接
            complexId = bundle.getString("p8");//农品交易的id
            // Read by the delivery click handlers and by showGoodBuyResult.
            deliveryType = bundle.getString("p9");//该商品支持的交易类型 1:只限自取 2:只限邮寄

        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_good_buy;
    }

    /**
     * 支付成功回调UI
     */
    private void onPaySuccess() {
        // Reached only from the Alipay success path. WeChat results are not handled in this class.
        ActivityCollector.finishAll();
    }

}
