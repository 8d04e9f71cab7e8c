/*
 * Trip list contract whose view receives the travel beans nested in SignUpEntity; the model adds
 * nothing to BaseModel.
 */
package com.dorbeza.nongbabi.contract2;

import com.dorbeza.nongbabi.base.model.BaseModel;
import com.dorbeza.nongbabi.base.view.BaseView;
import com.dorbeza.nongbabi.data.entity.SignUpEntity;

import java.util.List;

public interface TravelListContract {

    interface View extends BaseView{
        void showTravelList(List<SignUpEntity.TravelListBean> travelListBeanList);
    }

    interface Model extends BaseModel{

    }
}
