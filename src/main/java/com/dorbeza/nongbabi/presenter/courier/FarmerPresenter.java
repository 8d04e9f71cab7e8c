/*
 * Loads the partner's farmer list into the view and sends an add or edit of one farmer. Both
 * requests are registered through addDisposable, so detaching the view disposes them before their
 * callbacks can reach a null view. The list call unwraps the response to the list before
 * onSuccess. The save keeps the whole BaseResponse so it can read both code and message.
 */
package com.dorbeza.nongbabi.presenter.courier;

import com.dorbeza.nongbabi.base.presenter.BasePresenter;
import com.dorbeza.nongbabi.data.DataManager;
import com.dorbeza.nongbabi.data.entity.FarmerEntity;
import com.dorbeza.nongbabi.data.http.BaseObserver;
import com.dorbeza.nongbabi.data.http.BaseResponse;
import com.dorbeza.nongbabi.partner.FarmerListContract;
import com.dorbeza.nongbabi.utils.RxUtil;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Lists the partner's farmers and adds (0) or edits (any other type) one. A save shows the
 * server's message and reports success through onFarmerSaved.
 */
public class FarmerPresenter extends BasePresenter<FarmerListContract.View> implements FarmerListContract.Model {

    /**
     * Same DataManager as the one passed to the base constructor; it hides the inherited field of
     * that name, and both point at one object.
     */
    private DataManager dataManager;

    @Inject
    public FarmerPresenter(DataManager dataManager) {
        super(dataManager);
        this.dataManager = dataManager;
    }

    @Override
    public void loadFarmers() {
        addDisposable(dataManager.getFarmer()
                .compose(RxUtil.<BaseResponse<List<FarmerEntity>>>applyIoSchedulers())
                .compose(RxUtil.<List<FarmerEntity>>applyBaseResponseTransform())
                .subscribeWith(new BaseObserver<List<FarmerEntity>>(view) {
                    @Override
                    public void onSuccess(List<FarmerEntity> farmers) {
                        view.showFarmers(farmers);
                    }
                }));
    }

    @Override
    public void addFarmer(int actionType, Map<String, Object> params) {
        addDisposable(dataManager.addFarmer(actionType, params)
                .compose(RxUtil.<BaseResponse>applyIoSchedulers())
                .subscribeWith(new BaseObserver<BaseResponse>(view, true) {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        view.showMessage(response.message);
                        // Only code 200 counts as saved; e.g. a 400 with a validation message is
                        // shown, but onFarmerSaved is not called.
                        if (response.code == 200) {
                            view.onFarmerSaved();
                        }
                    }
                }));
    }
}
