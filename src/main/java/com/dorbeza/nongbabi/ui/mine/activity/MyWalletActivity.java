/*
 * initData looks up the views. Three click targets share one listener that forwards to
 * onViewClicked. The presenter's reply is stored in wallet and drawn into three text views.
 * onWalletRefresh, a callback from the presenter, asks for the wallet again, while showWalletEmpty
 * leaves the screen unchanged.
 */
package com.dorbeza.nongbabi.ui.mine.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.dorbeza.nongbabi.R;
import com.dorbeza.nongbabi.base.activity.BaseActivity;
import com.dorbeza.nongbabi.contract.WalletContract;
import com.dorbeza.nongbabi.data.entity.WalletEntity;
import com.dorbeza.nongbabi.presenter.mine.WalletPresenter;
import com.dorbeza.nongbabi.utils.NavigationHelper;
import com.dorbeza.nongbabi.utils.StatusBarUtils;

/**
 * 我的钱包: balance and points; withdraw (WithdrawActivity gets the wallet), the balance details,
 * and exchanging points. The wallet is reloaded each time the screen shows.
 */
public class MyWalletActivity extends BaseActivity<WalletPresenter> implements WalletContract.WalletView {
    private TextView toolbarTitle;
    private Toolbar toolbar;
    private TextView tvBalance;
    private TextView tvIntegral;
    private TextView tvContent;

    /**
     * Null until the first reply; the buttons do nothing before it.
     */
    private WalletEntity wallet;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_wallet;
    }

    @Override
    protected void initInject() {
        mActivityComponent.inject(this);
    }

    @Override
    protected void initData() {
        toolbarTitle = findViewById(R.id.toolbar_title);
        toolbar = findViewById(R.id.toolbar);
        tvBalance = findViewById(R.id.tv_balance);
        tvIntegral = findViewById(R.id.tv_integral);
        tvContent = findViewById(R.id.tv_content);
    }

    @Override
    protected void initToolbar() {
        StatusBarUtils.setupStatusBar(activity);
        StatusBarUtils.setupToolbar(activity, toolbar);
        toolbarTitle.setText("我的钱包");
        toolbar.setNavigationIcon(R.mipmap.black_back);
    }

    @Override
    protected void initUI() {
        // One listener serves all three targets; onViewClicked tells them apart by view id.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onViewClicked(view);
            }
        };
        findViewById(R.id.btn_withdraw).setOnClickListener(listener);
        findViewById(R.id.tv_detail).setOnClickListener(listener);
        findViewById(R.id.tv_exchange).setOnClickListener(listener);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Besides onWalletRefresh, this is the only place a wallet load is started.
        mPresenter.loadWallet();
    }

    public void onViewClicked(View view) {
        if (wallet == null) return;
        switch (view.getId()) {
            case R.id.btn_withdraw:
                // The whole wallet entity is handed on to WithdrawActivity together with the int
                // 0.
                NavigationHelper.startActivityWithSerializableAndInt(activity, WithdrawActivity.class, wallet, 0);
                break;
            case R.id.tv_detail:
                // The details screen gets only the int 0, not the wallet.
                NavigationHelper.startActivityWithInt(activity, BalanceDetailActivity.class, 0);
                break;
            case R.id.tv_exchange:
                // Exchanging points stays on this screen and goes straight to the presenter.
                mPresenter.exchange();
                break;
        }
    }

    @Override
    public void showWallet(WalletEntity entity) {
        wallet = entity;
        // balance and integral fill the placeholders of two string resources, so their types must
        // suit those formats.
        tvBalance.setText(getString(R.string.withdraw_value, entity.balance));
        tvIntegral.setText(getString(R.string.integral_number, entity.integral));
        tvContent.setText(entity.content);
    }

    @Override
    public void showWalletEmpty() {

    }

    @Override
    public void onWalletRefresh() {
        mPresenter.loadWallet();
    }
}
