/*
 * Sends the order id and reason on the IO schedulers. The whole BaseResponse is kept, so both its
 * code and its message can be read.
 */
package com.dorbeza.nongbabi.mine;

import com.dorbeza.nongbabi.base.presenter.BasePresenter;
import com.dorbeza.nongbabi.contract.MineActionContract;
import com.dorbeza.nongbabi.data.DataManager;
import com.dorbeza.nongbabi.data.http.BaseObserver;
import com.dorbeza.nongbabi.data.http.BaseResponse;
import com.dorbeza.nongbabi.utils.RxUtil;

import javax.inject.Inject;

/**
 * Asks for the refund of an activity order; code 200 means the request was taken.
 */
public class RefundPresenter extends BasePresenter<MineActionContract.MineActionView>
        implements MineActionContract.MineActionPresenter {

    /**
     * Same reference as the base class's dataManager.
     */
    private DataManager dataManager;

    @Inject
    public RefundPresenter(DataManager dataManager) {
        super(dataManager);
        this.dataManager = dataManager;
    }

    @Override
    public void submitRefund(String orderId, String reason) {
        addDisposable(dataManager.refundActivity(orderId, reason)
                .compose(RxUtil.<BaseResponse>applyIoSchedulers())
                .subscribeWith(new BaseObserver<BaseResponse>(view, true) {
                    @Override
                    public void onSuccess(BaseResponse res) {
                        // The message is shown whatever the code, so a refused refund still
                        // explains itself.
                        view.showMessage(res.message);
                        // Any other code leaves the screen in place, and onActionDone is not
                        // called.
                        if (res.code == 200) {
                            view.onActionDone();
                        }
                    }
                }));
    }
}
