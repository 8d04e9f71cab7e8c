/*
 * Declares a view with three callbacks taking a PersonalHomeEntity, named show, refresh and show
 * dynamics, and one taking a boolean follow flag; the presenter adds nothing to BaseModel.
 */
package com.dorbeza.nongbabi.contract.personal;

import com.dorbeza.nongbabi.base.model.BaseModel;
import com.dorbeza.nongbabi.base.view.AbstractView;
import com.dorbeza.nongbabi.data.entity.PersonalHomeEntity;

public interface PersonalHomeContract {
    interface View extends AbstractView {
        void showPersonalHome(PersonalHomeEntity entity);
        void setFollowState(boolean follow);
        void refreshPersonalHome(PersonalHomeEntity entity);
        void showPersonalDynamics(PersonalHomeEntity entity);
    }
    interface Presenter extends BaseModel {}
}
