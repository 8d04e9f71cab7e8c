/*
 * Shows a pull-to-refresh list of farmers and routes taps either back to a caller or into the
 * add/edit form. The list is loaded in initUI, again on every pull and on every onResume, and each
 * load returns through showFarmers, which replaces the rows. initData sets selectMode, and the row
 * click listener reads it at click time. A row tap therefore either returns the farmer as a result
 * or opens AddFarmerActivity in edit mode, while the toolbar's right button opens that form in add
 * mode.
 */
package com.dorbeza.nongbabi.ui.partner.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorbeza.nongbabi.R;
import com.dorbeza.nongbabi.base.activity.BaseActivity;
import com.dorbeza.nongbabi.partner.FarmerListContract;
import com.dorbeza.nongbabi.data.entity.FarmerEntity;
import com.dorbeza.nongbabi.presenter.courier.FarmerPresenter;
import com.dorbeza.nongbabi.ui.partner.adapter.FarmerAdapter;
import com.dorbeza.nongbabi.utils.NavigationHelper;
import com.dorbeza.nongbabi.utils.StatusBarUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists farmers. In select mode tapping a row returns it to the caller; otherwise, as with the
 * edit icon, it opens the farmer for editing.
 */
public class FarmerActivity extends BaseActivity<FarmerPresenter> implements FarmerListContract.View {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right)
    TextView toolbarRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.normal)
    SmartRefreshLayout mRefreshLayout;

    private FarmerAdapter adapter;
    /**
     * Rows indexed by click position; showFarmers swaps in the presenter's list so positions keep
     * matching the adapter's data.
     */
    private List<FarmerEntity> farmers;

    /**
     * 0 means manage, where a tap edits; any other value means select, where a tap returns the
     * farmer.
     */
    private int selectMode;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_farmer;
    }

    @Override
    protected void initInject() {
        mActivityComponent.inject(this);
    }

    @Override
    protected void initToolbar() {
        StatusBarUtils.setStatusBarMode(activity);
        StatusBarUtils.setToolbarPadding(activity, toolbar);
        toolbarTitle.setText("合作农户信息");
        toolbar.setNavigationIcon(R.mipmap.black_back);
        toolbarRight.setText("添加信息");
        toolbarRight.setVisibility(View.VISIBLE);
        toolbarRight.setTextColor(Color.BLACK);
    }

    @Override
    protected void initUI() {
        setupRecycler();
        setupRefresh();
        mPresenter.loadFarmers();
    }

    private void setupRefresh() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPresenter.loadFarmers();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume shows changes saved in AddFarmerActivity once it closes.
        mPresenter.loadFarmers();
    }

    private void setupRecycler() {
        farmers = new ArrayList<>();
        adapter = new FarmerAdapter(farmers);
        recycler.setLayoutManager(new LinearLayoutManager(activity));
        recycler.setAdapter(adapter);
        adapter.setEmptyView(R.layout.layout_empty_collection, recycler);
        // Fires for the child views the adapter registers for clicks and always edits, even in
        // select mode.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                editFarmer(position);
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only a caller waiting for a farmer gets one back; managing the list, a tap edits.
                if (selectMode == 0) {
                    editFarmer(position);
                    return;
                }
                // The caller gets farmer_id, name and mobile as extras p1, p2 and p3 on the reused
                // launch intent, with result code 1000; remark is not included.
                FarmerEntity entity = farmers.get(position);

                Intent intent = getIntent();
                intent.putExtra("p1", entity.farmer_id);
                intent.putExtra("p2", entity.name);
                intent.putExtra("p3", entity.mobile);
                setResult(1000,intent);
                finish();
            }
        });
    }

    /**
     * Keys p1 to p4 carry id, name, mobile and remark, the same keys AddFarmerActivity.initData
     * reads from its bundle, and the int 1 is the action type it treats as edit.
     */
    private void editFarmer(int position) {
        FarmerEntity entity = farmers.get(position);
        Bundle b2 = new Bundle();
        b2.putString("p1", entity.farmer_id);
        b2.putString("p2", entity.name);
        b2.putString("p3", entity.mobile);
        b2.putString("p4", entity.remark);

        NavigationHelper.startActivityWithIntAndBundle(activity,
                AddFarmerActivity.class, 1, b2);
    }

    @Override
    protected void initData() {
        // The release screens open it for a result (select mode); the Me tab opens it plainly.
        selectMode = getCallingActivity() != null ? 1 : getIntent().getIntExtra("p1", 0);
    }


    @Override
    public void showFarmers(List<FarmerEntity> farmerList) {
        // Only a user-pulled refresh leaves the header open; loads from initUI or onResume skip
        // finishRefresh.
        if (mRefreshLayout.getState().isOpening) {
            mRefreshLayout.finishRefresh();
        }

        farmers = farmerList;
        adapter.replaceData(farmerList);
        showNormal();
    }

    @Override
    public void onFarmerSaved() {

    }

    @OnClick(R.id.toolbar_right)
    public void onViewClicked() {
        // Action type 0 opens the form empty for adding, and no bundle is passed.
        NavigationHelper.startActivityWithInt(activity, AddFarmerActivity.class, 0);
    }
}
