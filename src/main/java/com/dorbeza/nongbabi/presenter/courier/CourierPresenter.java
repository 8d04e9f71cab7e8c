/*
 * Both requests run on the IO schedulers and report through BaseObserver. The company list is
 * reduced from its BaseResponse to the list itself. The shipment reply is kept whole, so its code
 * and message can be read. Subscriptions go into the base class's disposables.
 */
package com.dorbeza.nongbabi.presenter.courier;

import com.dorbeza.nongbabi.base.presenter.BasePresenter;
import com.dorbeza.nongbabi.data.DataManager;
import com.dorbeza.nongbabi.data.entity.CourierCompanyEntity;
import com.dorbeza.nongbabi.data.http.BaseObserver;
import com.dorbeza.nongbabi.data.http.BaseResponse;
import com.dorbeza.nongbabi.partner.CourierCompanyContract;
import com.dorbeza.nongbabi.utils.RxUtil;

import java.util.List;

import javax.inject.Inject;

/**
 * Loads the courier companies and ships a merchant order with a company and tracking number. The
 * shipment shows the server's message and reports success through onShipmentSubmitted.
 */
public class CourierPresenter extends BasePresenter<CourierCompanyContract.View> implements CourierCompanyContract.Model {

    /**
     * Same reference as the base class's dataManager.
     */
    private DataManager dataManager;

    @Inject
    public CourierPresenter(DataManager dataManager) {
        super(dataManager);
        this.dataManager = dataManager;
    }

    @Override
    public void loadCompanies() {
        // The second compose turns BaseResponse<List<CourierCompanyEntity>> into the list that
        // onSuccess receives.
        addDisposable(dataManager.getCompany()
                .compose(RxUtil.<BaseResponse<List<CourierCompanyEntity>>>applyIoSchedulers())
                .compose(RxUtil.<List<CourierCompanyEntity>>applyBaseResponseTransform())
                .subscribeWith(new BaseObserver<List<CourierCompanyEntity>>(view) {
                    @Override
                    public void onSuccess(List<CourierCompanyEntity> companies) {
                        view.showCourierCompanies(companies);
                    }
                }));
    }

    @Override
    public void submitShipment(String orderId, String company, String number) {
        // The order id, company and tracking number are sent as given, with no check here.
        addDisposable(dataManager.shipPartner(orderId, company, number)
                .compose(RxUtil.<BaseResponse>applyIoSchedulers())
                .subscribeWith(new BaseObserver<BaseResponse>(view, true) {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        view.showMessage(response.message);
                        // Codes other than 200 only show the message, and the view's success
                        // callback is not called.
                        if (response.code == 200) {
                            view.onShipmentSubmitted();
                        }
                    }
                }));
    }
}
