/*
 * Declares a view with three no-argument callbacks and a presenter adding sendCode, which takes a
 * mobile number, and two methods each taking a mobile and a code, one for the old number and one
 * for the new.
 */
package com.dorbeza.nongbabi.contract.setting;

import com.dorbeza.nongbabi.base.model.BaseModel;
import com.dorbeza.nongbabi.base.view.AbstractView;

public interface ChangeMobileContract {
    interface View extends AbstractView {
        void onOldMobileVerified();
        void showVerifyCodeSent();
        /**
         * Called once the new mobile is bound; takes no arguments.
         */
        void onNewMobileBound();
    }
    interface Presenter extends BaseModel {
        void sendCode(String mobile);
        void verifyOldMobile(String mobile, String code);
        void bindNewMobile(String mobile, String code);
    }
}
