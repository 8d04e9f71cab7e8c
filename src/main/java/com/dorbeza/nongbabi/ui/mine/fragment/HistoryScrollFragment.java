/*
 * Shows a paged list of TripEntity.ComplexListBean rows for one pageType, with pull-to-refresh and
 * load-more. A row tap opens a detail screen picked by item type. Child taps open the author's
 * page, send a like, share, or open images. afterInit builds the adapter, requests the first page
 * with loadMyLikes, then wires the refresh and load-more callbacks. showTrips replaces the rows,
 * showMoreTrips appends them, and showLikeResult updates a single row. Every tap handler and
 * showLikeResult index entities by adapter position, so it must stay in step with the adapter.
 */
package com.dorbeza.nongbabi.ui.mine.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorbeza.nongbabi.R;
import com.dorbeza.nongbabi.base.fragment.BaseFragment;
import com.dorbeza.nongbabi.contract.TripListContract;
import com.dorbeza.nongbabi.data.entity.TripEntity;
import com.dorbeza.nongbabi.mine.MyLikePresenter;
import com.dorbeza.nongbabi.ui.activitydo.activity.ActivityDetailActivity;
import com.dorbeza.nongbabi.ui.food.activity.FoodDetailActivity;
import com.dorbeza.nongbabi.ui.good.activity.GoodDetailActivity;
import com.dorbeza.nongbabi.ui.homestay.activity.HomeStayDetailActivity;
import com.dorbeza.nongbabi.ui.landscape.activity.LandscapeActivity;
import com.dorbeza.nongbabi.ui.main.activity.ZoomImgActivity;
import com.dorbeza.nongbabi.ui.personal.activity.PersonalHomeActivity;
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

