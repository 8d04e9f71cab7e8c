/*
 * Builds the home screen: a collapsing app bar with city, search and weather image, a banner
 * carousel, a grid of main plates, two themed plates, a category guide section with topic tags,
 * and a six-tab pager. Setup either asks the user to turn on location services or starts a
 * location request at once. A location fix or failure writes coordinates and place names into
 * AppConfig and calls presenter.loadHome, whose result comes back through showHome. A
 * LocationEvent from the event bus and pull-to-refresh also reload the data. The guide section
 * keeps one topic selection per category code (5, 3, 4, 2) in lagIds and lagPositions, and
 * currentCategory picks which entry guide requests and guide clicks use.
 */
package com.dorbeza.nongbabi.ui.home.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorbeza.nongbabi.R;
import com.dorbeza.nongbabi.app.AppConfig;
import com.dorbeza.nongbabi.contract.home.HomeContract;
import com.dorbeza.nongbabi.home2.HomePresenter;
import com.dorbeza.nongbabi.base.fragment.BaseFragment;
import com.dorbeza.nongbabi.data.entity.HomeEntity;
import com.dorbeza.nongbabi.data.entity.UpdateEntity;
import com.dorbeza.nongbabi.event.LocationEvent;
import com.dorbeza.nongbabi.ui.activitydo.activity.ActivityDetailActivity;
import com.dorbeza.nongbabi.ui.activitydo.activity.ActivityIndexActivity;
import com.dorbeza.nongbabi.ui.activitydo.activity.ActivityLabelActivity;
import com.dorbeza.nongbabi.ui.activitydo.activity.InProgressActivity;
import com.dorbeza.nongbabi.ui.city.utils.CityUtils;
import com.dorbeza.nongbabi.ui.food.activity.FoodDetailActivity;
import com.dorbeza.nongbabi.ui.good.activity.GoodDetailActivity;
import com.dorbeza.nongbabi.ui.good.activity.GoodIndexActivity;
import com.dorbeza.nongbabi.ui.home.activity.CityActivity;
import com.dorbeza.nongbabi.ui.home.activity.GuideListActivity;
import com.dorbeza.nongbabi.ui.home.adapter.GuideGridAdapter;
import com.dorbeza.nongbabi.ui.home.adapter.HomeFragmentAdapter;
import com.dorbeza.nongbabi.ui.home.adapter.HomeTagAdapter;
import com.dorbeza.nongbabi.ui.home.adapter.MainPlateAdapter;
import com.dorbeza.nongbabi.ui.homestay.activity.HomeStayDetailActivity;
import com.dorbeza.nongbabi.ui.landscape.activity.LandscapeActivity;
import com.dorbeza.nongbabi.ui.search.activity.SearchActivity;
import com.dorbeza.nongbabi.utils.BannerImageLoader;
import com.dorbeza.nongbabi.utils.CommonUtils;
import com.dorbeza.nongbabi.utils.GlideUtils;
import com.dorbeza.nongbabi.utils.AppMarketUtils;
import com.dorbeza.nongbabi.utils.AppLog;
import com.dorbeza.nongbabi.utils.NavigationHelper;
import com.dorbeza.nongbabi.utils.StatusBarUtils;
import com.dorbeza.nongbabi.weight.GridSpacingItemDecoration;
import com.dorbeza.nongbabi.weight.LinearItemDecoration;
import com.dorbeza.nongbabi.weight.MyPagerIndicator;
import com.dorbeza.nongbabi.weight.PagerTitleView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the location listener for its own location client and as the view the HomePresenter
 * reports to. Guide state starts at category 5, the code the first category title maps to. No
 * topic is selected in any category until initListeners fills the per-category maps.
 */
public class HomeFragment extends BaseFragment<HomePresenter> implements AMapLocationListener, HomeContract.HomeView {
    //主菜单适配器
    private MainPlateAdapter plateAdapter;
    //指南适配器
    private GuideGridAdapter guideAdapter;
    //指南分类指示器辅助类
    private FragmentContainerHelper indicatorHelper;
    //标题
    private String[] tabTitles = {"关注", "推荐", "活动", "购物", "附近", "小视频"};
    //下方指南标题
    private String[] categoryTitles = {"美景", "美食", "民宿", "土货"};
    //下方指南专题id集合
    private SparseArray<String> lagIds = new SparseArray<>();
    //下方指南当前选中的专题的位置
    private SparseIntArray lagPositions = new SparseIntArray();
    //专题适配器
    private HomeTagAdapter tagAdapter;
    //首页数据
    private HomeEntity homeEntity;
    //当前选中的指南分类
    private int currentCategory = 5;
    //滑动的距离
    private int scrollOffset = 0;
    //城市文本宽度
    private int cityTextWidth = 0;
    //首页第一个页面
    private int initialTab = 0;

