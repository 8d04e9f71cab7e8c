/*
 * Runs a sign-up-and-pay screen for one item whose id arrives as an intent extra. The presenter's
 * onActivityInfo fills the image carousel, the details, the prices and the traveller list. Tapping
 * a traveller adds or subtracts the adult or child price in totalMoney. refreshPrice then applies
 * the discount percentage and an optional integral deduction. Submit validates the form, joins the
 * selected ids and shows the pay popup, whose choice sends the sign-up map. The presenter's
 * onPayEntity routes to WeChat or to Alipay, which runs on a worker thread and reports back
 * through payHandler. refreshPrice reads integralBean, which only onActivityInfo assigns.
 */
package com.dorbeza.nongbabi.ui.activitydo.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.dorbeza.nongbabi.R;
import com.dorbeza.nongbabi.app.NongBaBiApp;
import com.dorbeza.nongbabi.base.activity.BaseActivity;
import com.dorbeza.nongbabi.contract.activitydo.SignUpContract;
import com.dorbeza.nongbabi.data.entity.ImageEntity;
import com.dorbeza.nongbabi.data.entity.PayEntity;
import com.dorbeza.nongbabi.data.entity.PayResult;
import com.dorbeza.nongbabi.data.entity.SignUpEntity;
import com.dorbeza.nongbabi.event.SingUpActivityEvent;
import com.dorbeza.nongbabi.presenter.activitydo.SignUpPresenter;
import com.dorbeza.nongbabi.ui.activitydo.adapter.TravelPeopleAdapter;
import com.dorbeza.nongbabi.ui.landscape.adapter.TopImageAdapter;
import com.dorbeza.nongbabi.utils.ActivityCollector;
import com.dorbeza.nongbabi.utils.AppLog;
import com.dorbeza.nongbabi.utils.CommonUtils;
import com.dorbeza.nongbabi.utils.KeyboardLayoutHelper;
import com.dorbeza.nongbabi.utils.NavigationHelper;
import com.dorbeza.nongbabi.utils.StatusBarUtils;
import com.dorbeza.nongbabi.weight.PayPopup;
import com.tencent.mm.opensdk.modelpay.PayReq;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Group;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

