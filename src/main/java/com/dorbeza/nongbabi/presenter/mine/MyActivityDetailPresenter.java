package com.dorbeza.nongbabi.presenter.mine;

import com.dorbeza.nongbabi.base.presenter.BasePresenter;
import com.dorbeza.nongbabi.contract.mine.MyActivityDetailContract;
import com.dorbeza.nongbabi.data.DataManager;
import com.dorbeza.nongbabi.data.entity.MyActivityDetailEntity;
import com.dorbeza.nongbabi.data.entity.PayEntity;
import com.dorbeza.nongbabi.data.http.BaseObserver;
import com.dorbeza.nongbabi.data.http.BaseResponse;
import com.dorbeza.nongbabi.data.http.OtherException;
import com.dorbeza.nongbabi.utils.RxUtil;

import javax.inject.Inject;

public class MyActivityDetailPresenter extends BasePresenter<MyActivityDetailContract.View> implements MyActivityDetailContract.Presenter {

    private DataManager dataManager;

    @Inject
    public MyActivityDetailPresenter(DataManager dataManager) {
        super(dataManager);
        this.dataManager = dataManager;
    }

    @Override
    public void loadMyActivityDetail(String activityId) {
        // A single detail fetch with no paging. The result goes straight to showActivityDetail.
        this.addDisposable(dataManager.myActivityDetail(activityId)
                .compose(RxUtil.<MyActivityDetailEntity>rxSchedulerHelper())
                .compose(RxUtil.<MyActivityDetailEntity>handleResult())
                .subscribeWith(new BaseObserver<MyActivityDetailEntity>(view) {
                    @Override
                    public void onSuccess(MyActivityDetailEntity baseResponse) {
                        onActivityDetail(baseResponse);
                    }

                    public void onActivityDetail(MyActivityDetailEntity myActivityDetail) {
                        view.showActivityDetail(myActivityDetail);
                    }
                }));
    }


    @Override
    public void payMyActivity(String activityId, String payType) {
        // The response passes through handleResult before reaching onSuccess as a PayEntity.
        this.addDisposable(dataManager.payMyActivity(activityId, payType)
                .compose(RxUtil.<PayEntity>rxSchedulerHelper())
                .compose(RxUtil.<PayEntity>handleResult())
                .subscribeWith(new BaseObserver<PayEntity>(view,true) {
                    @Override
                    public void onSuccess(PayEntity payEntity) {
                        showPayResult(payEntity);
                    }

                    public void showPayResult(PayEntity payEntity) {
                        view.showPayResult(payEntity);
                    }

                    // Overrides the observer's error handling: the view is always set to its empty
                    // state, and text is shown only for OtherException. Any other throwable shows
                    // nothing further.
                    @Override
                    public void onError(Throwable e) {
                        view.showEmpty();
                        if (e instanceof OtherException) {
                            view.showError(((OtherException) e).getMessage());
                        }
                    }
                }));

    }

    @Override
    public void cancelMyActivity(String activityId, final String orderId) {
        this.addDisposable(dataManager.cancelMyActivity(activityId, orderId)
                .compose(RxUtil.<BaseResponse>rxSchedulerHelper())
                .subscribeWith(new BaseObserver<BaseResponse>(view,true) {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        onCancelResult(baseResponse);
                    }

                    public void onCancelResult(BaseResponse baseResponse) {
                        // The message is shown whatever the code. Only code 200 reports orderId
                        // back through showError2.
                        view.showError(baseResponse.message);
                        if (baseResponse.code == 200) {
                            view.showError2(orderId);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showEmpty();
                        if (e instanceof OtherException) {
                            view.showError(((OtherException) e).getMessage());
                        }
                    }
                }));

    }
}
