/*
 * Shows a paged list of comments for one item in a pull-to-refresh list. initData reads the item
 * id and a type from the intent, initToolbar picks the title from that type, and initUI wires the
 * list and listeners before asking the presenter for the first page. The presenter answers through
 * showComments, which replaces the list, and showMoreComments, which appends a page. Both use a
 * page size of 10 to decide whether further loading is offered.
 */
package com.dorbeza.nongbabi.ui.good.activity;

import android.content.Intent;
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

    private CommentAdapter commentAdapter;
    // 评论 或 评价
    private int type;
    private String goodId;

    /**
     * Mirror of the shown comments, replaced by showComments and extended by showMoreComments. Its
     * size decides in the load-more listener whether another request is sent.
     */
    private List<GoodDetailEntity.CommentBean> comments;

    @Override
    protected void initInject() {
        mActivityComponent.inject(this);
    }

    @Override
    protected void initToolbar() {
        toolbar.setNavigationIcon(R.mipmap.black_back);
        // Type 0, the intent default, selects the first title and any other value the second, so
        // type has to be read by initData before this runs.
        toolbarTitle.setText(type == 0 ? "评论" : "评价");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_comment;
    }

    @Override
    protected void initUI() {
        StatusBarUtils.initStatusBar(activity);
        StatusBarUtils.fitToolbar(activity, toolbar);
        // The adapter must exist before initListeners, which registers the load-more listener on
        // it.
        initRecyclerView();
        initListeners();
        // 进入该界面 直接 加载评论
        mPresenter.loadComments(goodId, false);
    }

    private void initListeners() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull refresh reloads the first page, which showComments then puts in place of
                // everything shown.
                mPresenter.loadComments(goodId, false);
            }
        });
        // When the list scrolls to its end the adapter asks for more, and the total held in
        // comments is compared with 10. With 10 loaded the next page is requested; with 7, loading
        // is marked finished.
        commentAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // 如果评论的数量大于等于当前页的数量 说明还有更多
                if (comments.size() >= 10) {
                    mPresenter.loadMoreComments(goodId);
                } else {
                    commentAdapter.loadMoreEnd();
                }
            }
        }, recycler);
    }

    private void initRecyclerView() {
        comments = new ArrayList<>();
        recycler.setLayoutManager(new LinearLayoutManager(activity));
        commentAdapter = new CommentAdapter(comments);
        recycler.setAdapter(commentAdapter);
        // The empty layout appears while the adapter holds no items, such as when the first page
        // comes back empty.
        commentAdapter.setEmptyView(R.layout.empty_view, recycler);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // goodId stays null if the intent carries no p1 extra; type falls back to 0 when p2 is
        // absent.
        goodId = intent.getStringExtra("p1");
        type = intent.getIntExtra("p2", 0);
    }

    @Override
    public void showComments(List<GoodDetailEntity.CommentBean> comments) {
        // Only a pull refresh leaves the layout opening, so the first load started from initUI
        // skips finishRefresh.
        if (mRefreshLayout.getState().isOpening) {
            mRefreshLayout.finishRefresh();
        }
        this.comments = comments;
        // replaceData shows the new page in place of any earlier ones; a page under 10 items,
        // including an empty one, ends load-more at once.
        commentAdapter.replaceData(comments);
        // 如果评论的数量大于等于当前页的数量 说明还有更多
        if (this.comments.size() >= 10) {
            commentAdapter.loadMoreComplete();
        } else {
            commentAdapter.loadMoreEnd();
        }
        showNormal();
    }

    @Override
    public void showMoreComments(List<GoodDetailEntity.CommentBean> comments) {
        // Appended both to the field list and to the adapter; the threshold below counts this
        // page only.
        this.comments.addAll(comments);
        commentAdapter.addData(comments);
        // 如果评论的数量大于等于当前页的数量 说明还有更多
        if (comments.size() >= 10) {
            // Example: a page of 10 keeps load-more open, while a page of 4 ends it no matter how
            // many comments were shown before.
            commentAdapter.loadMoreComplete();
        } else {
            commentAdapter.loadMoreEnd();
        }
    }

}
