/*
 * Contract for registration. The presenter sends a code to a mobile and registers with mobile,
 * password, confirmPwd, code and inviteCode. The view hears when each step succeeds.
 */
package com.dorbeza.nongbabi.contract.login;

import com.dorbeza.nongbabi.base.model.BaseModel;
import com.dorbeza.nongbabi.base.view.BaseView;

/**
 * 获取验证码的协议接口
 */
public interface VerifyCodeContract {
    /**
     * onCodeSent takes no arguments; onRegisterSuccess receives the registered mobile.
     */
    interface VerifyCodeView extends BaseView {
        void onCodeSent();
        void onRegisterSuccess(String mobile);
    }

    interface VerifyCodePresenter extends BaseModel {
        void register(String mobile, String password, String confirmPwd, String code, String inviteCode);
        void sendCode(String mobile);
    }
}
