package com.dorbeza.nongbabi.contract2;

import java.io.File;
import java.util.Map;

import com.dorbeza.nongbabi.base.model.BaseModel;
import com.dorbeza.nongbabi.base.view.BaseView;
import com.dorbeza.nongbabi.data.entity.PersonalInfoEntity;

/**
 * Personal info contract with callbacks for the data, an error message and a parameterless
 * refresh.
 */
public interface PersonalInfoContract {

    interface View extends BaseView{
        void showPersonalInfo(PersonalInfoEntity personalInfoEntity);

        void showInfoError(String message);

        void onInfoRefresh();
    }

    interface Model extends BaseModel{
        void loadPersonalInfo();
        void editPersonal(Map<String, String> map);
        void uploadAvatar(File file);
    }
}
