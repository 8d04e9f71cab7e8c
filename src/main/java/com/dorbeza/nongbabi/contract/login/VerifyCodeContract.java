package com.dorbeza.nongbabi.contract.login;

import com.dorbeza.nongbabi.base.model.BaseModel;
import com.dorbeza.nongbabi.base.view.BaseView;

/**
 * 获取验证码的协议接口
 */
public interface VerifyCodeContract {
    /**
     * onCodeSent takes no arguments; showCodeError receives a message string.
     */
    interface VerifyCodeView extends BaseView {
        void onCodeSent();
        void showCodeError(String message);
    }

    interface VerifyCodePresenter extends BaseModel {
        void register(String mobile, String password, String confirmPwd, String vccode, String token);
        void sendCode(String mobile);
    }
}
