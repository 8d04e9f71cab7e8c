/*
 * Runs the food order confirmation screen. It loads the item and its integral rules through the
 * presenter and lets the user set a quantity and toggle paying part of the price with integral
 * points. It then checks the mobile number and shows a payment popup. Picking a payment type sends
 * the order map to the presenter, and showPayResult starts a WeChat or Alipay payment from the
 * reply. Prices live in three floats: unitPrice from the server, subtotal as unitPrice times
 * quantity, and payAmount as the discounted subtotal minus any integral deduction, which
 * refreshPrice recomputes.
 */
package com.dorbeza.nongbabi.ui.food.activity;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.dorbeza.nongbabi.R;
import com.dorbeza.nongbabi.app.NongBaBiApp;
import com.dorbeza.nongbabi.base.activity.BaseActivity;
import com.dorbeza.nongbabi.contract.food.FoodBuyContract;
import com.dorbeza.nongbabi.data.entity.FoodBuyEntity;
import com.dorbeza.nongbabi.data.entity.PayEntity;
import com.dorbeza.nongbabi.data.entity.PayResult;
import com.dorbeza.nongbabi.food.FoodOrderPresenter;
import com.dorbeza.nongbabi.utils.ActivityCollector;
import com.dorbeza.nongbabi.utils.CommonUtils;
import com.dorbeza.nongbabi.utils.GlideUtils;
import com.dorbeza.nongbabi.utils.KeyboardLayoutHelper;
import com.dorbeza.nongbabi.utils.SoftKeyboardUtils;
import com.dorbeza.nongbabi.utils.StatusBarUtils;
import com.dorbeza.nongbabi.weight.PayPopup;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.HashMap;
import java.util.Map;

