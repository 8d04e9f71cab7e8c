/*
 * Shows one recommendation category as a scrolling list that loads in pages. newInstance packs the
 * category number and coordinates into the fragment's arguments, onCreate reads them back, and
 * afterInit builds the adapter, hooks load-more and asks the presenter for the first page. The
 * presenter answers through the view callbacks: showComplexList replaces the rows,
 * appendComplexList adds a page and decides whether more remain, and the like and follow results
 * patch a single row. Every click handler reads tripList by position, so that list has to hold the
 * same rows the adapter shows.
 */
package com.dorbeza.nongbabi.ui.recommend.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorbeza.nongbabi.R;
import com.dorbeza.nongbabi.base.fragment.BaseFragment;
import com.dorbeza.nongbabi.trip.TripComplexContract;
import com.dorbeza.nongbabi.data.entity.TripEntity;
import com.dorbeza.nongbabi.presenter.trip.TripPresenter;
import com.dorbeza.nongbabi.ui.activitydo.activity.ActivityDetailActivity;
import com.dorbeza.nongbabi.ui.food.activity.FoodDetailActivity;
import com.dorbeza.nongbabi.ui.homestay.activity.HomeStayDetailActivity;
import com.dorbeza.nongbabi.ui.landscape.activity.LandscapeActivity;
import com.dorbeza.nongbabi.ui.main.activity.ZoomImgActivity;
import com.dorbeza.nongbabi.ui.personal.activity.PersonalHomeActivity;
import com.dorbeza.nongbabi.ui.trends.activity.TrendsDetailActivity;
import com.dorbeza.nongbabi.ui.trends.activity.VideoListActivity;
import com.dorbeza.nongbabi.ui.trip.adapter.TripAdapter;
import com.dorbeza.nongbabi.utils.NavigationHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RecommendScrollFragment extends BaseFragment<TripPresenter> implements TripComplexContract.View {

    @BindView(R.id.normal)
    RecyclerView mRecyclerView;

    private TripAdapter tripAdapter;
    private List<TripEntity.ComplexListBean> tripList;

    private int tripType;
    private String longitude;
    private String latitude;

    /**
     * The values go into a Bundle rather than fields so they survive the framework recreating the
     * fragment; the keys param1, param2 and param3 must match the ones read in onCreate.
     */
    public static RecommendScrollFragment newInstance(int type, String longitude, String latitude) {
        RecommendScrollFragment fragment = new RecommendScrollFragment();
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
        // With no arguments the fields keep their defaults, type 0 and null coordinates, and
        // loadTrips sends them as they are.
        if (getArguments() != null) {
            tripType = getArguments().getInt("param1");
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
        // Order matters: setupLoadMore needs the tripAdapter made by initAdapter, and the first
        // request goes out only after both click listeners are attached.
        initAdapter();
        setupLoadMore();
        loadTrips();
    }

    private void setupLoadMore() {
        tripAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // No query map is passed here, so the type, page size and coordinates from
                // loadTrips are not resent by this call.
                presenter.loadNextTrips();
            }
        }, mRecyclerView);
    }

    private void initAdapter() {
        // tripList starts empty as the adapter's initial data, so the empty view set below shows
        // until rows arrive.
        tripList = new ArrayList<>();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        tripAdapter = new TripAdapter(activity, tripList);
        mRecyclerView.setAdapter(tripAdapter);
        tripAdapter.setEmptyView(R.layout.layout_empty_collection, mRecyclerView);
        tripAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Dispatch is on the page's category, not on the row, so every row of a page opens
                // the same kind of screen; category 2 and any other number, such as the 0 given to
                // an unmatched title, do nothing.
                switch (tripType) {
                    case 1://活动
                        NavigationHelper.startActivityWithString(activity, ActivityDetailActivity.class,
                                tripList.get(position).id);
                        break;
                    case 2://土货
                        break;
                    case 3://美食
                        NavigationHelper.startActivityWithString(activity, FoodDetailActivity.class,
                                tripList.get(position).id);
                        break;
                    case 4://名宿
                        NavigationHelper.startActivityWithString(activity, HomeStayDetailActivity.class,
                                tripList.get(position).id);
                        break;
                    case 5://景点
                        NavigationHelper.startActivityWithString(activity, LandscapeActivity.class,
                                tripList.get(position).id);
                        break;
                    case 6://动态
                        // On the category 6 page, small_type 1 opens the detail screen and any
                        // other value opens the video list, both keyed by the row's id.
                        if (tripList.get(position).small_type == 1) {
                            NavigationHelper.startActivityWithString(activity, TrendsDetailActivity.class,
                                    tripList.get(position).id);
                        } else {
                            NavigationHelper.startActivityWithString(activity, VideoListActivity.class,
                                    tripList.get(position).id);
                        }
                        break;
                }
            }
        });
        tripAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Child clicks depend on the id of the tapped view; like and follow go to the
                // presenter with the position, which comes back in showLikeResult or
                // showFollowResult to patch that row.
                switch (view.getId()) {
                    case R.id.tv_like://点赞
                        presenter.toggleLike(tripList.get(position).id, position);
                        break;
                    case R.id.img_share://分享
                        // content is passed twice and the first image's img goes last, so a row
                        // with an empty img list throws here.
                        NavigationHelper.shareInvitePage(activity, "api/dynamic.html?app=1&complex_id=",
                                tripList.get(position).id,
                                tripList.get(position).content,
                                tripList.get(position).content,
                                tripList.get(position).img.get(0).img);
                        break;
                    case R.id.tv_attention://关注
                        presenter.toggleAttention(tripList.get(position).user_id, position);
                        break;
                    case R.id.img_icon://头像点击
                        NavigationHelper.startActivityWithString(activity, PersonalHomeActivity.class,
                                tripList.get(position).user_id);
                        break;
                    case R.id.img1://大图点击
                        // The first image follows small_type: 1 opens the zoom viewer at index 0,
                        // and any other value opens the video list instead.
                        switch (tripList.get(position).small_type) {
                            case 1://动态
                                NavigationHelper.startActivityWithSerializableAndInt(activity, ZoomImgActivity.class,
                                        (Serializable) tripList.get(position).img, 0);
                                break;
                            default://视频
                                NavigationHelper.startActivityWithString(activity, VideoListActivity.class,
                                        tripList.get(position).id);
                                break;
                        }
                        break;
                    case R.id.img2://大图点击
                        // img2 to img6 open the zoom viewer on the row's whole image list,
                        // starting at the view's number minus one, e.g. img4 starts at index 3.
                        NavigationHelper.startActivityWithSerializableAndInt(activity, ZoomImgActivity.class,
                                (Serializable) tripList.get(position).img, 1);
                        break;
                    case R.id.img3://大图点击
                        NavigationHelper.startActivityWithSerializableAndInt(activity, ZoomImgActivity.class,
                                (Serializable) tripList.get(position).img, 2);
                        break;
                    case R.id.img4://大图点击
                        NavigationHelper.startActivityWithSerializableAndInt(activity, ZoomImgActivity.class,
                                (Serializable) tripList.get(position).img, 3);
                        break;
                    case R.id.img5://大图点击
                        NavigationHelper.startActivityWithSerializableAndInt(activity, ZoomImgActivity.class,
                                (Serializable) tripList.get(position).img, 4);
                        break;
                    case R.id.img6://大图点击
                        NavigationHelper.startActivityWithSerializableAndInt(activity, ZoomImgActivity.class,
                                (Serializable) tripList.get(position).img, 5);
                        break;
                }
            }
        });
    }

    private void loadTrips() {
        // The first request carries the category, a page size of 10 and the coordinates under
        // longitude1 and latitude1; appendComplexList compares each page's length against the same
        // 10.
        Map<String, Object> map = new HashMap<>();
        map.put("type", tripType);
        map.put("num", 10);
        map.put("longitude1", longitude);
        map.put("latitude1", latitude);
        presenter.loadTrips(map, false);
    }

    @Override
    public void showComplexList(List<TripEntity.ComplexListBean> tripList) {
        // The given list becomes tripList, so click lookups by position read the rows the adapter
        // was just filled with.
        this.tripList = tripList;
        tripAdapter.replaceData(tripList);
        showNormalState();
    }

    @Override
    public void appendComplexList(List<TripEntity.ComplexListBean> tripList) {
        this.tripList.addAll(tripList);
        tripAdapter.addData(tripList);
        // A page shorter than the requested 10 means the end: 7 rows calls loadMoreEnd, while 10
        // rows calls loadMoreComplete so the next scroll to the bottom asks again.
        if (tripList.size() < 10) {
            tripAdapter.loadMoreEnd();
        } else {
            tripAdapter.loadMoreComplete();
        }
    }

    @Override
    public void showFollowResult(boolean followed, int position) {
        // Stores the follow state (is_attent) for the row whose position was passed to
        // toggleAttention.
        tripList.get(position).is_attent = followed ? 1 : 0;
        // notifyItemChanged redraws only this row, so the list keeps its scroll position.
        tripAdapter.notifyItemChanged(position);
    }

    @Override
    public void showLikeResult(boolean liked, int position, int likeCount) {
        // Both values come from the result rather than being toggled locally; the count is stored
        // as text, e.g. likeCount 12 becomes "12".
        tripList.get(position).is_like = liked ? 1 : 0;
        tripList.get(position).like = likeCount + "";
        tripAdapter.notifyItemChanged(position);
    }

}
