/*
 * Drives a landscape screen: its details, two paged lists, follow, like and favourite toggles, and
 * comments. Each is sent as one subscription whose result goes to a matching view method. The date
 * list and the trend list keep separate page counters, and each counter is raised by its own
 * next-page method before the shared load method runs with loadMore true. Toggle calls read the
 * raw response, show its message, and treat 204 as on and 203 as off; addComment treats 200 as
 * success.
 */
package com.dorbeza.nongbabi.presenter.landscape;

import android.text.TextUtils;

import com.dorbeza.nongbabi.R;
import com.dorbeza.nongbabi.app.NongBaBiApp;
import com.dorbeza.nongbabi.base.presenter.BasePresenter;
import com.dorbeza.nongbabi.contract.landscape.LandscapeContract;
import com.dorbeza.nongbabi.data.DataManager;
import com.dorbeza.nongbabi.data.entity.ItemEntity;
import com.dorbeza.nongbabi.data.entity.LandscapeDetailEntity;
import com.dorbeza.nongbabi.data.entity.LikeEntity;
import com.dorbeza.nongbabi.data.entity.TripEntity;
import com.dorbeza.nongbabi.data.http.BaseObserver;
import com.dorbeza.nongbabi.data.http.BaseResponse;
import com.dorbeza.nongbabi.utils.RxUtil;

