package com.dorbeza.nongbabi.contract.login;

import com.dorbeza.nongbabi.base.model.BaseModel;
import com.dorbeza.nongbabi.base.view.BaseView;

/**
 * 登陆的协议接口
 */
public interface LoginContract {
    /**
     * Both outcomes take no arguments; no error detail reaches the view.
     */
    interface LoginView extends BaseView {
        void onLoginSuccess();
        void onLoginFailed();
    }

    interface LoginPresenter extends BaseModel {
        void resetPassword(String mobile, String password, String confirmPwd, String code);
        void sendCode(String mobile);
    }
}
