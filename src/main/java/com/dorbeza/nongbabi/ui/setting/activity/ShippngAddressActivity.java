/*
 * Lists the user's shipping addresses from AddressPresenter in a pull-to-refresh list, and also
 * works as an address picker. The int extra "p1", read in initData, sets selectMode. At 1000, a
 * row tap returns that address to the caller with result code 1000 and finishes; at any other
 * value, rows only open the editor. The list reloads in initUI, on pull-to-refresh and on every
 * onResume, and showAddressList swaps the fresh data into both the field and the adapter.
 */
package com.dorbeza.nongbabi.ui.setting.activity;

import android.content.Intent;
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
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorbeza.nongbabi.R;
import com.dorbeza.nongbabi.base.activity.BaseActivity;
import com.dorbeza.nongbabi.contract2.AddressListContract;
import com.dorbeza.nongbabi.data.entity.AddressListEntity;
import com.dorbeza.nongbabi.presenter3.AddressPresenter;
import com.dorbeza.nongbabi.ui.mine.adapter.ShippingAddressAdapter;
import com.dorbeza.nongbabi.utils.NavigationHelper;
import com.dorbeza.nongbabi.utils.StatusBarUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 收货地址
 */

public class ShippngAddressActivity extends BaseActivity<AddressPresenter> implements AddressListContract.View {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.parent_toolbar)
    CardView parentToolbar;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.normal)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.toolbar_right)
    TextView toolbarRight;
    /**
     * Replaced by each showAddressList, so the click listeners, which index it by adapter
     * position, read the latest loaded addresses.
     */
    private List<AddressListEntity> addressList;
    private ShippingAddressAdapter addressAdapter;
    private int selectMode; //1000 表示选择地址并返回结果

    @Override
    protected void initInject() {
        mActivityComponent.inject(this);
    }


    @Override
    protected void initToolbar() {
        toolbar.setNavigationIcon(R.mipmap.black_back);
        toolbarTitle.setText("我的收货地址");
        toolbarRight.setTextColor(Color.parseColor("#000000"));
        toolbarRight.setText("添加新地址");
        toolbarRight.setVisibility(View.VISIBLE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shippng_address;
    }

    @Override
    protected void initUI() {
        StatusBarUtils.setStatusBarTransparent(activity);
        StatusBarUtils.setToolbarPadding(activity, toolbar);
        initRecycler();
        initRefreshLayout();
        mPresenter.loadAddressList();
    }

    private void initRefreshLayout() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPresenter.loadAddressList();
            }
        });
    }


    /**
     * Reads selectMode, so initData must have run before initUI for picker mode to take effect;
     * the item-click listener is attached only in that mode.
     */
    private void initRecycler() {
        addressList = new ArrayList<>();
        recycler.setLayoutManager(new LinearLayoutManager(activity));
        addressAdapter = new ShippingAddressAdapter(addressList, activity);
        recycler.setAdapter(addressAdapter);
        // Shown by the adapter when the list has no rows.
        addressAdapter.setEmptyView(R.layout.layout_empty_collection, recycler);
        addressAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                AddressListEntity mEntity = addressList.get(position);
                // Only the edit button among the item children is handled. Its data travels in a
                // Bundle keyed p1 to p8, and the int 1 marks edit mode for EditShippngActivity,
                // whereas the toolbar button passes 0 for a new address.
                if (view.getId() == R.id.btn_edit) {
                    Bundle bundle = new Bundle();
                    bundle.putString("p1", mEntity.name); //姓名
                    bundle.putString("p2", mEntity.mobile); //电话
                    bundle.putString("p3", mEntity.province); //省
                    bundle.putString("p4", mEntity.city);    //市
                    bundle.putString("p5", mEntity.area);    //区
                    bundle.putString("p6", mEntity.address); //详细地址
                    bundle.putString("p7", mEntity.defaultX); //是否默认
                    bundle.putString("p8", mEntity.shoping_address_id); //id
                    NavigationHelper.startActivityWithIntAndBundle(activity, EditShippngActivity.class, 1, bundle);
                }
            }
        });


        if (selectMode == 1000) {
            addressAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    AddressListEntity mEntity = addressList.get(position);
                    // Reuses the launching intent, adding the chosen address as extras before
                    // handing it back through setResult.
                    Intent intent = getIntent();
                    //将选中的地址返回给调用方
                    intent.putExtra("p1", mEntity.shoping_address_id);
                    intent.putExtra("p2", mEntity.name);
                    intent.putExtra("p3", mEntity.mobile);
                    // Joined with no separators; for example, province A, city B, area C and
                    // address D give ABCD.
                    intent.putExtra("p4", mEntity.province + mEntity.city + mEntity.area + mEntity.address);
                    setResult(1000, intent);
                    finish();
                }
            });
        }

    }

    @Override
    protected void initData() {
        selectMode = getIntent().getIntExtra("p1", 0);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Loads again on every resume, so an address added or edited in EditShippngActivity
        // appears when the user returns.
        mPresenter.loadAddressList();
    }

    @OnClick(R.id.toolbar_right)
    public void onViewClicked() {
        // Opens the editor in add mode; the list picks up the new address through the onResume
        // reload.
        NavigationHelper.startActivityWithInt(activity, EditShippngActivity.class, 0);
    }

    @Override
    public void showAddressList(List<AddressListEntity> addresses) {
        // Ends the pull-to-refresh animation only when a refresh is in progress, since loads from
        // initUI and onResume arrive without one.
        if (mRefreshLayout.getState().isOpening) mRefreshLayout.finishRefresh();
        addressList = addresses;
        addressAdapter.replaceData(addresses);
        showNormal();
    }

    @Override
    public void onAddressSaved() {

    }

    @Override
    public void deleteAddressSuccess(int position) {
    }


}
