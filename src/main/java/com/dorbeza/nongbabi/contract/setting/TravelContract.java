/*
 * Declares a view taking a List of SignUpEntity.TravelListBean, a type nested in SignUpEntity, and
 * a presenter adding nothing to BaseModel.
 */
package com.dorbeza.nongbabi.contract.setting;

import com.dorbeza.nongbabi.base.model.BaseModel;
import com.dorbeza.nongbabi.base.view.AbstractView;
import com.dorbeza.nongbabi.data.entity.SignUpEntity;

import java.util.List;

public interface TravelContract {
    interface View extends AbstractView {
        void showTravelList(List<SignUpEntity.TravelListBean> list);
    }
    interface Presenter extends BaseModel {}
}
