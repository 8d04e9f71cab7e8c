/*
 * Loads the purchase details for a homestay room and submits its payment, each as a single request
 * whose unwrapped payload goes straight to the view. The two calls share no state. Failures in
 * either one go to BaseObserver's error handling.
 */
package com.dorbeza.nongbabi.homestay;

import com.dorbeza.nongbabi.base.presenter.BasePresenter;
import com.dorbeza.nongbabi.contract.homestay.HomeStayBuyContract;
import com.dorbeza.nongbabi.data.DataManager;
import com.dorbeza.nongbabi.data.entity.HomeStayBuyEntity;
import com.dorbeza.nongbabi.data.entity.PayEntity;
import com.dorbeza.nongbabi.data.http.BaseObserver;
import com.dorbeza.nongbabi.utils.RxUtil;

import java.util.Map;

import javax.inject.Inject;

public class HomeStayBuyPresenter extends BasePresenter<HomeStayBuyContract.HomeStayBuyView>
    implements HomeStayBuyContract.HomeStayBuyPresenter {

  private DataManager dataManager;

  @Inject
  public HomeStayBuyPresenter(DataManager dataManager) {
    super(dataManager);
    this.dataManager = dataManager;
  }

  @Override
  public void loadHomeStayBuy(String homeStayRoomId) {
    // The room id is passed to homeStayBuy unchanged, with no check in this presenter.
    addSubscription(dataManager.homeStayBuy(homeStayRoomId)
        .compose(RxUtil.applyIoSchedulers())
        .compose(RxUtil.applyBaseResponseTransform())
        .subscribeWith(new BaseObserver<HomeStayBuyEntity>(mView) {
          @Override
          public void onSuccess(HomeStayBuyEntity data) {
            handleResult(data);
          }

          public void handleResult(HomeStayBuyEntity entity) {
            mView.showHomeStayBuyResult(entity);
          }
        }));
  }

  @Override
  public void payHomeStay(Map<String, Object> params) {
    // The caller's map is handed to homeStayPay unchanged; this presenter neither checks its
    // fields nor adds any.
    addSubscription(dataManager.homeStayPay(params)
        .compose(RxUtil.applyIoSchedulers())
        .compose(RxUtil.applyBaseResponseTransform())
        .subscribeWith(new BaseObserver<PayEntity>(mView) {
          @Override
          public void onSuccess(PayEntity data) {
            handleResult(data);
          }

          public void handleResult(PayEntity entity) {
            mView.showHomeStayPayResult(entity);
          }
        }));
  }
}
