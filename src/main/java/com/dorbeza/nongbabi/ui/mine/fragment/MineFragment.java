/*
 * Shows the account's profile page: a header with avatar, name, signature and counters, a grid of
 * shortcut entries, and a tabbed pager whose number of tabs depends on the account category.
 * afterInit sets up the app-bar fade and pull-to-refresh, then asks the presenter for both the
 * first page (loadMine) and the header alone (loadMineTop). The presenter answers through
 * showMine, which fills the header and rebuilds the guide grid and pager from the category, and
 * through showMineTop, which refreshes only the header and badge. The post list from showMine is
 * shared state: showMoreMine appends to it and onEvent removes from it, each time in both the list
 * and the adapter. The category is also written to AppConfig, where the guide grid's ACTIVITY
 * entry reads it later.
 */
package com.dorbeza.nongbabi.ui.mine.fragment;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorbeza.nongbabi.R;
import com.dorbeza.nongbabi.app.AppConfig;
import com.dorbeza.nongbabi.app.NongBaBiApp;
import com.dorbeza.nongbabi.base.fragment.BaseFragment;
import com.dorbeza.nongbabi.contract.MineContract;
import com.dorbeza.nongbabi.data.entity.MineEntity;
import com.dorbeza.nongbabi.data.entity.MineGuideEntity;
import com.dorbeza.nongbabi.data.entity.MineTopEntity;
import com.dorbeza.nongbabi.event.DeleteTrendsEvent;
import com.dorbeza.nongbabi.presenter.mine.MinePresenter;
import com.dorbeza.nongbabi.ui.mine.activity.BalanceDetailActivity;
import com.dorbeza.nongbabi.ui.mine.activity.CollectionActivity;
import com.dorbeza.nongbabi.ui.mine.activity.FriendsActivity;
import com.dorbeza.nongbabi.ui.mine.activity.HistoryActivity;
import com.dorbeza.nongbabi.ui.mine.activity.MyActivityActivity;
import com.dorbeza.nongbabi.ui.mine.activity.MyWalletActivity;
import com.dorbeza.nongbabi.ui.mine.activity.OrderActivity;
import com.dorbeza.nongbabi.ui.mine.adapter.MineAdapter;
import com.dorbeza.nongbabi.ui.mine.adapter.MineFragmentAdapter;
import com.dorbeza.nongbabi.ui.mine.adapter.MineGuideAdapter;
import com.dorbeza.nongbabi.ui.partner.activity.FarmerActivity;
import com.dorbeza.nongbabi.ui.partner.activity.PartnerIntroductionActivity;
import com.dorbeza.nongbabi.ui.partner.activity.PartnerMyActivityActivity;
import com.dorbeza.nongbabi.ui.partner.activity.PartnerOrderActivity;
import com.dorbeza.nongbabi.ui.setting.activity.EditPersonalActivity;
import com.dorbeza.nongbabi.ui.setting.activity.SettingActivity;
import com.dorbeza.nongbabi.utils.CommonUtils;
import com.dorbeza.nongbabi.utils.DataListFactory;
import com.dorbeza.nongbabi.utils.GlideUtils;
import com.dorbeza.nongbabi.utils.NavigationHelper;
import com.dorbeza.nongbabi.utils.StatusBarUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;

