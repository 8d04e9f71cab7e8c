package com.dorbeza.nongbabi.presenter.activitydo;

import com.dorbeza.nongbabi.base.presenter.BasePresenter;
import com.dorbeza.nongbabi.contract.activitydo.SignUpContract;
import com.dorbeza.nongbabi.data.DataManager;
import com.dorbeza.nongbabi.data.entity.PayEntity;
import com.dorbeza.nongbabi.data.entity.SignUpEntity;
import com.dorbeza.nongbabi.data.http.BaseObserver;
import com.dorbeza.nongbabi.data.http.BaseResponse;
import com.dorbeza.nongbabi.data.http.OtherException;
import com.dorbeza.nongbabi.utils.RxUtil;

import java.util.Map;

import javax.inject.Inject;

/**
 * Loads the sign-up form data and submits sign-ups. A successful submission returns payment data.
 */
public class SignUpPresenter extends BasePresenter<SignUpContract.SignUpView> implements SignUpContract.Presenter {
    //报名 presenter
    private DataManager dataManager;

    @Inject
    public SignUpPresenter(DataManager mDataManager) {
        super(mDataManager);
        dataManager = mDataManager;
    }

    @Override
    public void loadSignUpData(String activityId) {
        // The response is unwrapped, so onSuccess receives only the SignUpEntity.
        addDisposable(dataManager.signUpData(activityId)
                .compose(RxUtil.<BaseResponse<SignUpEntity>>applyIoSchedulers())
                .compose(RxUtil.<SignUpEntity>applyBaseResponseTransform())
                .subscribeWith(new BaseObserver<SignUpEntity>(view) {
                    @Override
                    public void onSuccess(SignUpEntity res) {
                        showSignUpData(res);
                    }

                    public void showSignUpData(SignUpEntity users) {
                        view.onActivityInfo(users);
                    }
                }));
    }

    @Override
    public void signUp(Map<String, String> params) {
        // params are passed to dataManager.signUp unchanged. A successful result goes to
        // view.onPayEntity.
        addDisposable(dataManager.signUp(params)
                .compose(RxUtil.<BaseResponse<PayEntity>>applyIoSchedulers())
                .compose(RxUtil.<PayEntity>applyBaseResponseTransform())
                .subscribeWith(new BaseObserver<PayEntity>(view, true) {
                    @Override
                    public void onSuccess(PayEntity res) {
                        showPayment(res);
                    }

                    public void showPayment(PayEntity data) {
                        view.onPayEntity(data);
                    }

                    // Replaces BaseObserver's error handling. The view always closes its
                    // progress first; an OtherException shows its message, and any other
                    // error is passed to BaseObserver's handling.
                    @Override
                    public void onError(Throwable e) {
                        view.cancelProgress();

                            if(e instanceof OtherException){
                                view.showMessage(e.getMessage());
                            } else {
                                super.onError(e);
                            }
                    }
                }));
    }
}
