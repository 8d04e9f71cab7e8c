/*
 * Contract for password login and account binding. The presenter logs in by int type with mobile,
 * pwd, wxOpenId and code, binds an account from a string map and sends codes to a mobile.
 */
package com.dorbeza.nongbabi.contract.login;

import com.dorbeza.nongbabi.base.model.BaseModel;
import com.dorbeza.nongbabi.base.view.BaseView;

import java.util.Map;

/**
 * 密码的协议接口
 */
public interface PasswordContract {
    /**
     * Only onBindRequired carries data, a message string; the other callbacks take none.
     */
    interface PasswordView extends BaseView {
        void onLoginSuccess();
        void onBindRequired(String message);
        void onBindSuccess();
        void onCodeSent();
    }

    interface PasswordPresenter extends BaseModel {
        void login(int type, String mobile, String pwd, String wxOpenId, String code);
        void bindAccount(Map<String, String> params);
        void sendCode(String mobile);
    }
}
