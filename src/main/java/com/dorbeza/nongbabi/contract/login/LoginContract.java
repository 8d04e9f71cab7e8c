package com.dorbeza.nongbabi.contract.login;

import com.dorbeza.nongbabi.base.model.BaseModel;
import com.dorbeza.nongbabi.base.view.BaseView;

/**
 * 登陆的协议接口
 */
public interface LoginContract {
    /**
     * Neither callback takes arguments: the password was reset, or the SMS code was sent.
     */
    interface LoginView extends BaseView {
        void onPasswordReset();
        void onCodeSent();
    }

    interface LoginPresenter extends BaseModel {
        void resetPassword(String mobile, String password, String confirmPwd, String code);
        void sendCode(String mobile);
    }
}
