/*
 * Declares a view taking a BindEntity and a boolean bind flag, and a presenter adding no methods
 * to BaseModel.
 */
package com.dorbeza.nongbabi.contract.setting;

import com.dorbeza.nongbabi.base.model.BaseModel;
import com.dorbeza.nongbabi.base.view.AbstractView;
import com.dorbeza.nongbabi.data.entity.BindEntity;

public interface BindContract {
    interface View extends AbstractView {
        void showBindInfo(BindEntity entity);
        void setBindState(boolean bind);
    }
    interface Presenter extends BaseModel {}
}
