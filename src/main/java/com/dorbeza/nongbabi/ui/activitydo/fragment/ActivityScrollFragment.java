/*
 * Shows a single-column list of activities for one index, loaded page by page through the injected
 * presenter. afterInit builds the adapter, sets up load-more and asks for the first page with
 * loadTypeItems. The presenter answers through showList, which replaces the items, or
 * showMoreList, which appends to both the list and the adapter. A page of 10 or more items keeps
 * load-more open and fewer ends it. There is no pull-to-refresh here; the view bound under id
 * normal is the RecyclerView itself.
 */
package com.dorbeza.nongbabi.ui.activitydo.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorbeza.nongbabi.R;
import com.dorbeza.nongbabi.contract.activitydo.ActivityIndexContract;
import com.dorbeza.nongbabi.base.fragment.BaseFragment;
import com.dorbeza.nongbabi.data.entity.ActivityIndexEntity;
import com.dorbeza.nongbabi.data.entity.ItemEntity;
import com.dorbeza.nongbabi.presenter.activitydo.ActivityIndexPresenter;
import com.dorbeza.nongbabi.ui.activitydo.activity.ActivityDetailActivity;
import com.dorbeza.nongbabi.ui.landscape.adapter.ActivityAdapter;
import com.dorbeza.nongbabi.utils.NavigationHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 活动滚动界面
 *
 * {@link ActivityScrollFragment#newInstance(int, String)} factory method to
 * create an instance of this fragment.
 */
public class ActivityScrollFragment extends BaseFragment<ActivityIndexPresenter> implements ActivityIndexContract.ActivityIndexView {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Holds the argument plus one, so it can be sent to the presenter without further arithmetic.
     */
    private int pageIndex; // 采用这个序号作为标签序号
    private String labelId; // 活动标签ID

    private List<ItemEntity> activities;
    private ActivityAdapter adapter;

    @BindView(R.id.normal)
    RecyclerView mRecycler;

    public static ActivityScrollFragment newInstance(int param1, String param2) {
        ActivityScrollFragment fragment = new ActivityScrollFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public ActivityScrollFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Adding one here makes the request value one-based. For example, param1 2 gives
            // pageIndex 3, which is sent as "3".
            pageIndex = getArguments().getInt(ARG_PARAM1)+1; // 从0开始
            labelId = getArguments().getString(ARG_PARAM2);
        }

    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initPresenter() {
        fragmentComponent.inject(this);
    }
    
    @Override
    protected void afterInit() {
        // The adapter must exist before setupLoadMore attaches its listener.
        initRecycler();
        setupLoadMore();

        // For the first tab this sends "1".
        presenter.loadTypeItems(pageIndex+"",false);
    }

    @Override
    protected void initData() {

    }

    private void setupLoadMore() {
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // As in the label grid, more is requested only once 10 or more items are held.
                if (activities.size() >= 10) {
                    presenter.loadMore(pageIndex+"");
                }else {
                    adapter.loadMoreEnd();
                }
            }
        },mRecycler);
    }

    private void initRecycler() {
        // A list that already exists, for example from an earlier load before the view was
        // rebuilt, is kept and handed to the new adapter.
        if (activities == null) {
            activities = new ArrayList<>();
        }

        mRecycler.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new ActivityAdapter(activities);
        mRecycler.setAdapter(adapter);

        adapter.setEmptyView(R.layout.layout_empty_collection,mRecycler);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                NavigationHelper.startActivityWithString(ActivityScrollFragment.this.activity,ActivityDetailActivity.class,activities.get(position).id);

            }
        });
    }

    @Override
    public void showActivityIndex(ActivityIndexEntity result) {

    }

    @Override
    public void showList(List<ItemEntity> result) {
        // A null answer leaves the shown items and the footer state as they were, and skips
        // showNormalState.
        if (result == null) {
            return;
        }
        activities = result;
        adapter.replaceData(activities);
        if (activities.size()>=10) {
            adapter.loadMoreComplete();
        }else {
            adapter.loadMoreEnd();
        }

        showNormalState();
    }

    @Override
    public void showMoreList(List<ItemEntity> result) {
        // The new items go into both the list and the adapter so positions in the click handler
        // still match.
        activities.addAll(result);
        adapter.addData(result);
        if (result.size()>=10) {
            adapter.loadMoreComplete();
        }else {
            adapter.loadMoreEnd();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_activity_scroll;
    }
}
