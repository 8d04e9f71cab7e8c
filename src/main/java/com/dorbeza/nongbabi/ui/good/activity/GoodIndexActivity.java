/*
 * Builds a screen with a collapsing header, a horizontal strip of top items and a two-tab pager,
 * filled from the presenter. initUI sizes the header from the status bar height, makes the toolbar
 * background transparent, wires the strip, the pager and the app bar listener, and only then asks
 * the presenter to load. showFoodIndex, when called with the result, swaps the strip data and
 * reveals the scroll container. The app bar offset drives the toolbar's background alpha and
 * switches its icon and title between white and black, with whiteToolbar recording which set is
 * shown.
 */
package com.dorbeza.nongbabi.ui.good.activity;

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
import com.dorbeza.nongbabi.contract.goods.FoodIndexContract;
import com.dorbeza.nongbabi.app.AppConfig;
import com.dorbeza.nongbabi.presenter.food.FoodPresenter;
import com.dorbeza.nongbabi.base.activity.BaseActivity;
import com.dorbeza.nongbabi.data.entity.FoodIndexEntity;
import com.dorbeza.nongbabi.data.entity.ItemEntity;
import com.dorbeza.nongbabi.data.entity.TopListEntity;
import com.dorbeza.nongbabi.ui.activitydo.adapter.ActivityTopAdapter;
import com.dorbeza.nongbabi.ui.good.adapter.GoodFragmentAdapter;
import com.dorbeza.nongbabi.utils.AppLog;
import com.dorbeza.nongbabi.utils.CommonUtils;
import com.dorbeza.nongbabi.utils.NavigationHelper;
import com.dorbeza.nongbabi.utils.StatusBarUtils;
import com.dorbeza.nongbabi.weight.LinearItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class GoodIndexActivity extends BaseActivity<FoodPresenter> implements FoodIndexContract.FoodIndexView {

    @BindView(R.id.tv_place)
    TextView tvPlace;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.parent_top)
    LinearLayout parentTop;
    @BindView(R.id.parent_in)
    LinearLayout parentIn;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.normal)
    AppBarLayout appBar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.parent_toolbar)
    FrameLayout parentToolbar;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.parent_scroll)
    LinearLayout parentScroll;

    /**
     * Status bar height plus the 45dp toolbar, in pixels; set in initUI and used for the header's
     * height, padding and minimum height.
     */
    private int topHeight;
    private ActivityTopAdapter topAdapter;
    /**
     * True while the white back icon and white title are shown; it starts true to match
     * initToolbar, so the offset listener swaps resources only when the state really changes.
     */
    private boolean whiteToolbar = true;
    /**
     * The click listener reads items from this field, so it must always hold the same items the
     * strip adapter displays.
     */
    private List<TopListEntity> topList;
    private GoodFragmentAdapter pagerAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_good_index;
    }

    @Override
    protected void initInject() {
        mActivityComponent.inject(this);
    }

    @Override
    protected void initToolbar() {
        mToolbar.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        mToolbar.setNavigationIcon(R.mipmap.white_back);
        toolbarTitle.setText(R.string.health_food);
        toolbarTitle.setTextColor(Color.WHITE);
    }

    @Override
    protected void initUI() {
        StatusBarUtils.setTransparentStatusBar(activity);
        StatusBarUtils.setStatusBarPadding(activity, parentToolbar);
        //toolbar高度
        topHeight = CommonUtils.getStatusBarHeight(activity) + CommonUtils.dpToPx(45);
        //父布局高度
        ViewGroup.LayoutParams lp = parentTop.getLayoutParams();
        // The header is the toolbar area plus one more 45dp row, and its top padding of topHeight
        // pushes its content below the toolbar.
        lp.height = topHeight + CommonUtils.dpToPx(45);
        parentTop.setLayoutParams(lp);
        parentTop.setPadding(0, topHeight, CommonUtils.dpToPx(14), 0);
        //父布局最小高度
        parentIn.setMinimumHeight(topHeight);
        //初始化toolbar透明
        parentToolbar.post(new Runnable() {
            @Override
            public void run() {
                parentToolbar.getBackground().mutate().setAlpha(0);
                parentToolbar.setVisibility(View.VISIBLE);
            }
        });
        //设置地址
        tvPlace.setText(AppConfig.cityName);
        // The strip adapter must exist before loadFoodIndex, because showFoodIndex calls
        // replaceData on it.
        initRecycler();
        initViewPager();
        initAppBarListener();
        mPresenter.loadFoodIndex();
    }

    /**
     * 滑动渐变
     */
    private void initAppBarListener() {
        appBar.addOnOffsetChangedListener(new AppBarLayout.BaseOnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                AppLog.logVerbose("i=" + i);
                // The offset is zero when expanded and grows negative as the bar collapses, so
                // only the first 150px of travel fade the background.
                if (Math.abs(i) < 150) {
                    //设置toolbar渐变
                    float f = (float) (Math.abs(i) / 150f) * 255;
                    parentToolbar.getBackground().mutate().setAlpha((int) f);
                    if (!whiteToolbar) {
                        mToolbar.setNavigationIcon(R.mipmap.white_back);
                        toolbarTitle.setTextColor(Color.WHITE);
                        whiteToolbar = true;
                    }
                } else {
                    // Beyond 150px the background is opaque, and the icon and title turn black.
                    parentToolbar.getBackground().mutate().setAlpha(255);
                    if (whiteToolbar) {
                        mToolbar.setNavigationIcon(R.mipmap.black_back);
                        toolbarTitle.setTextColor(Color.BLACK);
                        whiteToolbar = false;
                    }
                }
            }
        });
    }

    private void initRecycler() {
        topList = new ArrayList<>();
        DisplayMetrics dm = getResources().getDisplayMetrics();
        recycler.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        // Item width is the screen width minus 14dp and three 10dp gaps, split by three. If
        // dpToPx(14) were 42 and dpToPx(10) were 30, a 1080px screen would give (1080 - 42 - 90) /
        // 3 = 316px.
        topAdapter = new ActivityTopAdapter(topList, (dm.widthPixels -
                CommonUtils.dpToPx(14) - CommonUtils.dpToPx(10) * 3) / 3);
        recycler.setAdapter(topAdapter);
        recycler.addItemDecoration(new LinearItemDecoration(CommonUtils.dpToPx(10),
                CommonUtils.dpToPx(14), false));
        topAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the detail screen with the tapped item's id, looked up by position in
                // topList.
                NavigationHelper.startActivityWithString(activity,
                        GoodDetailActivity.class, topList.get(position).id);
            }
        });
    }

    private void initViewPager() {
        // The adapter creates one GoodScrollFragment per tab, and setupWithViewPager takes the tab
        // titles from it.
        pagerAdapter = new GoodFragmentAdapter(getSupportFragmentManager());
        viewpager.setAdapter(pagerAdapter);
        tablayout.setupWithViewPager(viewpager);
    }

    @Override
    protected void initData() {
    }

    @OnClick({R.id.tv_place, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_place:
                break;
            case R.id.tv_search:
                break;
        }
    }

    @Override
    public void showFoodIndex(FoodIndexEntity entity) {
        // The field is reassigned along with the adapter data so that later taps index the new
        // items, not the empty initial list.
        topList = entity.good_list;
        topAdapter.replaceData(topList);
        // The scroll container stays hidden until the first data arrives.
        parentScroll.setVisibility(View.VISIBLE);
        showNormal();
    }

    @Override
    public void showItemList(List<ItemEntity> items) {
    }

    @Override
    public void showMoreItems(List<ItemEntity> items) {

    }
}
