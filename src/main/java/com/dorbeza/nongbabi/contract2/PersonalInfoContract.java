package com.dorbeza.nongbabi.contract2;

import java.io.File;
import java.util.Map;

import com.dorbeza.nongbabi.base.model.BaseModel;
import com.dorbeza.nongbabi.base.view.BaseView;
import com.dorbeza.nongbabi.data.entity.PersonalInfoEntity;

/**
 * Personal info contract with callbacks for the data, an uploaded avatar's URL and a saved
 * profile.
 */
public interface PersonalInfoContract {

    interface View extends BaseView{
        void showPersonalInfo(PersonalInfoEntity personalInfoEntity);

        void onAvatarUploaded(String url);

        void onPersonalInfoSaved();
    }

    interface Model extends BaseModel{
        void loadPersonalInfo();
        void editPersonal(Map<String, String> map);
        void uploadAvatar(File file);
    }
}