    /**
     * Each view below is injected by ButterKnife from the id named in its BindView annotation.
     */
    @BindView(R.id.appbar)
    AppBarLayout appBar;
    @BindView(R.id.refresh)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recycler_main_plate)
    RecyclerView recyclerMainPlate;
    @BindView(R.id.magic_indicator)
    MagicIndicator mMagicIndicator;
    @BindView(R.id.magic_indicator_home)
    MagicIndicator mMagicIndicatorHome;
    @BindView(R.id.tag_recycler)
    RecyclerView mTagRecycler;
    @BindView(R.id.recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.normal)
    CoordinatorLayout normal;
    @BindView(R.id.img_plate_left)
    RoundedImageView imgPlateLeft;
    @BindView(R.id.img_plate_right)
    RoundedImageView imgPlateRight;
    @BindView(R.id.plate_left)
    FrameLayout plateLeft;
    @BindView(R.id.plate_right)
    FrameLayout plateRight;
    @BindView(R.id.tv_plate_left)
    TextView tvPlateLeft;
    @BindView(R.id.tv_plate_right)
    TextView tvPlateRight;
    @BindView(R.id.img_weather)
    ImageView imgWeather;
    @BindView(R.id.img_location)
    ImageView imgLocation;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    /**
     * Holds the six child pages built by initViewPagerTabs.
     */
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    /**
     * Gets its image loader and click handler in initBanner and its images in showHome.
     */
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_activity_number)
    TextView tvActivityNumber;
    @BindView(R.id.parent_top)
    RelativeLayout parentTop;
    @BindView(R.id.parent_in)
    LinearLayout parentIn;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.look_more)
    TextView lookMore;

    //轮播
    private List<HomeEntity.CarouselBean> carousels;

    /**
     * The argument bundle stays empty, and nothing in this fragment reads arguments.
     */
    public static HomeFragment newInstance() {
        HomeFragment fragment = new HomeFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }


    /**
     * Injects the presenter and registers with EventBus so that onCityEvent receives LocationEvent
     * posts. The matching unregister is in onDestroy.
     */
    @Override
    protected void initPresenter() {
        fragmentComponent.inject(this);
        EventBus.getDefault().register(this);
    }

    /**
     * The null check covers the case where no location client was created, for example while the
     * GPS dialog is still open. Setting the field to null afterwards keeps a later check from
     * touching a destroyed client.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (locationClient != null) {
            locationClient.onDestroy();
            locationClient = null;
        }
    }


    @Override
    protected void initData() {
    }

    /**
     * The order matters: showHome calls replaceData on plateAdapter, guideAdapter and tagAdapter
     * and uses indicatorHelper, and all of these are created here by initPlateList and
     * initCategoryIndicator. The refresh listener is attached last, so pull-to-refresh only works
     * once the screen is fully set up.
     */
    @Override
    protected void afterInit() {
        // When AppConfig.END_POINT contains "ntest", the search box shows a test-environment
        // notice instead of its normal hint.
        if (AppConfig.END_POINT.contains("ntest")){
            tvSearch.setText("当前是测试环境");
        }
        //初始化透明状态栏
        StatusBarUtils.setStatusBarTransparent(activity);

        //顶部布局适配状态栏
        StatusBarUtils.setTopPadding(activity, parentTop);


        //切换天气图片
        if (CommonUtils.isNightTime()) {
            imgWeather.setImageResource(R.mipmap.home_bg_night);
        } else {
            imgWeather.setImageResource(R.mipmap.home_bg);
        }

        //加载
        if (CommonUtils.isNetworkAvailable()) {
            // The loading state is shown only when a network is available. showHome later replaces
            // it with showNormalState.
            showLoadingState();
        }


        //中间容器最小高度为状态栏高度加40dp
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        parentIn.setMinimumHeight(CommonUtils.getStatusBarHeight(activity) + CommonUtils.dpToPx(40.0F));

        //顶部布局背景透明
        parentTop.getBackground().mutate().setAlpha(0);


        //初始化轮播图
        initBanner();

        //地址定位
        if (!CommonUtils.isGpsEnabled(activity)) {
            // When GPS is off, no location request starts here. The dialog's buttons decide when
            // startLocation runs.
            showLocationSettingsDialog();
        } else {
            startLocation();
        }

        //初始化主菜单列表（活动，购物等）
        initPlateList();
        //初始化全部指南分类
        initCategoryIndicator();

        presenter.onAttach();
        //版本检测
        presenter.checkUpdate();

        //设置刷新监听
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
               // The refresh is closed in showHome, which calls finishRefresh when the layout
               // reports it is still opening.
               presenter.loadHome();
            }
        });

    }

    /**
     * This client is created in startLocation, stopped after the first fix in onLocationChanged,
     * and destroyed in onDestroy.
     */
    public AMapLocationClient locationClient = null;
    public AMapLocationClientOption locationOption = null;

    /**
     * 开始定位
     */
    private void startLocation() {
        // startLocation can run up to three times: from afterInit, from the dialog's negative
        // button, and from onSupportVisible after the settings screen. Destroying the old client
        // stops a previous client from staying alive beside the new one.
        if (locationClient != null) {
            locationClient.onDestroy();
        }
        //声明AMapLocationClient类对象
        locationClient = new AMapLocationClient(activity);
        // Fixes and failures both arrive in onLocationChanged on this fragment.
        locationClient.setLocationListener(this);
        //初始化定位参数
        locationOption = new AMapLocationClientOption();
        // This local option is the one applied below. It sets a 10000 ms network timeout and the
        // SignIn location purpose.
        AMapLocationClientOption option = new AMapLocationClientOption();
        //设置定位请求超时时间（毫秒）
        option.setHttpTimeOut(10000);
        //定位场景为签到
        option.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);
        // Any earlier client was destroyed above, so a repeated call starts a fresh client with the new option.
        if (locationClient != null) {
            //给定位客户端对象设置定位参数
            locationClient.setLocationOption(option);
            //先停止定位
            locationClient.stopLocation();
            // 再开始定位
            locationClient.startLocation();
        }
    }

    /**
     * 用于标识位置设置完成以后重新开始定位
     */
    public boolean awaitingLocationSettings = false;

    /**
     * 提示需要打开GPS
     */
    private void showLocationSettingsDialog() {
        // "否" still starts location with GPS off. "是" opens the system location settings and sets
        // awaitingLocationSettings, so location restarts only when the fragment becomes visible
        // again. Neither path waits for GPS to actually be enabled.
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);
        alertDialog.setTitle("提示");
        alertDialog.setMessage("该设备的定位服务未开启，是否前往开启？");
        alertDialog.setNegativeButton("否", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Without this call the screen would never request location, and so would never
                // load data, after the user declines.
                startLocation();
            }
        });
        alertDialog.setPositiveButton("是", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                // The result is not read here. onSupportVisible restarts location when
                // awaitingLocationSettings is set.
                startActivityForResult(intent, 1315);
                // The flag is read and cleared in onSupportVisible, which then calls startLocation
                // once.
                awaitingLocationSettings = true;
            }
        });
        // Tapping outside the dialog or pressing Back cannot dismiss it, so one of the two buttons
        // must run.
        alertDialog.setCancelable(false);
        AlertDialog alert = alertDialog.create();
        // Below API 19 the dialog window is made fullscreen, so it matches the transparent status
        // bar set up in afterInit.
        if (Build.VERSION.SDK_INT < 19) {
            alert.getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        alert.show();
    }

    /**
     * Runs each time the fragment becomes visible again, such as on return from another screen. It
     * reapplies the transparent status bar, refreshes city data and resumes the banner.
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        StatusBarUtils.setStatusBarTransparent(activity);
        //刷新城市数据
        CityUtils.refreshCity(activity);
        AppLog.logVerbose("HomeFragment:onSupportVisible");

        // Clearing the flag after the restart means that later visibility changes do not start
        // location again.
        if (awaitingLocationSettings) {
            startLocation();
            awaitingLocationSettings = false;
        }
        //轮播图
        if (banner != null) {
            // Paired with stopAutoPlay in onSupportInvisible, so the carousel only moves while
            // this fragment is shown.
            banner.startAutoPlay();
        }

        //判断是否刷新
        if (homeEntity != null && homeEntity.category == 0 && AppConfig.refreshFlag == 1) {
            // Reached only when data has loaded, its category is 0 and AppConfig.refreshFlag is 1
            // (set by MainActivity after a login). The app bar is then expanded back to the top.
            AppConfig.refreshFlag = 0;
            // autoRefresh triggers the refresh listener set in afterInit, which calls
            // presenter.loadHome.
            mRefreshLayout.autoRefresh();

            //AppBar展开到顶部
            CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams)
                    appBar.getLayoutParams()).getBehavior();
            // getBehavior can return null or another behavior type, so the offset is only reset
            // when it really is an AppBarLayout.Behavior.
            if (behavior instanceof AppBarLayout.Behavior) {
                AppBarLayout.Behavior appBarBehavior = (AppBarLayout.Behavior) behavior;
                if (appBarBehavior.getTopAndBottomOffset() != 0) {
                    // An offset of 0 is the fully expanded position. Any nonzero (negative) value
                    // means the bar is partly or fully collapsed.
                    appBarBehavior.setTopAndBottomOffset(0);
                }
            }
        }
    }

    /**
     * 接受了定位城市，开始刷新首页数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCityEvent(LocationEvent event) {
        AppConfig.latitude = event.getLatitude();
        AppConfig.longitude = event.getLongitude();
        AppConfig.cityName = event.getBackCityName();
        AppLog.logVerbose("接收到的：" + AppConfig.cityName);
        tvCity.setText(AppConfig.cityName);

        //把首页控件的头部变透明来
        parentTop.animate().alpha(0);

        //开始加载
        mRefreshLayout.autoRefresh();
    }

    /**
     * Stops the carousel while another screen covers this one. onSupportVisible restarts it.
     */
    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        if (banner != null) {
            banner.stopAutoPlay();
        }
    }

    /**
     * SparseIntArray.get returns 0 for a missing key, which would look like topic 0 being
     * selected. Seeding -1 for codes 2 to 5 avoids that, and the empty strings make lagIds.get
     * return "" rather than null for those codes. Nothing in this method registers listeners.
     */
    @Override
    protected void initListeners() {
        //全部专题选中id，空表示不限
        lagIds.put(2, "");
        lagIds.put(3, "");
        lagIds.put(4, "");
        lagIds.put(5, "");
        //全部专题位置，-1表示不限
        lagPositions.put(2, -1);
        lagPositions.put(3, -1);
        lagPositions.put(4, -1);
        lagPositions.put(5, -1);
    }

    /**
     * Handles six view ids bound through ButterKnife's OnClick.
     */
    @OnClick({R.id.tv_city, R.id.tv_search, R.id.tv_activity_number, R.id.plate_left, R.id.plate_right, R.id
            .look_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            //城市
            case R.id.tv_city:
                NavigationHelper.startActivity(activity, CityActivity.class);

                break;
            //搜索
            case R.id.tv_search:
                NavigationHelper.startActivity(activity, SearchActivity.class);
                break;
            case R.id.tv_activity_number:
                NavigationHelper.startActivity(activity, InProgressActivity.class);
                break;
            case R.id.plate_left:
                // Before the first load homeEntity is null, so plate clicks do nothing. The left
                // plate needs at least one theme and the right plate needs at least two.
                if (homeEntity != null && homeEntity.theme.size() > 0) {
                    NavigationHelper.startActivityWithString(activity, ActivityLabelActivity.class,
                            homeEntity.theme.get(0).activity_id);
                }

                break;
            case R.id.plate_right:
                if (homeEntity != null && homeEntity.theme.size() > 1) {
                    NavigationHelper.startActivityWithString(activity, ActivityLabelActivity.class,
                            homeEntity.theme.get(1).activity_id);
                }

                break;
            case R.id.look_more:
                // Passes the current category code (5, 3, 4 or 2). initPlateList sends the same
                // codes to GuideListActivity: 5 for 美景 and 4 for 民宿.
                NavigationHelper.startActivityWithInt(activity,GuideListActivity.class,currentCategory);
                break;
            default:
                break;
        }
    }

    @Override
    public void showComplexList(List<HomeEntity.ComplexListBean> complexList, boolean showProgress) {

    }

    /**
     * Applies a full home payload. It stores refund and category in AppConfig, keeps the entity
     * for click handlers, fills the banner, plates, guides and tags, rebuilds the pager tabs, and
     * then, after layout, measures the city text and installs the scroll listener. It also runs
     * after every refresh or city change.
     */
    @Override
    public void showHome(HomeEntity homeData) {
        AppConfig.refund = homeData.refund;
        tvCity.setText(AppConfig.cityName);
        tv.setText(AppConfig.cityName);

        homeEntity = homeData;
        AppConfig.category = homeData.category;

        // The refresh closes with a 500 ms delay. Because the reloaded guides start at category 5,
        // only that category's topic selection is cleared. Selections in categories 2, 3 and 4 are
        // kept.
        if (mRefreshLayout.getState().isOpening) {
            mRefreshLayout.finishRefresh(500);
            currentCategory = 5;
            lagPositions.put(5, -1);
            lagIds.put(5, "");
            pendingReset = false;
        }

        //进行中活动
        tvActivityNumber.setText(getString(R.string.activity_number, homeData.activity_num + ""));

        //轮播图
        carousels = new ArrayList<>();
        // Images and titles are built in carousel order, so banner position n matches
        // homeEntity.carousel.get(n), which the click handler in initBanner relies on. An empty
        // carousel gives the banner empty lists.
        List<String> images = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        for (HomeEntity.CarouselBean carousel : homeData.carousel) {
            images.add(carousel.img);
            titles.add(carousel.name);
        }
        banner.setImages(images);
        banner.setBannerTitles(titles);
        // start is called after images and titles are set, so the banner renders the new content.
        banner.start();

        //平台推荐内容
        if (homeData.theme.size() > 1) {
            // Themes are applied only when at least two exist. With fewer, both plates keep
            // whatever they showed before.
            GlideUtils.loadImage(activity, homeData.theme.get(0).img, imgPlateLeft);
            tvPlateLeft.setText(getString(R.string.home_plate_title, homeData.theme.get(0).name));
            tvPlateRight.setText(getString(R.string.home_plate_title, homeData.theme.get(1).name));
            GlideUtils.loadImage(activity, homeData.theme.get(1).img, imgPlateRight);
        }

        //主菜单数据
        plates = homeData.plate;
        // plates is the list the plate grid now displays. Its click handler routes by position,
        // not by the item data.
        plateAdapter.replaceData(plates);

        //全部指南数据
        guideItems = homeData.country_guide_list;
        guideAdapter.replaceData(guideItems);

        //指南主题专题
        lagItems = homeData.country_lags;
        tagAdapter.replaceData(lagItems);

        // Runs on every showHome. Each call builds a fresh pager adapter and navigator and moves
        // the pager back to tab 1.
        initViewPagerTabs();

        //指南初始化分类-默认为美景
        currentCategory = 5;
        // Moves the category indicator to its first title, 美景, to match currentCategory 5. The
        // indicator is not bound to a pager, so it has to be moved by hand.
        indicatorHelper.handlePageSelected(0);
        showNormalState();

        // Posting defers the work until after the next layout pass, when the measured widths of tv
        // and tvCity are available.
        tv.post(new Runnable() {
            @Override
            public void run() {
                //主要是想博取长度
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tv.getLayoutParams();
                // WRAP_CONTENT gives tv its natural width again, since the scroll listener shrinks
                // it by setting an exact width.
                layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                tv.setLayoutParams(layoutParams);
                Log.v("dev", "宽：" + tv.getMeasuredWidth());
                // cityTextWidth is the full width that the scroll listener scales down to 0 over
                // the first 200 px of collapse.
                cityTextWidth = tvCity.getMeasuredWidth();

                parentTop.animate().alpha(1f);


                //初始化滑动变化透明度与文字长度
                initAppBarListener();
            }
        });

    }

    /**
     * Replaces only the topic tags and the guide grid. Banner, plates, tabs and tvCity are left
     * untouched, and the tag adapter's selected position is not changed here.
     */
    @Override
    public void showGuideData(HomeEntity homeData) {
        lagItems = homeData.country_lags;
        tagAdapter.replaceData(lagItems);
        guideItems = homeData.country_guide_list;
        guideAdapter.replaceData(guideItems);
    }

    /**
     * 待重置的标志
     */
    private boolean pendingReset = false;

    /**
     * Reassigned whenever new guides arrive, so the guide click handler indexes the same list the
     * grid was given.
     */
    private List<HomeEntity.CountryGuideListBean> guideItems;
    /**
     * The topic click handler reads lags_id from this list by the clicked position.
     */
    private List<HomeEntity.CountryLagsBean> lagItems;
    private List<HomeEntity.PlateBean> plates;

    /**
     * 全部指南与专题部分
     */
    private void initCategoryIndicator() {

        // Sets up the four-title category indicator, the horizontal topic tag list and the
        // three-column guide grid. This indicator is driven only by indicatorHelper, not by a
        // pager.
        CommonNavigator commonNavigator = new CommonNavigator(activity);
        indicatorHelper = new FragmentContainerHelper();
        commonNavigator.setAdapter(new net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return categoryTitles.length;
            }

            @Override
            public net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView getTitleView(Context context, final int index) {
                PagerTitleView simplePagerTitleView = new PagerTitleView(context, 14, 14);
                simplePagerTitleView.selectedColor = Color.BLACK;
                simplePagerTitleView.normalColor = Color.GRAY;
                simplePagerTitleView.setText(categoryTitles[index]);
                simplePagerTitleView.setGravity(Gravity.CENTER);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //切换指南分类
                        if (index == 0) {
                            // Maps a title index to a category code: 0→5 (美景), 1→3 (美食), 2→4 (民宿),
                            // 3→2 (土货). For example, tapping 民宿 sets 4, requests guides with
                            // lagIds.get(4) ("" when no topic is chosen), and restores
                            // lagPositions.get(4). A stored -1 always passes the size check and
                            // clears the tag selection.
                            currentCategory = 5;
                        } else if (index == 1) {
                            currentCategory = 3;
                        } else if (index == 2) {
                            currentCategory = 4;
                        } else if (index == 3) {
                            currentCategory = 2;
                        }

                        //拉取对应指南数据
                        presenter.loadGuideData(currentCategory + "", lagIds.get(currentCategory));

                        //恢复该分类的专题选中状态
                        if (lagPositions.get(currentCategory) < tagAdapter.getData().size())
                            tagAdapter.setSelectedPosition(lagPositions.get(currentCategory));


                        // Without this call the indicator line would not move, because no
                        // ViewPager is bound to it.
                        indicatorHelper.handlePageSelected(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator getIndicator(Context context) {
                MyPagerIndicator myPagerIndicator = new MyPagerIndicator(activity);
                return myPagerIndicator;
            }
        });
        mMagicIndicator.setNavigator(commonNavigator);
        indicatorHelper.attachMagicIndicator(mMagicIndicator);

        //指南主题专题标签
        lagItems = new ArrayList<>();
        // The adapter starts empty. showHome and showGuideData later replace its data.
        tagAdapter = new HomeTagAdapter(lagItems);
        mTagRecycler.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        mTagRecycler.setAdapter(tagAdapter);
        // The spacing values are converted from 8dp and 14dp to pixels.
        mTagRecycler.addItemDecoration(new LinearItemDecoration(
                CommonUtils.dpToPx(8.0F),
                CommonUtils.dpToPx(14.0F), false));
        // Tapping the selected tag again clears it. For example, in category 3 with no topic,
        // tapping position 2 stores 2 and lagItems[2].lags_id for code 3 and loads filtered
        // guides. Tapping position 2 a second time stores -1 and "", then loads unfiltered guides.
        // The stored values are reused when the user returns to that category.
        tagAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //重复选取时，取消选中
                if (tagAdapter.getSelectedPosition() == position) {
                    //更改专题列表选中的位置
                    tagAdapter.setSelectedPosition(-1);
                    //更改专题选中状态
                    lagPositions.put(currentCategory, -1);
                    lagIds.put(currentCategory, "");
                    //拉取对应指南数据
                    presenter.loadGuideData(currentCategory + "", "");
                } else {
                    //更改专题列表选中的位置
                    tagAdapter.setSelectedPosition(position);
                    //更改专题选中状态
                    lagPositions.put(currentCategory, position);
                    // position indexes lagItems, which must stay the list the tag adapter was last
                    // given.
                    lagIds.put(currentCategory, lagItems.get(position).lags_id);
                    //拉取对应指南数据
                    presenter.loadGuideData(currentCategory + "", lagItems.get(position).lags_id);
                }
            }
        });
        guideItems = new ArrayList<>();
        guideAdapter = new GuideGridAdapter(guideItems);
        // Three columns. The decoration uses the same column count, so spacing lines up with the
        // grid.
        mRecyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(3,
                CommonUtils.dpToPx(8.0F), CommonUtils.dpToPx(14.0F), false));
        mRecyclerView.setAdapter(guideAdapter);
        // Opens a detail screen chosen by currentCategory, passing the guide item's id: 5 for
        // landscape, 2 for goods, 4 for homestay, 3 for food. Any other code does nothing.
        guideAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //美景
                if (currentCategory == 5) {
                    NavigationHelper.startActivityWithString(activity, LandscapeActivity.class, guideItems.get(position)
                            .id);
                } else if (currentCategory == 2) {
                    //土货
                    NavigationHelper.startActivityWithString(activity, GoodDetailActivity.class, guideItems.get(position)
                            .id);
                } else if (currentCategory == 4) {
                    //民宿
                    NavigationHelper.startActivityWithString(activity, HomeStayDetailActivity.class, guideItems.get
                            (position)
                            .id);
                } else if (currentCategory == 3) {
                    //美食
                    NavigationHelper.startActivityWithString(activity, FoodDetailActivity.class, guideItems.get
                            (position)
                            .id);
                }
            }
        });
    }

    private void initViewPagerTabs() {
        //主要的有六个页面
        HomeFragmentAdapter fragmentAdapter = new HomeFragmentAdapter(getChildFragmentManager(), initialTab,
                tabTitles);
        // The adapter receives initialTab (0) and the six tab titles.
        viewPager.setAdapter(fragmentAdapter);
        //预加载数量
        viewPager.setOffscreenPageLimit(6);

        CommonNavigator commonNavigator = new CommonNavigator(activity);
        commonNavigator.setAdapter(new net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabTitles.length;
            }

            @Override
            public net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView getTitleView(Context context, final int index) {
                // Home tabs are left-aligned, unlike the centered category titles.
                PagerTitleView simplePagerTitleView = new PagerTitleView(context, 15, 14);
                simplePagerTitleView.selectedColor = Color.BLACK;
                simplePagerTitleView.normalColor = Color.GRAY;
                simplePagerTitleView.setText(tabTitles[index]);
                simplePagerTitleView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title only switches the pager. The indicator then follows
                        // through the binding below.
                        viewPager.setCurrentItem(index);

                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(Color.parseColor("#0088FF"));
                // A radius of 100 is larger than the line's height, so both ends are drawn fully
                // rounded.
                indicator.setRoundRadius(100.0F);
                return indicator;
            }
        });
        commonNavigator.setEnablePivotScroll(true);
        mMagicIndicatorHome.setNavigator(commonNavigator);
        // Binds the indicator to the pager, so swipes and title taps keep the two in step.
        net.lucode.hackware.magicindicator.ViewPagerHelper.bind(mMagicIndicatorHome, viewPager);
        // Opens on index 1, "推荐", not index 0.
        viewPager.setCurrentItem(1);
    }

    /**
     * Set to true once the status bar alpha has been set while the offset is within 0–200, and
     * back to false once the bar has been reset past 200. Each change therefore runs once per
     * threshold crossing instead of on every scroll event.
     */
    private boolean titleCollapsed = false;

    /**
     * 滑动监听，透明变换
     */
    private void initAppBarListener() {
        // verticalOffset is 0 when the bar is fully expanded and grows negative as it collapses,
        // so its absolute value is the distance collapsed.
        appBar.addOnOffsetChangedListener(new AppBarLayout.BaseOnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                scrollOffset = Math.abs(verticalOffset);
                //显示
                if (scrollOffset <= 200) {
                    // Example: an offset of -100 gives scrollOffset 100, scale 0.5 and alpha
                    // 127.5. The background alpha becomes 127, tv shrinks to half of cityTextWidth
                    // (120 → 60), and tvCity's alpha becomes 0.5. At 200, the background is
                    // opaque, tv has width 0 and tvCity is invisible.
                    float scale = (float) scrollOffset / 200;
                    float alpha = scale * 255;
                    parentTop.getBackground().mutate().setAlpha((int) alpha);
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tv.getLayoutParams();
                    layoutParams.width = (int) (cityTextWidth - scale * cityTextWidth);
                    tv.setLayoutParams(layoutParams);
                    tvCity.setAlpha((255 - alpha) / 255);
                    if (!titleCollapsed) {
                        StatusBarUtils.setStatusBarAlpha(activity, false, 0.5f);
                        titleCollapsed = true;
                    }
                } else {
                    //阈值，标题完全出现
                    if (titleCollapsed) {
                        // Snaps to the fully collapsed look, so fast flings that skip values near
                        // 200 still end fully opaque.
                        parentTop.getBackground().mutate().setAlpha(255);
                        tvCity.setAlpha(0);
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tv.getLayoutParams();
                        layoutParams.width = 0;
                        tv.setLayoutParams(layoutParams);
                        StatusBarUtils.resetStatusBarAlpha(activity, 0, 0f);
                        titleCollapsed = false;
                    }
                }
            }
        });
    }

    /**
     * 初始化主菜单
     */
    private void initPlateList() {
        // Four columns. Clicks route by position: 0 opens the activity index, 1 the goods index, 2
        // and 3 open the guide list with codes 5 and 4. Positions 4 and above do nothing.
        plates = new ArrayList<>();
        plateAdapter = new MainPlateAdapter(plates);
        recyclerMainPlate.setLayoutManager(new GridLayoutManager(activity, 4));
        recyclerMainPlate.setAdapter(plateAdapter);
        plateAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                switch (position) {
                    case 0:
                        //活动
                        NavigationHelper.startActivity(activity, ActivityIndexActivity.class);
                        break;
                    case 1:
                        //购物
                        NavigationHelper.startActivity(activity, GoodIndexActivity.class);
                        break;
                    case 2:
                        //美景
                        NavigationHelper.startActivityWithInt(activity, GuideListActivity.class, 5);
                        break;
                    case 3:
                        //民宿
                        NavigationHelper.startActivityWithInt(activity, GuideListActivity.class, 4);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * 初始化轮播
     */
    private void initBanner() {
        //设置图片加载器
        banner.setImageLoader(new BannerImageLoader());
        //设置banner样式
        banner.setBannerStyle(3);

        //设置item点击事件监听
        banner.setOnBannerListener(new com.youth.banner.listener.OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Banner positions follow the carousel order that showHome builds. Images appear
                // only after showHome has set homeEntity, so the entity is in place by the time
                // any image can be clicked.
                NavigationHelper.startActivityWithString(activity, ActivityDetailActivity.class, homeEntity.carousel
                        .get(position).activity_id);
            }
        });
    }

    @Override
    public void showLikeResult(boolean liked, int position, int likeCount) {

    }

    @Override
    public void showLoginRequired() {

    }


    @Override
    public void showUpdate(UpdateEntity updateEntity) {
        // The dialog has only a positive button and cannot be cancelled. The only way out is to
        // tap 确定, which leads to a market or to the download page.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("检查到新版本");
        builder.setMessage(updateEntity.content);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                //跳转应用市场
                List<String> markets = AppMarketUtils.getAppMarketPackages(activity);
                if (markets.size() > 0) {
                    // The first installed market package from the list returned by
                    // getAppMarketPackages is used.
                    AppMarketUtils.openAppMarket(activity, activity.getPackageName(), markets.get(0));
                } else {
                    //跳转到浏览器更新下载页面。
                    Uri uri = Uri.parse(updateEntity.download_url);
                    // When no market is installed, download_url opens through ACTION_VIEW,
                    // normally in a browser.
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                }
            }
        });
        builder.setCancelable(false);
        builder.show();
    }

    /**
     * A null location is ignored. A success or an error each lead to presenter.loadHome, so data
     * loads whether or not a fix was obtained.
     */
    @Override
    public void onLocationChanged(AMapLocation location) {
        if (location != null) {
            if (location.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                AppLog.logPotato("纬度:" + location.getLatitude() + ", 纬度:" + location.getLongitude() + ", 地址：" +
                        location.getProvince() + location.getCity() + location.getDistrict() + location.getStreet() +
                        location.getStreetNum() + location.getFloor());
                // The current* values record the device fix. The plain latitude and longitude are
                // the ones onCityEvent later overwrites with a chosen city.
                AppConfig.currentLongitude = location.getLongitude() + "";
                AppConfig.currentLatitude = location.getLatitude() + "";
                AppConfig.longitude = location.getLongitude() + "";
                AppConfig.latitude = location.getLatitude() + "";

                AppConfig.province = location.getProvince() + "";
                AppConfig.city = location.getCity() + "";
                AppConfig.district = TextUtils.isEmpty(location.getDistrict()) ? "未知" : location
                        .getDistrict();
                // cityName uses the district rather than the city. An empty district becomes "未知".
                AppConfig.cityName = TextUtils.isEmpty(location.getDistrict()) ? "未知" : location
                        .getDistrict();
                AppConfig.aoiName = location.getAoiName() + "";


                //关闭定位
                locationClient.stopLocation();
                presenter.loadHome();
                //开始加载首页数据
            } else {
                //定位失败，兜底处理
                MobclickAgent.reportError(activity, "location Error, ErrCode:"
                        + location.getErrorCode() + ", errInfo:"
                        + location.getErrorInfo());
                AppLog.logPotato("location Error, ErrCode:"
                        + location.getErrorCode() + ", errInfo:"
                        + location.getErrorInfo());
                // The error path stores "0" coordinates and "未知" for place names, while province
                // becomes "". The home data still loads with these values.
                AppConfig.currentLongitude = "0";
                AppConfig.currentLatitude = "0";
                AppConfig.longitude = "0";
                AppConfig.latitude = "0";
                AppConfig.province = "";
                AppConfig.city = "未知";
                AppConfig.district = "未知";
                AppConfig.aoiName = "未知";
                AppConfig.cityName = "未知";
                presenter.loadHome();
            }
        }
    }

}
