/*
 * Shows a paged list of MyCollectionEntity rows for one pageType, with pull-to-refresh, load-more
 * on scroll, and row taps that open a detail screen chosen by item type. onCreate reads pageType
 * from the arguments, and every presenter request passes it. afterInit builds the adapter and the
 * backing list, asks for the first page, then wires the refresh and load-more callbacks.
 * showCollections replaces the rows and showMoreCollections appends them; both use a 10-row test
 * to decide whether more pages remain. An edit-mode flag can be flipped from outside and is
 * forwarded to the adapter once it exists.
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
import com.dorbeza.nongbabi.contract.MyCollectionContract;
import com.dorbeza.nongbabi.data.entity.MyCollectionEntity;
import com.dorbeza.nongbabi.presenter.mine.MyCollectionPresenter;
import com.dorbeza.nongbabi.ui.activitydo.activity.ActivityDetailActivity;
import com.dorbeza.nongbabi.ui.food.activity.FoodDetailActivity;
import com.dorbeza.nongbabi.ui.good.activity.GoodDetailActivity;
import com.dorbeza.nongbabi.ui.homestay.activity.HomeStayDetailActivity;
import com.dorbeza.nongbabi.ui.landscape.activity.LandscapeActivity;
import com.dorbeza.nongbabi.ui.mine.adapter.CollectionAdapter;
import com.dorbeza.nongbabi.ui.trends.activity.TrendsDetailActivity;
import com.dorbeza.nongbabi.ui.trends.activity.VideoListActivity;
import com.dorbeza.nongbabi.utils.AppLog;
import com.dorbeza.nongbabi.utils.NavigationHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class CollectionScrollFragment extends BaseFragment<MyCollectionPresenter> implements MyCollectionContract.MyCollectionView {
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.normal)
    SmartRefreshLayout mRefreshLayout;
    private CollectionAdapter adapter;
    /**
     * The item-click listener indexes this list by adapter position, so it is replaced in
     * showCollections and extended in showMoreCollections together with the adapter's data.
     */
    private List<MyCollectionEntity> entities;
    private int pageType;
    /**
     * Starts false and only toggleEditMode changes it.
     */
    private boolean editMode;//是否是编辑模式

    public CollectionScrollFragment() {
        // Required empty public constructor
    }

    /**
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment CollectionScrollFragment.
     */
    public static CollectionScrollFragment newInstance(int param1, String param2) {
        CollectionScrollFragment fragment = new CollectionScrollFragment();
        Bundle args = new Bundle();
        args.putInt("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the fields keep their defaults, so pageType stays 0 for every load.
        if (getArguments() != null) {
            pageType = getArguments().getInt("param1", 0);
            param2 = getArguments().getString("param2");
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_collection_scroll;
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initPresenter() {
        // This injection supplies presenter, which afterInit and the refresh and load-more
        // callbacks all call.
        fragmentComponent.inject(this);
    }

    @Override
    protected void afterInit() {
        // Order matters: setupRecycler creates adapter and entities. The load's callbacks and
        // setupRefreshAndLoadMore both use adapter, so it must exist before either runs.
        setupRecycler();
        presenter.loadMyCollections(pageType, false);
        setupRefreshAndLoadMore();
    }

    private void setupRefreshAndLoadMore() {
        // The callback given to setOnRefreshListener reloads the first page with false, the same
        // call afterInit makes.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                presenter.loadMyCollections(pageType, false);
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
        // The new empty list is handed to the adapter as its starting data.
        entities = new ArrayList<>();
        recycler.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new CollectionAdapter(entities);
        recycler.setAdapter(adapter);
        // With no rows, the adapter shows the empty-collection layout inside recycler.
        adapter.setEmptyView(R.layout.layout_empty_collection, recycler);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Types 1 to 5 each open one detail screen with the row's id. Type 6 chooses by
                // small_type: 1 opens the trends detail and any other value opens the video list.
                // Any type outside 1 to 6 matches no case, so the tap does nothing.
                switch (entities.get(position).getItemType()) {
                    case 1:
                        NavigationHelper.startActivityWithString(activity, ActivityDetailActivity.class, entities.get(position).id);
                        break;
                    case 2:
                        NavigationHelper.startActivityWithString(activity, GoodDetailActivity.class, entities.get(position).id);
                        break;
                    case 3:
                        NavigationHelper.startActivityWithString(activity, FoodDetailActivity.class, entities.get(position).id);
                        break;
                    case 4:
                        NavigationHelper.startActivityWithString(activity, HomeStayDetailActivity.class, entities.get(position).id);
                        break;
                    case 5:
                        NavigationHelper.startActivityWithString(activity, LandscapeActivity.class, entities.get(position).id);
                        break;
                    case 6:
                        if (entities.get(position).small_type == 1) {
                            NavigationHelper.startActivityWithString(activity, TrendsDetailActivity.class, entities.get(position).id);
                        } else {
                            NavigationHelper.startActivityWithString(activity, VideoListActivity.class, entities.get(position).id);
                        }
                        break;
                }
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Flips the selected state of the tapped child view itself; neither entities nor
                // the adapter data changes here.
                view.setSelected(!view.isSelected());

            }
        });

    }


    /**
     * Safe to call before afterInit has created the adapter; the null check means only the flag
     * flips then.
     */
    public void toggleEditMode() {
        editMode = !editMode;
        AppLog.logVerbose("当前显示的Fragment:" + pageType);
        if (adapter != null)
            adapter.setEditMode(editMode);
    }

    public boolean isEditMode() {
        return editMode;
    }


    @Override
    public void showCollections(List<MyCollectionEntity> entities) {
        // finishRefresh() is called only when the layout's state is opening, so a first load that
        // did not come from the layout skips it.
        if (mRefreshLayout.getState().isOpening) {
            mRefreshLayout.finishRefresh();
        }
        // From here on the field points at the list passed in, so later clicks and appends work on
        // it.
        this.entities = entities;
        adapter.replaceData(entities);
        // A page shorter than 10 rows means there is nothing left to load. For example, 7 rows
        // calls loadMoreEnd so the adapter stops asking for more. Exactly 10 rows calls
        // loadMoreComplete, and reaching the end again triggers loadNextPage.
        if (entities.size() < 10) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
        showNormalState();
    }

    @Override
    public void showMoreCollections(List<MyCollectionEntity> entities) {
        // The end-of-list test below counts only this page, not the total, so appending 4 rows to
        // 30 already shown still ends load-more.
        this.entities.addAll(entities);
        adapter.addData(entities);
        if (entities.size() < 10) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
    }
}
