/*
 * Validates a sign-up form, registers the account and sends verification codes for the register
 * screen. A successful register reply logs the user in at once. It stores the returned token, Rong
 * token, nickname, icon and invite code through DataManager and in AppConfig's static fields, the
 * same steps the login presenter uses. Validation failures show one message and return before any
 * request is made.
 */
package com.dorbeza.nongbabi.presenter.login;

import android.text.TextUtils;

import com.dorbeza.nongbabi.R;
import com.dorbeza.nongbabi.app.AppConfig;
import com.dorbeza.nongbabi.app.NongBaBiApp;
import com.dorbeza.nongbabi.base.presenter.BasePresenter;
import com.dorbeza.nongbabi.contract.login.VerifyCodeContract;
import com.dorbeza.nongbabi.data.DataManager;
import com.dorbeza.nongbabi.data.entity.TokenEntity;
import com.dorbeza.nongbabi.data.http.BaseObserver;
import com.dorbeza.nongbabi.data.http.BaseResponse;
import com.dorbeza.nongbabi.utils.RxUtil;

import javax.inject.Inject;

public class RegisterPresenter extends BasePresenter<VerifyCodeContract.VerifyCodeView> implements VerifyCodeContract.VerifyCodePresenter {
    /**
     * Used by both requests and by the register callback to save the new session.
     */
    private DataManager dataManager;

    @Inject
    public RegisterPresenter(DataManager dataManager) {
        super(dataManager);
        this.dataManager = dataManager;
    }

    @Override
    public void register(String mobile, String password, String confirmPwd,String code, String inviteCode) {
        // Checks run in the order mobile, code, password length, password match, and the first
        // failure is the only message shown. mobile and password must be non-null, since length()
        // is called on each.
        if (mobile.length() != 11) {
            mView.showMessage(NongBaBiApp.getInstance().getString(R.string.tip_error_mobile));
            return;
        }

        if (TextUtils.isEmpty(code)) {
            mView.showMessage(NongBaBiApp.getInstance().getString(R.string.tip_empty_code));
            return;
        }
        // Lengths 6 through 18 pass, both ends included: a 5-character password is rejected, a 6-
        // or 18-character one is accepted. The message text is a literal rather than a string
        // resource.
        if(password.length()< 6 ||password.length()>18){
            mView.showMessage("密码的长度需大于6位小于18位");
            return;
        }

        if (!password.equals(confirmPwd)) {
            mView.showMessage(NongBaBiApp.getInstance().getString(R.string.tip_different_pwd));
            return;
        }
        // inviteCode is sent as given and may be empty; confirmPwd is only compared locally and
        // never sent.
        addSubscription(dataManager.register(mobile, password, code, inviteCode)
                .compose(RxUtil.applyIoSchedulers())
                .subscribeWith(new BaseObserver<BaseResponse<TokenEntity>>(mView, true) {
                    @Override
                    public void onSuccess(BaseResponse<TokenEntity> response) {
                        handleResponse(response);

                    }
                    public void handleResponse(BaseResponse<TokenEntity> response) {
                        mView.showMessage(response.message);
                        if (response.code == 200) {
                            AppConfig.loginState = 1;
                            dataManager.setToken(response.data.token);
                            dataManager.setRongToken(response.data.ry_token);
                            dataManager.setName(response.data.nick_name);
                            dataManager.setIcon(response.data.img);
                            dataManager.setInviteCode(response.data.invite_code);
                            AppConfig.token = response.data.token;
                            AppConfig.rongToken = response.data.ry_token;
                            AppConfig.name = response.data.nick_name;
                            AppConfig.icon = response.data.img;
                            AppConfig.inviteCode = response.data.invite_code;
                            // mobile is the method's own parameter, captured by the callback, so
                            // the view receives the number that was typed rather than one from the
                            // reply.
                            mView.onRegisterSuccess(mobile);
                        }
                    }
                }));
    }

    @Override
    public void sendCode(String mobile) {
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
