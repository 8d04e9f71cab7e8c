/*
 * Declares a view with one no-argument success callback and a presenter adding nothing to
 * BaseModel.
 */
package com.dorbeza.nongbabi.contract.setting;

import com.dorbeza.nongbabi.base.model.BaseModel;
import com.dorbeza.nongbabi.base.view.AbstractView;

public interface ChangePwdContract {
    interface View extends AbstractView {
        void showChangePwdSuccess();
    }
    interface Presenter extends BaseModel {}
}
