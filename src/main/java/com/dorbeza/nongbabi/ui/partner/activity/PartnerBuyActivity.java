/*
 * Presents partner grades as a horizontally snapping card carousel, shows the selected grade's
 * five value rows beneath it, and pays for the chosen grade with WeChat or Alipay. initData must
 * run before initUI: it reads the 1-based grade from the "p1" extra and the PartnerBuyEntity from
 * "p2", then splits the first three grades into value lists. While the carousel scrolls, the
 * listener adds each dx to scrollOffset, derives currentPosition from it and rescales the cards;
 * when scrolling stops it swaps the value rows and restyles the submit button. Submitting opens
 * the pay popup, whose choice sets payType and sends that grade's money and grade_id to the
 * presenter. showPay then starts the matching payment SDK, and a successful Alipay result closes
 * the activities registered with ActivityCollector.
 */
package com.dorbeza.nongbabi.ui.partner.activity;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.dorbeza.nongbabi.R;
import com.dorbeza.nongbabi.app.NongBaBiApp;
import com.dorbeza.nongbabi.base.activity.BaseActivity;
import com.dorbeza.nongbabi.partner.PartnerBuyContract;
import com.dorbeza.nongbabi.data.entity.PartnerBuyEntity;
import com.dorbeza.nongbabi.data.entity.PayEntity;
import com.dorbeza.nongbabi.data.entity.PayResult;
import com.dorbeza.nongbabi.presenter.courier.PartnerBuyPresenter;
import com.dorbeza.nongbabi.ui.partner.adapter.PartnerCardAdapter;
import com.dorbeza.nongbabi.ui.partner.adapter.PartnerValueAdapter;
import com.dorbeza.nongbabi.ui.partner.weight.SpaceItemDecoration;
import com.dorbeza.nongbabi.utils.ActivityCollector;
import com.dorbeza.nongbabi.utils.AppLog;
import com.dorbeza.nongbabi.utils.CommonUtils;
import com.dorbeza.nongbabi.utils.StatusBarUtils;
import com.dorbeza.nongbabi.weight.PayPopup;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PartnerBuyActivity extends BaseActivity<PartnerBuyPresenter> implements PartnerBuyContract.View {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right)
    TextView toolbarRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.recycler_values)
    RecyclerView recyclerValues;
    @BindView(R.id.card_view)
    CardView cardView;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    private PartnerCardAdapter cardAdapter;
    /**
     * Same list object as buyEntity.grade_list, so a card index and a grade index always refer to
     * the same grade.
     */
    private List<PartnerBuyEntity.GradeListBean> grades;
    private List<String> displayValues;
    private PartnerValueAdapter valueAdapter;
    /**
     * Zero-based index of the card to show first; a missing "p1" extra defaults to 1 and so gives
     * 0.
     */
    private int initialPosition;
    private int cardWidth;
    private int cardSpacing;
    private int pendingOffset = 0;
    /**
     * Running horizontal scroll distance plus one cardSpacing, built only from onScrolled deltas;
     * currentPosition and the scale progress are both derived from it.
     */
    private int scrollOffset = 0;
    private LinearLayoutManager layoutManager;
    /**
     * Scale of a fully centred card; neighbouring cards move between 1 and this value.
     */
    private float maxScale = 1.2f;
    /**
     * Index of the card under the scroll offset; the idle handler, updateCardScale and submitOrder
     * all read it.
     */
    private int currentPosition = 0;
    private DisplayMetrics metrics;
    private PartnerBuyEntity buyEntity;
    private PayPopup payPopup;
    /**
     * 0 selects WeChat and 1 Alipay; submitOrder sends it shifted up by one.
     */
    private int payType = 0;

    /**
     * Five display rows per grade, in the order activity, goods, food and homestay commission,
     * then discount.
     */
    private List<String> firstValues;
    private List<String> secondValues;
    private List<String> thirdValues;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_partner_buy;
    }

    @Override
    protected void initData() {
        firstValues = new ArrayList<>();
        secondValues = new ArrayList<>();
        thirdValues = new ArrayList<>();
        initialPosition = getIntent().getIntExtra("p1", 1) - 1;
        buyEntity = (PartnerBuyEntity) getIntent().getSerializableExtra("p2");
        // Grades 0 to 2 are read unconditionally, so the entity must carry at least three grades;
        // with a null entity the lists stay empty and grades stays null.
        if (buyEntity != null) {
            grades = buyEntity.grade_list;

            firstValues.add(buyEntity.grade_list.get(0).commission_activity);
            firstValues.add(buyEntity.grade_list.get(0).commission_good);
            firstValues.add(buyEntity.grade_list.get(0).commission_food);
            firstValues.add(buyEntity.grade_list.get(0).commission_homestay);
            firstValues.add(buyEntity.grade_list.get(0).discount);

            secondValues.add(buyEntity.grade_list.get(1).commission_activity);
            secondValues.add(buyEntity.grade_list.get(1).commission_good);
            secondValues.add(buyEntity.grade_list.get(1).commission_food);
            secondValues.add(buyEntity.grade_list.get(1).commission_homestay);
            secondValues.add(buyEntity.grade_list.get(1).discount);

            thirdValues.add(buyEntity.grade_list.get(2).commission_activity);
            thirdValues.add(buyEntity.grade_list.get(2).commission_good);
            thirdValues.add(buyEntity.grade_list.get(2).commission_food);
            thirdValues.add(buyEntity.grade_list.get(2).commission_homestay);
            thirdValues.add(buyEntity.grade_list.get(2).discount);
        }

    }

    @Override
    protected void initInject() {
        mActivityComponent.inject(this);
    }

    @Override
    protected void initToolbar() {
        StatusBarUtils.setStatusBarDarkText(activity);
        StatusBarUtils.setToolbarPadding(activity, toolbar);
        toolbar.setNavigationIcon(R.mipmap.black_back);
        toolbarTitle.setText("合伙人升级");
    }

    @Override
    protected void initUI() {
        // Registering here means the finishAll call in onPaySucceeded also closes this screen.
        ActivityCollector.addActivity(activity);
        metrics = getResources().getDisplayMetrics();

        // Order matters: scrollToInitialPosition reads layoutManager, which setupCardList assigns,
        // and valueAdapter must exist before the first idle scroll calls setNewData.
        setupCardList();
        setupValuesList();
        scrollToInitialPosition();
        // onBackPressedSupport checks this field for null because it is only assigned here.
        payPopup = new PayPopup(activity);
        setupPayPopup();
    }

    private void setupPayPopup() {
        payPopup.setOnPayTypeSelectListener(new PayPopup.OnPayTypeSelectListener() {
            @Override
            public void onPayTypeSelected(int type) {
                payType = type;
                submitOrder();
            }
        });
    }


    private void scrollToInitialPosition() {
        // Before the first layout both positions are RecyclerView.NO_POSITION (-1), so any
        // non-negative target falls through to the last branch.
        int firstAtPosition = layoutManager.findFirstVisibleItemPosition();
        int lastAtPosition = layoutManager.findLastVisibleItemPosition();
        if (initialPosition <= firstAtPosition) {
            recycler.smoothScrollToPosition(initialPosition);
        } else if (initialPosition <= lastAtPosition) {
            // The target is on screen: the child index is relative to the first visible item, and
            // the distance centres it, e.g. left 700, width 500 and recycler width 1080 scroll 700
            // + 250 - 540 = 410 px right.
            View child = recycler.getChildAt(initialPosition - firstAtPosition);
            recycler.smoothScrollBy(child.getLeft() + child.getWidth() / 2 - recycler.getWidth() / 2, 0);
        } else {
            recycler.smoothScrollToPosition(initialPosition);
        }

        // Smooth scrolling is asynchronous, so this styles the button for the current value of
        // currentPosition; the idle callback restyles it once the scroll settles.
        updateSubmitButton(currentPosition);
    }

    /**
     * Values 1 and 3 mark the button selected, which onViewClicked treats as not payable, while 2
     * and 4 leave it clickable; 1 and 2 use the update_partner text, 3 and 4 renewal_partner, and
     * any other value leaves the button unchanged.
     */
    private void updateSubmitButton(int currentPosition) {
        switch (grades.get(currentPosition).button) {
            case 1:
                tvSubmit.setSelected(true);
                tvSubmit.setText(getString(R.string.update_partner));
                break;
            case 2:
                tvSubmit.setSelected(false);
                tvSubmit.setText(getString(R.string.update_partner));
                break;
            case 3:
                tvSubmit.setSelected(true);
                tvSubmit.setText(getString(R.string.renewal_partner));
                break;
            case 4:
                tvSubmit.setSelected(false);
                tvSubmit.setText(getString(R.string.renewal_partner));
                break;
        }
    }

    private void setupValuesList() {
        recyclerValues.setLayoutManager(new LinearLayoutManager(activity));
        // Starts on the first grade's rows; the idle scroll handler replaces them.
        valueAdapter = new PartnerValueAdapter(firstValues);
        recyclerValues.setAdapter(valueAdapter);
    }

    private void setupCardList() {
        cardWidth = CommonUtils.dpToPx(258);
        cardSpacing = CommonUtils.dpToPx(40);

        // The offset starts one cardSpacing in, so card 0 covers every offset below cardWidth +
        // cardSpacing.
        scrollOffset = 0 + cardSpacing;


        //设置水平滚动
        recycler.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        cardAdapter = new PartnerCardAdapter(grades);
        recycler.setAdapter(cardAdapter);
        //滚动停止时对齐到单张卡片
        new PagerSnapHelper().attachToRecyclerView(recycler);

        // Kept for the visible-range and findViewByPosition lookups used while scrolling.
        layoutManager = (LinearLayoutManager) recycler.getLayoutManager();

        // The decoration gets half the screen width minus 150 dp, the same numerator
        // updateCardScale uses for showRatio.
        recycler.addItemDecoration(new SpaceItemDecoration(this, metrics.widthPixels / 2 - CommonUtils.dpToPx(150)));

        recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Value rows and button are refreshed only once the snap has settled; a position
                // outside 0 to 2 keeps the previous list.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    switch (currentPosition) {
                        case 0:
                            displayValues = firstValues;
                            break;
                        case 1:
                            displayValues = secondValues;
                            break;
                        case 2:
                            displayValues = thirdValues;
                            break;
                    }

                    updateSubmitButton(currentPosition);
                    valueAdapter.setNewData(displayValues);
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // dx is negative when scrolling back, so the running total follows the absolute
                // position in both directions.
                scrollOffset = scrollOffset + dx;
                updateCurrentPosition();
                updateCardScale();
            }
        });
    }

    private void updateCurrentPosition() {
        // Integer division, e.g. with cardWidth + cardSpacing = 600 px an offset of 1300 gives
        // card 2 and 599 gives card 0.
        currentPosition = scrollOffset / (cardWidth + cardSpacing);
    }

    //根据滚动进度缩放当前卡片及左右相邻的卡片
    private void updateCardScale() {
        // Fraction of one card step travelled past the current card, from 0 up to just under 1,
        // e.g. offset 1500 at position 2 with a 600 px step gives 300 / 600 = 0.5.
        double scrollProgress = ((double) Math.abs(scrollOffset - (cardWidth + cardSpacing) * currentPosition) * 1.0) / (cardWidth + cardSpacing);

        // showRatio is the decoration width from setupCardList divided by 300 dp; the scale factor
        // is the distance of the progress from it, floored at 0.0001.
        double showRatio = (metrics.widthPixels / 2 - CommonUtils.dpToPx(150)) / (float) CommonUtils.dpToPx(300);
        float sacle = (float) Math.max(Math.abs(scrollProgress - showRatio), 0.0001);

        View leftPostion = null;
        View nowPosition = null;
        View rightPosition = null;
        // Neighbours are looked up only inside the adapter range, and findViewByPosition returns
        // null for views that are not laid out, hence the null checks below.
        if (currentPosition > 0) {
            leftPostion = layoutManager.findViewByPosition(currentPosition - 1);
        }
        nowPosition = layoutManager.findViewByPosition(currentPosition);

        if (currentPosition < recycler.getAdapter().getItemCount() - 1) {
            rightPosition = layoutManager.findViewByPosition(currentPosition + 1);
        }
        if (leftPostion != null) {
            // Neighbours grow from 1 toward maxScale while the current card shrinks from maxScale
            // toward 1 by the same factor, e.g. progress 0.5 and showRatio 0.1 give factor 0.4,
            // neighbours 1.08 and current 1.12.
            leftPostion.setScaleY((maxScale - 1) * sacle + 1);
            leftPostion.setScaleX((maxScale - 1) * sacle + 1);
        }
        if (nowPosition != null) {
            nowPosition.setScaleY((1 - maxScale) * sacle + maxScale);
            nowPosition.setScaleX((1 - maxScale) * sacle + maxScale);
        }
        AppLog.logVerbose("now:" + (1 - maxScale) * sacle + maxScale);
        if (rightPosition != null) {
            rightPosition.setScaleY((maxScale - 1) * sacle + 1);
            rightPosition.setScaleX((maxScale - 1) * sacle + 1);
        }
    }

    @Override
    public void showPartnerBuy(PartnerBuyEntity dataBean) {

    }

    @Override
    public void showPay(PayEntity data) {
        // A payType other than 0 or 1 starts no payment.
        switch (payType) {
            case 0:
                launchWechatPay(data);
                break;
            case 1:
                launchAlipay(data.data);
                break;
        }

    }

    /**
     * Created without an explicit Looper, so it delivers on the thread that constructs the
     * activity, letting the Alipay worker thread show toasts through it.
     */
    @SuppressLint("HandlerLeak")
    private Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // 100 is the what code launchAlipay posts; status "9000" counts as success and any
            // other status as failure.
            if (msg.what == 100) {
                PayResult paEntityResult = new PayResult((Map<String, String>) msg.obj);
                String resultInfo = paEntityResult.getResult();
                String resultStatus = paEntityResult.getResultStatus();
                if (TextUtils.equals(resultStatus, "9000")) {
                    CommonUtils.showToast(activity, getString(R.string.pay_success));
                    onPaySucceeded();
                } else {
                    CommonUtils.showToast(activity, getString(R.string.pay_failed));
                }
            }
        }
    };

    private void launchWechatPay(PayEntity weixinEntity) {
        PayReq payReq = new PayReq();
        payReq.appId = weixinEntity.appid;
        payReq.partnerId = weixinEntity.partnerid;
        payReq.prepayId = weixinEntity.prepayid;
        payReq.packageValue = weixinEntity.packagevalue;
        payReq.nonceStr = weixinEntity.noncestr;
        payReq.timeStamp = weixinEntity.timestamp;
        payReq.sign = weixinEntity.sign;
        payReq.extData = "pay_food";

        // Sending only hands the request to WeChat; nothing in this class waits for its result.
        NongBaBiApp.getWxApi().sendReq(payReq);
    }

    private void launchAlipay(final String orderInfo) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // payV2 blocks until the Alipay flow ends, which is why it runs on its own thread
                // and posts its result map back through payHandler.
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

    private void onPaySucceeded() {
        // Closes the activities registered with ActivityCollector, including this one from initUI.
        ActivityCollector.finishAll();
    }

    @Override
    public void onBackPressedSupport() {
        // Back first dismisses an open pay popup; only a press with the popup closed leaves the
        // screen.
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

    @OnClick(R.id.tv_submit)
    public void onViewClicked() {
        // Selected marks a grade that cannot be bought (button values 1 and 3), so taps on it are
        // ignored.
        if (!tvSubmit.isSelected()) {
            payPopup.showAtLocation(appbar, Gravity.BOTTOM, 0, 0);
        }
    }

    private void submitOrder() {
        Map<String, Object> map = new HashMap<>();
        // The grade at currentPosition sets the amount and id; pay_type goes out as 1 for WeChat
        // and 2 for Alipay.
        map.put("money", buyEntity.grade_list.get(currentPosition).money);
        map.put("grade_id", buyEntity.grade_list.get(currentPosition).grade_id);
        map.put("pay_type", payType + 1);
        mPresenter.payPartner(map);
    }

}
