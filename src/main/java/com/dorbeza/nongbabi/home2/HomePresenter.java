/*
 * Fetches home content, guide data, a paged list, like toggles and an update check, each as one
 * subscription whose result goes to a matching view method. loadOtherPager and loadNextPage share
 * page and lastRefreshTime. A refresh resets the page and takes a new timestamp, and every later
 * page reuses that timestamp with the advanced page. Errors outside the cases handled here fall
 * through to BaseObserver.
 */
package com.dorbeza.nongbabi.home2;

import com.dorbeza.nongbabi.base.presenter.BasePresenter;
import com.dorbeza.nongbabi.contract.home.HomeContract;
import com.dorbeza.nongbabi.data.DataManager;
import com.dorbeza.nongbabi.data.entity.HomeEntity;
import com.dorbeza.nongbabi.data.entity.LikeEntity;
import com.dorbeza.nongbabi.data.entity.UpdateEntity;
import com.dorbeza.nongbabi.data.http.BaseObserver;
import com.dorbeza.nongbabi.data.http.OtherException;
import com.dorbeza.nongbabi.utils.CommonUtils;
import com.dorbeza.nongbabi.utils.RxUtil;

import java.util.List;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class HomePresenter extends BasePresenter<HomeContract.HomeView>
    implements HomeContract.HomePresenter {

  private DataManager dataManager;
  /**
   * Page of the list fetched by loadOtherPager. It is reset to 0 on refresh, raised by
   * loadNextPage, and lowered again when that page fails.
   */
  private int page = 0;
  /**
   * Seconds since the epoch at the last refresh. It is sent with every page, so all pages of one
   * refresh carry the same value, and a new value is taken only when loadMore is false.
   */
  private long lastRefreshTime;

  @Inject
  public HomePresenter(DataManager dataManager) {
    super(dataManager);
    this.dataManager = dataManager;
  }

  @Override
  public void onAttach() {

  }

  @Override
  public void loadHome() {
    addSubscription(dataManager.loadHomeData().compose(RxUtil.applyIoSchedulers())
        .compose(RxUtil.applyBaseResponseTransform())
        .subscribeWith(new BaseObserver<HomeEntity>(mView) {
          @Override
          public void onSuccess(HomeEntity data) {
            handleResult(data);
          }

          public void handleResult(HomeEntity entity) {
            mView.showHome(entity);
          }
        }));
  }

  @Override
  public void loadGuideData(String type, String id) {
    addSubscription(dataManager.loadGuideData(type, id).compose(RxUtil.applyIoSchedulers())
        .compose(RxUtil.applyBaseResponseTransform())
        .subscribeWith(new BaseObserver<HomeEntity>(mView) {
          @Override
          public void onSuccess(HomeEntity data) {
            handleResult(data);
          }

          public void handleResult(HomeEntity entity) {
            mView.showGuideData(entity);
          }
        }));
  }

  @Override
  public void loadOtherPager(String id, final boolean loadMore) {
    if (!loadMore) {
      page = 0;
      // Integer division drops the milliseconds, so 12,345,678 ms becomes 12,345 s.
      lastRefreshTime = System.currentTimeMillis() / 1000;
    }
    addSubscription(dataManager.loadOtherPager(id, page, lastRefreshTime)
        .compose(RxUtil.applyIoSchedulers())
        .compose(RxUtil.applyBaseResponseTransform())
        .subscribeWith(new BaseObserver<List<HomeEntity.ComplexListBean>>(mView) {
          @Override
          public void onSuccess(List<HomeEntity.ComplexListBean> data) {
            handleResult(data);
          }

          public void handleResult(List<HomeEntity.ComplexListBean> list) {
            // loadMore is passed on so the view can decide whether to append to the list or
            // replace it.
            mView.showComplexList(list, loadMore);
          }

          // A failed next page moves the counter back. An OtherException of type 402 (not logged
          // in) goes to showLoginRequired; any other error goes to BaseObserver's handling.
          @Override
          public void onError(Throwable e) {
            // The page > 0 check keeps the counter from going below 0. A failure while page is
            // already 0 leaves it at 0.
            if (loadMore && page > 0) {
              page--;
            }
            if (e instanceof OtherException){
              OtherException otherException = (OtherException) e;
              if (otherException.getType() == 402){
                mView.showLoginRequired();
                return;
              }
            }
            super.onError(e);
          }
        }));
  }

  @Override
  public void loadNextPage(String id) {
    // The counter moves before the request and is moved back if the request fails.
    page++;
    loadOtherPager(id, true);
  }

  @Override
  public void likeGuide(String id, String category, final int position) {
    // Not passed through applyBaseResponseTransform, so the handler receives the whole LikeEntity and can read
    // code, message and data.
    addSubscription(dataManager.like(id, "1").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        .subscribeWith(new BaseObserver<LikeEntity>(mView, true) {
          @Override
          public void onSuccess(LikeEntity data) {
            handleResult(data);
          }

          public void handleResult(LikeEntity entity) {
            mView.showMessage(entity.message);
            // 204 marks the item as liked and 203 as not liked. position tells the view which row
            // to update, and any other code only shows the message.
            if (entity.code == 204) {
              mView.showLikeResult(true, position, entity.data);
            } else if (entity.code == 203) {
              mView.showLikeResult(false, position, entity.data);
            }
          }
        }));
  }

  /**
   * Asks for the latest version info and shows the update prompt only when the reported version is
   * newer than the running one.
   */
  public void checkUpdate() {
    addSubscription(dataManager.update("2").compose(RxUtil.applyIoSchedulers())
        .compose(RxUtil.applyBaseResponseTransform())
        .subscribeWith(new BaseObserver<UpdateEntity>(mView) {
          @Override
          public void onSuccess(UpdateEntity data) {
            handleResult(data);
          }

          public void handleResult(UpdateEntity entity) {
            // An exception while reading or comparing versions is printed and dropped, so no
            // prompt is shown and onError is not reached.
            try {
              boolean isUpdate = CommonUtils.isVersionNewer(CommonUtils.getVersionName(),
                  entity.version_num);
              if (isUpdate) {
                mView.showUpdate(entity);
              }
            } catch (Exception e) {
              e.printStackTrace();
            }
          }
        }));
  }
}
