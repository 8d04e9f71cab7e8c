/*
 * Rural-activity home screen with a collapsing header, a horizontal list of top entries,
 * tab-linked pages, and a toolbar that fades in while the app bar collapses. initUI sizes the
 * header from the status-bar height, builds the list, the pager and the scroll listener, and only
 * then asks the presenter to loadIndex. The presenter answers through showActivityIndex, which
 * fills the list and the activity count, reveals the scrolling content and calls showNormal. Item
 * taps open LandscapeActivity with the tapped entry's id, and tapping the count opens
 * InProgressActivity.
 */
package com.dorbeza.nongbabi.ui.activitydo.activity;

import android.graphics.Color;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorbeza.nongbabi.R;
import com.dorbeza.nongbabi.app.AppConfig;
import com.dorbeza.nongbabi.base.activity.BaseActivity;
import com.dorbeza.nongbabi.contract.activitydo.ActivityIndexContract;
import com.dorbeza.nongbabi.data.entity.ActivityIndexEntity;
import com.dorbeza.nongbabi.data.entity.ItemEntity;
import com.dorbeza.nongbabi.data.entity.TopListEntity;
import com.dorbeza.nongbabi.presenter.activitydo.ActivityIndexPresenter;
import com.dorbeza.nongbabi.ui.activitydo.adapter.ActivityFragmentAdapter;
import com.dorbeza.nongbabi.ui.activitydo.adapter.ActivityTopAdapter;
import com.dorbeza.nongbabi.ui.landscape.activity.LandscapeActivity;
import com.dorbeza.nongbabi.utils.AppLog;
import com.dorbeza.nongbabi.utils.CommonUtils;
import com.dorbeza.nongbabi.utils.NavigationHelper;
import com.dorbeza.nongbabi.utils.StatusBarUtils;
import com.dorbeza.nongbabi.weight.LinearItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 农村活动首页
 *
 */
