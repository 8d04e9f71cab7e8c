/*
 * Drives the order-preview and payment screen for one homestay listing, identified by the id
 * passed in the launching intent. The presenter's load result fills in the photo pager, the stored
 * travellers, the point rules and the price, and sets a default stay of today to tomorrow. Date
 * picks, traveller ticks and the points toggle all feed the shared fields money, payMoney and
 * integral through updatePrice. Submitting checks the form, joins the ticked traveller ids and
 * opens the pay popup. Picking a channel there sends the order, and the presenter's reply starts
 * either a WeChat or an Alipay payment.
 */
package com.dorbeza.nongbabi.ui.homestay.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.dorbeza.nongbabi.R;
import com.dorbeza.nongbabi.app.NongBaBiApp;
import com.dorbeza.nongbabi.base.activity.BaseActivity;
import com.dorbeza.nongbabi.contract.homestay.HomeStayBuyContract;
import com.dorbeza.nongbabi.data.entity.HomeStayBuyEntity;
import com.dorbeza.nongbabi.data.entity.ImageEntity;
import com.dorbeza.nongbabi.data.entity.PayEntity;
import com.dorbeza.nongbabi.data.entity.PayResult;
import com.dorbeza.nongbabi.data.entity.SignUpEntity;
import com.dorbeza.nongbabi.homestay.HomeStayBuyPresenter;
import com.dorbeza.nongbabi.ui.activitydo.activity.AddPeopleActivity;
import com.dorbeza.nongbabi.ui.activitydo.adapter.TravelPeopleAdapter;
import com.dorbeza.nongbabi.ui.homestay.dates.HomestayGroup;
import com.dorbeza.nongbabi.ui.homestay.weight.CalendarPopup;
import com.dorbeza.nongbabi.ui.landscape.adapter.TopImageAdapter;
import com.dorbeza.nongbabi.utils.ActivityCollector;
import com.dorbeza.nongbabi.utils.AppLog;
import com.dorbeza.nongbabi.utils.CommonUtils;
import com.dorbeza.nongbabi.utils.DateUtils;
import com.dorbeza.nongbabi.utils.KeyboardLayoutHelper;
import com.dorbeza.nongbabi.utils.NavigationHelper;
import com.dorbeza.nongbabi.utils.SoftKeyboardUtils;
import com.dorbeza.nongbabi.utils.StatusBarUtils;
import com.dorbeza.nongbabi.weight.PayPopup;
import com.lxj.xpopup.XPopup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 民宿订单预览
 */
public class HomeStayBuyActivity extends BaseActivity<HomeStayBuyPresenter> implements HomeStayBuyContract.HomeStayBuyView {

