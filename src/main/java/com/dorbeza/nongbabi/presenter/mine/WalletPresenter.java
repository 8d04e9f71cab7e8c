/*
 * Loads the wallet into the view and sends the points exchange and the withdrawal. The load
 * unwraps BaseResponse to WalletEntity. The two actions keep the raw response and share
 * onActionResult, which shows its message and signals onWalletRefresh only on 200. All requests
 * are tracked with addDisposable and disposed when the view detaches.
 */
package com.dorbeza.nongbabi.presenter.mine;

import com.dorbeza.nongbabi.base.presenter.BasePresenter;
import com.dorbeza.nongbabi.contract.WalletContract;
import com.dorbeza.nongbabi.data.DataManager;
import com.dorbeza.nongbabi.data.entity.WalletEntity;
import com.dorbeza.nongbabi.data.http.BaseObserver;
import com.dorbeza.nongbabi.data.http.BaseResponse;
import com.dorbeza.nongbabi.utils.RxUtil;

import java.util.Map;

import javax.inject.Inject;

/**
 * The wallet: balance and points, exchanging points and withdrawing the balance. The exchange and
 * the withdrawal report success through onWalletRefresh.
 */
public class WalletPresenter extends BasePresenter<WalletContract.WalletView> implements WalletContract.WalletPresenter {

    /**
     * Same DataManager as the base class's protected field, which this one hides.
     */
    private DataManager dataManager;

    @Inject
    public WalletPresenter(DataManager dataManager) {
        super(dataManager);
        this.dataManager = dataManager;
    }

    public void loadWallet() {
        addDisposable(dataManager.wallet()
                .compose(RxUtil.<BaseResponse<WalletEntity>>applyIoSchedulers())
                .compose(RxUtil.<WalletEntity>applyBaseResponseTransform())
                .subscribeWith(new BaseObserver<WalletEntity>(view) {
                    @Override
                    public void onSuccess(WalletEntity entity) {
                        view.showWallet(entity);
                    }
                }));
    }

    public void exchange() {
        // The call sends no arguments from the client.
        addDisposable(dataManager.exchange()
                .compose(RxUtil.<BaseResponse>applyIoSchedulers())
                .subscribeWith(new BaseObserver<BaseResponse>(view, true) {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        onActionResult(response);
                    }
                }));
    }

    /**
     * params carries money and pay_pwd; the server checks the pay password and the balance.
     */
    public void requestWithdraw(Map<String, Object> params) {
        // params is sent as given; the presenter neither checks nor keeps the amount.
        addDisposable(dataManager.withdraw(params)
                .compose(RxUtil.<BaseResponse>applyIoSchedulers())
                .subscribeWith(new BaseObserver<BaseResponse>(view, true) {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        onActionResult(response);
                    }
                }));
    }

    private void onActionResult(BaseResponse response) {
        view.showMessage(response.message);
        // Any other code, e.g. a refused withdrawal, shows the server's message and does not call
        // onWalletRefresh.
        if (response.code == 200) {
            view.onWalletRefresh();
        }
    }
}
