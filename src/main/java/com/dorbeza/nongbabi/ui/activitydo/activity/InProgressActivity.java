/*
 * Shows in-progress activities in one scrolling RecyclerView inside a pull-to-refresh layout,
 * under a header that holds an advert image, a horizontal row of trips and a set of filter tags.
 * initUI sets up the list, the toolbar fade on scroll and the refresh and load-more hooks, then
 * asks the presenter for the first load. The results come back through showInProgress (full load
 * or refresh), appendActivities and replaceActivities. The selected tags are kept in selectedLags
 * as a comma-joined string of ids, which is passed to the presenter on load-more and on every tag
 * change. Pages count as 10 items, and a shorter page closes load-more.
 */
package com.dorbeza.nongbabi.ui.activitydo.activity;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorbeza.nongbabi.R;
import com.dorbeza.nongbabi.base.activity.BaseActivity;
import com.dorbeza.nongbabi.contract.activitydo.InProgressContract;
import com.dorbeza.nongbabi.data.entity.InProgressEntity;
import com.dorbeza.nongbabi.data.entity.TopListEntity;
import com.dorbeza.nongbabi.presenter.activitydo.InProgressPresenter;
import com.dorbeza.nongbabi.ui.activitydo.adapter.ActivityTopAdapter;
import com.dorbeza.nongbabi.ui.activitydo.adapter.InProgressAdapter;
import com.dorbeza.nongbabi.ui.landscape.activity.LandscapeActivity;
import com.dorbeza.nongbabi.utils.CommonUtils;
import com.dorbeza.nongbabi.utils.GlideUtils;
import com.dorbeza.nongbabi.utils.NavigationHelper;
import com.dorbeza.nongbabi.utils.StatusBarUtils;
import com.dorbeza.nongbabi.weight.LinearItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * 功能描述：进行中的活动
 */

