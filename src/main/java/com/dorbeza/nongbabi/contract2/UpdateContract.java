/*
 * Update check contract: the view shows an UpdateEntity, and the model declares nothing beyond
 * BaseModel.
 */
package com.dorbeza.nongbabi.contract2;

import com.dorbeza.nongbabi.base.model.BaseModel;
import com.dorbeza.nongbabi.base.view.BaseView;
import com.dorbeza.nongbabi.data.entity.UpdateEntity;

public interface UpdateContract {

    interface View extends BaseView{
        void showUpdateInfo(UpdateEntity updateEntity);
    }

    interface Model extends BaseModel{
    }
}
