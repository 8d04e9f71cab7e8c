/*
 * Shows search results for one tab of a search screen, in one of two modes chosen by the int
 * passed to newInstance. Type 0 lists grouped sections through SearchAllAdapter, and any other
 * type lists a paged feed through TripAdapter with load-more. A sticky SearchKeyEvent carries the
 * keyword, and onEvent stores it and asks the presenter to search. The presenter answers through
 * the SearchContract.View callbacks below, which fill the list behind the active adapter.
 * Pull-to-refresh and load-more reuse the stored keyword, while like and follow toggles update
 * single rows by position.
 */
package com.dorbeza.nongbabi.ui.search.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorbeza.nongbabi.R;
import com.dorbeza.nongbabi.presenter.search.SearchResultPresenter;
import com.dorbeza.nongbabi.search.SearchContract;
import com.dorbeza.nongbabi.base.fragment.BaseFragment;
import com.dorbeza.nongbabi.data.entity.SearchEntity;
import com.dorbeza.nongbabi.data.entity.TripEntity;
import com.dorbeza.nongbabi.event.SearchKeyEvent;
import com.dorbeza.nongbabi.ui.activitydo.activity.ActivityDetailActivity;
import com.dorbeza.nongbabi.ui.food.activity.FoodDetailActivity;
import com.dorbeza.nongbabi.ui.good.activity.GoodDetailActivity;
import com.dorbeza.nongbabi.ui.homestay.activity.HomeStayDetailActivity;
import com.dorbeza.nongbabi.ui.landscape.activity.LandscapeActivity;
import com.dorbeza.nongbabi.ui.main.activity.ZoomImgActivity;
import com.dorbeza.nongbabi.ui.personal.activity.PersonalHomeActivity;
import com.dorbeza.nongbabi.ui.search.adapter.SearchAllAdapter;
import com.dorbeza.nongbabi.ui.search.adapter.SearchAllItem;
import com.dorbeza.nongbabi.ui.trends.activity.TrendsDetailActivity;
import com.dorbeza.nongbabi.ui.trends.activity.VideoListActivity;
import com.dorbeza.nongbabi.ui.trip.adapter.TripAdapter;
import com.dorbeza.nongbabi.utils.NavigationHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchScrollFragment extends BaseFragment<SearchResultPresenter> implements SearchContract.View{

    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.normal)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Backs tripAdapter in the non-zero types; click handlers and the follow and like callbacks
     * index it by adapter position, so its entries must line up with the adapter's rows.
     */
    private List<TripEntity.ComplexListBean> tripList;

    private SearchAllAdapter searchAdapter;

    private TripAdapter tripAdapter;

    /**
     * Section list behind searchAdapter, rebuilt on every type 0 result.
     */
    private List<SearchAllItem> searchItems;

    /**
     * 0 selects the grouped sections mode; any other value selects the paged feed, and the value
     * is also passed to every presenter search.
     */
    private int type;

    private String title;

    /**
     * Last keyword from a SearchKeyEvent; refresh and load-more reuse it, and it stays null until
     * the first event arrives.
     */
    private String keyword;

    /**
     * Stores type and title under "param1" and "param2", which onCreate reads back.
     */
    public static SearchScrollFragment newInstance(int type, String title) {
        SearchScrollFragment fragment = new SearchScrollFragment();
        Bundle args = new Bundle();
        args.putInt("param1", type);
        args.putString("param2", title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, type keeps its default 0, so the fragment uses the grouped sections
        // mode.
        if (getArguments() != null) {
            type = getArguments().getInt("param1");
            title = getArguments().getString("param2");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_scroll;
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

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register in afterInit, so a destroyed view no longer receives search
        // events.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Sticky, so the last posted keyword is delivered as soon as afterInit registers, even if it
     * was posted before this fragment existed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(SearchKeyEvent event) {
        // The loading state is shown first, and the result callbacks switch back to the normal
        // state.
        showLoadingState();
        // Kept so later refresh and load-more calls search the same term.
        keyword = event.keyword;
        presenter.search(event.keyword, type,false);
    }

    @Override
    protected void afterInit() {
        recycler.setLayoutManager(new LinearLayoutManager(activity));
        // The adapter must exist before setupRefreshAndLoadMore, which attaches load-more to
        // tripAdapter.
        if(type == 0){//综合
            initSearchAdapter();
        }else {
            initTripAdapter();
        }
        setupRefreshAndLoadMore();
        // Registered last, because the sticky event fires at once and its result callbacks need
        // the adapters and refresh listener already set up.
        EventBus.getDefault().register(this);
    }

    private void setupRefreshAndLoadMore() {
        // 刷新
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                presenter.search(keyword,type,false);
            }
        });
        // 加载更多
        if(type != 0){
            tripAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    // The next page arrives in appendTripResults.
                    presenter.loadNextResults(keyword,type);
                }
            },recycler);
        }
    }

    private void initTripAdapter() {
        tripList = new ArrayList<>();
        tripAdapter = new TripAdapter(activity,tripList);
        recycler.setAdapter(tripAdapter);

        // The adapter shows this view while its list is empty, on a white background.
        View view = LayoutInflater.from(activity).inflate(R.layout.layout_empty_collection, recycler, false);
        view.findViewById(R.id.parent).setBackgroundColor(ActivityCompat.getColor(activity,R.color.white));
        tripAdapter.setEmptyView(view);

        tripAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
                switch (view.getId()) {
                    case R.id.tv_attention:
                        // Position i is passed along so showFollowResult can update the same row.
                        presenter.toggleAttention(tripList.get(i).user_id, i);
                        break;
                    case R.id.tv_like:
                        presenter.toggleLike(tripList.get(i).id, i);
                        break;
                    case R.id.img_icon:
                        NavigationHelper.startActivityWithString(activity, PersonalHomeActivity.class, tripList.get(i).user_id);
                        break;
                    case R.id.img1:
                        // small_type 1 opens the first image in the zoom viewer; any other value
                        // opens the video list for this entry.
                        if (tripList.get(i).small_type == 1) {
                            NavigationHelper.startActivityWithSerializableAndInt(activity, ZoomImgActivity.class, (Serializable) tripList.get(i).img, 0);
                        } else {
                            NavigationHelper.startActivityWithString(activity, VideoListActivity.class, tripList.get(i).id);
                        }
                        break;
                    // img2 to img6 open the zoom viewer at image indices 1 to 5, one less than the
                    // view's number.
                    case R.id.img2:
                        NavigationHelper.startActivityWithSerializableAndInt(activity, ZoomImgActivity.class, (Serializable) tripList.get(i).img, 1);

                        break;
                    case R.id.img3:
                        NavigationHelper.startActivityWithSerializableAndInt(activity, ZoomImgActivity.class, (Serializable) tripList.get(i).img, 2);

                        break;
                    case R.id.img4:
                        NavigationHelper.startActivityWithSerializableAndInt(activity, ZoomImgActivity.class, (Serializable) tripList.get(i).img, 3);

                        break;
                    case R.id.img5:
                        NavigationHelper.startActivityWithSerializableAndInt(activity, ZoomImgActivity.class, (Serializable) tripList.get(i).img, 4);

                        break;
                    case R.id.img6:
                        NavigationHelper.startActivityWithSerializableAndInt(activity, ZoomImgActivity.class, (Serializable) tripList.get(i).img, 5);

                        break;
                    case R.id.img_share:
                        // Builds the share from the page path and the entry id, passes content
                        // twice, and takes the img value of the first element of img.
                        NavigationHelper.shareInvitePage(activity, "api/dynamic.html?app=1&complex_id=", tripList.get(i).id,
                                tripList.get(i).content, tripList.get(i).content, tripList.get(i).img.get(0).img);
                        break;
                }
            }
        });

        tripAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // Item types 1 to 5 open their own detail screens; every other type, including 0,
                // falls through to TrendsDetailActivity.
                switch (tripList.get(i).getItemType()) {
                    case 1:
                        NavigationHelper.startActivityWithString(activity, ActivityDetailActivity.class, tripList.get(i).id);
                        break;
                    case 2:
                        NavigationHelper.startActivityWithString(activity, GoodDetailActivity.class, tripList.get(i).id);
                        break;
                    case 3:
                        NavigationHelper.startActivityWithString(activity, FoodDetailActivity.class, tripList.get(i).id);
                        break;
                    case 4:
                        NavigationHelper.startActivityWithString(activity, HomeStayDetailActivity.class, tripList.get(i).id);
                        break;
                    case 5:
                        NavigationHelper.startActivityWithString(activity, LandscapeActivity.class, tripList.get(i).id);
                        break;
                    default:
                        NavigationHelper.startActivityWithString(activity, TrendsDetailActivity.class, tripList.get(i).id);
                        break;
                }
            }
        });
    }

    private void initSearchAdapter() {
        searchItems = new ArrayList<>();
        searchAdapter = new SearchAllAdapter(searchItems);
        recycler.setAdapter(searchAdapter);

        View view = LayoutInflater.from(activity).inflate(R.layout.layout_empty_collection, recycler, false);
        view.findViewById(R.id.parent).setBackgroundColor(ActivityCompat.getColor(activity,R.color.white));
        searchAdapter.setEmptyView(view);
    }

    @Override
    public void showSearchResult(SearchEntity entity) {
        // finishRefresh is called only while a pull-to-refresh is open, so results started by
        // onEvent leave the layout alone.
        if(mRefreshLayout.getState().isOpening){
            mRefreshLayout.finishRefresh();
        }
        if(type == 0) {
            // setKeyword runs before replaceData, so rows drawn from the new data see the current
            // keyword.
            searchAdapter.setKeyword(keyword);
            // Sections are rebuilt from scratch in a fixed order, trip, activity, good and
            // dynamic, tagged 0 to 3. Null or empty lists add no section, so if only good_list and
            // dynamic_list have entries the items are tagged 2 and 3. A search with no hits leaves
            // the list empty, and the empty view shows.
            searchItems.clear();
            if(entity.trip_list != null && entity.trip_list.size() >0){
                searchItems.add(new SearchAllItem( 0,entity.trip_list));
            }
            if(entity.activity_list != null && entity.activity_list.size() >0){
                searchItems.add(new SearchAllItem(1, entity.activity_list));
            }
            if(entity.good_list != null && entity.good_list.size() >0){
                searchItems.add(new SearchAllItem( 2,entity.good_list));
            }
            if(entity.dynamic_list != null && entity.dynamic_list.size() >0){
                searchItems.add(new SearchAllItem(3, entity.dynamic_list));
            }

            searchAdapter.replaceData(searchItems);
        }
        // showNormalState runs here for every type, unlike in showTripResults.
        showNormalState();
    }

    @Override
    public void showTripResults(SearchEntity entity) {
        if(mRefreshLayout.getState().isOpening){
            mRefreshLayout.finishRefresh();
        }
        if(type != 0) {
            // tripList is pointed at the new page, so positions from clicks and toggles refer to
            // these entries.
            tripList = entity.complex_list;
            tripAdapter.replaceData(entity.complex_list);
            // Fewer than 10 entries ends load-more, and 10 or more lets the next scroll request
            // another page: 7 results stop paging, while 10 keep it on.
            if (entity.complex_list.size() < 10) {
                tripAdapter.loadMoreEnd();
            } else {
                tripAdapter.loadMoreComplete();
            }
            showNormalState();
        }
    }

    @Override
    public void appendSearchResult(SearchEntity entity) {

    }

    @Override
    public void appendTripResults(SearchEntity entity) {
        if(type != 0) {
            // The page is added both to tripList and to the adapter so positions keep matching;
            // the same 10-entry rule as in showTripResults decides whether paging continues.
            tripList.addAll(entity.complex_list);
            tripAdapter.addData(entity.complex_list);
            if (entity.complex_list.size() < 10) {
                tripAdapter.loadMoreEnd();
            } else {
                tripAdapter.loadMoreComplete();
            }
        }
    }



    @Override
    public void showFollowResult(boolean isAttent, int position) {
        // position is the one given to toggleAttention; the flag is stored as 1 or 0, and only
        // that row is redrawn.
        tripList.get(position).is_attent = isAttent ? 1 : 0;
        tripAdapter.notifyItemChanged(position);
    }

    @Override
    public void showLikeResult(boolean isLike, int position, int likeCount) {
        tripList.get(position).is_like = isLike ? 1 : 0;
        // The count is stored as a string, so 12 becomes "12".
        tripList.get(position).like = likeCount + "";
        tripAdapter.notifyItemChanged(position);

    }
}
