/*
 * Loads one homestay's details and toggles follow and favourite state for it, reporting each reply
 * to the view. The detail call unwraps its payload. attention and collect read the raw response,
 * always show its message, and map code 204 to the on state and 203 to the off state. The three
 * calls share no state, so they can run in any order.
 */
package com.dorbeza.nongbabi.homestay;

import com.dorbeza.nongbabi.base.presenter.BasePresenter;
import com.dorbeza.nongbabi.contract.homestay.HomeStayContract;
import com.dorbeza.nongbabi.data.DataManager;
import com.dorbeza.nongbabi.data.entity.HomeStayEntity;
import com.dorbeza.nongbabi.data.http.BaseObserver;
import com.dorbeza.nongbabi.data.http.BaseResponse;
import com.dorbeza.nongbabi.utils.RxUtil;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class HomeStayDetailPresenter extends BasePresenter<HomeStayContract.HomeStayView>
    implements HomeStayContract.HomeStayPresenter {

  private DataManager dataManager;

  @Inject
  public HomeStayDetailPresenter(DataManager dataManager) {
    super(dataManager);
    this.dataManager = dataManager;
  }

  @Override
  public void loadHomeStayDetail(String id) {
    addSubscription(dataManager.homeStayDetail(id).compose(RxUtil.applyIoSchedulers())
        .compose(RxUtil.applyBaseResponseTransform())
        .subscribeWith(new BaseObserver<HomeStayEntity>(mView) {
          @Override
          public void onSuccess(HomeStayEntity data) {
            handleResult(data);
          }

          public void handleResult(HomeStayEntity entity) {
            mView.showHomeStay(entity);
          }
        }));
  }

  @Override
  public void attention(String id, String type) {
    // The raw BaseResponse is read without applyBaseResponseTransform, because the outcome is carried in code
    // rather than in a payload.
    addSubscription(dataManager.attention(id, type).subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeWith(new BaseObserver<BaseResponse>(mView, true) {
          @Override
          public void onSuccess(BaseResponse data) {
            handleResult(data);
          }

          public void handleResult(BaseResponse baseResponse) {
            // The message is shown for every code, including codes that change no state.
            mView.showMessage(baseResponse.message);
            if (baseResponse.code == 204) { //关注
              mView.showFollowed();
            } else if (baseResponse.code == 203) {
              mView.showUnfollowed();
            }
          }
        }));
  }

  @Override
  public void collect(String id) {
    addSubscription(dataManager.collect(id).subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeWith(new BaseObserver<BaseResponse>(mView, true) {
          @Override
          public void onSuccess(BaseResponse data) {
            handleResult(data);
          }

          public void handleResult(BaseResponse baseResponse) {
            mView.showMessage(baseResponse.message);
            // 204 marks the homestay as a favourite and 203 clears it. Any other code changes
            // nothing in the view beyond the message.
            if (baseResponse.code == 204) {
              mView.showHomeStayFavorite(true);
            } else if (baseResponse.code == 203) {
              mView.showHomeStayFavorite(false);
            }
          }

          // This empty override replaces BaseObserver's error handling, so a failed collect
          // request gives the view no message and no state change.
          @Override
          public void onError(Throwable e) {
          }
        }));
  }
}
