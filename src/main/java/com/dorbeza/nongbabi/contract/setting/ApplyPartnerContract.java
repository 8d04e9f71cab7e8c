/*
 * Declares a view with a no-argument success callback, a string error callback and an
 * ApplyPartnerEntity info callback, plus a presenter adding nothing to BaseModel.
 */
package com.dorbeza.nongbabi.contract.setting;

import com.dorbeza.nongbabi.base.model.BaseModel;
import com.dorbeza.nongbabi.base.view.AbstractView;
import com.dorbeza.nongbabi.data.entity.ApplyPartnerEntity;

public interface ApplyPartnerContract {
    interface View extends AbstractView {
        void showApplySuccess();
        void showApplyError(String msg);
        void showApplyInfo(ApplyPartnerEntity entity);
    }
    interface Presenter extends BaseModel {}
}
