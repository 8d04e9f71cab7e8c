/*
 * Drives the login screen: it checks input for password or code login, sends verification codes
 * and binds an account. Login and bindAccount share one success path. It stores the token, Rong
 * token, nickname, icon and invite code both through DataManager and in AppConfig's static fields,
 * sets AppConfig.loginState to 1 and then notifies the view. A 401 login reply leads to
 * onBindRequired, and bindAccount stores the same fields on its own 200 reply.
 */
package com.dorbeza.nongbabi.presenter.login;

import android.text.TextUtils;

import com.dorbeza.nongbabi.R;
import com.dorbeza.nongbabi.app.AppConfig;
import com.dorbeza.nongbabi.app.NongBaBiApp;
import com.dorbeza.nongbabi.base.presenter.BasePresenter;
import com.dorbeza.nongbabi.contract.login.PasswordContract;
import com.dorbeza.nongbabi.data.DataManager;
import com.dorbeza.nongbabi.data.entity.TokenEntity;
import com.dorbeza.nongbabi.data.http.BaseObserver;
import com.dorbeza.nongbabi.data.http.BaseResponse;
import com.dorbeza.nongbabi.utils.RxUtil;

import java.util.Map;

import javax.inject.Inject;

public class LoginPresenter extends BasePresenter<PasswordContract.PasswordView> implements
        PasswordContract.PasswordPresenter {
    /**
     * Kept alongside the base class copy so the callbacks can write the returned session fields.
     */
    private DataManager dataManager;

    @Inject
    public LoginPresenter(DataManager dataManager) {
        super(dataManager);
        this.dataManager = dataManager;
    }
    /**
     * @param type 1、密码登录，3、验证码登录
     * */
    @Override
    public void login(int type,String mobile, String pwd, String wxOpenId, String code) {

        // Type 1 needs an 11-character mobile and a non-empty password; type 3 needs only a
        // non-empty code, so its mobile is not checked here. Any other type skips every check and
        // goes straight to the request. mobile must be non-null for type 1, since length() is
        // called on it.
        if (type == 1) {
            if (mobile.length() != 11) {
                mView.showMessage(NongBaBiApp.getInstance().getString(R.string.tip_error_mobile));
                return;
            }
            if (TextUtils.isEmpty(pwd)) {
                mView.showMessage(NongBaBiApp.getInstance().getString(R.string.tip_empty_pwd));
                return;
            }
        } else if (type == 3) {
            if (TextUtils.isEmpty(code)) {
                mView.showMessage(NongBaBiApp.getInstance().getString(R.string.tip_empty_code));
                return;
            }
        }
        // The int type is sent as a string, so 3 becomes "3"; the other arguments are passed as
        // given, and wxOpenId is not checked here.
        addSubscription(dataManager.login("" + type, mobile, pwd, wxOpenId, code)
                .compose(RxUtil.applyIoSchedulers())
                .subscribeWith(new BaseObserver<BaseResponse<TokenEntity>>(mView, true) {
                    @Override
                    public void onSuccess(BaseResponse<TokenEntity> response) {
                        handleResponse(response);
                    }

                    public void handleResponse(BaseResponse<TokenEntity> response) {
                        // The progress indicator is closed and the server message shown for every
                        // reply code before the code is inspected.
                        mView.cancelProgress();
                        mView.showMessage(response.message);
                        if (response.code == 200) {

                            // Each field is written to DataManager and to AppConfig, so a change
                            // to these token fields has to touch both places and the matching
                            // blocks in bindAccount and RegisterPresenter. response.data is read
                            // without a null check, so a 200 reply must carry data.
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
                            // The view hears of success only after both stores hold the new token.
                            mView.onLoginSuccess();

                        } else if (response.code == 401) {
                            // Code 401 asks for a mobile to be bound first, with an empty string
                            // as its text. Other non-200 codes show only the server message.
                            mView.onBindRequired("");

                        }
                    }
                }));
    }

    @Override
    public void bindAccount(Map<String,String> params) {

        // params goes to DataManager unchanged; nothing in it is validated here.
        addSubscription(dataManager.bind(params)
                .compose(RxUtil.applyIoSchedulers())
                .subscribeWith(new BaseObserver<BaseResponse<TokenEntity>>(mView, true) {
                    @Override
                    public void onSuccess(BaseResponse<TokenEntity> response) {
                        handleResponse(response);

                    }
                    public void handleResponse(BaseResponse<TokenEntity> response) {

                        mView.cancelProgress();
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
                            // Non-200 replies stop after cancelProgress and the message above,
                            // with no further view call.
                            mView.onBindSuccess();

                        }
                    }
                }));
    }


    @Override
    public void sendCode(String mobile) {
        // Only the length is checked before a code is requested. On 200 the view starts its
        // resend countdown.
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
