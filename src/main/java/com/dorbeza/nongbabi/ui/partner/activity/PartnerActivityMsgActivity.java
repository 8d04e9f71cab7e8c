/*
 * Reads the activity id from the Intent. initUI then builds the list, wires pull-to-refresh and
 * load-more, and requests the first page. The presenter answers with showActivityMsgs for a full
 * reload and appendActivityMsgs for a further page, and both end paging on a short page. A row tap
 * builds a Bundle from the matching entry in messages and opens PartnerActivityMsgInfoActivity.
 */
package com.dorbeza.nongbabi.ui.partner.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorbeza.nongbabi.R;
import com.dorbeza.nongbabi.base.activity.BaseActivity;
import com.dorbeza.nongbabi.data.entity.PartnerActivityMsgEntity;
import com.dorbeza.nongbabi.partner.PartnerActivityMsgContract;
import com.dorbeza.nongbabi.presenter.partner.PartnerActivityMsgPresenter;
import com.dorbeza.nongbabi.ui.partner.adapter.PartnerActivityMsgAdapter;
import com.dorbeza.nongbabi.utils.NavigationHelper;
import com.dorbeza.nongbabi.utils.StatusBarUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The people signed up for one of the partner's activities (p1 = activity id), 10 per page. A row
 * opens that sign-up's details.
 */
public class PartnerActivityMsgActivity extends BaseActivity<PartnerActivityMsgPresenter> implements PartnerActivityMsgContract.View {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.normal)
    SmartRefreshLayout mRefreshLayout;

    private PartnerActivityMsgAdapter adapter;
    /**
     * Kept in step with the adapter's rows, because clicks index into it.
     */
    private List<PartnerActivityMsgEntity> messages;
    private String activityId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_partner_activity_msg;
    }

    @Override
    protected void initInject() {
        mActivityComponent.inject(this);
    }

    @Override
    protected void initData() {
        // null if the caller sent no p1 extra. It is passed as is to every presenter call.
        activityId = getIntent().getStringExtra("p1");
    }

    @Override
    protected void initToolbar() {
        StatusBarUtils.setupStatusBar(activity);
        StatusBarUtils.setupToolbar(activity, toolbar);
        toolbarTitle.setText("报名人员");
        toolbar.setNavigationIcon(R.mipmap.black_back);
    }

    @Override
    protected void initUI() {
        // Created before the adapter, so a click always has a list to index.
        messages = new ArrayList<>();
        adapter = new PartnerActivityMsgAdapter(messages);
        recycler.setLayoutManager(new LinearLayoutManager(activity));
        recycler.setAdapter(adapter);
        // The empty layout shows while the adapter holds no rows.
        adapter.setEmptyView(R.layout.layout_empty_collection, recycler);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                PartnerActivityMsgEntity item = messages.get(position);
                // The keys NoticeActivity uses for the same screen; p6 = 0 asks for a sign-up by id.
                Bundle bundle = new Bundle();
                bundle.putString("p0", item.signup_id);
                bundle.putString("p1", item.img);
                bundle.putString("p2", item.user_name);
                // For s_time 9:00, e_time 11:00 and address Park, this gives
                // "报名了9:00-11:00Park活动". No separator is added before the address.
                bundle.putString("p7", "报名了" + item.s_time + "-" + item.e_time + item.address + "活动");
                bundle.putInt("p6", 0);
                NavigationHelper.startActivityWithBundle(activity, PartnerActivityMsgInfoActivity.class, bundle);
            }
        });
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Reloads from the start with the same arguments as the initial request.
                // showActivityMsgs closes the header when the reply arrives.
                mPresenter.loadMessages(activityId, false);
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // A list shorter than one page needs no further request. With 6 rows loaded, the
                // footer ends at once; with 10 or more, the presenter fetches the next page.
                if (messages.size() < 10) {
                    adapter.loadMoreEnd();
                } else {
                    mPresenter.loadMoreMessages(activityId);
                }
            }
        }, recycler);
        mPresenter.loadMessages(activityId, false);
    }

    @Override
    public void showActivityMsgs(List<PartnerActivityMsgEntity> list) {
        // Only finishes when the header is open, because this method also handles the first load,
        // which no pull started.
        if (mRefreshLayout.getState().isOpening) {
            mRefreshLayout.finishRefresh();
        }
        // messages now refers to the list just received, so later appends add into this same list
        // object.
        messages = list;
        adapter.replaceData(list);
        // fewer than a full page of 10 means there is nothing more to load
        if (list.size() < 10) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
        showNormal();
    }

    @Override
    public void appendActivityMsgs(List<PartnerActivityMsgEntity> list) {
        // Rows go to messages and to the adapter in the same order, which keeps click positions
        // aligned.
        messages.addAll(list);
        adapter.addData(list);
        // Same rule as a full load: a short page of, say, 4 rows ends paging, and a full 10
        // re-arms the footer.
        if (list.size() < 10) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
    }
}
