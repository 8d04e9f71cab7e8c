/*
 * Shows the activities under one label in a two-column grid, with pull-to-refresh and paged
 * load-more. The injected presenter does the loading: afterInit and a pull ask for the first page,
 * and the load-more listener asks for more. The presenter answers through onLabelLoaded, which
 * replaces the list, or onMoreLabelLoaded, which appends to it. The activities list and the
 * adapter are always updated together, so a tapped position maps to the right item. A page of 10
 * or more items keeps load-more open and fewer ends it. When pageIndex is 0, the label image is
 * also posted on EventBus.
 */
package com.dorbeza.nongbabi.ui.activitydo.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorbeza.nongbabi.R;
import com.dorbeza.nongbabi.contract.activity.ActivityLabelContract;
import com.dorbeza.nongbabi.base.fragment.BaseFragment;
import com.dorbeza.nongbabi.data.entity.ActivitylabelEntity;
import com.dorbeza.nongbabi.data.entity.ItemEntity;
import com.dorbeza.nongbabi.event.ActivityLableEvent;
import com.dorbeza.nongbabi.presenter.activitydo.ActivitylabelPresenter;
import com.dorbeza.nongbabi.ui.activitydo.activity.ActivityDetailActivity;
import com.dorbeza.nongbabi.ui.activitydo.adapter.ActivityLabelAdapter;
import com.dorbeza.nongbabi.ui.good.adapter.GoodItemDecoration;
import com.dorbeza.nongbabi.utils.NavigationHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class ActivityLabelScrollFragment extends BaseFragment<ActivitylabelPresenter> implements
 ActivityLabelContract.ActivityLabelView{

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private int pageIndex; // 采用这个序号作为标签序号

    private String labelId; // 活动标签ID

    private List<ItemEntity> activities;
    private ActivityLabelAdapter adapter;

    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.normal)
    SmartRefreshLayout normal;

    /**
     * param1 becomes the zero-based pageIndex and param2 the labelId. Both go into the arguments
     * Bundle so onCreate can read them back when the framework recreates the fragment.
     */
    public static ActivityLabelScrollFragment newInstance(int param1, String param2) {
        ActivityLabelScrollFragment fragment = new ActivityLabelScrollFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public ActivityLabelScrollFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // With no arguments at all, pageIndex stays 0 and labelId stays null.
            pageIndex = getArguments().getInt(ARG_PARAM1); // 从0开始
            labelId = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_activity_label_scroll;
    }

    @Override
    protected void initPresenter() {
        fragmentComponent.inject(this);
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void afterInit() {
        // This must run first, because setupRefreshAndLoadMore and both presenter callbacks use
        // the adapter and list it creates.
        initRecycler();
        // The addition happens before the string concatenation, so pageIndex 0 is sent as "1", not
        // "01".
        presenter.loadLabel(labelId,pageIndex+1+"",false);

        setupRefreshAndLoadMore();
    }

    @Override
    protected void initData() {

    }

    private void setupRefreshAndLoadMore() {
        normal.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                presenter.loadLabel(labelId,pageIndex+1+"",false);
            }
        });

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // More is requested only when at least 10 items are loaded. For example, with 7
                // items the end footer is shown and no request is made. The parentheses around
                // pageIndex+1 matter: without them, "" + 0 + 1 would give "01".
                if (activities.size() >= 10) {
                    presenter.loadMoreLabel(labelId, "" + (pageIndex+1));
                }else {
                    adapter.loadMoreEnd();
                }
            }
        },recycler);
    }


    private void initRecycler() {
        activities = new ArrayList<>();
        adapter = new ActivityLabelAdapter(activities);
        recycler.setLayoutManager(new GridLayoutManager(activity,2));
        recycler.setAdapter(adapter);

        recycler.addItemDecoration(new GoodItemDecoration(true));

        // This layout is shown whenever the adapter has no items, including before the first
        // answer arrives.
        adapter.setEmptyView(R.layout.layout_empty_collection,recycler);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes activities, which stays in step with the adapter because
                // every load changes both.
                NavigationHelper.startActivityWithString(ActivityLabelScrollFragment.this.activity,ActivityDetailActivity.class,activities.get(position).id);
            }
        });
    }

    @Override
    public void onLabelLoaded(ActivitylabelEntity result) {
        // This callback also serves the first load, which starts without a pull, so the header is
        // closed only if it is open.
        if(normal.getState().isOpening){
            normal.finishRefresh();
        }
        activities = result.activity_list;
        adapter.replaceData(activities);
        // A full page of 10 or more items lets the footer ask again; fewer marks the end so
        // scrolling stops requesting.
        if(result.activity_list.size() >= 10){
            adapter.loadMoreComplete();
        }else{
            adapter.loadMoreEnd();
        }

        // 第一个标签发布标签图片事件
        if (pageIndex == 0) {
            // Only the fragment at index 0 posts its label image, so one image event comes from
            // the first label rather than one per tab.
            EventBus.getDefault().post(new ActivityLableEvent(result.img));
        }

        showNormalState();
    }

    @Override
    public void onMoreLabelLoaded(ActivitylabelEntity result) {
        // The items are appended to both the list and the adapter, so click positions and the size
        // check in the load-more listener see the same data.
        activities.addAll(result.activity_list);
        adapter.addData(result.activity_list);
        if (result.activity_list.size() >= 10) {
            adapter.loadMoreComplete();
        }else {
            adapter.loadMoreEnd();
        }
    }
}
