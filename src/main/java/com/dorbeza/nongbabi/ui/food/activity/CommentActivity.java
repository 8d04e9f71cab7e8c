/*
 * Shows a paged, pull-to-refresh list of comments for the food whose id arrives as the "p1" intent
 * extra. initData reads that id, and initUI builds the recycler, attaches the listeners and asks
 * CommentPresenter for the first page. The presenter answers through showComments for a first page
 * or a refresh, and through showMoreComments for each further page. Both callbacks use a page size
 * of 10 to decide whether load-more stays open. The comments field is shared between the load-more
 * listener and these callbacks.
 */
package com.dorbeza.nongbabi.ui.food.activity;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorbeza.nongbabi.R;
import com.dorbeza.nongbabi.base.activity.BaseActivity;
import com.dorbeza.nongbabi.contract.goods.GoodDetailContract;
import com.dorbeza.nongbabi.data.entity.GoodDetailEntity;
import com.dorbeza.nongbabi.presenter.food.CommentPresenter;
import com.dorbeza.nongbabi.ui.good.adapter.CommentAdapter;
import com.dorbeza.nongbabi.utils.StatusBarUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class CommentActivity extends BaseActivity<CommentPresenter> implements GoodDetailContract.GoodDetailView {


    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.normal)
    SmartRefreshLayout mRefreshLayout;


    private String foodId;
    /**
     * After the first showComments this is the list the presenter delivered, not the one created
     * in initRecycler. showMoreComments appends to it, so its size always counts every comment
     * loaded so far.
     */
    private List<GoodDetailEntity.CommentBean> comments;
    private CommentAdapter adapter;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_comment;
    }

    @Override
    protected void initInject() {
        mActivityComponent.inject(this);
    }

    @Override
    protected void initToolbar() {
        toolbar.setNavigationIcon(R.mipmap.black_back);
        toolbarTitle.setText(R.string.comment_title);
    }

    @Override
    protected void initUI() {

        StatusBarUtils.setTranslucent(activity);
        StatusBarUtils.adjustToolbar(activity, toolbar);
        initRecycler();
        // setListeners runs after initRecycler because it registers the load-more listener on the
        // adapter created there.
        setListeners();
        // initData has already run, so foodId holds the extra, or null if "p1" was not
        // supplied.
        mPresenter.loadComments(foodId, false);
    }

    private void setListeners() {
        // 下拉刷新
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh reloads the first page with the same arguments as the initial load,
                // and showComments then replaces the whole list.
                mPresenter.loadComments(foodId, false);
            }
        });

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Fewer than 10 comments in total means the first page was already short, so
                // load-more ends without another request. For example, 7 comments end it, while 10
                // request the next page.
                if (comments.size() >= 10) {
                    mPresenter.loadMoreComments(foodId);
                } else {
                    adapter.loadMoreEnd();
                }
            }
        }, recycler);
    }

    private void initRecycler() {
        comments = new ArrayList<>();
        recycler.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new CommentAdapter(comments);
        recycler.setAdapter(adapter);
        // The empty view is shown whenever the adapter holds no comments, including after a
        // refresh that returns none.
        adapter.setEmptyView(R.layout.empty_view, recycler);
    }

    @Override
    protected void initData() {
        foodId = getIntent().getStringExtra("p1");
    }

    @Override
    public void showComments(List<GoodDetailEntity.CommentBean> comments) {
        // The refresh spinner is closed only when a pull-to-refresh is running; the initial load
        // arrives without one.
        if (mRefreshLayout.getState().isOpening) {
            mRefreshLayout.finishRefresh();
        }
        this.comments = comments;
        adapter.replaceData(comments);
        // A first page of exactly 10 or more leaves load-more open. A page of 0 to 9 marks the
        // end, so no further request is made.
        if (this.comments.size() >= 10) {
            adapter.loadMoreComplete();
        } else {
            adapter.loadMoreEnd();
        }
        showNormal();
    }

    @Override
    public void showMoreComments(List<GoodDetailEntity.CommentBean> items) {
        comments.addAll(items);
        adapter.addData(items);
        // A full page leaves load-more open; a shorter one ends it.
        if (items.size() >= 10) {
            adapter.loadMoreComplete();
        } else {
            adapter.loadMoreEnd();
        }
    }
}