public class ActivityIndexActivity extends BaseActivity<ActivityIndexPresenter> implements ActivityIndexContract.ActivityIndexView {


    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.normal)
    AppBarLayout appBar;
    @BindView(R.id.fm)
    FrameLayout fm;
    @BindView(R.id.parent_in)
    LinearLayout parentIn;
    @BindView(R.id.parent_top)
    FrameLayout parentTop;
    @BindView(R.id.parent_scroll)
    LinearLayout parentScroll;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tv_place)
    TextView tvPlace;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.toolbar_right)
    TextView toolbarRight;

    private ActivityTopAdapter topAdapter;

    /**
     * Starts as the empty list handed to the adapter; showActivityIndex replaces it with the
     * loaded list, so click positions index the same data the adapter shows.
     */
    private List<TopListEntity> topList;
    /**
     * The status-bar height plus 45dp of toolbar, in pixels. For example, a 72px status bar at 3x
     * density gives 72 + 135 = 207.
     */
    private int headerHeight;


    @Override
    protected void initInject() {
        mActivityComponent.inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_do;
    }

    @Override
    protected void initToolbar() {
        mToolbar.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        mToolbar.setNavigationIcon(R.mipmap.white_back);
        toolbarTitle.setText(R.string.rural_activity);
        toolbarTitle.setTextColor(Color.WHITE);
    }

    @Override
    protected void initData() {

    }

    /**
     * Tracks which icon and text color are applied, so the scroll listener swaps resources only
     * when the state changes, not on every offset callback. It starts as true to match the white
     * icon and text set in initToolbar.
     */
    private boolean whiteToolbar = true;

    @Override
    protected void initUI() {
        // The status bar is made transparent, and parentTop is padded by its height, so toolbar
        // content is drawn below the status bar rather than under it.
        StatusBarUtils.setTransparent(activity);
        StatusBarUtils.addStatusBarPadding(activity, parentTop);

        headerHeight = CommonUtils.getStatusBarHeight(activity) + CommonUtils.dpToPx(45.0F);

        ViewGroup.LayoutParams fmParams = fm.getLayoutParams();
        // fm is one more 45dp taller than the header and is top-padded by headerHeight, which
        // leaves exactly 45dp of visible content below the overlaid toolbar.
        fmParams.height = headerHeight + CommonUtils.dpToPx(45.0F);
        fm.setLayoutParams(fmParams);
        fm.setPadding(0, headerHeight, 0, 0);

        // parentIn is never shorter than the status bar plus toolbar area.
        parentIn.setMinimumHeight(headerHeight);
        // mutate keeps the alpha change from affecting other users of the same background
        // drawable. The bar starts fully transparent and is then made visible, so it does not
        // first appear opaque over the header.
        parentTop.post(new Runnable() {
            @Override
            public void run() {
                parentTop.getBackground().mutate().setAlpha(0);
                parentTop.setVisibility(View.VISIBLE);
            }
        });

        tvPlace.setText(AppConfig.cityName);


        initTopList();
        initViewPager();
        initAppBarListener();

        mPresenter.loadIndex();


    }


    private void initAppBarListener() {
        appBar.addOnOffsetChangedListener(new AppBarLayout.BaseOnOffsetChangedListener() {

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                //偏移小于150时顶部背景按比例渐变，否则完全不透明
                AppLog.logVerbose("i=" + i);
                // The offset is 0 when the app bar is fully expanded and grows in magnitude as it
                // collapses. Below 150px, alpha = |i| / 150 * 255, so i = -75 gives 127.5, which
                // truncates to 127. From 150px on, the bar is opaque and the icons turn black.
                if (Math.abs(i) < 150) {
                    float f = ((float) Math.abs(i) / 150) * 255;
                    int alpha = (int) f;
                    parentTop.getBackground().mutate().setAlpha(alpha);
                    if (!whiteToolbar) {
                        mToolbar.setNavigationIcon(R.mipmap.white_back);
                        toolbarTitle.setTextColor(Color.WHITE);
                        whiteToolbar = true;
                    }
                } else {
                    parentTop.getBackground().mutate().setAlpha(255);
                    if (whiteToolbar) {
                        mToolbar.setNavigationIcon(R.mipmap.black_back);
                        toolbarTitle.setTextColor(Color.BLACK);
                        whiteToolbar = false;
                    }
                }

            }
        });
    }


    private void initTopList() {
        topList = new ArrayList<>();
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        recycler.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        // Item width is (screen width - 14dp - 3 * 10dp) / 3, with integer division. For example,
        // a 1080px screen at 3x density gives (1080 - 42 - 90) / 3 = 316px, which fits three items
        // across.
        topAdapter = new ActivityTopAdapter(topList, (displayMetrics.widthPixels - CommonUtils.dpToPx(14.0F) - CommonUtils.dpToPx(10.0F) * 3) / 3);
        recycler.setAdapter(topAdapter);
        recycler.addItemDecoration(new LinearItemDecoration(CommonUtils.dpToPx(10.0F), CommonUtils.dpToPx(14.0F), false));
        topAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // This depends on topList being the same list last passed to replaceData, so the
                // position maps to the tapped item's id.
                NavigationHelper.startActivityWithString(activity, LandscapeActivity.class, topList.get(position).id);
            }
        });

    }

    @OnClick({R.id.tv_number})
    public void onViewClicked() {
        NavigationHelper.startActivity(activity, InProgressActivity.class);
    }

    private void initViewPager() {
        ActivityFragmentAdapter adapter = new ActivityFragmentAdapter(getSupportFragmentManager());
        viewpager.setAdapter(adapter);
        tablayout.setupWithViewPager(viewpager);
        // Keeps two pages on each side of the current page alive instead of recreating them on
        // swipe.
        viewpager.setOffscreenPageLimit(2);


    }


    @Override
    public void showActivityIndex(ActivityIndexEntity activityIndexEntity) {
        topList = activityIndexEntity.trip_list;
        topAdapter.replaceData(topList);
        // activity_num is turned into a string by concatenation before being formatted into the
        // activity_number resource.
        tvNumber.setText(getString(R.string.activity_number, activityIndexEntity.activity_num + ""));

        parentScroll.setVisibility(View.VISIBLE);

        // The scroll content stays hidden until this first successful load makes it visible.
        showNormal();
    }

    @Override
    public void showList(List<ItemEntity> entityList) {

    }

    @Override
    public void showMoreList(List<ItemEntity> entityList) {

    }
}
