/*
 * Declares a view with a PersonalInfoEntity callback, a no-argument success callback and a string
 * error callback, and a presenter adding nothing to BaseModel.
 */
package com.dorbeza.nongbabi.contract.setting;

import com.dorbeza.nongbabi.base.model.BaseModel;
import com.dorbeza.nongbabi.base.view.AbstractView;
import com.dorbeza.nongbabi.data.entity.PersonalInfoEntity;

public interface EditPersonalContract {
    interface View extends AbstractView {
        void showPersonalInfo(PersonalInfoEntity entity);
        void showEditSuccess();
        void showEditError(String msg);
    }
    interface Presenter extends BaseModel {}
}
