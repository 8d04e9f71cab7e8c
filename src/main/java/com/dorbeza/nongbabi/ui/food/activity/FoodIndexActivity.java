/*
 * Builds a scrolling food index screen. It has a transparent toolbar that fades to opaque as the
 * app bar collapses, a horizontal strip of goods, and tabs linked to a ViewPager. initUI sizes the
 * header from the status bar height, sets up the strip, pager and scroll listener in that order,
 * and then asks FoodPresenter for the index. showFoodIndex fills the strip and reveals the
 * content. The onOffsetChanged callback and the isLightIcon flag together keep the toolbar icon
 * and title color in step with the background alpha.
 */
package com.dorbeza.nongbabi.ui.food.activity;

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
import com.dorbeza.nongbabi.contract.goods.FoodIndexContract;
import com.dorbeza.nongbabi.data.entity.FoodIndexEntity;
import com.dorbeza.nongbabi.data.entity.ItemEntity;
import com.dorbeza.nongbabi.data.entity.TopListEntity;
import com.dorbeza.nongbabi.presenter.food.FoodPresenter;
import com.dorbeza.nongbabi.ui.activitydo.adapter.ActivityTopAdapter;
import com.dorbeza.nongbabi.ui.good.adapter.GoodFragmentAdapter;
import com.dorbeza.nongbabi.utils.CommonUtils;
import com.dorbeza.nongbabi.utils.NavigationHelper;
import com.dorbeza.nongbabi.utils.AppLog;
import com.dorbeza.nongbabi.utils.StatusBarUtils;
import com.dorbeza.nongbabi.weight.LinearItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class FoodIndexActivity extends BaseActivity<FoodPresenter> implements FoodIndexContract.FoodIndexView {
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
    @BindView(R.id.normal)
    AppBarLayout appBar;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.parent_toolbar)
    FrameLayout parentToolbar;
    @BindView(R.id.parent_scroll)
    LinearLayout parentScroll;


    /**
     * showFoodIndex replaces this with entity.good_list. The item click handler reads this field,
     * so a click position always indexes the list the adapter is showing.
     */
    private List<TopListEntity> topList;               // List
    private ActivityTopAdapter topAdapter;             // RecyclerAdapter
    private GoodFragmentAdapter pagerAdapter;                // ViewPager


    /**
     * Records whether the white back icon and title are in place. onOffsetChanged swaps icon and
     * color only when the offset crosses the 150px threshold, not on every scroll callback.
     */
    private boolean isLightIcon = true;       // Toolbar 返回按钮 预设
    /**
     * Status bar height plus 45dp, set in initUI.
     */
    private int topHeight;                   // 顶部定位 预设


    @Override
    protected int getLayoutId() {
        return R.layout.activity_food_index;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initInject() {
        mActivityComponent.inject(this);
    }

    @Override
    protected void initToolbar() {
        // The toolbar itself stays transparent; what fades in on scroll is parentToolbar's
        // background.
        mToolbar.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        mToolbar.setNavigationIcon(R.mipmap.white_back);
        toolbarTitle.setText(R.string.health_food);
        toolbarTitle.setTextColor(Color.WHITE);
    }

    @Override
    protected void initUI() {

        StatusBarUtils.setTranslucent(activity);
        StatusBarUtils.adjustView(activity, parentToolbar);

        // 计算顶部 定位的高度
        topHeight = CommonUtils.getStatusBarHeight(activity) + CommonUtils.dpToPx(45);
        ViewGroup.LayoutParams params = parentTop.getLayoutParams();
        // The height is topHeight plus another 45dp, and the top padding is topHeight, so the
        // content sits in a 45dp band below the toolbar area. For example, if the status bar is
        // 72px and dpToPx(45) is 135px, topHeight is 207 and the height is 342.
        params.height = topHeight + CommonUtils.dpToPx(45);
        parentTop.setLayoutParams(params);
        parentTop.setPadding(0, topHeight, CommonUtils.dpToPx(14), 0);
        // parentIn never shrinks below the status bar plus toolbar height.
        parentIn.setMinimumHeight(topHeight);
        // This runs after the view is laid out. mutate() gives this background its own drawable
        // state, so setting alpha 0 does not change other views that share the same drawable. The
        // bar only becomes visible once it is fully transparent.
        parentToolbar.post(new Runnable() {
            @Override
            public void run() {
                parentToolbar.getBackground().mutate().setAlpha(0);
                parentToolbar.setVisibility(View.VISIBLE);
            }
        });

        tvPlace.setText(AppConfig.cityName);

        setupTopList();
        setupViewPager();
        setupScrollListener();

        mPresenter.loadFoodIndex();
    }


    /**
     * 监听滚动设置
     */
    private void setupScrollListener() {
        appBar.addOnOffsetChangedListener(new AppBarLayout.BaseOnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                AppLog.logVerbose("i=" + i);
                // The offset is 0 when the app bar is fully expanded and grows negative as it
                // collapses. Below 150px the alpha is proportional: for example, i = -75 gives
                // 75/150 × 255 = 127.5, cast to 127. From 150px on, the background is fully opaque
                // and the icons switch to black.
                if (Math.abs(i) < 150) {
                    float alpha = (Math.abs(i) / 150f) * 255;
                    parentToolbar.getBackground().mutate().setAlpha((int) alpha);
                    if (!isLightIcon) {
                        mToolbar.setNavigationIcon(R.mipmap.white_back);
                        toolbarTitle.setTextColor(Color.WHITE);
                        isLightIcon = true;
                    }
                } else {
                    parentToolbar.getBackground().mutate().setAlpha(255);
                    if (isLightIcon) {
                        mToolbar.setNavigationIcon(R.mipmap.black_back);
                        toolbarTitle.setTextColor(Color.BLACK);
                        isLightIcon = false;
                    }
                }
            }
        });
    }


    /**
     * 初始化 顶部列表
     */
    private void setupTopList() {
        topList = new ArrayList<>();
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        recycler.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        // Each item's width is the screen width minus 14dp and three 10dp gaps, divided by 3,
        // matching the spacing in the decoration below. For example, at 1080px wide with 14dp =
        // 42px and 10dp = 30px, the width is (1080 − 42 − 90) / 3 = 316px.
        topAdapter = new ActivityTopAdapter(topList, (metrics.widthPixels - CommonUtils.dpToPx(14) - CommonUtils.dpToPx(10) * 3) / 3);
        recycler.setAdapter(topAdapter);
        recycler.addItemDecoration(new LinearItemDecoration(CommonUtils.dpToPx(10), CommonUtils.dpToPx(14), false));
        topAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens FoodDetailActivity, passing the clicked good's id as its string extra.
                NavigationHelper.startActivityWithString(activity, FoodDetailActivity.class, topList.get(position).id);
            }
        });
    }


    /**
     * 设置 ViewPager
     */
    private void setupViewPager() {
        pagerAdapter = new GoodFragmentAdapter(getSupportFragmentManager());
        viewpager.setAdapter(pagerAdapter);
        tablayout.setupWithViewPager(viewpager);
    }


    @OnClick({R.id.tv_place, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
        }
    }

    @Override
    public void showFoodIndex(FoodIndexEntity entity) {
        topList = entity.good_list;
        // The field is reassigned before replaceData so the click handler and the adapter index
        // the same delivered list.
        topAdapter.replaceData(topList);
        // The scrolling content stays hidden until the first index has been delivered.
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
