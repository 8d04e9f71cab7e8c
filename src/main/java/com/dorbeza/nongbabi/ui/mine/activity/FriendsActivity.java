/*
 * Shows one of two user lists, chosen by the int extra "p1" (0 or any other value), with
 * pull-to-refresh, pages of 10 and a button on each row. initData sets type, initRecycler creates
 * an empty friends list and the adapter, and initUI asks the presenter for the first page. The
 * presenter answers through showFans, showMoreFans and showFollowResult. Tapping a row opens
 * PersonalHomeActivity with that row's user_id; tapping a child view sends a follow request tagged
 * with the row position. The click handlers look rows up by position in friends.
 */
package com.dorbeza.nongbabi.ui.mine.activity;

import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorbeza.nongbabi.R;
import com.dorbeza.nongbabi.contract.FansListContract;
import com.dorbeza.nongbabi.presenter.mine.FansAndAttentionListPresenter;
import com.dorbeza.nongbabi.base.activity.BaseActivity;
import com.dorbeza.nongbabi.data.entity.FansListEntity;
import com.dorbeza.nongbabi.ui.mine.adapter.FriendsAdapter;
import com.dorbeza.nongbabi.ui.personal.activity.PersonalHomeActivity;
import com.dorbeza.nongbabi.utils.NavigationHelper;
import com.dorbeza.nongbabi.utils.StatusBarUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class FriendsActivity extends BaseActivity<FansAndAttentionListPresenter> implements FansListContract.FansListView {


    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right)
    TextView toolbarRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.parent_toolbar)
    CardView parentToolbar;
    @BindView(R.id.lin_content)
    FrameLayout linContent;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.normal)
    SmartRefreshLayout mRefreshLayout;
    /**
     * Besides choosing the title, type decides in showFollowResult whether the list is reloaded
     * (0) or one row is updated in place (any other value).
     */
    private int type;
    private FriendsAdapter adapter;
    /**
     * Starts empty, is replaced by each first page, and is extended by each page appended after
     * it; the click handlers index into it by position.
     */
    private List<FansListEntity> friends;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_friends;
    }

    @Override
    protected void initInject() {
        mActivityComponent.inject(this);
    }

    @Override
    protected void initToolbar() {
        toolbar.setNavigationIcon(R.mipmap.black_back);
        if (type == 0) {
            toolbarTitle.setText(R.string.mine_attention);
        } else {
            toolbarTitle.setText(R.string.mine_fans);
        }
    }

    @Override
    protected void initData() {
        type = getIntent().getIntExtra("p1", 0);
    }

    @Override
    protected void initUI() {
        StatusBarUtils.setLightMode(activity);
        StatusBarUtils.fitToolbar(activity, toolbar);

        initRecycler();
        mPresenter.loadFans(type, false);
        initListeners();
    }

    private void initListeners() {
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Checks the total number of rows held, not the size of the last page: with 8 rows
                // after the first load no request is sent and the footer ends, while with 10 or
                // more the next page is requested.
                if (friends.size() >= 10) {
                    mPresenter.loadNextPage(type);
                } else {
                    adapter.loadMoreEnd();
                }
            }
        }, recycler);

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPresenter.loadFans(type, false);
            }
        });
    }

    private void initRecycler() {
        // Created before the adapter so that the list is non-null from the start, before any data
        // arrives.
        friends = new ArrayList<>();
        recycler.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new FriendsAdapter(friends, type);
        recycler.setAdapter(adapter);
        adapter.setEmptyView(R.layout.empty_normal, recycler);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the row's user_id string is passed to the next screen.
                NavigationHelper.startActivityWithString(activity, PersonalHomeActivity.class, friends.get(position).user_id);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position is passed through so that showFollowResult can update the same row.
                mPresenter.sendAttention(friends.get(position).user_id, position);
            }
        });
    }

    @Override
    public void showFans(List<FansListEntity> fans) {
        if (mRefreshLayout.getState().isOpening) {
            mRefreshLayout.finishRefresh();
        }
        // friends now points to the new list, so later position lookups use its rows.
        friends = fans;
        adapter.replaceData(fans);
        // A full page of 10 rows keeps loading enabled; 9 rows marks the end of the list.
        if (fans.size() >= 10) {
            adapter.loadMoreComplete();
        } else {
            adapter.loadMoreEnd();
        }
        showNormal();
    }

    @Override
    public void showMoreFans(List<FansListEntity> list) {
        friends.addAll(list);
        adapter.addData(list);
        if (list.size() >= 10) {
            adapter.loadMoreComplete();
        } else {
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void showFollowResult(boolean is_attent, int position) {
        // For type 0 the list is reloaded from the first page, which also drops any appended
        // pages. For other types only the tapped row's is_attent is set to 1 or 0 and only that
        // row is redrawn.
        if (type == 0) {
            mPresenter.loadFans(type, false);
        } else {
            // position is the value passed to sendAttention, so it names the same row only if the
            // list has not been replaced since the request was sent.
            friends.get(position).is_attent = is_attent ? 1 : 0;

            adapter.notifyItemChanged(position);
        }
    }

    @OnClick(R.id.lin_content)
    public void onViewClicked() {
    }
}
