/*
 * Shows one kind of team invite list with pull-to-refresh and paging, and reports the effective
 * and invalid counts to the host activity. onAttach takes the host as CountListener, onCreate
 * derives type from the arguments, and afterInit builds the adapter, installs the refresh and
 * load-more listeners and requests the first page. The presenter answers a first load or a refresh
 * through showTeam, which replaces the rows and reports counts. It answers each next page through
 * showMoreTeam, which appends. Tapping a row opens PersonalHomeActivity for that member's user_id.
 */
package com.dorbeza.nongbabi.ui.mine.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorbeza.nongbabi.R;
import com.dorbeza.nongbabi.base.fragment.BaseFragment;
import com.dorbeza.nongbabi.contract.TeamContract;
import com.dorbeza.nongbabi.data.entity.TeamEntity;
import com.dorbeza.nongbabi.presenter.mine.TeamPresenter;
import com.dorbeza.nongbabi.ui.mine.adapter.TeamAdapter;
import com.dorbeza.nongbabi.ui.personal.activity.PersonalHomeActivity;
import com.dorbeza.nongbabi.utils.NavigationHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class TeamScrollFragment extends BaseFragment<TeamPresenter> implements TeamContract.TeamView {
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.normal)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Inverted in onCreate and passed unchanged to every load call.
     */
    private int type;
    private TeamAdapter adapter;
    /**
     * Indexed by click position, so it must hold the same items in the same order as the adapter's
     * data.
     */
    private List<TeamEntity.InviteListBean> inviteList;

    //自定义回调接口，用于把Fragment中统计的数据返回给Activity
    private CountListener countListener;


    /**
     * The given type is stored as argument param1 and onCreate inverts it, so newInstance(0, x)
     * shows type 1 and newInstance(2, x) shows type 0.
     */
    public static TeamScrollFragment newInstance(int type, String param2) {
        TeamScrollFragment fragment = new TeamScrollFragment();
        Bundle args = new Bundle();
        args.putInt("param1", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_team_scroll;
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
        setupRecycler();
        setupListeners();
        // The first page uses the same call as a pull refresh, so both end in showTeam.
        presenter.loadTeam(type, false);
    }

    private void setupListeners() {
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The result arrives in showMoreTeam; loadMoreEnd in either callback stops further
                // requests.
                presenter.loadMoreTeam(type);

            }
        }, recycler);


        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                presenter.loadTeam(type, false);
            }
        });

    }

    private void setupRecycler() {
        inviteList = new ArrayList<>();

        recycler.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new TeamAdapter(inviteList);
        recycler.setAdapter(adapter);
        adapter.setEmptyView(R.layout.empty_normal, recycler);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                NavigationHelper.startActivityWithString(activity, PersonalHomeActivity.class, inviteList.get(position).user_id);
            }
        });
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            type = getArguments().getInt("param1");
            //将传入的参数取反：0变为1，其余变为0
            type = type == 0 ? 1 : 0;
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    public void showTeam(TeamEntity teamEntity) {
        //将统计的数据返回给Activity
        if (countListener != null) {
            countListener.onCountsChanged(teamEntity.effective, teamEntity.invalid);
        }

        // Only a pull refresh has the header open, so the initial load skips finishRefresh.
        if (mRefreshLayout.getState().isOpening) mRefreshLayout.finishRefresh();

        inviteList = teamEntity.invite_list;
        adapter.replaceData(inviteList);
        // A page under 10 entries is taken as the last: 7 entries calls loadMoreEnd and stops
        // paging, while exactly 10 calls loadMoreComplete and allows another request.
        if (teamEntity.invite_list.size() < 10) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
        showNormalState();
    }

    @Override
    public void showMoreTeam(TeamEntity teamEntity) {
        // Both inviteList and the adapter are appended, so click positions keep indexing the right
        // member.
        inviteList.addAll(teamEntity.invite_list);
        adapter.addData(teamEntity.invite_list);
        if (teamEntity.invite_list.size() < 10) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
    }

    //定义统计数据回调
    public interface CountListener {
        /**
         * Called from showTeam only, with the counts of each first page or refresh; paging does
         * not update them.
         */
        void onCountsChanged(int effective, int invalid);
    }

    //在Fragment中注册Acitvity接口
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host activity must implement CountListener or this cast throws ClassCastException;
        // since onAttach precedes onCreate, the listener is set before any load.
        countListener = (CountListener) activity;
    }
}
