/*
 * Shows one tab of home-page content as a two-column vertical staggered grid, where the integer
 * type passed to newInstance picks the row layout, item decoration and adapter: type 1 uses
 * HomeReCommendAdapter, and types 0 and 2 through 5 use HomeScrollAdapter. After the views are
 * bound, afterInit sets up the grid, asks the presenter for page key type+1 and installs
 * load-more. The presenter answers through showComplexList, showLoginRequired and showLikeResult.
 * The items list is shared by the adapter, the click listeners and those callbacks, and row
 * positions index straight into it. A row click opens a detail screen chosen by the row's type
 * code, and a praise tap sends a like request only after checkLogin passes.
 */
package com.dorbeza.nongbabi.ui.home.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorbeza.nongbabi.R;
import com.dorbeza.nongbabi.app.AppConfig;
import com.dorbeza.nongbabi.contract.home.HomeContract;
import com.dorbeza.nongbabi.home2.HomePresenter;
import com.dorbeza.nongbabi.base.fragment.BaseFragment;
import com.dorbeza.nongbabi.data.entity.HomeEntity;
import com.dorbeza.nongbabi.data.entity.UpdateEntity;
import com.dorbeza.nongbabi.event.HomeEvent;
import com.dorbeza.nongbabi.ui.activitydo.activity.ActivityDetailActivity;
import com.dorbeza.nongbabi.ui.food.activity.FoodDetailActivity;
import com.dorbeza.nongbabi.ui.good.activity.GoodDetailActivity;
import com.dorbeza.nongbabi.ui.good.adapter.GoodItemDecoration;
import com.dorbeza.nongbabi.ui.home.adapter.HomeReCommendAdapter;
import com.dorbeza.nongbabi.ui.home.adapter.HomeScrollAdapter;
import com.dorbeza.nongbabi.ui.homestay.activity.HomeStayDetailActivity;
import com.dorbeza.nongbabi.ui.landscape.activity.LandscapeActivity;
import com.dorbeza.nongbabi.ui.login.activity.LoginActivity;
import com.dorbeza.nongbabi.ui.trends.activity.TrendsDetailActivity;
import com.dorbeza.nongbabi.ui.trends.activity.VideoListActivity;
import com.dorbeza.nongbabi.utils.CommonUtils;
import com.dorbeza.nongbabi.utils.NavigationHelper;
import com.dorbeza.nongbabi.utils.AppLog;
import com.dorbeza.nongbabi.weight.StaggerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeScrollFragment extends BaseFragment<HomePresenter> implements HomeContract.HomeView {
    /**
     * Bundle keys for the two ints that newInstance stores; onCreate reads them back with the same
     * keys.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    @BindView(R.id.normal)
    RecyclerView recycler;
    @BindView(R.id.lin_not_login)
    LinearLayout linNotLogin;
    @BindView(R.id.parent_not_login)
    NestedScrollView parentNotLogin;
    /**
     * Tab selector read from ARG_PARAM1. afterInit handles the values 0 to 5, and type+1 is the
     * page key sent to the presenter.
     */
    private int type;
    private int subType;


    public HomeScrollFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory rather than the constructor, because Android restores a fragment's
     * arguments Bundle on recreation but not its fields, so type and subType survive.
     */
    public static HomeScrollFragment newInstance(int param1, int param2) {
        HomeScrollFragment fragment = new HomeScrollFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, param1);
        args.putInt(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, type and subType keep their default of 0, so the fragment behaves as
        // the type 0 tab.
        if (getArguments() != null) {
            type = getArguments().getInt(ARG_PARAM1);
            subType = getArguments().getInt(ARG_PARAM2);
        }
        // Registration is paired with unregister in onDestroy, so EventBus drops its reference to
        // this fragment when the fragment is destroyed.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_scroll;
    }

    @Override
    protected void initPresenter() {
        fragmentComponent.inject(this);
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initData() {

    }

    private HomeScrollAdapter scrollAdapter;
    private HomeReCommendAdapter recommendAdapter;
    /**
     * Rows for whichever adapter is active. A fresh load replaces the whole list and a load-more
     * appends to it. Each click, like and load-more check reads this field at call time, so the
     * listeners always see the current list.
     */
    private List<HomeEntity.ComplexListBean> items = new ArrayList<>();

    @Override
    protected void afterInit() {
        // The loading state stays until a presenter callback, or the size check further down,
        // calls showNormalState.
        showLoadingState();
        // Falls back to a lookup by R.id.recycler when the bound field is null.
        if (recycler == null)
            recycler = getView().findViewById(R.id.recycler);

        // Two columns, vertical. GAP_HANDLING_NONE stops the layout manager from moving items
        // between spans to close gaps after layout.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager
                .VERTICAL);
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recycler.setLayoutManager(layoutManager);
        switch (type) {
            case 0:
                // The column width passed to the adapter is half of the screen width minus 38dp.
                // On a 1080 px screen where dpToPx(38) gives 114, each column gets (1080 - 114) /
                // 2 = 483 px.
                scrollAdapter = new HomeScrollAdapter(R.layout.item_home, items, type, (getResources()
                        .getDisplayMetrics().widthPixels - CommonUtils.dpToPx(38.0F)) / 2);
                recycler.addItemDecoration(new StaggerItemDecoration(CommonUtils.dpToPx(9.0F), CommonUtils.dpToPx(14.0F)));
                break;
            // Type 1 is the only tab that uses HomeReCommendAdapter, so it attaches its adapter
            // and listeners here; the shared block below handles only scrollAdapter.
            case 1:
                recommendAdapter = new HomeReCommendAdapter(items, (getResources()
                        .getDisplayMetrics().widthPixels - CommonUtils.dpToPx(38.0F)) / 2);
                recycler.addItemDecoration(new StaggerItemDecoration(CommonUtils.dpToPx(9.0F), CommonUtils.dpToPx(14.0F)));
                recycler.setAdapter(recommendAdapter);
                recommendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Ignores positions past the end of items, so a click on a row that is no
                        // longer in the list does nothing.
                        if (items.size() <= position)
                            return;
                        //type=1 活动 2 好货 3美食 4民宿 5风景 6动态
                        if (items.get(position).type.equals("1")) {
                            NavigationHelper.startActivityWithString(activity, ActivityDetailActivity.class,
                                    items.get(position).id);
                        } else if (items.get(position).type.equals("2")) {
                            NavigationHelper.startActivityWithString(activity, GoodDetailActivity.class,
                                    items.get(position).id);
                        } else if (items.get(position).type.equals("5")) {
                            NavigationHelper.startActivityWithString(activity, LandscapeActivity.class,
                                    items.get(position).id);
                        } else if (items.get(position).type.equals("6")) {
                            // Within type 6, small_type 1 opens the trends detail, and any other
                            // value opens the video list with the same id.
                            if (items.get(position).small_type == 1) {
                                NavigationHelper.startActivityWithString(activity, TrendsDetailActivity.class,
                                        items.get(position).id);
                            } else {
                                NavigationHelper.startActivityWithString(activity, VideoListActivity.class, items
                                        .get(position).id);
                            }

                        } else if (items.get(position).type.equals("4")) {
                            NavigationHelper.startActivityWithString(activity, HomeStayDetailActivity.class,
                                    items.get(position).id);
                        } else if (items.get(position).type.equals("3")) {
                            NavigationHelper.startActivityWithString(activity, FoodDetailActivity.class,
                                    items.get(position).id);
                        }
                    }
                });
                recommendAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        switch (view.getId()) {
                            case R.id.tv_praise:
                                // If checkLogin returns false, no like request is sent.
                                if (!checkLogin())
                                    return;
                                // The row position goes along so showLikeResult can update that
                                // same row when the result comes back.
                                presenter.likeGuide(items.get(position).id, items.get(position).type, position);
                                break;
                        }
                    }
                });
                break;
            case 2:
                // Types 2 and 3 use their own row layouts with no column-width argument, and they
                // use GoodItemDecoration instead of the staggered spacing.
                scrollAdapter = new HomeScrollAdapter(R.layout.item_activity_vertical, items, type);
                recycler.addItemDecoration(new GoodItemDecoration(true));
                break;
            case 3:
                scrollAdapter = new HomeScrollAdapter(R.layout.item_index_food, items, type);
                recycler.addItemDecoration(new GoodItemDecoration(true));
                break;
            case 4:
                scrollAdapter = new HomeScrollAdapter(R.layout.item_home, items, type, (getResources()
                        .getDisplayMetrics().widthPixels - CommonUtils.dpToPx(38.0F)) / 2);
                recycler.addItemDecoration(new StaggerItemDecoration(CommonUtils.dpToPx(9.0F), CommonUtils.dpToPx(14.0F)));
                break;
            case 5:
                scrollAdapter = new HomeScrollAdapter(R.layout.item_home, items, type, (getResources()
                        .getDisplayMetrics().widthPixels - CommonUtils.dpToPx(38.0F)) / 2);
                recycler.addItemDecoration(new StaggerItemDecoration(CommonUtils.dpToPx(9.0F), CommonUtils.dpToPx(14.0F)));
                break;
        }
        // This is null when type is 1 or outside 0 to 5. For types 0 and 2 to 5, this block
        // attaches the adapter, the empty view and both listeners.
        if (scrollAdapter != null) {
            recycler.setAdapter(scrollAdapter);
            // layout_empty_collection is shown while the adapter holds no rows.
            scrollAdapter.setEmptyView(R.layout.layout_empty_collection, recycler);
            scrollAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Same bounds check and type-code routing as the recommend tab's row click.
                    if (items.size() <= position)
                        return;
                    //type=1 活动 2 好货 3美食 4民宿 5风景 6动态
                    if (items.get(position).type.equals("1")) {
                        NavigationHelper.startActivityWithString(activity, ActivityDetailActivity.class,
                                items.get(position).id);
                    } else if (items.get(position).type.equals("2")) {
                        NavigationHelper.startActivityWithString(activity, GoodDetailActivity.class,
                                items.get(position).id);
                    } else if (items.get(position).type.equals("5")) {
                        NavigationHelper.startActivityWithString(activity, LandscapeActivity.class,
                                items.get(position).id);
                    } else if (items.get(position).type.equals("6")) {
                        if (items.get(position).small_type == 1) {
                            NavigationHelper.startActivityWithString(activity, TrendsDetailActivity.class,
                                    items.get(position).id);
                        } else {
                            NavigationHelper.startActivityWithString(activity, VideoListActivity.class, items
                                    .get(position).id);
                        }

                    } else if (items.get(position).type.equals("4")) {
                        NavigationHelper.startActivityWithString(activity, HomeStayDetailActivity.class,
                                items.get(position).id);
                    } else if (items.get(position).type.equals("3")) {
                        NavigationHelper.startActivityWithString(activity, FoodDetailActivity.class,
                                items.get(position).id);
                    }
                }
            });
            scrollAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    switch (view.getId()) {
                        case R.id.tv_praise:
                            if (!checkLogin())
                                return;
                            // Same login gate and like request as on the recommend tab.
                            presenter.likeGuide(items.get(position).id, items.get(position).type, position);
                            break;
                    }
                }
            });
        }
        // the list is requested by tab index plus one
        presenter.loadOtherPager("" + (type + 1), false);
        // items can already hold rows from an earlier pass; otherwise the loading state stays
        // until showComplexList or showLoginRequired calls showNormalState.
        if (items.size() > 0)
            showNormalState();
        setupLoadMore();
    }

    /**
     * Installs the load-more listener on whichever adapter this tab uses, so it must run after that
     * adapter exists.
     */
    private void setupLoadMore() {
        (type != 1 ? scrollAdapter : recommendAdapter).setOnLoadMoreListener(new
                                                                                    BaseQuickAdapter.RequestLoadMoreListener() {
                                                                                        @Override
                                                                                        public void onLoadMoreRequested() {
                                                                                            // The check uses the total rows held, not the size
                                                                                            // of the last page. With 8 rows the adapter is told
                                                                                            // there is nothing more, while with 20 rows on type
                                                                                            // 2 the presenter is asked for page key "3".
                                                                                            if (items.size() < 10) {
                                                                                                if (type != 1)
                                                                                                    scrollAdapter.loadMoreEnd();
                                                                                                else
                                                                                                    recommendAdapter.loadMoreEnd();
                                                                                            } else {
                                                                                                presenter.loadNextPage("" + (type + 1));
                                                                                            }
                                                                                        }
                                                                                    }, recycler);
    }

    @Override
    public void showHome(HomeEntity homeEntity) {

    }

    @Override
    public void showGuideData(HomeEntity homeEntity) {
    }

    @Override
    public void showUpdate(UpdateEntity updateEntity) {

    }

    @Override
    public void showComplexList(List<HomeEntity.ComplexListBean> items, boolean isLoadMore) {
        // Any list result hides the not-logged-in panel and shows the grid again, which undoes
        // showLoginRequired.
        parentNotLogin.setVisibility(View.GONE);
        recycler.setVisibility(View.VISIBLE);
        if (!isLoadMore) {
            // A fresh load replaces the items reference, so the listeners and later appends work
            // on this new list.
            this.items = items;
            if (type != 1) {
                scrollAdapter.replaceData(this.items);
                // Fewer than 10 rows in this response ends paging. For example, 6 rows calls
                // loadMoreEnd, while 10 or more calls loadMoreComplete so further pages can be
                // requested.
                if (items.size() < 10)
                    scrollAdapter.loadMoreEnd();
                else
                    scrollAdapter.loadMoreComplete();
            } else {
                recommendAdapter.replaceData(this.items);
                if (items.size() < 10)
                    recommendAdapter.loadMoreEnd();
                else
                    recommendAdapter.loadMoreComplete();
            }
        } else {
            // A next page is appended to items and to the adapter, and the same under-10 rule
            // decides whether paging ends.
            this.items.addAll(items);
            if (type != 1) {
                scrollAdapter.addData(items);
                if (items.size() < 10)
                    scrollAdapter.loadMoreEnd();
                else
                    scrollAdapter.loadMoreComplete();
            } else {
                recommendAdapter.addData(items);
                if (items.size() < 10)
                    recommendAdapter.loadMoreEnd();
                else
                    recommendAdapter.loadMoreComplete();
            }

        }
        // Clears the loading state that afterInit set.
        showNormalState();
    }

    @Override
    public void showLoginRequired() {
        // Only the type 0 tab shows the login panel; on other tabs this callback changes nothing.
        if (type == 0) {
            parentNotLogin.setVisibility(View.VISIBLE);
            recycler.setVisibility(View.GONE);
            showNormalState();
        }
    }

    @Override
    public void showLikeResult(boolean isLiking, int position, int count) {
        // position is the value sent with likeGuide, so it must still point at the same row. The
        // flag becomes 1 or 0, and the count is stored as text.
        items.get(position).is_like = (isLiking) ? 1 : 0;
        items.get(position).like = count + "";
        if (type == 1)
            recommendAdapter.notifyItemChanged(position);
        else
            scrollAdapter.notifyItemChanged(position);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true, priority = 101)
    public void onEvent(HomeEvent event) {
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        AppLog.logVerbose("ScrollFragment: 显示");
        // Retries the type 0 load when the tab becomes visible with a non-empty token and no rows,
        // for example after a login. "1" is the same key as type + 1 for this tab.
        if (type == 0 && !TextUtils.isEmpty(AppConfig.token) && items.size() <= 0) {
            presenter.loadOtherPager("1", false);
        }
    }


    @OnClick(R.id.lin_not_login)
    public void onViewClicked() {
        // Opens the login screen from the not-logged-in panel; the click reaches this method
        // through the view binding.
        NavigationHelper.startActivity((Context) activity, LoginActivity.class);
    }
}