public class MineFragment extends BaseFragment<MinePresenter> implements MineContract.MineView {
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.mine_toolbar)
    Toolbar toolbar;
    @BindView(R.id.img_setting)
    ImageView imgSetting;
    @BindView(R.id.fm)
    FrameLayout fm;
    @BindView(R.id.normal)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.img_icon)
    RoundedImageView imgIcon;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_introduction)
    TextView tvIntroduction;
    @BindView(R.id.tv_attention)
    TextView tvAttention;
    @BindView(R.id.tv_integral)
    TextView tvIntegral;
    @BindView(R.id.tv_fans)
    TextView tvFans;
    @BindView(R.id.tv_normal)
    TextView tvNormal;
    @BindView(R.id.tv_team)
    TextView tvTeam;
    @BindView(R.id.img_type)
    ImageView imgType;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.parent_scroll)
    LinearLayout parentScroll;
    @BindView(R.id.parent_in)
    LinearLayout parentIn;
    @BindView(R.id.tv_code)
    TextView tvCode;

    /**
     * Built afresh in showMine from a copy of complexList, so the two are separate lists;
     * showMoreMine and onEvent change both in step, which keeps an index in one pointing at the
     * same post in the other.
     */
    private MineAdapter adapter;
    /**
     * Posts of the most recent showMine; null until that first answer, which onEvent checks before
     * using an index.
     */
    private List<MineEntity.ComplexListBean> complexList;
    /**
     * Number of pager tabs; the 3 here is replaced in showMine by 1, 2 or 6 from the category
     * before setupViewPager reads it.
     */
    private int tabCount = 3;
    /**
     * Absolute vertical offset of the app bar from the last callback; 0 means fully expanded.
     */
    private int scrollOffset = 0;
    /**
     * Records which look the header is in, so the fade animations start only when the offset
     * crosses 200 and not on every scroll callback. Starts true to match the alpha 0 that
     * afterInit gives fm and the toolbar.
     */
    private boolean toolbarTransparent = true;
    /**
     * Badges for category 3, indexed by grade_id minus 1: grade 1 shows the first icon, grade 3
     * the last.
     */
    private int[] cityIcons = new int[]{R.mipmap.partner_city_1, R.mipmap.partner_city_2, R.mipmap.partner_city_3};
    /**
     * Titles in pager order; only the first tabCount are shown, and tabCount is at most 6, the
     * length of this array, so getTitleView never reads past its end.
     */
    private String[] tabTitles = {"动态", "活动", "景点", "美食", "土货", "民宿"};
    /**
     * Cleared by showMine. Until then, onSupportVisible leaves reloading to the first page load.
     */
    private boolean firstLoad = true;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    /**
     * Stores both strings in the arguments bundle under the same keys onCreate reads back, so they
     * are available again when the fragment is recreated.
     */
    public static MineFragment newInstance(String param1, String param2) {
        MineFragment fragment = new MineFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            param1 = getArguments().getString("param1");
            param2 = getArguments().getString("param2");
        }
    }

    @Override
    protected void initPresenter() {
        // Registers with EventBus so onEvent receives DeleteTrendsEvent on the main thread;
        // onDestroyView unregisters.
        EventBus.getDefault().register(this);
        fragmentComponent.inject(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeleteTrendsEvent event) {
        // The lists hold the first page loaded by showMine; a post deleted from elsewhere (-1) or
        // from a later page is not in them.
        if (complexList == null || event.position < 0 || event.position >= complexList.size()) return;
        complexList.remove(event.position);
        adapter.remove(event.position);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void afterInit() {
        mRefreshLayout.setAlpha(1f);
        // Pads the toolbar and the settings icon by the status bar height, so both sit below the
        // status bar.
        StatusBarUtils.setStatusBarPadding(activity, toolbar);
        StatusBarUtils.setStatusBarPadding(activity, imgSetting);

        // Made visible from a posted runnable, so it happens after the current pass of the main
        // thread rather than inside afterInit.
        fm.post(new Runnable() {
            @Override
            public void run() {
                fm.setVisibility(View.VISIBLE);
            }
        });


        // Minimum height is the status bar plus 45dp, both in pixels; for example a 63px status
        // bar and 45dp at 3x density (135px) give 198px.
        parentIn.setMinimumHeight(CommonUtils.getStatusBarHeight(activity) + CommonUtils.dpToPx(45f));
        // mutate() gives fm its own drawable state, so setting alpha 0 does not change other views
        // that share the same background. Together with the toolbar alpha 0 this is the
        // transparent starting look the app-bar listener assumes.
        fm.getBackground().mutate().setAlpha(0);
        toolbar.setAlpha(0f);

        // The invite code comes from stored preferences, not from the presenter responses.
        String invite = NongBaBiApp.getInstance().getAppComponent().getPreferenceHelper().getInvite();
        tvCode.setText("我的邀请码   " + invite);

        setupAppBarListener();
        setupRefresh();

        loadFirstPage();

        // Only the header is requested here. The full profile arrives through loadFirstPage and
        // showMine.
        presenter.loadMineTop();

        mRefreshLayout.setAlpha(1f);
    }



    /**
     * Requests the first page: 10 items of type "6", with false as the second argument.
     * showMoreMine compares later page sizes against this same 10 to decide whether more pages
     * remain.
     */
    private void loadFirstPage() {
        Map<String, Object> map = new HashMap<>();
        map.put("num", 10);
        map.put("type", "6");
        presenter.loadMine(map, false);
    }

    private void setupRefresh() {
        // Pull-to-refresh calls loadFirstPage, which reloads the first page.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadFirstPage();
            }
        });
    }

    private void setupAppBarListener() {
        // Switches the header between two looks at an offset of 200 pixels. At 200 or less fm
        // fades to transparent, the toolbar hides and the settings icon turns white; above 200 fm
        // fades to white, the toolbar shows and the icon turns black. For example a verticalOffset
        // of -250 gives 250, and if the header was still transparent it fades fm to white over
        // 200ms; scrolling back to -150 reverses it once.
        appbar.addOnOffsetChangedListener(new AppBarLayout.BaseOnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                scrollOffset = Math.abs(verticalOffset);
                if (scrollOffset <= 200) {
                    if (!toolbarTransparent) {
                        // ArgbEvaluator makes the animator blend each colour channel instead of
                        // counting through the raw int values between the two colours.
                        ValueAnimator colorAnim = ObjectAnimator.ofInt(fm, "backgroundColor", Color.parseColor("#ffffffff"), 0);
                        colorAnim.setDuration(200);
                        colorAnim.setEvaluator(new ArgbEvaluator());
                        colorAnim.start();
                        toolbar.animate().alpha(0f);
                        StatusBarUtils.setStatusBarDark(activity, false, 0.5f);
                        imgSetting.setImageResource(R.mipmap.white_set);
                        toolbarTransparent = true;
                    }
                } else {
                    if (toolbarTransparent) {
                        imgSetting.setImageResource(R.mipmap.black_set);
                        ValueAnimator colorAnim = ObjectAnimator.ofInt(fm, "backgroundColor", 0,
                                Color.parseColor("#ffffffff"));
                        colorAnim.setDuration(200);
                        colorAnim.setEvaluator(new ArgbEvaluator());
                        colorAnim.start();
                        toolbar.animate().alpha(1f);
                        StatusBarUtils.setStatusBarColor(activity, 0, 0f);
                        toolbarTransparent = false;
                    }
                }
            }
        });
    }

    /**
     * Picks the guide grid from the category: 1 and 3 get three columns of the general list, any
     * other value four columns of the farmer list. Each call replaces the layout manager and
     * adapter, so repeated showMine calls do not add to them.
     */
    private void setupGuideList(int category) {
        MineGuideAdapter guideAdapter;
        if (category == 1 || category == 3) {
            recycler.setLayoutManager(new GridLayoutManager(activity, 3));
            guideAdapter = new MineGuideAdapter(DataListFactory.getMineGuideList());
        } else {
            recycler.setLayoutManager(new GridLayoutManager(activity, 4));
            guideAdapter = new MineGuideAdapter(DataListFactory.getFarmerMineGuideList());
        }
        recycler.setAdapter(guideAdapter);
        guideAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Dispatch goes by the entry's clickId rather than by position, so the order of
                // the lists from DataListFactory does not change where a tap leads.
                MineGuideEntity entity = (MineGuideEntity) adapter.getData().get(position);
                switch (entity.clickId) {
                    case MineGuideEntity.COLLECT:
                        NavigationHelper.startActivity(activity, CollectionActivity.class);
                        break;
                    case MineGuideEntity.ORDER:
                        NavigationHelper.startActivity(activity, OrderActivity.class);
                        break;
                    case MineGuideEntity.ACTIVITY:
                        // Reads the global AppConfig.category, last written by showMine or
                        // showMineTop, not the category passed to setupGuideList; only category 1
                        // opens MyActivityActivity.
                        if (AppConfig.category == 1)
                            NavigationHelper.startActivity(activity, MyActivityActivity.class);
                        else
                            NavigationHelper.startActivity(activity, PartnerMyActivityActivity.class);
                        break;
                    case MineGuideEntity.HISTORY:
                        NavigationHelper.startActivity(activity, HistoryActivity.class);
                        break;
                    case MineGuideEntity.WALLET:
                        NavigationHelper.startActivity(activity, MyWalletActivity.class);
                        break;
                    case MineGuideEntity.GOOD:
                        // Cases GOOD, FOOD and HOMESTAY open the same screen with tab index 0, 1 or 2.
                        NavigationHelper.startActivityWithInt(activity, PartnerOrderActivity.class, 0);
                        break;
                    case MineGuideEntity.FOOD:
                        NavigationHelper.startActivityWithInt(activity, PartnerOrderActivity.class, 1);
                        break;
                    case MineGuideEntity.HOMESTAY:
                        NavigationHelper.startActivityWithInt(activity, PartnerOrderActivity.class, 2);
                        break;
                    case MineGuideEntity.HOME:
                        NavigationHelper.startActivity(activity, PartnerIntroductionActivity.class);
                        break;
                    case MineGuideEntity.FARMER:
                        NavigationHelper.startActivity(activity, FarmerActivity.class);
                        break;

                }
            }
        });
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        if (!firstLoad)
            presenter.loadMineTop();
    }

    @Override
    public void onMineRefresh() {

    }

    /**
     * Handles the full profile answer: stores the posts, ends a running pull-to-refresh, fills the
     * header, then chooses the category layout before rebuilding the guide grid and pager, in that
     * order because setupViewPager reads the tabCount set here.
     */
    @Override
    public void showMine(MineEntity entity) {
        firstLoad = false;
        // The posts of this load back the DeleteTrendsEvent and load-more handlers below.
        complexList = entity.complex_list;
        adapter = new MineAdapter(new ArrayList<>(complexList));
        // The refresh is finished only when a pull is in progress; the first load from afterInit
        // arrives with none open.
        if (mRefreshLayout.getState().isOpening)
            mRefreshLayout.finishRefresh();
        // Written to AppConfig so the guide grid's ACTIVITY entry can read the current category.
        AppConfig.balance = entity.item.balance;
        AppConfig.category = entity.item.category;
        toolbar.setTitle(entity.item.nick_name);
        GlideUtils.loadImage(activity, entity.item.img, imgIcon);
        tvName.setText(entity.item.nick_name);
        tvIntroduction.setText(entity.item.signature);
        tvIntegral.setText(getString(R.string.integral_number, entity.item.integral));
        tvFans.setText(getString(R.string.fans_number, entity.item.fans));
        tvAttention.setText(getString(R.string.attention_number, entity.item.attent));

        // Category 1 gets one tab with the indicator hidden and the separator and plain text
        // shown; 3 gets two tabs and a city badge; any other value gets six tabs, the team link
        // and a rural badge for 2 or an official badge otherwise.
        if (entity.item.category == 1) {
            imgType.setVisibility(View.GONE);
            tabCount = 1;
            tvTeam.setVisibility(View.GONE);
            magicIndicator.setVisibility(View.GONE);
            view.setVisibility(View.VISIBLE);
            tvNormal.setVisibility(View.VISIBLE);
        } else if (entity.item.category == 3) {
            imgType.setVisibility(View.VISIBLE);
            // grade_id outside 1 to 3 leaves the badge image unchanged; grade_id 2, for example,
            // shows cityIcons[1].
            if (entity.item.grade_id > 0 && entity.item.grade_id <= cityIcons.length)
                imgType.setImageResource(cityIcons[entity.item.grade_id - 1]);
            tabCount = 2;
            tvTeam.setVisibility(View.GONE);
            magicIndicator.setVisibility(View.VISIBLE);
            view.setVisibility(View.GONE);
            tvNormal.setVisibility(View.GONE);
        } else {
            imgType.setVisibility(View.VISIBLE);
            if (entity.item.category == 2) {
                imgType.setImageResource(R.mipmap.partner_rural);
            } else {
                imgType.setImageResource(R.mipmap.partner_official);
            }
            tabCount = 6;
            tvTeam.setVisibility(View.VISIBLE);
            magicIndicator.setVisibility(View.VISIBLE);
            view.setVisibility(View.GONE);
            tvNormal.setVisibility(View.GONE);
        }

        setupGuideList(entity.item.category);
        setupViewPager();
        showNormalState();
    }

    /**
     * Creates a new pager adapter for the current tabCount and a navigator whose count and titles
     * come from tabCount and tabTitles, then binds the indicator to the pager so page scrolls move
     * the indicator and title taps change the page.
     */
    private void setupViewPager() {
        MineFragmentAdapter pagerAdapter = new MineFragmentAdapter(getChildFragmentManager(), tabCount, tabTitles);
        viewpager.setAdapter(pagerAdapter);
        // Keeps every other page alive off screen: 6 tabs give a limit of 5, 2 tabs a limit of 1;
        // with one tab the call is skipped.
        if (tabCount != 1)
            viewpager.setOffscreenPageLimit(tabCount - 1);
        //进行事件相关绑定
        CommonNavigator navigator = new CommonNavigator(activity);
        navigator.setAdapter(new net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabCount;
            }

            @Override
            public net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(Color.GRAY);
                // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so titles are 14dp.
                colorTransitionPagerTitleView.setTextSize(1, 14);
                colorTransitionPagerTitleView.setSelectedColor(Color.parseColor("#000000"));
                colorTransitionPagerTitleView.setText(tabTitles[index]);
                colorTransitionPagerTitleView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is final so each title's listener jumps to its own page.
                        viewpager.setCurrentItem(index);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setMode(1);
                linePagerIndicator.setColors(Color.parseColor("#0088FF"));
                linePagerIndicator.setRoundRadius(100f);
                return linePagerIndicator;
            }
        });
        magicIndicator.setNavigator(navigator);
        net.lucode.hackware.magicindicator.ViewPagerHelper.bind(magicIndicator, viewpager);

    }

    /**
     * Appends a further page to both the post list and the adapter, keeping their indexes aligned.
     * A page of 10 or more, the size loadFirstPage asks for, tells the adapter more may follow;
     * fewer, for example 7, ends loading more.
     */
    @Override
    public void showMoreMine(MineEntity entity) {
        complexList.addAll(entity.complex_list);
        adapter.addData(entity.complex_list);
        if (entity.complex_list.size() >= 10)
            adapter.loadMoreComplete();
        else
            adapter.loadMoreEnd();
    }

    /**
     * Updates only the header and badge. AppConfig.category changes, but the tabs and guide grid
     * stay as showMine built them even if the category is now different.
     */
    @Override
    public void showMineTop(MineTopEntity entity) {
        AppConfig.balance = entity.balance;
        AppConfig.category = entity.category;
        toolbar.setTitle(entity.nick_name);
        GlideUtils.loadImage(activity, entity.img, imgIcon);
        tvName.setText(entity.nick_name);
        tvIntroduction.setText(entity.signature);
        tvIntegral.setText(getString(R.string.integral_number, entity.integral));
        tvFans.setText(getString(R.string.fans_number, entity.fans));
        tvAttention.setText(getString(R.string.attention_number, entity.attent));

        if (entity.category == 1) {
            imgType.setVisibility(View.GONE);
        } else if (entity.category == 3) {
            imgType.setVisibility(View.VISIBLE);
            // Same guard as in showMine: only grade_id 1 to 3 maps to an icon.
            if (entity.grade_id > 0 && entity.grade_id <= cityIcons.length)
                imgType.setImageResource(cityIcons[entity.grade_id - 1]);
        } else {
            imgType.setVisibility(View.VISIBLE);
            if (entity.category == 2)
                imgType.setImageResource(R.mipmap.partner_rural);
            else
                imgType.setImageResource(R.mipmap.partner_official);
        }


    }

    @OnClick(R.id.img_setting)
    public void onViewClicked() {
        NavigationHelper.startActivity(activity, SettingActivity.class);
    }

    @OnClick({R.id.img_icon, R.id.tv_name, R.id.tv_introduction, R.id.tv_attention, R.id.tv_integral,
            R.id.tv_fans, R.id.tv_team, R.id.tv_share})
    public void onViewClicked(View view) {
        // Avatar, name and signature all open the profile editor; following and fans open
        // FriendsActivity with index 0 and 1, and the integral counter opens BalanceDetailActivity
        // with 1.
        switch (view.getId()) {
            case R.id.img_icon:
                NavigationHelper.startActivity(activity, EditPersonalActivity.class);
                break;
            case R.id.tv_name:
                NavigationHelper.startActivity(activity, EditPersonalActivity.class);
                break;
            case R.id.tv_introduction:
                NavigationHelper.startActivity(activity, EditPersonalActivity.class);
                break;
            case R.id.tv_attention:
                NavigationHelper.startActivityWithInt(activity, FriendsActivity.class, 0);
                break;
            case R.id.tv_integral:
                NavigationHelper.startActivityWithInt(activity, BalanceDetailActivity.class, 1);
                break;
            case R.id.tv_fans:
                NavigationHelper.startActivityWithInt(activity, FriendsActivity.class, 1);
                break;
            case R.id.tv_team:
                NavigationHelper.startActivity(activity, PartnerIntroductionActivity.class);
                break;
            case R.id.tv_share:
                NavigationHelper.shareRegisterInvite(activity);
                break;
        }

    }
}
