/*
 * Farmer list contract: the model loads farmers or sends an add request with an int action type
 * and a parameter map. The view gets the list or a saved signal.
 */
package com.dorbeza.nongbabi.partner;

import com.dorbeza.nongbabi.base.model.BaseModel;
import com.dorbeza.nongbabi.base.view.BaseView;
import com.dorbeza.nongbabi.data.entity.FarmerEntity;

import java.util.List;
import java.util.Map;

public interface FarmerListContract {

    interface View extends BaseView {

        void showFarmers(List<FarmerEntity> farmerEntityList);

        void onFarmerSaved();
    }

    interface Model extends BaseModel {

        void loadFarmers();

        void addFarmer(int actionType, Map<String, Object> params);
    }
}
