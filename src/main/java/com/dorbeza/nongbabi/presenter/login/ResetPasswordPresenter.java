/*
 * Handles the forgotten-password screen: it sends a verification code and submits a new password
 * with that code. Input is checked locally first, and each failure shows one message and returns.
 * A 200 reply triggers the view's onPasswordReset or onCodeSent; no session data is stored here.
 */
package com.dorbeza.nongbabi.presenter.login;

import android.text.TextUtils;

import com.dorbeza.nongbabi.R;
import com.dorbeza.nongbabi.app.NongBaBiApp;
import com.dorbeza.nongbabi.base.presenter.BasePresenter;
import com.dorbeza.nongbabi.contract.login.LoginContract;
import com.dorbeza.nongbabi.data.DataManager;
import com.dorbeza.nongbabi.data.http.BaseObserver;
import com.dorbeza.nongbabi.data.http.BaseResponse;
import com.dorbeza.nongbabi.utils.RxUtil;

import javax.inject.Inject;

public class ResetPasswordPresenter extends BasePresenter<LoginContract.LoginView> implements LoginContract.LoginPresenter {
    private DataManager dataManager;

    @Inject
    public ResetPasswordPresenter(DataManager dataManager) {
        super(dataManager);
        this.dataManager = dataManager;
    }

    @Override
    public void resetPassword(String mobile, String password, String confirmPwd, String code) {

        // Order of checks: mobile length, empty password, password match, empty code. Unlike
        // registration there is no length rule for the password, so a single character is
        // accepted.
        if (mobile.length() != 11) {
            mView.showMessage(NongBaBiApp.getInstance().getString(R.string.tip_error_mobile));
            return;
        }
        if (TextUtils.isEmpty(password)) {
            mView.showMessage(NongBaBiApp.getInstance().getString(R.string.tip_empty_pwd));
            return;
        }

        // password is known non-empty here, so equals cannot throw; a null confirmPwd simply fails
        // the match.
        if (!password.equals(confirmPwd)) {
            mView.showMessage(NongBaBiApp.getInstance().getString(R.string.tip_different_pwd));
            return;
        }

        if (TextUtils.isEmpty(code)) {
            mView.showMessage(NongBaBiApp.getInstance().getString(R.string.tip_empty_code));
            return;
        }
        // confirmPwd stays local; only mobile, password and code are sent.
        addSubscription(dataManager.forgetPwd(mobile, password, code)
                .compose(RxUtil.applyIoSchedulers())
                .subscribeWith(new BaseObserver<BaseResponse>(mView, true) {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        handleResponse(response);
                    }

                    public void handleResponse(BaseResponse response) {
                        mView.showMessage(response.message);
                        // Other codes end after the server message, with no further view call.
                        if (response.code == 200) {
                            mView.onPasswordReset();
                        }
                    }
                }));
    }

    @Override
    public void sendCode(String mobile) {
        // Same 11-character check as resetPassword; a 10-character number shows the mobile error
        // and sends nothing.
        if (mobile.length() != 11) {
            mView.showMessage(NongBaBiApp.getInstance().getString(R.string.tip_error_mobile));
            return;
        }

        addSubscription(dataManager.code(mobile)
                .compose(RxUtil.applyIoSchedulers())
                .subscribeWith(new BaseObserver<BaseResponse>(mView, true) {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        handleResponse(response);
                    }

                    public void handleResponse(BaseResponse response) {
                        mView.showMessage(response.message);
                        if (response.code == 200) {
                            mView.onCodeSent();
                        }
                    }
                }));
    }
}
