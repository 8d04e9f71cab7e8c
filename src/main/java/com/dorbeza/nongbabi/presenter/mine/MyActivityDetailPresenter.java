package com.dorbeza.nongbabi.presenter.mine;

import com.dorbeza.nongbabi.base.presenter.BasePresenter;
import com.dorbeza.nongbabi.contract.MyActivityDetailContract;
import com.dorbeza.nongbabi.data.DataManager;
import com.dorbeza.nongbabi.data.entity.MyActivityDetailEntity;
import com.dorbeza.nongbabi.data.entity.PayEntity;
import com.dorbeza.nongbabi.data.http.BaseObserver;
import com.dorbeza.nongbabi.data.http.BaseResponse;
import com.dorbeza.nongbabi.data.http.OtherException;
import com.dorbeza.nongbabi.utils.RxUtil;

import javax.inject.Inject;

public class MyActivityDetailPresenter extends BasePresenter<MyActivityDetailContract.MyActivityDetailView> implements MyActivityDetailContract.MyActivityDetailPresenter {

    private DataManager dataManager;

    @Inject
    public MyActivityDetailPresenter(DataManager dataManager) {
        super(dataManager);
        this.dataManager = dataManager;
    }

    @Override
    public void loadMyActivityDetail(String orderId) {
        // A single detail fetch with no paging. The result goes straight to showActivityDetail.
        this.addDisposable(dataManager.myActivityDetail(orderId)
                .compose(RxUtil.<BaseResponse<MyActivityDetailEntity>>applyIoSchedulers())
                .compose(RxUtil.<MyActivityDetailEntity>applyBaseResponseTransform())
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
    public void payMyActivity(String orderId, String payType) {
        // The response passes through applyBaseResponseTransform before reaching onSuccess as a PayEntity.
        this.addDisposable(dataManager.payMyActivity(orderId, payType)
                .compose(RxUtil.<BaseResponse<PayEntity>>applyIoSchedulers())
                .compose(RxUtil.<PayEntity>applyBaseResponseTransform())
                .subscribeWith(new BaseObserver<PayEntity>(view,true) {
                    @Override
                    public void onSuccess(PayEntity payEntity) {
                        showPayResult(payEntity);
                    }

                    public void showPayResult(PayEntity payEntity) {
                        view.showActivityDetailPay(payEntity);
                    }

                    // Overrides the observer's error handling: the progress is always closed, and
                    // an OtherException shows its text. Any other throwable is passed to
                    // BaseObserver's handling.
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
    public void cancelMyActivity(String orderId, final String type) {
        this.addDisposable(dataManager.cancelMyActivity(orderId, type)
                .compose(RxUtil.<BaseResponse>applyIoSchedulers())
                .subscribeWith(new BaseObserver<BaseResponse>(view,true) {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        onCancelResult(baseResponse);
                    }

                    public void onCancelResult(BaseResponse baseResponse) {
                        // The message is shown whatever the code. Only code 200 reports type
                        // back through onOrderCancelled.
                        view.showMessage(baseResponse.message);
                        if (baseResponse.code == 200) {
                            view.onOrderCancelled(type);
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

    /**
     * The partner's review of a refund request (api/Refund/deal): status 8 approves, 9 refuses with
     * a reason. On 200 the view closes the screen.
     */
    @Override
    public void refundMyActivity(String orderId, int status, String reason) {
        this.addDisposable(dataManager.refundPartner(orderId, status, reason)
                .compose(RxUtil.<BaseResponse>applyIoSchedulers())
                .subscribeWith(new BaseObserver<BaseResponse>(view, true) {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        view.showMessage(baseResponse.message);
                        if (baseResponse.code == 200) {
                            view.onRefundReviewed();
                        }
                    }
                }));
    }
}