public class HistoryScrollFragment extends BaseFragment<MyLikePresenter> implements TripListContract.TripListView {

    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.normal)
    SmartRefreshLayout mRrfresh;
    private TripAdapter adapter;
    private List<TripEntity.ComplexListBean> entities;
    /**
     * Sent with every load request. It stays 0 when there are no arguments, and also when "param1"
     * is absent, because getInt then returns 0.
     */
    private int pageType;

    public HistoryScrollFragment() {
        // Required empty public constructor
    }

    /**
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment HistoryScrollFragment.
     */
    public static HistoryScrollFragment newInstance(int param1, String param2) {
        HistoryScrollFragment fragment = new HistoryScrollFragment();
        Bundle args = new Bundle();
        args.putInt("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            pageType = getArguments().getInt("param1");
            param2 = getArguments().getString("param2");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_history_browse;
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initPresenter() {
        // Supplies presenter, which afterInit, the refresh and load-more callbacks, and the like
        // tap all call.
        fragmentComponent.inject(this);
    }

    @Override
    protected void afterInit() {
        // setupRecycler must run first: the load's callbacks and setupRefreshAndLoadMore both use
        // adapter.
        setupRecycler();
        presenter.loadMyLikes(pageType, false);
        setupRefreshAndLoadMore();
    }

    private void setupRefreshAndLoadMore() {
        // The callback given to setOnRefreshListener reloads the first page through loadMyLikes
        // with false.
        mRrfresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                presenter.loadMyLikes(pageType, false);
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                presenter.loadNextPage(pageType);
            }
        }, recycler);
    }

    private void setupRecycler() {
        entities = new ArrayList<>();
        recycler.setLayoutManager(new LinearLayoutManager(activity));
        // The adapter is built with the activity and the new empty list as its starting data.
        adapter = new TripAdapter(activity, entities, 10);
        recycler.setAdapter(adapter);
        // With no rows, the adapter shows the same empty-collection layout the collection list
        // uses.
        adapter.setEmptyView(R.layout.layout_empty_collection, recycler);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Each type opens its own screen; posts (type 6) come as 10 to 16 by image count.
                // Goods and unknown types open the goods detail.
                switch (entities.get(position).getItemType()) {
                    // For example, a row of type 1 opens ActivityDetailActivity with its id. Types
                    // 7 to 9 have no case of their own and reach the default branch.
                    case 1:
                        NavigationHelper.startActivityWithString(activity, ActivityDetailActivity.class, entities
                                .get(position).id);
                        break;
                    case 5:
                        NavigationHelper.startActivityWithString(activity, LandscapeActivity.class, entities
                                .get(position).id);
                        break;
                    case 3:
                        NavigationHelper.startActivityWithString(activity, FoodDetailActivity.class, entities
                                .get(position).id);
                        break;
                    case 4:
                        NavigationHelper.startActivityWithString(activity, HomeStayDetailActivity.class, entities
                                .get(position).id);
                        break;
                    case 6:
                    case 10:
                    case 11:
                    case 12:
                    case 13:
                    case 14:
                    case 15:
                    case 16:
                        NavigationHelper.startActivityWithString(activity, TrendsDetailActivity.class, entities
                                .get(position).id);
                        break;
                    default:
                        NavigationHelper.startActivityWithString(activity, GoodDetailActivity.class, entities
                                .get(position).id);
                        break;
                }
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Dispatches on which child view was tapped; any other id is ignored.
                switch (view.getId()) {
                    case R.id.img_icon:
                        // Opens the author's page using user_id, not the row id.
                        NavigationHelper.startActivityWithString(activity, PersonalHomeActivity.class, entities
                                .get(position).user_id);
                        break;
                    case R.id.tv_like:
                        // The position goes to the presenter and comes back in showLikeResult,
                        // which updates that row.
                        presenter.sendLike(entities.get(position).id, position);
                        break;
                    case R.id.img_share:
                        // Builds the share from a fixed path, the row id, the content passed as
                        // both text arguments, and the first image's img value. The row needs at
                        // least one entry in img, since get(0) on an empty list throws.
                        NavigationHelper.shareInvitePage(activity, "api/dynamic.html?app=1&complex_id=",
                                entities.get(position).id, entities.get(position).content,
                                entities.get(position).content, entities.get(position).img.get(0).img);
                        break;
                    case R.id.img1:
                        // The first image slot depends on small_type. A value of 1 opens the zoom
                        // viewer over the whole img list at index 0; any other value opens the
                        // video list for the row id instead.
                        if (entities.get(position).small_type == 1) {
                            NavigationHelper.startActivityWithSerializableAndInt(activity, ZoomImgActivity.class,
                                    (Serializable) entities.get(position).img, 0);
                        } else {
                            NavigationHelper.startActivityWithString(activity, VideoListActivity.class, entities
                                    .get(position).id);
                        }
                        break;
                    case R.id.img2:
                        // img2 to img6 open the same viewer at indexes 1 to 5, so tapping img4
                        // starts at index 3.
                        NavigationHelper.startActivityWithSerializableAndInt(activity, ZoomImgActivity.class,
                                (Serializable) entities.get(position).img, 1);
                        break;
                    case R.id.img3:
                        NavigationHelper.startActivityWithSerializableAndInt(activity, ZoomImgActivity.class,
                                (Serializable) entities.get(position).img, 2);
                        break;
                    case R.id.img4:
                        NavigationHelper.startActivityWithSerializableAndInt(activity, ZoomImgActivity.class,
                                (Serializable) entities.get(position).img, 3);
                        break;
                    case R.id.img5:
                        NavigationHelper.startActivityWithSerializableAndInt(activity, ZoomImgActivity.class,
                                (Serializable) entities.get(position).img, 4);
                        break;
                    case R.id.img6:
                        NavigationHelper.startActivityWithSerializableAndInt(activity, ZoomImgActivity.class,
                                (Serializable) entities.get(position).img, 5);
                        break;
                }

            }
        });
    }

    @Override
    public void showTrips(List<TripEntity.ComplexListBean> entities) {
        // finishRefresh() is called only when the layout's state is opening.
        if (mRrfresh.getState().isOpening) {
            mRrfresh.finishRefresh();
        }
        // The listeners and showLikeResult index this list, so it must match what the adapter
        // shows.
        this.entities = entities;
        adapter.replaceData(entities);
        // Fewer than 10 rows ends load-more: 6 rows calls loadMoreEnd. Ten or more calls
        // loadMoreComplete, so reaching the end again calls loadNextPage.
        if (entities.size() < 10)
            adapter.loadMoreEnd();
        else
            adapter.loadMoreComplete();
        showNormalState();
    }

    @Override
    public void showMoreTrips(List<TripEntity.ComplexListBean> entities) {
        // The page is appended to both the field and the adapter. The size test below looks at
        // this page alone, so 3 new rows end load-more even after 40 were already loaded.
        this.entities.addAll(entities);
        adapter.addData(entities);
        if (entities.size() < 10)
            adapter.loadMoreEnd();
        else
            adapter.loadMoreComplete();
    }

    @Override
    public void showLikeResult(boolean is_like, int position, int likeNum) {
        // Writes the result into the row: is_like becomes 1 or 0, and like holds the count as
        // text. For example, true with 12 gives is_like 1 and like "12". The position is the one
        // captured when the like was sent, so it must still index the same row in entities.
        // notifyItemChanged then redraws only that row.
        entities.get(position).is_like = is_like ? 1 : 0;
        entities.get(position).like = "" + likeNum;
        adapter.notifyItemChanged(position);
    }
}