import java.util.List;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class LandscapePresenter extends BasePresenter<LandscapeContract.LandscapeView>
    implements LandscapeContract.LandscapePresenter {

  private DataManager dataManager;
  /**
   * Page of the date list. A non-append call sets it back to 0 and picks the replacing view
   * callback.
   */
  private int page = 0;
  /** Page of the trend list, kept apart from the date list. */
  private int trendPage = 0;

  @Inject
  public LandscapePresenter(DataManager dataManager) {
    super(dataManager);
    this.dataManager = dataManager;
  }

  @Override
  public void loadLandscapeDetail(String id) {
    // The detail request always passes the fixed arguments "0" and "10", so it uses neither page
    // counter.
    addSubscription(dataManager.landscapeDetail(id, "0", "10").compose(RxUtil.applyIoSchedulers())
        .compose(RxUtil.applyBaseResponseTransform())
        .subscribeWith(new BaseObserver<LandscapeDetailEntity>(mView) {
          @Override
          public void onSuccess(LandscapeDetailEntity data) {
            handleResult(data);
          }

          public void handleResult(LandscapeDetailEntity entity) {
            mView.showLandscapeDetail(entity);
          }
        }));
  }

  @Override
  public void loadMoreDate(final String type, String longitude, String latitude, final boolean loadMore) {
    // A refresh restarts at page 0. The page is sent as text, such as "0", together with "10", the
    // same value the trend list passes.
    if (!loadMore) {
      page = 0;
    }
    addSubscription(dataManager.landscapeMoreDate(type, longitude, latitude, "" + page, "10")
        .compose(RxUtil.applyIoSchedulers())
        .compose(RxUtil.applyBaseResponseTransform())
        .subscribeWith(new BaseObserver<List<ItemEntity>>(mView) {
          @Override
          public void onSuccess(List<ItemEntity> data) {
            handleResult(data);
          }

          public void handleResult(List<ItemEntity> list) {
            // Chooses between appending and replacing in the view. A non-append call has already
            // set the page back to 0.
            if (loadMore) {
              mView.showMoreLandscapeItems(list);
            } else {
              mView.showLandscapeItems(list);
            }
          }
        }));
  }

  @Override
  public void loadNextPage(String type, String longitude, String latitude) {
    // Raised before the request so that loadMoreDate sends the next page number. For example, 0
    // becomes 1 and "1" is sent.
    page++;
    loadMoreDate(type, longitude, latitude, true);
  }

  public void attentionLandscape(String id, String type) {
    // Sends the caller's type, whereas followLandscape below always sends "2".
    addSubscription(dataManager.attention(id, type).subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeWith(new BaseObserver<BaseResponse>(mView, true) {
          @Override
          public void onSuccess(BaseResponse data) {
            handleResult(data);
          }

          public void handleResult(BaseResponse baseResponse) {
            mView.showMessage(baseResponse.message);
            // 204 means followed and 203 means unfollowed. Other codes only show the
            // message.
            if (baseResponse.code == 204) { //关注
              mView.showFollowed();
            } else if (baseResponse.code == 203) {
              mView.showUnfollowed();
            }
          }
        }));
  }

  @Override
  public void loadMoreDateTrend(final String longitude, String latitude, final boolean loadMore) {
    // Uses its own page counter, so paging the date list does not advance this one.
    addSubscription(dataManager.landscapeMoreDateTrend("3", longitude, latitude, "" + trendPage, "10")
        .compose(RxUtil.applyIoSchedulers())
        .compose(RxUtil.applyBaseResponseTransform())
        .subscribeWith(new BaseObserver<List<TripEntity.ComplexListBean>>(mView) {
          @Override
          public void onSuccess(List<TripEntity.ComplexListBean> data) {
            handleResult(data);
          }

          public void handleResult(List<TripEntity.ComplexListBean> list) {
            // loadMore picks appending through showMoreTrips or replacing through showTripList. It
            // does not change trendPage.
            if (loadMore) {
              mView.showMoreTrips(list);
            } else {
              mView.showTripList(list);
            }
          }
        }));
  }

  @Override
  public void loadNextTrend(String longitude, String latitude) {
    // trendPage is raised here before loadMoreDateTrend reads it. loadMoreDateTrend itself never
    // resets the counter.
    trendPage++;
    loadMoreDateTrend(longitude, latitude, true);
  }

  @Override
  public void followLandscape(String id, final int position) {
    // The captured position lets the view update just the row whose follow state changed, with 204
    // meaning followed and 203 not followed.
    addSubscription(dataManager.attention(id,"2").subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeWith(new BaseObserver<BaseResponse>(mView, true) {
          @Override
          public void onSuccess(BaseResponse data) {
            handleResult(data);
          }

          public void handleResult(BaseResponse baseResponse) {
            // The message is shown before any state callback, whatever the code.
            mView.showMessage(baseResponse.message);
            if (baseResponse.code == 204) { //关注
              mView.showItemFollowResult(true, position);
            } else if (baseResponse.code == 203) {
              mView.showItemFollowResult(false, position);
            }
          }
        }));
  }

  @Override
  public void likeItem(String id) {
    // Sends the same like request as likeLandscape but reports through showLikeResult without a
    // row position.
    addSubscription(dataManager.like(id,"1")
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeWith(new BaseObserver<LikeEntity>(mView, true) {
          @Override
          public void onSuccess(LikeEntity data) {
            handleResult(data);
          }

          public void handleResult(LikeEntity entity) {
            mView.showMessage(entity.message);
            // 204 reports liked and 203 not liked, each passing entity.data along. Other codes
            // only show the message.
            if (entity.code == 204){
              mView.showLikeResult(true, entity.data);
            } else if (entity.code == 203) {
              mView.showLikeResult(false, entity.data);
            }
          }
        }));
  }

  public void likeLandscape(String id, final int position) {
    // Captures position so the matching row in the view can be updated when the reply arrives.
    addSubscription(dataManager.like(id,"1")
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeWith(new BaseObserver<LikeEntity>(mView, true) {
          @Override
          public void onSuccess(LikeEntity data) {
            handleResult(data);
          }

          public void handleResult(LikeEntity entity) {
            mView.showMessage(entity.message);
            if (entity.code == 204){
              mView.showItemLikeResult(true, position, entity.data);
            } else if (entity.code == 203) {
              mView.showItemLikeResult(false, position, entity.data);
            }
          }
        }));
  }

  @Override
  public void collectLandscape(String id) {
    // Makes the same collect request as the homestay screen, but here onError is not overridden,
    // so failures keep BaseObserver's handling.
    addSubscription(dataManager.collect(id).subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeWith(new BaseObserver<BaseResponse>(mView, true) {
          @Override
          public void onSuccess(BaseResponse data) {
            handleResult(data);
          }

          public void handleResult(BaseResponse baseResponse) {
            mView.showMessage(baseResponse.message);
            // 204 marks the landscape as a favourite and 203 clears it.
            if (baseResponse.code == 204) {
              mView.showLandscapeFavorite(true);
            } else if (baseResponse.code == 203) {
              mView.showLandscapeFavorite(false);
            }
          }
        }));
  }

  @Override
  public void addComment(String id, String content) {
    // TextUtils.isEmpty is true both for null and for "", so either one shows the empty-content
    // tip and sends no request.
    if (TextUtils.isEmpty(content)) {
      mView.showMessage(NongBaBiApp.getInstance().getString(R.string.tip_empty_content));
      return;
    }
    addSubscription(dataManager.addComment(id,"5",content,"").subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeWith(new BaseObserver<BaseResponse>(mView, true) {
          @Override
          public void onSuccess(BaseResponse data) {
            handleResult(data);
          }

          public void handleResult(BaseResponse baseResponse) {
            mView.showMessage(baseResponse.message);
            // Only code 200 counts as a posted comment, while the message is shown for any code.
            if (baseResponse.code == 200) {
              mView.onCommentAdded();
            }
          }
        }));
  }
}