    @BindView(R.id.toolbar_right)
    TextView toolbarRight;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tool_bar)
    Toolbar mToolbar;
    @BindView(R.id.parent_toolbar)
    FrameLayout parentToolbar;
    /**
     * Its selected state is the points toggle; updatePrice and submitOrder read it to decide
     * whether points are taken off.
     */
    @BindView(R.id.img_integral)
    ImageView imgIntegral;
    @BindView(R.id.fm_integral)
    FrameLayout fmIntegral;
    @BindView(R.id.recycler_img)
    RecyclerView recyclerImg;
    @BindView(R.id.tv_img_number)
    TextView tvImgNumber;
    /**
     * Pulling to refresh reloads the same listing, and showHomeStayBuyResult closes the refresh.
     */
    @BindView(R.id.smart)
    SmartRefreshLayout mRefresh;

    @BindView(R.id.scroll_view)
    NestedScrollView mScrollView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_room_type)
    TextView tvRoomType;
    @BindView(R.id.tv_day_number)
    TextView tvDayNumber;
    @BindView(R.id.tv_time_out)
    TextView tvTimeOut;
    @BindView(R.id.tv_time_in)
    TextView tvTimeIn;
    @BindView(R.id.parent_time)
    ConstraintLayout parentTime;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.recycler_people)
    RecyclerView recyclerPeople;
    @BindView(R.id.expandable_text_view)
    ExpandableTextView expandableTextView;

    /**
     * Bound only so the layout ids resolve; none of these views is touched in this class.
     */
    @BindView(R.id.view5)
    View view5;
    @BindView(R.id.view6)
    View view6;
    @BindView(R.id.view7)
    View view7;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.tv_notice)
    TextView tvNotice;
    @BindView(R.id.view8)
    View view8;
    @BindView(R.id.edt_mobile)
    EditText edtMobile;
    @BindView(R.id.parent_in)
    ConstraintLayout parentIn;

    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.tv_4)
    TextView tv4;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.tv_integral)
    TextView tvIntegral;
    @BindView(R.id.parent_bottom)
    LinearLayout parentBottom;
    @BindView(R.id.viewBottom)
    View viewBottom;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_5)
    TextView tv5;
    @BindView(R.id.tv_6)
    TextView tv6;
    @BindView(R.id.view3)
    View view3;
    @BindView(R.id.view4)
    View view4;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;


    private TopImageAdapter topImageAdapter;

    /**
     * 图册
     */
    private List<ImageEntity> imageList;
    /**
     * Replaced by the server list on each load and appended to when a traveller is added, so
     * positions in the click listener index into whichever list was set last.
     */
    private List<SignUpEntity.TravelListBean> travelList;
    private TravelPeopleAdapter travelPeopleAdapter;
    /**
     * 游玩人ids
     */
    private Set<String> set;
    /**
     * Rebuilt from set on each valid submit, as ids joined by commas, and sent as travel_list_id.
     */
    private String travelListIds = "";

    /**
     * 单价
     */
    private float price;
    /**
     * 总价
     */
    private float money;
    /**
     * 实际支付的钱
     */
    private float payMoney;
    /**
     * 积分使用方式
     * 0=直接抵扣，1=百分比抵扣
     */
    private int used;
    /**
     * 积分可使用
     */
    private int integral;
    /**
     * Null until the first load result arrives; updatePrice and submitOrder parse its string
     * fields as ints.
     */
    private HomeStayBuyEntity.IntegralBean integralBean;
    private SimpleDateFormat simpleDateFormat;
    /**
     * Created on first tap of the date row and reused, so later picks keep the same popup.
     */
    private CalendarPopup calendarPopup;
    private String complexId;
    private PayPopup payPopup;
    /**
     * Index from the pay popup: 0 starts WeChat pay, 1 starts Alipay, and the server receives it
     * plus one.
     */
    private int payType = 0;
    private int scrollY = 0;
    private String checkOut;
    private String checkIn;
    /**
     * Tracks which back icon is showing, so the scroll listener only swaps the icon when the 300px
     * threshold is crossed.
     */
    private boolean isWhiteTb = true;

    @Override
    protected void initInject() {
        mActivityComponent.inject(this);
    }

    @Override
    protected void initToolbar() {
        // Starts with a see-through toolbar, a background alpha of 0 and a hidden title, and the
        // scroll listener in initUI fades them in.
        StatusBarUtils.setTransparentStatusBar(activity);
        StatusBarUtils.setToolbarPadding(activity, mToolbar);
        mToolbar.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        mToolbar.setNavigationIcon(R.mipmap.white_back);
        toolbarTitle.setAlpha(0);
        parentToolbar.getBackground().mutate().setAlpha(0);
    }

    @Override
    protected void initUI() {
        // Registering here lets onPaySuccess close this screen along with the others via
        // finishAll.
        ActivityCollector.addActivity(activity);
        KeyboardLayoutHelper.assistActivity(activity);

        // Produces the yyyy-MM-dd strings that are sent as s_time and e_time.
        simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        set = new HashSet<>();

        payPopup = new PayPopup(activity);
        // Choosing a channel both records payType and sends the order at once; there is no
        // separate confirm step.
        payPopup.setOnPayTypeSelectListener(new PayPopup.OnPayTypeSelectListener() {
            @Override
            public void onPayTypeSelected(int type) {
                payType = type;
                submitOrder();
            }
        });
        initImageList();
        initPeopleList();

        //监听滑动
        mScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int sy, int oldScrollX, int oldScrollY) {
                // Fades the bar in over the first 300px: at sy=150 the background alpha is
                // (int)(150/300*255)=127 and the title alpha is 0.5. From 300px on, both are
                // opaque and the icon turns black.
                if (Math.abs(sy) < 300) {
                    float alpha = Math.abs(sy) / (float) 300 * 255;
                    parentToolbar.getBackground().mutate().setAlpha((int) alpha);
                    toolbarTitle.setAlpha(Math.abs(sy) / (float) 300);
                    if (!isWhiteTb) {
                        mToolbar.setNavigationIcon(R.mipmap.white_back);
                        isWhiteTb = true;
                    }
                } else {
                    parentToolbar.getBackground().mutate().setAlpha(255);
                    toolbarTitle.setAlpha(1);
                    if (isWhiteTb) {
                        mToolbar.setNavigationIcon(R.mipmap.black_back);
                        isWhiteTb = false;
                    }
                }

            }
        });
        recyclerImg.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                scrollY += dx;
                // Takes the middle of the first and last visible pages as the current one; with
                // pages 2 and 3 visible, (2+3)/2=2 and the label reads 3 of the list size.
                int a = (((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition() +
                        ((LinearLayoutManager) (recyclerView.getLayoutManager())).findLastVisibleItemPosition()) / 2;
                if (1 == a) {
                    a = 1;
                }
                // Reads the imageList field, which showHomeStayBuyResult replaces, so the total
                // follows the latest load.
                tvImgNumber.setText(getString(R.string.img_number_values, (a + 1), imageList.size()));
            }
        });
        initRefresh();
        // Uses the complexId that initData read from the intent.
        mPresenter.loadHomeStayBuy(complexId);
    }

    private void initPeopleList() {
        travelList = new ArrayList<>();

        // Turns off the list's own vertical scrolling so it scrolls with the outer
        // NestedScrollView.
        recyclerPeople.setLayoutManager(new LinearLayoutManager(activity) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        travelPeopleAdapter = new TravelPeopleAdapter(travelList);
        recyclerPeople.setAdapter(travelPeopleAdapter);
        travelPeopleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tick state lives on the row's img_check view rather than in the data, so
                // selection is read from and written to the view.
                ImageView imgCheck = view.findViewById(R.id.img_check);
                if (imgCheck.isSelected()) {
                    imgCheck.setSelected(false);
                    set.remove(travelList.get(position).travel_id);
                } else {
                    // Refuses a third traveller: the toast shows and nothing changes, with no
                    // price update.
                    if (set.size() == 2) {
                        CommonUtils.showToast(activity, getString(R.string.home_stay_max_number, 2));
                        return;
                    }
                    imgCheck.setSelected(true);
                    set.add(travelList.get(position).travel_id);

                }
                // Refreshes the price after a tick changes, although the total depends on nights
                // and points, not on how many are ticked.
                updatePrice();

            }
        });
    }

    private void initRefresh() {
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPresenter.loadHomeStayBuy(complexId);
            }
        });
    }

    private void initImageList() {
        imageList = new ArrayList<>();
        topImageAdapter = new TopImageAdapter(imageList);
        recyclerImg.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        recyclerImg.setAdapter(topImageAdapter);
        // Makes the horizontal photo strip snap to one image per swipe.
        PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
        pagerSnapHelper.attachToRecyclerView(recyclerImg);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_stay_buy;
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // The listing id comes from extra "p1"; loadHomeStayBuy and each refresh send this same
        // value.
        complexId = intent.getStringExtra("p1");
    }

    @OnClick({R.id.img_integral, R.id.parent_time, R.id.tv_add, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_integral:
                //使用积分
                imgIntegral.setSelected(!imgIntegral.isSelected());
                updatePrice();
                break;
            case R.id.parent_time:
                //选择时间
                if (calendarPopup == null) {
                    calendarPopup = new CalendarPopup(activity);
                    calendarPopup.setDateOnClickListener(new CalendarPopup.DateSelectListener() {
                        @Override
                        public void onDateSelected(List<HomestayGroup> listGroup, int leftGroupPosition, int leftChildPosition, int rightGroupPosition, int rightChildPosition) {
                            // Each end of the range is found as group then child in the popup's
                            // list and formatted by DateUtils. The check-in string is sent later
                            // as s_time and check-out as e_time.
                            checkIn = DateUtils.formatDate(listGroup.get(leftGroupPosition).getChildren().get(leftChildPosition).getValue());
                            checkOut = DateUtils.formatDate(listGroup.get(rightGroupPosition).getChildren().get(rightChildPosition).getValue());
                            nightNumber = DateUtils.dayDifference(checkIn, checkOut);
                            tvTimeIn.setText(DateUtils.formatChineseDate(checkIn));
                            tvTimeOut.setText(DateUtils.formatChineseDate(checkOut));
                            tvDayNumber.setText(nightNumber + "晚");
                            calendarPopup.dismiss();
                            // For price 150 and 3 nights, money becomes 450, and updatePrice then
                            // applies the discount and any points.
                            payMoney = price * nightNumber;
                            money = price * nightNumber;
                            updatePrice();
                        }
                    });
                }


                // A new XPopup builder wraps the same cached popup each time it opens.
                new XPopup.Builder(activity)
                        .asCustom(calendarPopup)
                        .show();
                break;
            case R.id.tv_add:
                //添加游玩人
                NavigationHelper.startActivityForResult(activity, AddPeopleActivity.class);
                break;
            case R.id.tv_submit:
                //提交订单
                if (set.size() == 0) {
                    CommonUtils.showToast(activity, getString(R.string.please_select_people_homestay));
                    return;
                }
                if (edtMobile.getText().toString().trim().length() != 11) {
                    CommonUtils.showToast(activity, getString(R.string.please_input_mobile));
                    return;
                }
                if (TextUtils.isEmpty(checkIn) || TextUtils.isEmpty(checkOut)) {
                    CommonUtils.showToast(activity, "请选择入住和离店时间");
                    return;
                }
                travelListIds = "";
                // HashSet gives no set order, so the ids may be joined in any order; for ids a and
                // b the result is "a,b" or "b,a".
                for (String id : set) {
                    if (TextUtils.isEmpty(travelListIds)) {
                        travelListIds = id;
                    } else {
                        travelListIds = travelListIds + "," + id;
                    }
                }
                SoftKeyboardUtils.hideSoftInput(edtMobile, activity);
                // Only opens the channel popup; the order is sent from its select callback via
                // submitOrder.
                payPopup.showAtLocation(mRefresh, Gravity.BOTTOM, 0, 0);
                break;
            default:
                break;
        }
    }

    /**
     * 提交订单
     */
    private void submitOrder() {

        Map<String, Object> params = new HashMap<>();
        params.put("travel_list_id", travelListIds);
        // The mobile number is sent untrimmed, although only its trimmed length was checked.
        params.put("mobile", edtMobile.getText().toString());
        params.put("complex_id", complexId);
        params.put("s_time", checkIn);
        params.put("e_time", checkOut);
        params.put("money", payMoney);
        params.put("total_money", money);
        params.put("pay_type", payType + 1);
        if (imgIntegral.isSelected()) {
            // Sends the points count, which is integral times percent_b, not the money value taken
            // off.
            params.put("integral", integral * Integer.parseInt(integralBean.percent_b));
        }
        mPresenter.payHomeStay(params);

    }

    /**
     * Nights in the stay; stays 1 until the first date pick sets it from the chosen range.
     */
    private int nightNumber = 1;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On each touch-down outside the focused edit text, the keyboard is hidden and the event
        // is still passed on as usual.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            if (CommonUtils.isTouchOutsideEditText(view, ev)) {
                SoftKeyboardUtils.hideSoftInput(edtMobile, activity);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onBackPressedSupport() {
        //在此处处理返回逻辑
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only result code 200 with request code 1001, when the intent is not null; every
        // other result is ignored.
        switch (resultCode) {
            case 200:
                switch (requestCode) {
                    case 1001:
                        if (data != null) {


                            //添加游玩人
                            SignUpEntity.TravelListBean tb = new SignUpEntity.TravelListBean(
                                    data.getStringExtra("p3"),
                                    data.getStringExtra("p1"),
                                    data.getStringExtra("p2"),
                                    data.getStringExtra("p4")
                            );
                            travelList.add(tb);
                            travelPeopleAdapter.replaceData(travelList);
                            AppLog.logPotato(data.getStringExtra("p1") + data.getStringExtra("p2"));
                        }

                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }


    }


    /**
     * 更新价格数据
     */
    private void updatePrice() {

        // Applies the discount as a percent: money 300 with discount 90 gives 270. Points are then
        // capped from that discounted figure.
        payMoney = money * (integralBean.discount / 100f);
        integral = calcIntegral(
                payMoney,
                Integer.parseInt(integralBean.integral),
                Integer.parseInt(integralBean.percent_b),
                Integer.parseInt(integralBean.consume));

        tvIntegral.setText(getString(R.string.order_integral,
                integral * Integer.parseInt(integralBean.percent_b), integral + ""));
        // With the toggle on, the money value of points is taken off: 270 minus 5 points gives
        // 265.
        if (imgIntegral.isSelected()) {
            payMoney = money * (integralBean.discount / 100f) - integral;
        } else {
            payMoney = money * (integralBean.discount / 100f);
        }
        SpannableStringBuilder builder = new SpannableStringBuilder("总额：¥" + payMoney);

        // The label "总额：¥" is four chars; chars 0–3 are coloured black, and the amount from index
        // 4 is set to 18dp.
        builder.setSpan(new ForegroundColorSpan(ActivityCompat.getColor(activity, R.color.black)),
                0, 3, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        builder.setSpan(new AbsoluteSizeSpan(18, true), 4,
                String.valueOf(payMoney).length() + 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvPrice.setText(builder);
    }

    @Override
    public void showHomeStayBuyResult(HomeStayBuyEntity entity) {
        // Closes the pull-to-refresh only if one is running, so the first load leaves it alone.
        if (mRefresh.getState().isOpening) {
            mRefresh.finishRefresh();
        }
        // Replaces the field itself and not just the adapter data, so the scroll label's list size
        // uses the new images.
        imageList = entity.homestay.img;
        topImageAdapter.replaceData(imageList);
        tvImgNumber.setText(getString(R.string.img_number_values, 1, imageList.size()));

        travelList = entity.travel_list;
        travelPeopleAdapter.replaceData(travelList);

        integralBean = entity.integral;

        toolbarTitle.setText(entity.homestay.name);
        tvTitle.setText(entity.homestay.name);
        tvRoomType.setText(entity.homestay.room_type);

        expandableTextView.setContent(
                CommonUtils.removeWhitespace(
                        CommonUtils.toHalfWidth(
                                CommonUtils.stripHtml(entity.homestay.content)
                        )
                )
        );
        tvDayNumber.setText("1晚");

        // Resets the stay to today through tomorrow on each load. Both dates are kept as
        // yyyy-MM-dd for the request and shown in the "MM月dd日 E" form.
        Calendar ca = Calendar.getInstance();
        SimpleDateFormat myFmt2 = new SimpleDateFormat("MM月dd日 E");

        checkIn = simpleDateFormat.format(ca.getTime());
        tvTimeIn.setText(myFmt2.format(ca.getTime()));
        ca.add(Calendar.DAY_OF_MONTH, 1);
        checkOut = simpleDateFormat.format(ca.getTime());
        tvTimeOut.setText(myFmt2.format(ca.getTime()));

        tvNotice.setText(entity.homestay.check_out);

        // The price string must parse as a float. Money and payMoney start at one night's price,
        // and updatePrice then applies the discount and points.
        price = Float.parseFloat(entity.homestay.price);
        money = price;
        payMoney = price;
        updatePrice();

        showNormal();
    }

    @Override
    public void showHomeStayPayResult(PayEntity entity) {
        // Chooses the channel from payType as it was when the order was sent; any other value does
        // nothing.
        switch (payType) {
            case 0:
                startWechatPay(entity);
                break;
            case 1:
                startAliPay(entity.data);
                break;
            default:
                break;
        }
    }

    private void startWechatPay(PayEntity payEntity) {

        // Copies each signing field from the server reply into the WeChat request. The WeChat
        // result is not handled in this activity.
        final PayReq request = new PayReq();
        request.appId = payEntity.appid;
        request.partnerId = payEntity.partnerid;
        request.prepayId = payEntity.prepayid;
        request.packageValue = payEntity.packagevalue;
        request.nonceStr = payEntity.noncestr;
        request.timeStamp = payEntity.timestamp;
        request.sign = payEntity.sign;
        // A fixed marker string carried with this request as its extData.
        request.extData = "pay_homestay";
        NongBaBiApp.getWxApi().sendReq(request);
    }

    @SuppressLint("HandlerLeak")
    private Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // 100 is the what value that startAliPay's runnable sends.
                case 100:
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为"9000"则代表支付成功，具体状态码代表含义可参考接口文档
                    if (TextUtils.equals(resultStatus, "9000")) {
                        CommonUtils.showToast(activity, getString(R.string.pay_success));
                        // Only a "9000" status leads to onPaySuccess; any other status shows the
                        // failed toast and leaves the screen open.
                        onPaySuccess();
                    } else {
                        CommonUtils.showToast(activity, getString(R.string.pay_failed));
                    }

                    break;
                default:
                    break;
            }
        }

    };

    /**
     * 支付宝支付
     *
     * @param payInfo 支付宝信息
     */
    private void startAliPay(final String payInfo) {

        final Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(activity);
                // The second argument of payV2 is true, and the call runs on the new thread and
                // returns the result map when it is done.
                Map<String, String> result = alipay.payV2(payInfo, true);

                Message msg = new Message();
                msg.what = 100;
                msg.obj = result;
                payHandler.sendMessage(msg);
            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * 支付成功
     */
    private void onPaySuccess() {
        // Finishes every activity in ActivityCollector, this one included, since initUI added it.
        ActivityCollector.finishAll();
    }

    /**
     * Takes the lower of two caps. m is the points held divided by their multiple, and s is
     * use_percent of the money, cut down to an int. Held 500 with multiple 100 gives m=5; money
     * 200 at 10 gives s=20. Since 5<20, used becomes 0 and 5 is returned. When they are equal, s
     * is returned and used becomes 1.
     */
    private int calcIntegral(float used_money, int integral, int integral_multiple, int use_percent) {
        int m = integral / integral_multiple;
        int s = (int) (used_money * (use_percent / 100f));
        if (m < s) {
            //直接抵扣
            this.used = 0;
            return m;
        } else {
            //百分比
            this.used = 1;
            return s;
        }
    }
}
