/*
 * Declares only view callbacks: an empty state, a WalletEntity to show and an argument-free
 * refresh. The presenter adds nothing to BaseModel.
 */
package com.dorbeza.nongbabi.contract;

import com.dorbeza.nongbabi.base.model.BaseModel;
import com.dorbeza.nongbabi.base.view.BaseView;
import com.dorbeza.nongbabi.data.entity.WalletEntity;

/**
 * 钱包
 */
public interface WalletContract {
    interface WalletView extends BaseView {
        void showWalletEmpty();
        void showWallet(WalletEntity entity);
        void onWalletRefresh();
    }
    interface WalletPresenter extends BaseModel {

    }
}
