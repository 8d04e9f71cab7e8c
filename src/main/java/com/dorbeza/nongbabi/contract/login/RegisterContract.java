/*
 * Pairs a view having a no-argument success callback and an error callback taking a message string
 * with a presenter adding nothing to BaseModel.
 */
package com.dorbeza.nongbabi.contract.login;

import com.dorbeza.nongbabi.base.model.BaseModel;
import com.dorbeza.nongbabi.base.view.AbstractView;

public interface RegisterContract {
    interface View extends AbstractView {
        void showRegisterSuccess();
        void showRegisterError(String msg);
    }
    interface Presenter extends BaseModel {}
}
