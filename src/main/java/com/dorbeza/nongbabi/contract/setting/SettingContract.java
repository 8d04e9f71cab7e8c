package com.dorbeza.nongbabi.contract.setting;

import com.dorbeza.nongbabi.base.model.BaseModel;
import com.dorbeza.nongbabi.base.view.AbstractView;
import com.dorbeza.nongbabi.data.entity.UpdateEntity;

public interface SettingContract {
    interface View extends AbstractView {
        /**
         * The view's only callback; the presenter adds nothing to BaseModel.
         */
        void showUpdateInfo(UpdateEntity entity);
    }
    interface Presenter extends BaseModel {}
}
