package com.dorbeza.nongbabi.presenter.mine;

import com.dorbeza.nongbabi.base.presenter.BasePresenter;
import com.dorbeza.nongbabi.contract.MyActivityListContract;
import com.dorbeza.nongbabi.data.DataManager;
import com.dorbeza.nongbabi.data.entity.MyActivityListEntity;
import com.dorbeza.nongbabi.data.entity.PayEntity;
import com.dorbeza.nongbabi.data.http.BaseObserver;
import com.dorbeza.nongbabi.data.http.BaseResponse;
import com.dorbeza.nongbabi.data.http.OtherException;
import com.dorbeza.nongbabi.utils.RxUtil;

import java.util.List;

import javax.inject.Inject;

public class MyActivityPresenter extends BasePresenter<MyActivityListContract.MyActivityListView> implements MyActivityListContract.MyActivityListPresenter {

    /**
     * Zero-based page counter for the list of the given status. Requests fetch 10 items.
     */
    private int pageIndex = 0;
    private DataManager dataManager;

    @Inject
    public MyActivityPresenter(DataManager dataManager) {
        super(dataManager);
        this.dataManager = dataManager;
    }

    @Override
    public void loadMyActivities(int status, final boolean loadMore) {
        // A fresh load restarts at page 0 and replaces the list. Load-more appends.
        if (!loadMore) {
            pageIndex = 0;
        }
        // Status, page and size all go as strings, e.g. status 1 on its second page is sent as
        // "1", "1", "10".
        addDisposable(dataManager.myActivity(status + "", pageIndex + "", "10")
                .compose(RxUtil.<BaseResponse<List<MyActivityListEntity>>>applyIoSchedulers())
                .compose(RxUtil.<List<MyActivityListEntity>>applyBaseResponseTransform())
                .subscribeWith(new BaseObserver<List<MyActivityListEntity>>(view) {
                    @Override
                    public void onSuccess(List<MyActivityListEntity> baseResponse) {
                        onMyActivities(baseResponse);
                    }

                    public void onMyActivities(List<MyActivityListEntity> list) {
                        if (loadMore) {
                            view.showMoreActivities(list);
                        } else {
                            view.showActivities(list);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (loadMore) {
                            pageIndex--;
                        }
                        super.onError(e);
                    }
                }));
    }

    @Override
    public void loadNextPage(int status) {
        // Advanced before the request. Only the page number is kept here, so the caller must pass
        // the same status used for the earlier pages.
        pageIndex++;
        loadMyActivities(status, true);
    }

    @Override
    public void payMyActivity(String orderId, String payType) {
        this.addDisposable(dataManager.payMyActivity(orderId, payType)
                .compose(RxUtil.<BaseResponse<PayEntity>>applyIoSchedulers())
                .compose(RxUtil.<PayEntity>applyBaseResponseTransform())
                .subscribeWith(new BaseObserver<PayEntity>(view,true) {
                    @Override
                    public void onSuccess(PayEntity baseResponse) {
                        showPayResult(baseResponse);
                    }

                    public void showPayResult(PayEntity entity) {
                        view.showActivityPayResult(entity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.cancelProgress();
                        if (e instanceof OtherException) {
                            view.showMessage(e.getMessage());
                        } else {
                            super.onError(e);
                        }
                    }
                }));

    }

    @Override
    public void cancelMyActivity(String orderId, String type) {
        // Unlike the calls wrapped with applyBaseResponseTransform, onSuccess receives the raw BaseResponse and
        // checks the code itself.
        this.addDisposable(dataManager.cancelMyActivity(orderId, type)
                .compose(RxUtil.<BaseResponse>applyIoSchedulers())
                .subscribeWith(new BaseObserver<BaseResponse>(view,true) {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        onCancelResult(baseResponse);
                    }

                    public void onCancelResult(BaseResponse baseResponse) {
                        // The message is shown for every code. Only 200 triggers
                        // onOrderCancelled, which reloads the list.
                        view.showMessage(baseResponse.message);
                        if (baseResponse.code == 200) {
                            view.onOrderCancelled();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.cancelProgress();
                        if (e instanceof OtherException) {
                            view.showMessage(e.getMessage());
                        } else {
                            super.onError(e);
                        }
                    }
                }));
    }
}
