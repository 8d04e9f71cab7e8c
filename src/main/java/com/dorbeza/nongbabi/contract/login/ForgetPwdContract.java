/*
 * Pairs a view having two no-argument success callbacks with a presenter that declares nothing
 * beyond BaseModel.
 */
package com.dorbeza.nongbabi.contract.login;

import com.dorbeza.nongbabi.base.model.BaseModel;
import com.dorbeza.nongbabi.base.view.AbstractView;

public interface ForgetPwdContract {
    interface View extends AbstractView {
        void showSendCodeSuccess();
        void showResetPwdSuccess();
    }
    interface Presenter extends BaseModel {}
}
