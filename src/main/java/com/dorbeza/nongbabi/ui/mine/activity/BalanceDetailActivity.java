/*
 * Shows a paged, pull-to-refresh list of BalanceDetailEntity rows whose kind comes from the int
 * extra "p1"; the values 0, 1 and 2 each pick a toolbar title, and other values set none. initData
 * reads the type, initToolbar and initRecycler use it, and initUI asks the presenter for the first
 * page. The presenter answers through showBalanceDetails for a first page or a refresh, and
 * through showMoreBalanceDetails for each appended page. A page with fewer than 10 rows tells the
 * adapter's load-more footer that the list has ended.
 */
package com.dorbeza.nongbabi.ui.mine.activity;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorbeza.nongbabi.R;
import com.dorbeza.nongbabi.contract.BalanceDetailContract;
import com.dorbeza.nongbabi.presenter.mine.BalanceDetailPresenter;
import com.dorbeza.nongbabi.base.activity.BaseActivity;
import com.dorbeza.nongbabi.data.entity.BalanceDetailEntity;
import com.dorbeza.nongbabi.ui.mine.adapter.BalanceDetailAdapter;
import com.dorbeza.nongbabi.utils.StatusBarUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class BalanceDetailActivity extends BaseActivity<BalanceDetailPresenter> implements BalanceDetailContract.BalanceDetailView {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right)
    TextView toolbarRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.normal)
    SmartRefreshLayout normal;
    /**
     * Read from the "p1" extra, defaulting to 0 when the extra is absent; it goes to the adapter
     * and to every presenter call, so every page fetched is of the same kind.
     */
    private int type;
    private BalanceDetailAdapter adapter;
    /**
     * Null until showBalanceDetails first runs; after that it holds the latest first page plus
     * every page appended to it.
     */
    private List<BalanceDetailEntity> details;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_balance_detail;
    }

    @Override
    protected void initInject() {
        mActivityComponent.inject(this);
    }

    @Override
    protected void initToolbar() {
        // Relies on initData having already set type; before that, type is still 0.
        if (type == 0) {
            toolbarTitle.setText("账单明细");
        } else if (type == 1) {
            toolbarTitle.setText("积分明细");
        } else if (type == 2) {
            toolbarTitle.setText("提现明细");
        }
        toolbar.setNavigationIcon(R.mipmap.black_back);
    }

    @Override
    protected void initUI() {
        StatusBarUtils.setLightMode(activity);
        StatusBarUtils.fitToolbar(activity, toolbar);

        initRecycler();

        // The first load passes false, the same value that pull-to-refresh uses below.
        mPresenter.loadBalanceDetails(type, false);
        initListeners();
    }

    private void initListeners() {
        // Called when the list is scrolled to its end; the presenter fetches the next page and
        // delivers it through showMoreBalanceDetails.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mPresenter.loadNextPage(type);
            }
        }, recycler);

        normal.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPresenter.loadBalanceDetails(type, false);
            }
        });
    }

    private void initRecycler() {
        // details is still null at this point, so the adapter starts with no rows and shows the
        // empty view until the first page arrives.
        adapter = new BalanceDetailAdapter(details, type);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(adapter);
        adapter.setEmptyView(R.layout.layout_empty_collection, recycler);
    }

    @Override
    protected void initData() {
        type = getIntent().getIntExtra("p1", 0);
    }

    @Override
    public void showBalanceDetails(List<BalanceDetailEntity> balanceDetails) {
        // The initial load also ends here, so the refresh animation is stopped only when a
        // pull-to-refresh is actually in progress.
        if (normal.getState().isOpening) {
            normal.finishRefresh();
        }
        details = balanceDetails;
        // replaceData swaps out the whole adapter contents, so a refresh drops any pages appended
        // earlier.
        adapter.replaceData(balanceDetails);
        // With 7 rows the footer is marked as ended and no more requests follow; with 10 rows it
        // is marked complete, and the next scroll to the bottom asks for another page.
        if (balanceDetails.size() < 10) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
        showNormal();
    }

    @Override
    public void showMoreBalanceDetails(List<BalanceDetailEntity> list) {
        // Depends on showBalanceDetails having set details first; each page is added both to this
        // list and to the adapter.
        details.addAll(list);
        adapter.addData(list);
        if (list.size() < 10) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
    }
}
