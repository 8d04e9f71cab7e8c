/*
 * Lists notices of one of three kinds, chosen by the int extra p1, in a list with pull-to-refresh
 * and paging. initData reads the kind, initToolbar builds the title from it, and initUI builds the
 * list and asks NoticePresenter for the first page. The presenter answers through showNoticeList
 * for a fresh load and through showMoreNotices for each further page. The activity keeps its own
 * notices list beside the adapter's data so that click handling can read row fields by position,
 * and a tap opens a detail screen only for kind 1.
 */
package com.dorbeza.nongbabi.ui.message.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorbeza.nongbabi.R;
import com.dorbeza.nongbabi.contract.message.NoticeListContract;
import com.dorbeza.nongbabi.base.activity.BaseActivity;
import com.dorbeza.nongbabi.data.NoticeListEntity;
import com.dorbeza.nongbabi.presenter.message.NoticePresenter;
import com.dorbeza.nongbabi.ui.message.adapter.NoticeMsgAdapter;
import com.dorbeza.nongbabi.ui.partner.activity.PartnerActivityMsgInfoActivity;
import com.dorbeza.nongbabi.utils.NavigationHelper;
import com.dorbeza.nongbabi.utils.StatusBarUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class NoticeActivity extends BaseActivity<NoticePresenter> implements NoticeListContract.NoticeListView {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right)
    TextView toolbarRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.parent_toolbar)
    CardView parentToolbar;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.normal)
    SmartRefreshLayout mRefresh;

    private NoticeMsgAdapter adapter;
    private int type;
    /**
     * This is null until showNoticeList first runs. showMoreNotices appends to it, so a further
     * page must not arrive before the first one.
     */
    private List<NoticeListEntity> notices;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_notice;
    }

    @Override
    protected void initInject() {
        mActivityComponent.inject(this);
    }

    @Override
    protected void initToolbar() {
        toolbar.setNavigationIcon(R.mipmap.black_back);
        // type must already hold the p1 extra here: 0 gives the first title, 1 the second, and 2
        // or any other value the third.
        toolbarTitle.setText(type == 0 ? "消息通知" : type == 1 ? "活动通知" : "订单通知");
        toolbarRight.setTextColor(Color.BLACK);
    }

    @Override
    protected void initUI() {
        StatusBarUtils.setStatusBarTransparent(activity);
        StatusBarUtils.setStatusBarToolbar(activity, toolbar);
        setupRecycler();
        setListeners();
        mPresenter.loadNotices(type, false);
    }

    private void setListeners() {
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                mPresenter.loadNotices(type, false);
            }
        });
        // Load-more is tied to the RecyclerView and asks the presenter for the next page of the
        // same kind.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mPresenter.loadNextPage(type);
            }
        }, recycler);
    }

    private void setupRecycler() {
        recycler.setLayoutManager(new LinearLayoutManager(activity));
        // notices has not been loaded yet at this point, so the rows only appear once
        // showNoticeList replaces the adapter's data.
        adapter = new NoticeMsgAdapter(notices);
        recycler.setAdapter(adapter);
        adapter.setEmptyView(R.layout.layout_empty_collection, recycler);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only kind 1 rows open a detail screen, and taps on other kinds do nothing. The
                // row's fields go under keys p0, p1, p2 and p7, and p6 is set to 1.
                if (type == 1) {
                    Bundle bundle = new Bundle();
                    bundle.putString("p0", notices.get(position).message_id);
                    bundle.putString("p1", notices.get(position).user_img);
                    bundle.putString("p2", notices.get(position).user_name);
                    bundle.putString("p7", notices.get(position).content);
                    bundle.putInt("p6", 1);
                    NavigationHelper.startActivityWithBundle(activity, PartnerActivityMsgInfoActivity.class, bundle);
                }
            }
        });


    }

    @Override
    protected void initData() {
        type = getIntent().getIntExtra("p1", 0);
    }

    @Override
    public void showNoticeList(List<NoticeListEntity> entities) {

        // Finishes the refresh only while the header is in an opening state, so a reply to the
        // first load leaves the header alone.
        if (mRefresh.getState().isOpening) {
            mRefresh.finishRefresh();
        }
        // Swapping in the new list keeps notices.get(position) in the click handler matched to the
        // row the adapter now shows.
        notices = entities;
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
    public void showMoreNotices(List<NoticeListEntity> entities) {
        // Both lists grow in step so that notices stays aligned with the adapter rows after each
        // page.
        notices.addAll(entities);
        adapter.addData(entities);
        // Same rule as the first page. A page of 7 ends paging, while a page of exactly 10 leaves
        // it open, so a final full page costs one more request; that request returns fewer than 10
        // and ends it.
        if (entities.size() < 10) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
    }
}
