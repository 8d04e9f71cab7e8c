/*
 * Shows the user's saved travellers as a paged list and sends adding and editing to
 * AddPeopleActivity. initUI builds the adapter over travels, hooks the row edit click and
 * load-more, and asks the presenter for the first page. The presenter answers through
 * showTravelList, which appends or replaces rows depending on loadingMore, set just before the
 * request. Returning with request code 1001 clears that flag and reloads from the first page.
 * initToolbar and initUI use the views that initData looks up, so initData has to run first.
 */
package com.dorbeza.nongbabi.ui.setting.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorbeza.nongbabi.R;
import com.dorbeza.nongbabi.base.activity.BaseActivity;
import com.dorbeza.nongbabi.contract2.TravelListContract;
import com.dorbeza.nongbabi.data.entity.SignUpEntity;
import com.dorbeza.nongbabi.presenter3.TravelListPresenter;
import com.dorbeza.nongbabi.ui.activitydo.activity.AddPeopleActivity;
import com.dorbeza.nongbabi.ui.activitydo.adapter.TravelPeopleAdapter;
import com.dorbeza.nongbabi.utils.NavigationHelper;
import com.dorbeza.nongbabi.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 常用信息: my frequent travellers, paged. "添加" and a row's edit icon open AddPeopleActivity
 * (where a traveller can also be deleted); the list reloads when it returns.
 */
public class TravelActivity extends BaseActivity<TravelListPresenter> implements TravelListContract.View {

    private Toolbar toolbar;
    private RecyclerView recycler;
    private TravelPeopleAdapter adapter;
    /**
     * Each branch of showTravelList gives travels and the adapter the same rows, so a clicked
     * position indexes this list correctly.
     */
    private List<SignUpEntity.TravelListBean> travels = new ArrayList<>();
    /**
     * Set while a next page is requested, so the reply is appended rather than replacing the list.
     */
    private boolean loadingMore;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_travel;
    }

    @Override
    protected void initInject() {
        mActivityComponent.inject(this);
    }

    @Override
    protected void initData() {
        toolbar = findViewById(R.id.toolbar);
        recycler = findViewById(R.id.recycler);
    }

    @Override
    protected void initToolbar() {
        StatusBarUtils.setStatusBarTransparent(activity);
        StatusBarUtils.setToolbarPadding(activity, toolbar);
        toolbar.setNavigationIcon(R.mipmap.black_back);
        ((TextView) findViewById(R.id.toolbar_title)).setText("常用信息");
        TextView toolbarRight = findViewById(R.id.toolbar_right);
        toolbarRight.setText("添加");
        toolbarRight.setVisibility(View.VISIBLE);
        toolbarRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NavigationHelper.startActivityForResult(activity, AddPeopleActivity.class);
            }
        });
    }

    @Override
    protected void initUI() {
        recycler.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new TravelPeopleAdapter(travels, 1);
        recycler.setAdapter(adapter);
        // When there are no rows, the adapter shows this layout instead of an empty list.
        adapter.setEmptyView(R.layout.empty_normal, recycler);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter a, View view, int position) {
                // Any registered child view of a row opens the editor. The keys p1 to p4 carry id,
                // name, code and type, and the receiving screen must use the same keys.
                SignUpEntity.TravelListBean travel = travels.get(position);
                Bundle bundle = new Bundle();
                bundle.putString("p1", travel.travel_id);
                bundle.putString("p2", travel.name);
                bundle.putString("p3", travel.code);
                bundle.putString("p4", travel.type);
                NavigationHelper.startActivityForResultWithBundle(activity, AddPeopleActivity.class, bundle);
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Set before the request so that the reply is appended rather than replacing the
                // list.
                loadingMore = true;
                mPresenter.loadTravelList(true);
            }
        }, recycler);
        mPresenter.loadTravelList(false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1001 triggers a reload. Other results get nothing beyond the super
        // call.
        if (requestCode == 1001) {
            loadingMore = false;
            mPresenter.loadTravelList(false);
        }
    }

    @Override
    public void showTravelList(List<SignUpEntity.TravelListBean> list) {
        // Example: with 10 rows shown and a next page of 4, the 4 rows are added to both travels
        // and the adapter.
        if (loadingMore) {
            travels.addAll(list);
            adapter.addData(list);
        } else {
            travels = list;
            adapter.replaceData(list);
        }
        loadingMore = false;
        // A page shorter than 10 counts as the last one. A full page of exactly 10 keeps paging
        // open, so with 20 travellers in total one more request returns an empty page before
        // loadMoreEnd.
        if (list.size() < 10) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
        showNormal();
    }
}