public class SignUpActivity extends BaseActivity<SignUpPresenter> implements SignUpContract.SignUpView {
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.expandableTextView)
    ExpandableTextView expandableTextView;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_place)
    TextView tvPlace;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.recycler_people)
    RecyclerView recyclerPeople;
    @BindView(R.id.edt_mobile)
    EditText edtMobile;
    @BindView(R.id.edt_remark)
    EditText edtRemark;
    @BindView(R.id.normal)
    NestedScrollView normal;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right)
    TextView toolbarRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.parent_toolbar)
    FrameLayout parentToolbar;
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.img_integral)
    ImageView imgIntegral;
    @BindView(R.id.tv_integral)
    TextView tvIntegral;

    private TopImageAdapter topImageAdapter;
    private List<ImageEntity> imageEntities;
    /**
     * Read from the "p1" extra in initData. It is used as the load key, the complex_id form value
     * and the group id for RongIM.
     */
    private String complexId;
    private List<SignUpEntity.TravelListBean> travelList;
    private TravelPeopleAdapter travelPeopleAdapter;
    /**
     * Holds the travel_id of each checked traveller. Because it is a set, a duplicate id counts
     * once, and its size is what gets compared with maxNumber.
     */
    private Set<String> selectedTravelIds;
    /**
     * Rebuilt on every submit as a comma-joined list of selectedTravelIds, in HashSet iteration
     * order.
     */
    private String travelListId = "";
    /**
     * The sum of the undiscounted prices of the checked travellers. payAmount is derived from it
     * by refreshPrice.
     */
    private float totalMoney;
    private float adultPrice;
    private float childPrice;
    private int maxNumber;
    /**
     * 0 selects WeChat and 1 selects Alipay in onPayEntity. It is sent to the server as type+1.
     */
    private int payType = 0;
    private float payAmount;
    private SignUpEntity.IntegralBean integralBean;
    private PayPopup payPopup;
    private String activityName;
    private String activityImage;
    private String travelArrangements;

    /**
     * The integral deduction in money units from calculateIntegral. Multiplying it by percent_b
     * gives points. integralMode records which limit applied: 0 for the balance, 1 for the consume
     * cap.
     */
    private int integralAmount;
    private int integralMode;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sign_up;
    }

    @Override
    protected void initInject() {
        mActivityComponent.inject(this);
    }

    @Override
    protected void initToolbar() {
        toolbar.setNavigationIcon(R.mipmap.black_back);
        toolbarTitle.setText(R.string.sign_up_activity);
    }

    @Override
    protected void initUI() {
        StatusBarUtils.setStatusBarTransparent(activity);
        StatusBarUtils.setToolbarPadding(activity, toolbar);
        KeyboardLayoutHelper.assistActivity(activity);
        ActivityCollector.addActivity(activity);
        // Must exist before initTravelPeople's click listener and the submit check read it.
        selectedTravelIds = new HashSet<>();
        tvTotalMoney.setText(getString(R.string.all_money_values, 0.00));
        // The 11-character limit matches the exact-length check on submit.
        edtMobile.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        initTopImages();
        initTravelPeople();
        payPopup = new PayPopup(activity);
        bindPayPopup();
        // The load result comes back through onActivityInfo.
        mPresenter.loadSignUpData(complexId);
    }

    private void bindPayPopup() {
        payPopup.setOnPayTypeSelectListener(new PayPopup.OnPayTypeSelectListener() {
            @Override
            public void onPayTypeSelected(int type) {
                // The map carries money as payAmount, after the discount and any integral
                // deduction, and total_money as the undiscounted sum.
                payType = type;
                Map<String, String> map = new HashMap<>();
                map.put("travel_list_id",travelListId);
                map.put("mobile",edtMobile.getText().toString().trim());
                map.put("remark",edtRemark.getText().toString().trim());
                map.put("complex_id",complexId);
                map.put("money",payAmount+"");
                map.put("total_money",totalMoney+"");
                if (imgIntegral.isSelected()) {
                    // Sends points, not money. For example, an integralAmount of 36 with percent_b
                    // 10 sends "360". It is added only while the integral toggle is selected.
                    map.put("integral",integralAmount*Integer.parseInt(integralBean.percent_b)+"");
                }
                // Maps choice 0 to "1" and choice 1 to "2".
                map.put("pay_type",(type+1) + "");
                mPresenter.signUp(map);
            }
        });
    }

    private void initTravelPeople() {
        travelList = new ArrayList<>();
        recyclerPeople.setLayoutManager(new LinearLayoutManager(activity) {
            @Override
            public boolean canScrollVertically() {
                // Vertical scrolling is disabled so the list lays out inside the outer
                // NestedScrollView instead of scrolling on its own.
                return false;
            }
        });
        travelPeopleAdapter = new TravelPeopleAdapter(travelList);
        recyclerPeople.setAdapter(travelPeopleAdapter);
        travelPeopleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The checked state lives only in the row view's selected flag, not in the
                // traveller data.
                ImageView checkView = view.findViewById(R.id.img_check);
                if (checkView.isSelected()) {
                    checkView.setSelected(false);
                    selectedTravelIds.remove(travelList.get(position).travel_id);
                    // A type of "1" is charged the adult price and any other type the child price.
                    // refreshPrice later overwrites payAmount from totalMoney, so totalMoney is
                    // the figure that counts.
                    if (travelList.get(position).type.equals("1")) {
                        totalMoney -= adultPrice;
                        payAmount -= adultPrice;
                    } else {
                        totalMoney -= childPrice;
                        payAmount -= childPrice;
                    }
                } else {
                    // Only adding is capped. With maxNumber 2 and two travellers checked, a third
                    // tap shows the toast and changes nothing, while unchecking is always allowed.
                    if (selectedTravelIds.size() == maxNumber) {
                        CommonUtils.showToast(activity, getString(R.string.activity_max_number, maxNumber));
                        return;
                    }
                    checkView.setSelected(true);
                    selectedTravelIds.add(travelList.get(position).travel_id);
                    if (travelList.get(position).type.equals("1")) {
                        totalMoney += adultPrice;
                        payAmount += adultPrice;
                    } else {
                        totalMoney += childPrice;
                        payAmount += childPrice;
                    }
                }
                refreshPrice();
            }
        });
    }

    private void initTopImages() {
        recycler.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        topImageAdapter = new TopImageAdapter(imageEntities);
        recycler.setAdapter(topImageAdapter);
        new PagerSnapHelper().attachToRecyclerView(recycler);
        recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Takes the midpoint of the first and last visible positions. For example,
                // positions 2 and 3 give 2, and showing p+1 gives "3".
                int position = (((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition() + ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition()) / 2;
                int p = 1 == position ? 1 : position;
                tvNumber.setText(getString(R.string.img_number_values, (p + 1), imageEntities.size()));
            }
        });
    }

    @Override
    protected void initData() {
        complexId = getIntent().getStringExtra("p1");
    }

    @OnClick({R.id.tv_add, R.id.btn_submit, R.id.img_integral})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_add:
                NavigationHelper.startActivityForResult(activity, AddPeopleActivity.class);
                break;
            case R.id.btn_submit:
                // Submit needs at least one traveller and a mobile number of exactly 11 characters
                // before the popup opens.
                if (selectedTravelIds.size() == 0) {
                    CommonUtils.showToast(activity, getString(R.string.please_select_people));
                    return;
                }
                if (edtMobile.getText().toString().trim().length() != 11) {
                    CommonUtils.showToast(activity, getString(R.string.please_input_mobile));
                    return;
                }
                // Resets the list so ids from an earlier submit are not kept. The ids {"5","9"}
                // become "5,9" or "9,5".
                travelListId = "";
                for (String travelId : selectedTravelIds) {
                    if(TextUtils.isEmpty(travelListId)){
                        travelListId = travelId;
                    } else {
                        travelListId = travelListId + "," + travelId;
                    }
                }
                payPopup.showAtLocation(toolbar, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.img_integral:
                // Flips the integral toggle and reprices straight away.
                imgIntegral.setSelected(!imgIntegral.isSelected());
                refreshPrice();
                break;
            default:
                break;
        }
    }

    private void refreshPrice() {
        // discount is a percentage. For example, totalMoney 200 with discount 90 gives 180. With
        // an integral balance of 500, percent_b 10 and consume 20, calculateIntegral returns
        // min(50, 36) = 36, and the label shows 360 points worth 36.
        payAmount = totalMoney * (integralBean.discount / 100f);
        integralAmount = calculateIntegral(payAmount, Integer.parseInt(integralBean.integral), Integer.parseInt(integralBean.percent_b), Integer.parseInt(integralBean.consume));
        tvIntegral.setText(getString(R.string.order_integral, integralAmount* Integer.parseInt(integralBean.percent_b), integralAmount+""));
        if (imgIntegral.isSelected()) {
             // With the toggle on, the deduction is subtracted. In the example above, 180 − 36
             // gives 144.
             payAmount = totalMoney * (integralBean.discount / 100f) - integralAmount;
            if (selectedTravelIds.size() == 0) {
                // When no traveller is selected, the label falls back to the per-point rate that
                // onActivityInfo shows.
                tvIntegral.setText(getString(R.string.order_integral, 1, 1f/Integer.parseInt(integralBean.percent_b)+""));
            }
        } else {
            payAmount = totalMoney * (integralBean.discount / 100f);

        }
        tvTotalMoney.setText(getString(R.string.all_money_values, payAmount));
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reacts only to result code 200 on request 1001. Extras p3, p1, p2 and p4 are passed to
        // the TravelListBean constructor in that order. The new traveller is added unchecked, so
        // the totals do not change.
        if (resultCode == 200 && requestCode == 1001) {
            if (data != null) {
                travelList.add(new SignUpEntity.TravelListBean(data.getStringExtra("p3"), data.getStringExtra("p1"), data.getStringExtra("p2"), data.getStringExtra("p4")));
                travelPeopleAdapter.replaceData(travelList);
                AppLog.logPotato(data.getStringExtra("p1") + data.getStringExtra("p2"));
            }
        }
    }

    @Override
    public void onBackPressedSupport() {
        // Back closes an open pay popup first and finishes the activity only when the popup is not
        // showing.
        if (payPopup.isShowing()) {
            payPopup.dismiss();
        } else {
            finish();
        }
    }

    @Override
    public void onActivityInfo(SignUpEntity entity) {
        integralBean = entity.integral;
        activityName = entity.activity.name;
        // Uses the first image as the activity picture, so the image list must not be empty.
        activityImage = entity.activity.img.get(0).img;
        travelArrangements = entity.activity.travel_arrangements;
        imageEntities = entity.activity.img;
        topImageAdapter.replaceData(imageEntities);
        tvNumber.setText(getString(R.string.img_number_values, 1, imageEntities.size()));
        tvTitle.setText(entity.activity.name);
        expandableTextView.setContent(entity.activity.travel_arrangements);
        tvTime.setText(getString(R.string.activity_time_values, entity.activity.s_time, entity.activity.e_time));
        tvPlace.setText(getString(R.string.activity_place_values, entity.activity.address));
        tvPrice.setText(getString(R.string.activity_price_values, entity.activity.adult_price, entity.activity.child_price));
        tvDistance.setText(getString(R.string.distance_value, entity.activity.distance));
        tvIntegral.setText(getString(R.string.order_integral, 1, 1f/Integer.parseInt(integralBean.percent_b)+""));
        // Prices are parsed from strings, and a value that is not numeric throws
        // NumberFormatException.
        adultPrice = Float.parseFloat(entity.activity.adult_price);
        childPrice = Float.parseFloat(entity.activity.child_price);
        maxNumber = entity.activity.max_number;
        // Replaces the local list with the server's list, so later onActivityResult additions are
        // appended to that list.
        travelList = entity.travel_list;
        travelPeopleAdapter.replaceData(travelList);
        showNormal();
    }

    @Override
    public void onPayEntity(PayEntity entity) {
        // Runs for every pay response before payment starts. It refreshes the cached group info
        // and posts the sign-up event, whatever the pay type.
        RongIM.getInstance().refreshGroupInfoCache(new Group(complexId, activityName, Uri.parse(activityImage)));
        EventBus.getDefault().post(new SingUpActivityEvent(complexId, activityName, travelArrangements, activityImage));
        switch (payType) {
            case 0:
                payByWechat(entity);
                break;
            case 1:
                payByAlipay(entity.data);
                break;
            default:
                break;
        }
    }

    private void payByWechat(PayEntity entity) {
        PayReq req = new PayReq();
        req.appId = entity.appid;
        req.partnerId = entity.partnerid;
        req.prepayId = entity.prepayid;
        req.packageValue = entity.packagevalue;
        req.nonceStr = entity.noncestr;
        req.timeStamp = entity.timestamp;
        req.sign = entity.sign;
        // Marks the WeChat request with a fixed extData tag.
        req.extData = "pay_activity";
        NongBaBiApp.getWxApi().sendReq(req);
    }

    private void payByAlipay(final String orderInfo){
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(activity);
                // payV2 blocks until Alipay returns, which is why it runs on its own thread. The
                // result is handed to payHandler as message 100.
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
    private Handler payHandler = new Handler(){
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 100:
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        CommonUtils.showToast(activity, getString(R.string.pay_success));
                        // Only this Alipay success path opens the success screen from this class.
                        openSignSuccess();
                    } else {
                        CommonUtils.showToast(activity, getString(R.string.pay_failed));
                    }
                    break;
                default:
                    break;
            }
        }
    };

    private void openSignSuccess() {
        NavigationHelper.startActivity((Context) activity, SignSuccessActivity.class);
    }

    // Usable integral is limited by both the available balance and the consume percentage of the money
    private int calculateIntegral(float money, int integral, int percent, int consume) {
        // Integer division gives the number of money units the balance can cover. For example, 500
        // / 10 gives 50, and 505 / 10 also gives 50.
        int integralCount = integral / percent;
        // The cap is consume percent of the money, truncated. For example, 180 × 0.2 gives 36, and
        // 179.9 × 0.2 gives 35.
        int need = (int)(money*(consume/100f));
        // Returns the smaller of the two limits. On a tie, the consume cap is returned and
        // integralMode becomes 1.
        if (integralCount < need) {
            integralMode = 0;
            return integralCount;
        } else {
            integralMode = 1;
            return need;
        }
    }
}
