package com.dorbeza.nongbabi.contract2;

import java.util.Map;

import com.dorbeza.nongbabi.base.model.BaseModel;
import com.dorbeza.nongbabi.base.view.BaseView;

/**
 * Password contract; success carries no data, failure carries a message.
 */
public interface PasswordContract {

    interface View extends BaseView{
        void onPasswordSent();

        void showPasswordError(String message);
    }

    interface Model extends BaseModel{
        void changePwd(String oldPwd, String newPwd, String verifyPwd);
        void sendCode(String mobile);
        void changePassword(Map<String, Object> params);
    }
}
