/*
 * Fetches the partner introduction for the view and creates the payment order for a chosen grade,
 * handing the returned PayEntity to the view. Both requests are unwrapped from BaseResponse to
 * their payload before onSuccess. They are tracked with addDisposable, so detaching the view
 * disposes any still pending.
 */
package com.dorbeza.nongbabi.presenter.courier;

import com.dorbeza.nongbabi.base.presenter.BasePresenter;
import com.dorbeza.nongbabi.data.DataManager;
import com.dorbeza.nongbabi.data.entity.PartnerBuyEntity;
import com.dorbeza.nongbabi.data.entity.PayEntity;
import com.dorbeza.nongbabi.data.http.BaseObserver;
import com.dorbeza.nongbabi.data.http.BaseResponse;
import com.dorbeza.nongbabi.partner.PartnerBuyContract;
import com.dorbeza.nongbabi.utils.RxUtil;

import java.util.Map;

import javax.inject.Inject;

/**
 * The community introduction with its grades, and the order that pays for a grade.
 */
public class PartnerBuyPresenter extends BasePresenter<PartnerBuyContract.View> implements PartnerBuyContract.Model {

    /**
     * Holds the same object as the base class's protected dataManager, which this field hides.
     */
    private DataManager dataManager;

    @Inject
    public PartnerBuyPresenter(DataManager dataManager) {
        super(dataManager);
        this.dataManager = dataManager;
    }

    @Override
    public void loadPartnerIntroduct() {
        addDisposable(dataManager.getPartnerIntroduct()
                .compose(RxUtil.<BaseResponse<PartnerBuyEntity>>applyIoSchedulers())
                .compose(RxUtil.<PartnerBuyEntity>applyBaseResponseTransform())
                .subscribeWith(new BaseObserver<PartnerBuyEntity>(view) {
                    @Override
                    public void onSuccess(PartnerBuyEntity entity) {
                        view.showPartnerBuy(entity);
                    }
                }));
    }

    @Override
    public void payPartner(Map<String, Object> params) {
        // params is sent unchanged, and the presenter does nothing with the PayEntity but pass it
        // to showPay.
        addDisposable(dataManager.partnerPay(params)
                .compose(RxUtil.<BaseResponse<PayEntity>>applyIoSchedulers())
                .compose(RxUtil.<PayEntity>applyBaseResponseTransform())
                .subscribeWith(new BaseObserver<PayEntity>(view, true) {
                    @Override
                    public void onSuccess(PayEntity payEntity) {
                        view.showPay(payEntity);
                    }
                }));
    }
}
