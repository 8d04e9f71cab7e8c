/*
 * Shows one tab of a user's personal page as a two-column grid of mixed posts, goods and places.
 * Arguments set by newInstance are read in onCreate, and afterInit then builds the adapter, asks
 * the presenter for the first page and wires load-more. The presenter answers through
 * showHomeTrips for the first page and appendHomeTrips for later pages, and both update tripList,
 * which the span lookup and the click handlers index by adapter position. A first page or a later
 * page of ten or more items keeps load-more open.
 */
package com.dorbeza.nongbabi.ui.personal.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorbeza.nongbabi.R;
import com.dorbeza.nongbabi.base.fragment.BaseFragment;
import com.dorbeza.nongbabi.home.PersonalHomeContract;
import com.dorbeza.nongbabi.data.entity.PersonalHomeEntity;
import com.dorbeza.nongbabi.data.entity.TripEntity;
import com.dorbeza.nongbabi.data.entity.VideoListEntity;
import com.dorbeza.nongbabi.presenter.personal.PersonalHomePresenter;
import com.dorbeza.nongbabi.ui.activitydo.activity.ActivityDetailActivity;
import com.dorbeza.nongbabi.ui.food.activity.FoodDetailActivity;
import com.dorbeza.nongbabi.ui.good.activity.GoodDetailActivity;
import com.dorbeza.nongbabi.ui.homestay.activity.HomeStayDetailActivity;
import com.dorbeza.nongbabi.ui.landscape.activity.LandscapeActivity;
import com.dorbeza.nongbabi.ui.main.activity.ZoomImgActivity;
import com.dorbeza.nongbabi.ui.personal.adapter.PersonalScrollAdapter;
import com.dorbeza.nongbabi.ui.trends.activity.TrendsDetailActivity;
import com.dorbeza.nongbabi.ui.trends.activity.VideoListActivity;
import com.dorbeza.nongbabi.utils.NavigationHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PersonalScrollFragment extends BaseFragment<PersonalHomePresenter> implements PersonalHomeContract.View {

    /**
     * Type code from the pager, sent as the filter unless there is a single tab.
     */
    private int tabType;
    private String userId;
    /**
     * Holds the pager's tab count taken from argument param2, not a page number, and is only
     * compared with 1.
     */
    private int page;

    @BindView(R.id.normal)
    RecyclerView mRecyclerView;
    private PersonalScrollAdapter adapter;
    private List<TripEntity.ComplexListBean> tripList;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_personal_scroll;
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initData() {
    }

    /**
     * Packs the values into the argument bundle so they are restored with the fragment. The keys
     * must match those read in onCreate.
     */
    public static PersonalScrollFragment newInstance(int tabType, int page, String userId) {
        PersonalScrollFragment fragment = new PersonalScrollFragment();
        Bundle args = new Bundle();
        args.putInt("param1", tabType);
        args.putInt("param2", page);
        args.putString("param3", userId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the fields keep their defaults: 0, 0 and null.
        if (getArguments() != null) {
            tabType = getArguments().getInt("param1");
            page = getArguments().getInt("param2");
            userId = getArguments().getString("param3");
        }
    }

    @Override
    protected void initPresenter() {
        fragmentComponent.inject(this);
    }

    /**
     * setupAdapter must run first, because requestData's callbacks and setupLoadMore both use
     * adapter and tripList.
     */
    @Override
    protected void afterInit() {
        setupAdapter();
        requestData();
        setupLoadMore();
    }

    private void setupLoadMore() {
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Fewer than ten items in tripList means the last response was short, so loading
                // ends instead of calling the presenter. The filter follows the same single-tab
                // rule as requestData.
                if (tripList.size() >= 10) {
                    if (page == 1) {
                        presenter.loadMoreHomeData(userId, "");
                    } else {
                        presenter.loadMoreHomeData(userId, tabType + "");
                    }
                } else {
                    adapter.loadMoreEnd();
                }
            }
        }, mRecyclerView);
    }

    private void requestData() {
        // with a single tab no type filter is sent
        if (page == 1) {
            presenter.loadHomeData(userId, "", false);
        } else {
            presenter.loadHomeData(userId, tabType + "", false);
        }
    }

    private void setupAdapter() {
        tripList = new ArrayList<>();
        // Two columns, with each row's width set by the span lookup below.
        mRecyclerView.setLayoutManager(new GridLayoutManager(activity, 2));
        adapter = new PersonalScrollAdapter(tripList);
        mRecyclerView.setAdapter(adapter);
        // Shown by the adapter whenever its data list is empty.
        adapter.setEmptyView(R.layout.layout_empty_collection, mRecyclerView);
        adapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int i) {
                // Goods items take one of the two columns, so two sit side by side, and every
                // other type fills the whole row.
                int spanIndex;
                if (tripList.get(i).getItemType() == 2) {
                    spanIndex = 1;
                } else {
                    spanIndex = 2;
                }
                return spanIndex;
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the detail screen for the item's type with its id. Types 2, 1, 5, 3 and 4
                // each have their own screen, and every other type, such as the post types 6 and
                // 11 to 16, opens the trends detail.
                if (tripList.get(position).getItemType() == 2) {
                    NavigationHelper.startActivityWithString(activity, GoodDetailActivity.class, tripList.get(position).id);
                } else if (tripList.get(position).getItemType() == 1) {
                    NavigationHelper.startActivityWithString(activity, ActivityDetailActivity.class, tripList.get(position).id);
                } else if (tripList.get(position).getItemType() == 5) {
                    NavigationHelper.startActivityWithString(activity, LandscapeActivity.class, tripList.get(position).id);
                } else if (tripList.get(position).getItemType() == 3) {
                    NavigationHelper.startActivityWithString(activity, FoodDetailActivity.class, tripList.get(position).id);
                } else if (tripList.get(position).getItemType() == 4) {
                    NavigationHelper.startActivityWithString(activity, HomeStayDetailActivity.class, tripList.get(position).id);
                }else{
                    NavigationHelper.startActivityWithString(activity, TrendsDetailActivity.class, tripList.get(position).id);
                }
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the six image slots registered in the adapter's post branch reach here, and
                // each opens the zoom viewer at that slot's index into img_list.
                switch (view.getId()) {
                    case R.id.img1:
                        // A first image whose small_type is 2 is a video cover, so it opens the
                        // video list for this user instead of the zoom viewer.
                        if (tripList.get(position).small_type == 2) {
                            NavigationHelper.startActivityWithStringIntString(activity, VideoListActivity.class, tripList.get(position).id, VideoListEntity.ALL, userId);
                        } else {
                            NavigationHelper.startActivityWithSerializableAndInt(activity, ZoomImgActivity.class, (Serializable) tripList.get(position).img_list, 0);
                        }
                        break;
                    case R.id.img2:
                        NavigationHelper.startActivityWithSerializableAndInt(activity, ZoomImgActivity.class, (Serializable) tripList.get(position).img_list, 1);
                        break;
                    case R.id.img3:
                        NavigationHelper.startActivityWithSerializableAndInt(activity, ZoomImgActivity.class, (Serializable) tripList.get(position).img_list, 2);
                        break;
                    case R.id.img4:
                        NavigationHelper.startActivityWithSerializableAndInt(activity, ZoomImgActivity.class, (Serializable) tripList.get(position).img_list, 3);
                        break;
                    case R.id.img5:
                        NavigationHelper.startActivityWithSerializableAndInt(activity, ZoomImgActivity.class, (Serializable) tripList.get(position).img_list, 4);
                        break;
                    case R.id.img6:
                        NavigationHelper.startActivityWithSerializableAndInt(activity, ZoomImgActivity.class, (Serializable) tripList.get(position).img_list, 5);
                        break;
                }
            }
        });
    }

    @Override
    public void showHomeTrips(PersonalHomeEntity data) {
        // Keeps tripList on the response list so that positions used by the span lookup, the click
        // handlers and the load-more size check refer to the newly shown items.
        tripList = data.complex_list;
        adapter.replaceData(data.complex_list);
        // Ten or more items keeps load-more open for another page, and fewer marks the end. For
        // example, a first page of 7 ends loading at once.
        if (data.complex_list.size() >= 10) {
            adapter.loadMoreComplete();
        } else {
            adapter.loadMoreEnd();
        }
        showNormalState();
    }

    @Override
    public void appendHomeTrips(PersonalHomeEntity data) {
        // Adds the page to tripList and to the adapter so that positions in both keep lining up,
        // using the same ten-item rule for whether more can load.
        tripList.addAll(data.complex_list);
        adapter.addData(data.complex_list);
        if (data.complex_list.size() >= 10) {
            adapter.loadMoreComplete();
        } else {
            adapter.loadMoreEnd();
        }
    }

    /**
     * Header and follow callbacks of the shared contract are not used by this tab view and are
     * left empty.
     */
    @Override
    public void showPersonalHome(PersonalHomeEntity data) {
    }

    @Override
    public void setAttentionState(boolean state) {
    }
}
