/*
 * Lists received messages of a kind chosen by the int extra p1, with pull-to-refresh, paging, a
 * follow button, and taps that open related screens. initData reads the kind and the title array,
 * and initUI builds the list, requests the first page from ReceivedPresenter, then attaches the
 * refresh and load-more listeners. The presenter answers through showMsgList, showMoreMsgs and
 * showFollowResult. The activity keeps items aligned with the adapter rows so that every handler
 * can read a row by position, and row taps open detail screens only for kinds 0 and 1.
 */
package com.dorbeza.nongbabi.ui.message.activity;

import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorbeza.nongbabi.R;
import com.dorbeza.nongbabi.contract.message.MsgReceivedContract;
import com.dorbeza.nongbabi.base.activity.BaseActivity;
import com.dorbeza.nongbabi.data.entity.MsgReceivedEntity;
import com.dorbeza.nongbabi.presenter.message.ReceivedPresenter;
import com.dorbeza.nongbabi.ui.activitydo.activity.ActivityDetailActivity;
import com.dorbeza.nongbabi.ui.good.activity.GoodDetailActivity;
import com.dorbeza.nongbabi.ui.landscape.activity.LandscapeActivity;
import com.dorbeza.nongbabi.ui.message.adapter.ReceivedAdapter;
import com.dorbeza.nongbabi.ui.personal.activity.PersonalHomeActivity;
import com.dorbeza.nongbabi.ui.trends.activity.TrendsDetailActivity;
import com.dorbeza.nongbabi.ui.trends.activity.VideoListActivity;
import com.dorbeza.nongbabi.utils.NavigationHelper;
import com.dorbeza.nongbabi.utils.StatusBarUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class ReceivedActivity extends BaseActivity<ReceivedPresenter> implements MsgReceivedContract.MsgReceivedView {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.normal)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.parent_toolbar)
    CardView parentToolbar;
    private ReceivedAdapter adapter;

    /**
     * Used as an index into titles in initToolbar, so it must lie within the received_title array;
     * it is also passed to the adapter.
     */
    private int type;
    private String[] titles;
    /**
     * Starts as an empty list in initUI, is replaced by each fresh page in showMsgList, and grows
     * in showMoreMsgs.
     */
    private List<MsgReceivedEntity> items;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_received;
    }

    @Override
    protected void initInject() {
        mActivityComponent.inject(this);
    }

    @Override
    protected void initToolbar() {
        toolbar.setNavigationIcon(R.mipmap.black_back);
        toolbarTitle.setText(titles[type]);
    }

    @Override
    protected void initUI() {
        StatusBarUtils.setStatusBarTransparent(activity);
        StatusBarUtils.setStatusBarToolbar(activity, toolbar);
        items = new ArrayList<>();
        setupRecycler();
        mPresenter.loadReceivedMsgs(type, false);
        setupRefresh();

    }

    private void setupRecycler() {
        recycler.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new ReceivedAdapter(type, items);
        recycler.setAdapter(adapter);
        adapter.setEmptyView(R.layout.layout_empty_collection, recycler);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.btn_attention) {
                    // The position travels with the request so showFollowResult updates the same
                    // row. The list must not be reordered before the reply arrives.
                    mPresenter.sendAttention(items.get(position).to_id, position);
                } else if (view.getId() == R.id.img_icon) {
                    // The img_icon child opens PersonalHomeActivity with the row's to_id as its
                    // string.
                    NavigationHelper.startActivityWithString(activity, PersonalHomeActivity.class,
                            items.get(position).to_id);
                }
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only kinds 0 and 1 react to a row tap, and only when the row has a non-empty
                // complex_id; TextUtils.isEmpty also counts null as empty.
                switch (type) {
                    case 0:
                    case 1:
                        if (!TextUtils.isEmpty(items.get(position).complex_id)) {
                            openDetail(position);
                        }
                        break;
                }

            }
        });
    }

    private void openDetail(int position) {
        // Picks the screen from the row's own type, not from the activity's kind. Types 1, 2 and 5
        // each map to a fixed screen, 6 splits on small_type, and any other value opens nothing.
        // For example, a row of type 6 with small_type 2 opens VideoListActivity.
        switch (items.get(position).getType()) {
            case 1://Activity
                NavigationHelper.startActivityWithString(activity, ActivityDetailActivity.class,
                        items.get(position).complex_id);
                break;
            case 2://Good
                NavigationHelper.startActivityWithString(activity, GoodDetailActivity.class,
                        items.get(position).complex_id);
                break;
            case 5:
                //LandScape
                NavigationHelper.startActivityWithString(activity, LandscapeActivity.class,
                        items.get(position).complex_id);
                break;
            case 6:
                if (items.get(position).small_type == 1) {
                    NavigationHelper.startActivityWithString(activity, TrendsDetailActivity.class,
                            items.get(position).complex_id);
                } else {//Video
                    NavigationHelper.startActivityWithString(activity, VideoListActivity.class,
                            items.get(position).complex_id);
                }
                break;
        }
    }

    private void setupRefresh() {

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                mPresenter.loadReceivedMsgs(type, false);
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // A list shorter than one page cannot have more, so paging ends without a request.
                // For example, 4 items end at once, while 10 or more ask for the next page.
                if (items.size() < 10) {
                    adapter.loadMoreEnd();
                } else {
                    mPresenter.loadNextPage(type);
                }
            }
        }, recycler);
    }

    @Override
    protected void initData() {
        type = getIntent().getIntExtra("p1", 0);
        // titles must be loaded before initToolbar indexes it with type.
        titles = getResources().getStringArray(R.array.received_title);
    }

    @Override
    public void showMsgList(List<MsgReceivedEntity> entities) {
        // Finishes the refresh only while the header is in an opening state, so a reply to the
        // first load leaves the header alone.
        if (mRefreshLayout.getState().isOpening) {
            mRefreshLayout.finishRefresh();
        }
        // Rebinding items keeps the click handlers reading the same rows the adapter now shows.
        items = entities;
        adapter.replaceData(entities);
        // fewer than a full page of 10 means there is nothing more to load
        if (entities.size() < 10) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
        showNormal();
    }

    @Override
    public void showMoreMsgs(List<MsgReceivedEntity> entities) {
        items.addAll(entities);
        adapter.addData(entities);
        // A page of exactly 10 leaves paging open, so the next request may come back empty, and
        // that empty page then ends paging.
        if (entities.size() < 10) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void showFollowResult(boolean isAttent, int position) {
        // Uses the position that was sent with the request. is_attent becomes 1 when following and
        // 0 otherwise, and only that one row is redrawn.
        items.get(position).is_attent = isAttent ? 1 : 0;
        adapter.notifyItemChanged(position);
    }
}