public class InProgressActivity extends BaseActivity<InProgressPresenter> implements InProgressContract.InProgressView {

    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.parent_top)
    FrameLayout parentTop;
    @BindView(R.id.normal)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.toolbar_right)
    TextView toolbarRight;

    private ActivityTopAdapter topAdapter;
    /**
     * Holds the header's views; it is created in initRecycler, so initTagFlow and showInProgress
     * need initRecycler to have run first.
     */
    private ViewHolder header;
    private List<TopListEntity> topList;
    /**
     * Reassigned to the incoming list on full loads and on replaceActivities, and grown with
     * addAll on appends; its size decides whether load-more calls the presenter, and item clicks
     * read ids from it.
     */
    private List<InProgressEntity.ActivityListBean> activityList;
    private InProgressAdapter adapter;
    private List<InProgressEntity.LagsListBean> lagsList;
    /**
     * The ids of the selected tags joined by commas, such as "5,9"; it is empty when no tag is
     * selected.
     */
    private StringBuffer selectedLags;

    @Override
    protected void initInject() {
        mActivityComponent.inject(this);
    }

    @Override
    protected void initToolbar() {
        toolbar.setBackgroundColor(Color.TRANSPARENT);
        toolbar.setNavigationIcon(R.mipmap.black_back);
        toolbarTitle.setText(R.string.now_activity);
        // The title starts fully transparent, and the scroll listener fades it in over the first
        // 300 px of scrolling.
        toolbarTitle.setAlpha(0f);
        toolbarTitle.setText(R.string.now_activity);
    }

    @Override
    protected void initUI() {
        StatusBarUtils.setupStatusBar(activity);
        StatusBarUtils.fitTopView(activity,parentTop);
        // Runs after the view is laid out; mutate gives this view its own drawable state, so the
        // alpha change does not spread to other users of the same background. The bar is made
        // visible only after its background has been set transparent.
        parentTop.post(new Runnable() {
            @Override
            public void run() {
                parentTop.getBackground().mutate().setAlpha(0);
                parentTop.setVisibility(View.VISIBLE);
            }
        });
        // Created before any load so that the load-more listener can call toString on it even
        // before a tag is chosen.
        selectedLags = new StringBuffer();
        // initRecycler must run first: it creates the adapter that initRefresh attaches load-more
        // to, and the header and trip adapter that showInProgress fills.
        initRecycler();
        initScrollListener();
        initRefresh();
        mPresenter.loadInProgress();
    }

    private void initRefresh() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPresenter.refresh();
            }
        });

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Fewer than 10 items means the first page was already short, so load-more ends
                // without a request; with 10 or more, the next page is asked for under the current
                // tag filter.
                if (activityList.size() >= 10)
                    mPresenter.loadMoreInProgress(selectedLags.toString());
                else {
                    adapter.loadMoreEnd();
                }
            }
        }, recycler);
    }

    /**
     * The sum of every vertical scroll delta since creation; it stands in for how far the list has
     * scrolled.
     */
    private float scrollY = 0f;

    private void initTagFlow() {
        // The tag adapter is built over the current lagsList; each tag is inflated from
        // tag_food_detail and shows the bean's name.
        header.flowLayout.setAdapter(new TagAdapter<InProgressEntity.LagsListBean>(lagsList) {
            @Override
            public View getView(FlowLayout parent, int position, InProgressEntity.LagsListBean bean) {
                TextView view = (TextView) LayoutInflater.from(activity)
                        .inflate(R.layout.tag_food_detail, parent, false);
                view.setText(bean.name);
                return view;
            }
        });
        header.flowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                // Rebuilt from scratch on each selection change; for example, selected positions
                // {0, 2} whose lags_id values are 5 and 9 give "5,9", in the set's iteration
                // order.
                selectedLags = new StringBuffer();
                if (selectPosSet.size() > 0) {
                    for (Integer integer : selectPosSet) {
                        // The first id is added with no leading comma; the check looks at what the
                        // buffer holds, not at the loop position.
                        if (TextUtils.isEmpty(selectedLags))
                            selectedLags.append(lagsList.get(integer).lags_id);
                        else
                            selectedLags
                                    .append(",")
                                    .append(lagsList.get(integer).lags_id);
                    }
                }

                // Called on every change, including clearing the last tag; an empty selection
                // sends an empty string.
                mPresenter.refreshMoreInProgress(selectedLags.toString());
            }
        });
    }

    private void initScrollListener() {
        recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                scrollY += dy;
                if (scrollY < 300) {
                    // Example: scrollY 150 gives 150 / 300 * 255 = 127.5, cast to a background
                    // alpha of 127, and a title alpha of 0.5; from 300 on, both are fully opaque.
                    float alpha = scrollY / 300 * 255;
                    parentTop.getBackground().mutate().setAlpha((int) alpha);
                    toolbarTitle.setAlpha(scrollY / 300);
                } else {
                    parentTop.getBackground().mutate().setAlpha(255);
                    toolbarTitle.setAlpha(1f);
                }
            }
        });
    }

    private void initRecycler() {
        topList = new ArrayList<>();
        activityList = new ArrayList<>();
        adapter = new InProgressAdapter(activityList);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(adapter);
        // The empty layout shows when there are no items; setHeaderAndEmpty(true) keeps the
        // header, and so the tags, visible with it, so a filter that matches nothing can still be
        // changed.
        adapter.setEmptyView(R.layout.layout_empty_collection, recycler);
        adapter.setHeaderAndEmpty(true);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the detail screen with the clicked item's id, read from activityList at
                // the given position.
                NavigationHelper.startActivityWithString(activity, ActivityDetailActivity.class, activityList.get(position).id);
            }
        });
        // Inflated with no parent, because the adapter adds it as a header view just below.
        View view = LayoutInflater.from(activity).inflate(R.layout.header_in_progress, null);
        header = new ViewHolder(view);
        adapter.addHeaderView(view);
        // Item width is the screen width minus 14dp and three 10dp gaps, divided by 3; for
        // example, at 1080 px and 3x density, (1080 - 42 - 90) / 3 = 316 px.
        topAdapter = new ActivityTopAdapter(topList, (getResources().getDisplayMetrics().widthPixels - CommonUtils.dpToPx(14f) - CommonUtils.dpToPx(10f) * 3) / 3);
        header.recyclerTop.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        header.recyclerTop.setAdapter(topAdapter);
        // These are the same 10dp and 14dp amounts subtracted in the width calculation above.
        header.recyclerTop.addItemDecoration(new LinearItemDecoration(
                CommonUtils.dpToPx(10f),
                CommonUtils.dpToPx(14f), false));

        topAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (topList != null)
                    NavigationHelper.startActivityWithString(activity, LandscapeActivity.class, topList.get(position).id);
            }
        });
    }

    @Override
    public void showInProgress(InProgressEntity entity) {
        // The refresh header is closed only while a pull-to-refresh is open; a delay of 0 closes
        // it at once.
        if (mRefreshLayout.getState().isOpening) {
            mRefreshLayout.finishRefresh(0);
        }
        GlideUtils.loadImage(activity, entity.ads, header.imgTop);
        // topList is replaced by reference, so a click on a trip reads ids from the new list.
        topList = entity.trip_list;
        topAdapter.replaceData(topList);
        lagsList = entity.lags_list;
        // The tag adapter and listener are rebuilt on each load, so the tags match the latest
        // lags_list; the rebuilt tags start unselected, and so does the filter.
        selectedLags = new StringBuffer();
        initTagFlow();
        // If items are already shown and no refresh is open, the page is appended; a first load or
        // a pull-to-refresh replaces the whole list.
        if (activityList.size() > 0 && !mRefreshLayout.getState().isOpening) {
            activityList.addAll(entity.activity_list);
            adapter.addData(entity.activity_list);
        } else {
            activityList = entity.activity_list;
            adapter.replaceData(entity.activity_list);
        }
        // A page of fewer than 10 items ends load-more; a full page leaves it open.
        if (entity.activity_list.size() < 10) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
        showNormal();
    }

    @Override
    public void appendActivities(InProgressEntity entity) {
        // Same as the append branch of showInProgress, and the same 10-item rule decides whether
        // load-more stays open.
        activityList.addAll(entity.activity_list);
        adapter.addData(entity.activity_list);
        if (entity.activity_list.size() < 10) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void replaceActivities(InProgressEntity entity) {
        // Drops all earlier items and shows only this page, then applies the 10-item rule.
        activityList = entity.activity_list;
        adapter.replaceData(entity.activity_list);
        if (entity.activity_list.size() < 10) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_in_progress;
    }

    @Override
    protected void initData() {

    }

    /**
     * Holds the header's views, which ButterKnife binds in the constructor from the inflated
     * header layout.
     */
    static class ViewHolder {
        @BindView(R.id.img_top)
        ImageView imgTop;
        @BindView(R.id.recycler_top)
        RecyclerView recyclerTop;
        @BindView(R.id.flowLayout)
        TagFlowLayout flowLayout;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
