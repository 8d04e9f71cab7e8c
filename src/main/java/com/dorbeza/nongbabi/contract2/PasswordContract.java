package com.dorbeza.nongbabi.contract2;

import java.util.Map;

import com.dorbeza.nongbabi.base.model.BaseModel;
import com.dorbeza.nongbabi.base.view.BaseView;

/**
 * Password contract; a changed password carries no data, a sent SMS code carries the message.
 */
public interface PasswordContract {

    interface View extends BaseView{
        void onPasswordChanged();

        void onCodeSent(String message);
    }

    interface Model extends BaseModel{
        void changePwd(String oldPwd, String newPwd, String verifyPwd);
        void sendCode(String mobile);
        void changePassword(Map<String, Object> params);
    }
}
