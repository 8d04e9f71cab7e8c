/*
 * Both calls follow the same path. The DataManager request is put on the IO schedulers, its
 * BaseResponse is reduced to the data type, and a BaseObserver hands the data to the view. Each
 * subscription goes into the base class's disposables, so detaching the view cancels it.
 */
package com.dorbeza.nongbabi.food;

import com.dorbeza.nongbabi.base.presenter.BasePresenter;
import com.dorbeza.nongbabi.contract.food.FoodBuyContract;
import com.dorbeza.nongbabi.data.DataManager;
import com.dorbeza.nongbabi.data.entity.FoodBuyEntity;
import com.dorbeza.nongbabi.data.entity.PayEntity;
import com.dorbeza.nongbabi.data.http.BaseObserver;
import com.dorbeza.nongbabi.data.http.BaseResponse;
import com.dorbeza.nongbabi.utils.RxUtil;

import java.util.Map;

import javax.inject.Inject;

/**
 * Fetches the order form of one food package and places the order, forwarding each unwrapped
 * result to the view.
 */
public class FoodOrderPresenter extends BasePresenter<FoodBuyContract.FoodBuyView>
    implements FoodBuyContract.FoodBuyPresenter {

  /**
   * Holds the same DataManager that is passed to super. The base class's dataManager field refers
   * to it too.
   */
  private DataManager dataManager;

  @Inject
  public FoodOrderPresenter(DataManager dataManager) {
    super(dataManager);
    this.dataManager = dataManager;
  }

  @Override
  public void loadFoodBuy(String complexId) {
    // The second compose changes the stream from BaseResponse<FoodBuyEntity> to FoodBuyEntity, so
    // onSuccess gets the form itself.
    addSubscription(dataManager.foodBuy(complexId)
        .compose(RxUtil.<BaseResponse<FoodBuyEntity>>applyIoSchedulers())
        .compose(RxUtil.<FoodBuyEntity>applyBaseResponseTransform())
        .subscribeWith(new BaseObserver<FoodBuyEntity>(mView) {
          @Override
          public void onSuccess(FoodBuyEntity data) {
            mView.showFoodBuyResult(data);
          }
        }));
  }

  @Override
  public void payFood(Map<String, Object> params) {
    // The params map is sent as given; its keys are set by the caller.
    addSubscription(dataManager.foodPay(params)
        .compose(RxUtil.<BaseResponse<PayEntity>>applyIoSchedulers())
        .compose(RxUtil.<PayEntity>applyBaseResponseTransform())
        .subscribeWith(new BaseObserver<PayEntity>(mView, true) {
          @Override
          public void onSuccess(PayEntity data) {
            // mView is set together with view in attachView, so either name reaches the same
            // screen.
            mView.showPayResult(data);
          }
        }));
  }
}