public class FoodBuyActivity extends BaseActivity<FoodOrderPresenter> implements FoodBuyContract.FoodBuyView
{
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right)
    TextView toolbarRight;
    @BindView(R.id.img)
    RoundedImageView img;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_subtract)
    TextView tvSubtract;
    @BindView(R.id.parent_mobile)
    LinearLayout parentMobile;
    @BindView(R.id.tv_integral)
    TextView tvIntegral;
    @BindView(R.id.img_integral)
    ImageView imgIntegral;
    @BindView(R.id.parent_integral)
    FrameLayout parentIntegral;
    @BindView(R.id.edt_remark)
    EditText edtRemark;
    @BindView(R.id.parent_remark)
    LinearLayout parentRemark;
    @BindView(R.id.normal)
    NestedScrollView normal;
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.parent_bottom)
    LinearLayout parentBottom;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.view_1)
    View view1;
    @BindView(R.id.view_2)
    View view2;
    @BindView(R.id.view_3)
    View view3;
    @BindView(R.id.view_4)
    View view4;
    @BindView(R.id.edt_mobile)
    EditText edtMobile;
    @BindView(R.id.view_bottom)
    View viewBottom;

    /**
     * Item count; it starts at 1, and tv_subtract never takes it below 1.
     */
    private int quantity = 1;
    private PayPopup payPopup;
    private String complexId;
    /**
     * Amount to pay after the discount and any integral deduction; unitPrice is the server price,
     * and subtotal is unitPrice times quantity before the discount.
     */
    private float payAmount;
    private float unitPrice;
    private float subtotal;
    /**
     * Index chosen in the pay popup; showPayResult treats 0 as WeChat and 1 as Alipay, and the
     * server is sent this value plus one.
     */
    private int payType = 0;
    /**
     * Money deducted by integral, in price units; the points spent are this value times percent_b.
     */
    private int integralUsed;
    /**
     * Written by computeIntegral: 0 when the user's balance is the cap, 1 when the amount cap is.
     */
    private int integralLimited;
    /**
     * Discount, balance and conversion rules from the server; null until showFoodBuyResult runs,
     * and refreshPrice and submitOrder read it.
     */
    private FoodBuyEntity.IntegralBean integralRule;

    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_food_buy;
    }

    @Override
    protected void initInject()
    {
        mActivityComponent.inject(this);
    }

    @Override
    protected void initToolbar()
    {
        KeyboardLayoutHelper.assistActivity(activity);
        StatusBarUtils.setStatusBarPadding(activity, mToolbar);
        StatusBarUtils.setTransparentStatus(activity);

        mToolbar.setNavigationIcon(R.mipmap.black_back);
        toolbarTitle.setText("订单确认");
    }

    @Override
    protected void initUI()
    {
        // Registered so that ActivityCollector.finishAll in onPaySuccess closes this screen along
        // with the other registered activities.
        ActivityCollector.addActivity(activity);
        payPopup = new PayPopup(activity);
        setupPayPopup();
        // complexId is set by initData, which has to run first or a null id is sent.
        mPresenter.loadFoodBuy(complexId);
    }

    @Override
    protected void initData()
    {
        // Id of the food item to buy, passed under the "p1" extra.
        complexId = getIntent().getStringExtra("p1");
    }

    private void setupPayPopup()
    {
        payPopup.setOnPayTypeSelectListener(new PayPopup.OnPayTypeSelectListener()
        {
            @Override
            public void onPayTypeSelected(int type)
            {
                // Choosing a type submits the order at once; there is no further confirm step
                // after the popup.
                payType = type;
                submitOrder();
            }
        });
    }

    private void submitOrder()
    {
        Map<String, Object> optionsMap = new HashMap<>();
        // money is the final payAmount, total_money the undiscounted subtotal, and pay_type is
        // one-based.
        optionsMap.put("mobile", edtMobile.getText().toString());
        optionsMap.put("complex_id", complexId);
        optionsMap.put("money", payAmount);
        optionsMap.put("total_money", subtotal);
        optionsMap.put("pay_note", edtRemark.getText().toString());
        optionsMap.put("pay_type", payType + 1);
        optionsMap.put("num", quantity);
        // integral points spent on this order
        if (imgIntegral.isSelected())
            optionsMap.put("integral", integralUsed * Integer.parseInt(integralRule.percent_b));

        // While the integral toggle is on, the map also holds the points spent; for example, a
        // deduction of 16 at percent_b 10 sends 160. With the toggle off, the key is absent.
        mPresenter.payFood(optionsMap);
    }

    @OnClick({R.id.tv_add, R.id.tv_subtract, R.id.tv_submit, R.id.img_integral})
    public void onViewClicked(View view)
    {
        switch (view.getId())
        {
            case R.id.tv_add:
                quantity++;
                tvNumber.setText(quantity + "");

                // This payAmount is replaced inside refreshPrice, which applies the discount and
                // the integral deduction.
                payAmount = unitPrice * quantity;
                subtotal = unitPrice * quantity;
                refreshPrice();
                break;
            case R.id.tv_subtract:
                // At 1 the count stays put, but the price is still refreshed.
                if (quantity > 1)
                {
                    quantity--;
                    tvNumber.setText(quantity + "");

                    payAmount = unitPrice * quantity;
                    subtotal = unitPrice * quantity;
                }
                refreshPrice();
                break;
            case R.id.tv_submit:
                // Only the trimmed length is checked, so any 11 characters pass.
                if (edtMobile.getText().toString().trim().length() != 11)
                {
                    CommonUtils.showToast(activity, getString(R.string.please_input_mobile));
                    return;
                }
                if (quantity < 1)
                {
                    CommonUtils.showToast(activity, "至少选择一件商品");
                    return;
                }
                // Hides the keyboard before the popup is shown at the bottom of the window that
                // holds the app bar.
                SoftKeyboardUtils.hideSoftInput(edtMobile, activity);
                payPopup.showAtLocation(appbar, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.img_integral:
                // The image's selected state is the integral toggle itself; refreshPrice and
                // submitOrder read it from there.
                imgIntegral.setSelected(!imgIntegral.isSelected());
                refreshPrice();
                break;
        }
    }

    private void refreshPrice()
    {
        // The cap is taken from the discounted amount before any deduction, so toggling does not
        // change integralUsed. For example, with subtotal 100, discount 80, consume 20, percent_b
        // 10 and integral 500, the base is 80 and the caps are 50 and 16. That deducts 16 and
        // labels 160 points.
        payAmount = subtotal * (integralRule.discount / 100f);
        integralUsed = computeIntegral(payAmount, Integer.parseInt(integralRule.integral), Integer.parseInt(integralRule.percent_b), Integer.parseInt(integralRule.consume));
        tvIntegral.setText(getString(R.string.order_integral, integralUsed * Integer.parseInt(integralRule.percent_b), integralUsed + ""));
        if (imgIntegral.isSelected())
            payAmount = subtotal * (integralRule.discount / 100f) - integralUsed;
        else
            payAmount = subtotal * (integralRule.discount / 100f);

        SpannableStringBuilder style = new SpannableStringBuilder("总额：¥" + payAmount);
        // Span 0..3 colors "总额：" black; the size span starts at 4, after "¥", and covers the
        // number, so 64.0 gives 4..8 at 18dp.
        style.setSpan(new ForegroundColorSpan(ActivityCompat.getColor(activity, R.color.black)), 0, 3, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        style.setSpan(new AbsoluteSizeSpan(18, true), 4, String.valueOf(payAmount).length() + 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvTotalMoney.setText(style);
    }

    /**
     * @param totalAmount     payAmount without used-integral
     * @param integralBalance the integral balance of the current user
     * @param percentB        how much unit integral costs
     * @param percentA        the percentage of the amount that may be paid with integral
     */
    private int computeIntegral(float totalAmount, int integralBalance, int percentB, int percentA)
    {
        // Both caps are in money units: byInte is what the balance can buy, and byAmount is the
        // allowed share of totalAmount. Integer division and the int cast both round down.
        int byInte = integralBalance / percentB;
        int byAmount = (int) (totalAmount * (percentA / 100f));
        // The smaller cap wins; on a tie, byAmount is returned and integralLimited is 1.
        if (byInte < byAmount)
        {
            integralLimited = 0;
            return byInte;
        } else
        {
            integralLimited = 1;
            return byAmount;
        }
    }

    @Override
    public void showFoodBuyResult(FoodBuyEntity foodBuyEntity)
    {
        // Stored first because refreshPrice reads the rules.
        integralRule = foodBuyEntity.integral;

        tvTitle.setText(foodBuyEntity.food.name);
        tvPrice.setText("¥" + foodBuyEntity.food.price);
        GlideUtils.loadImage(activity, foodBuyEntity.food.img.img, img);

        // All three start at one unit's price, matching quantity 1; a price string that is not a
        // float throws here.
        unitPrice = Float.parseFloat(foodBuyEntity.food.price);
        subtotal = Float.parseFloat(foodBuyEntity.food.price);
        payAmount = Float.parseFloat(foodBuyEntity.food.price);
        refreshPrice();
        showNormal();
    }

    @Override
    public void showPayResult(PayEntity payResult)
    {
        // payType still holds the popup choice made before submitOrder; any other value starts no
        // payment.
        switch (payType)
        {
            case 0:
                payWechat(payResult);
                break;
            case 1:
                payAlipay(payResult.data);
                break;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev)
    {
        // Only touch-down is checked, and the event is always passed on so views still receive it.
        if (ev.getAction() == MotionEvent.ACTION_DOWN)
        {
            View view = getCurrentFocus();
            if (CommonUtils.isTouchOutsideEditText(view, ev))
                SoftKeyboardUtils.hideSoftInput(edtMobile, activity);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onBackPressedSupport()
    {
        // Back first closes an open pay popup, and it leaves the screen only when no popup is
        // showing.
        if (payPopup != null)
        {
            if (payPopup.isShowing())
                payPopup.dismiss();
            else
                super.onBackPressedSupport();
        } else
            super.onBackPressedSupport();
    }

    private void payWechat(PayEntity payResult)
    {
        // Fields are copied one to one from the server reply, and extData "pay_food" travels with
        // the request.
        PayReq req = new PayReq();
        req.appId = payResult.appid;
        req.partnerId = payResult.partnerid;
        req.prepayId = payResult.prepayid;
        req.packageValue = payResult.packagevalue;
        req.nonceStr = payResult.noncestr;
        req.timeStamp = payResult.timestamp;
        req.sign = payResult.sign;
        req.extData = "pay_food";
        NongBaBiApp.getWxApi().sendReq(req);
    }

    private void payAlipay(String orderInfo)
    {
        // payV2 blocks until the Alipay flow ends, so it runs on a new thread. The result map is
        // posted back through payHandler with what 100.
        Runnable payRunnable = new Runnable()
        {
            @Override
            public void run()
            {
                PayTask alipay = new PayTask(activity);
                Map<String, String> result = alipay.payV2(orderInfo, true);

                Message msg = new Message();
                msg.what = 100;
                msg.obj = result;
                payHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @SuppressLint("HandlerLeak")
    private Handler payHandler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            if (msg.what == 100)
            {
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);

                @SuppressWarnings("unused")
                String resultInfo = payResult.getResult();

                String resultStatus = payResult.getResultStatus();
                // Only status "9000" counts as success; any other status, including null, shows
                // the failure toast.
                if (TextUtils.equals(resultStatus, "9000"))
                {
                    CommonUtils.showToast(activity, getString(R.string.pay_success));
                    onPaySuccess();
                } else
                {
                    CommonUtils.showToast(activity, getString(R.string.pay_failed));
                }
            }
        }
    };

    private void onPaySuccess()
    {
        // Closes every activity registered with ActivityCollector, including this one, which was
        // added in initUI.
        ActivityCollector.finishAll();
    }
}
