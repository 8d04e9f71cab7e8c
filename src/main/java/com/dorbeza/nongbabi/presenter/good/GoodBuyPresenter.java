/*
 * Fetches the order form for one good and submits the order, passing each result to the view. Both
 * calls unwrap BaseResponse before onSuccess, so onSuccess gets only the GoodBuyEntity or
 * PayEntity. Requests are registered with addDisposable and are disposed when the view detaches.
 */
package com.dorbeza.nongbabi.presenter.good;

import com.dorbeza.nongbabi.base.presenter.BasePresenter;
import com.dorbeza.nongbabi.contract.goods.GoodBuyContract;
import com.dorbeza.nongbabi.data.DataManager;
import com.dorbeza.nongbabi.data.entity.GoodBuyEntity;
import com.dorbeza.nongbabi.data.entity.PayEntity;
import com.dorbeza.nongbabi.data.http.BaseObserver;
import com.dorbeza.nongbabi.data.http.BaseResponse;
import com.dorbeza.nongbabi.utils.RxUtil;

import java.util.Map;

import javax.inject.Inject;

/**
 * Fetches the order form of one good (with the default address) and places the order.
 */
public class GoodBuyPresenter extends BasePresenter<GoodBuyContract.GoodBuyView>
        implements GoodBuyContract.GoodBuyPresenter {

    /**
     * Same object as the inherited protected dataManager, which this field hides.
     */
    private DataManager dataManager;

    @Inject
    public GoodBuyPresenter(DataManager dataManager) {
        super(dataManager);
        this.dataManager = dataManager;
    }

    @Override
    public void loadGoodBuy(String complexId) {
        // complexId is passed through unchanged; the presenter keeps no state between loadGoodBuy
        // and payGood, so the caller must build the pay params itself.
        addDisposable(dataManager.goodBuy(complexId)
                .compose(RxUtil.<BaseResponse<GoodBuyEntity>>applyIoSchedulers())
                .compose(RxUtil.<GoodBuyEntity>applyBaseResponseTransform())
                .subscribeWith(new BaseObserver<GoodBuyEntity>(view) {
                    @Override
                    public void onSuccess(GoodBuyEntity data) {
                        view.showGoodBuyResult(data);
                    }
                }));
    }

    @Override
    public void payGood(Map<String, Object> params) {
        addDisposable(dataManager.goodPay(params)
                .compose(RxUtil.<BaseResponse<PayEntity>>applyIoSchedulers())
                .compose(RxUtil.<PayEntity>applyBaseResponseTransform())
                .subscribeWith(new BaseObserver<PayEntity>(view, true) {
                    @Override
                    public void onSuccess(PayEntity data) {
                        view.showGoodPayResult(data);
                    }
                }));
    }
}
