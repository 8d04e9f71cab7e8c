package com.dorbeza.nongbabi.contract.setting;

import com.dorbeza.nongbabi.base.model.BaseModel;
import com.dorbeza.nongbabi.base.view.AbstractView;

public interface ChangeMobileContract {
    interface View extends AbstractView {
        void showChangeMobileSuccess();
        void showVerifyCodeSent();
        /**
         * Takes no arguments, so the countdown length is decided by the view.
         */
        void resetCountdown();
    }
    interface Presenter extends BaseModel {
        void sendCode(String mobile);
        void verifyOldMobile(String mobile, String code);
        void bindNewMobile(String mobile, String code);
    }
}
