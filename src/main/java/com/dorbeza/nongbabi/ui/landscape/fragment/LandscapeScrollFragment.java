/*
 * Shows one scrollable list for a map point. The first page is requested in afterInit, and further
 * pages are requested when the adapter asks for more. The type argument decides which of the two
 * adapters is built: afterInit assigns exactly one of itemAdapter and tripAdapter, and the other
 * stays null. The presenter must therefore only call back the show methods that match this page's
 * adapter. Longitude and latitude reach every presenter call unchanged.
 */
package com.dorbeza.nongbabi.ui.landscape.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorbeza.nongbabi.R;
import com.dorbeza.nongbabi.base.fragment.BaseFragment;
import com.dorbeza.nongbabi.contract.landscape.LandscapeContract;
import com.dorbeza.nongbabi.data.entity.ItemEntity;
import com.dorbeza.nongbabi.data.entity.LandscapeDetailEntity;
import com.dorbeza.nongbabi.data.entity.TripEntity;
import com.dorbeza.nongbabi.presenter.landscape.LandscapePresenter;
import com.dorbeza.nongbabi.ui.landscape.adapter.ActivityAdapter;
import com.dorbeza.nongbabi.ui.trip.adapter.TripAdapter;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

/**
 * One page of the lists near a scenic spot. Pages 0 and 1 list items of type page + 1, page 2
 * lists trends; each is paged by 10 through LandscapePresenter.
 */
public class LandscapeScrollFragment extends BaseFragment<LandscapePresenter> implements LandscapeContract.LandscapeView {

    @BindView(R.id.normal)
    RecyclerView mRecyclerView;

    private int type;
    private String longitude;
    private String latitude;
    private ActivityAdapter itemAdapter;
    private TripAdapter tripAdapter;

    /**
     * Packs the page type and the coordinates into the fragment arguments under param1 to param3.
     * Arguments survive the system recreating the fragment, and onCreate reads them back under the
     * same keys.
     */
    public static LandscapeScrollFragment newInstance(int type, String longitude, String latitude) {
        LandscapeScrollFragment fragment = new LandscapeScrollFragment();
        Bundle args = new Bundle();
        args.putInt("param1", type);
        args.putString("param2", longitude);
        args.putString("param3", latitude);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, type stays 0, which afterInit treats as the item list requested as
        // "1", and both coordinates stay null.
        if (getArguments() != null) {
            type = getArguments().getInt("param1");
            longitude = getArguments().getString("param2");
            latitude = getArguments().getString("param3");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recommend_scroll;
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
    protected void afterInit() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // Any type other than 2 falls to the item branch, including values outside 0 to 2. That
        // branch sends type + 1 as a string: type 5 would ask for "6".
        if (type == 2) {
            tripAdapter = new TripAdapter(activity, new ArrayList<TripEntity.ComplexListBean>());
            mRecyclerView.setAdapter(tripAdapter);
            // The listener is bound to mRecyclerView, so the adapter fires it when the list
            // scrolls to its end. No page number is passed, so the presenter decides which page
            // comes next.
            tripAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    presenter.loadNextTrend(longitude, latitude);
                }
            }, mRecyclerView);
            // The first load starts only after the adapter and its listener are in place, so
            // tripAdapter is already set when a reply comes back.
            presenter.loadMoreDateTrend(longitude, latitude, false);
        } else {
            itemAdapter = new ActivityAdapter(new ArrayList<ItemEntity>());
            mRecyclerView.setAdapter(itemAdapter);
            itemAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    presenter.loadNextPage((type + 1) + "", longitude, latitude);
                }
            }, mRecyclerView);
            // Same order as the trend branch: itemAdapter exists before its first request goes
            // out.
            presenter.loadMoreDate((type + 1) + "", longitude, latitude, false);
        }
    }

    @Override
    public void showLandscapeItems(List<ItemEntity> items) {
        // replaceData drops any earlier rows, so this path serves a first page or a reload;
        // showMoreLandscapeItems appends instead.
        itemAdapter.replaceData(items);
        endPage(itemAdapter, items.size());
        // Only the full-list callbacks switch to the normal state; appending a page leaves the
        // state alone.
        showNormalState();
    }

    @Override
    public void showMoreLandscapeItems(List<ItemEntity> items) {
        itemAdapter.addData(items);
        endPage(itemAdapter, items.size());
    }

    @Override
    public void showTripList(List<TripEntity.ComplexListBean> trips) {
        // Trend lists follow the same replace, end-check, normal-state steps as the item list.
        tripAdapter.replaceData(trips);
        endPage(tripAdapter, trips.size());
        showNormalState();
    }

    @Override
    public void showMoreTrips(List<TripEntity.ComplexListBean> trips) {
        tripAdapter.addData(trips);
        endPage(tripAdapter, trips.size());
    }

    /**
     * A page shorter than 10 is the last one.
     */
    private void endPage(BaseQuickAdapter adapter, int size) {
        // A page of 10 calls loadMoreComplete, which keeps the footer ready for another request. A
        // page of 7, or an empty one, calls loadMoreEnd, and no further load is asked for. A last
        // page of exactly 10 rows leads to one more request, whose shorter reply then ends paging.
        if (size < 10) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
    }

    /**
     * The rest of the LandscapeView callbacks do nothing on this page.
     */
    @Override
    public void showFollowed() {
    }

    @Override
    public void showLandscapeDetail(LandscapeDetailEntity detailEntity) {
    }

    @Override
    public void showLandscapeFavorite(boolean isFavorite) {
    }

    @Override
    public void showItemFollowResult(boolean followed, int position) {
    }

    @Override
    public void showItemLikeResult(boolean liked, int position, int likeCount) {
    }

    @Override
    public void showUnfollowed() {
    }

    @Override
    public void showLikeResult(boolean liked, int likeCount) {
    }

    @Override
    public void onCommentAdded() {
    }
}
