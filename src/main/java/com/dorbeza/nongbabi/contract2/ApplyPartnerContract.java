package com.dorbeza.nongbabi.contract2;

import java.io.File;
import java.util.Map;

import com.dorbeza.nongbabi.base.model.BaseModel;
import com.dorbeza.nongbabi.base.view.BaseView;
import com.dorbeza.nongbabi.data.entity.ApplyPartnerEntity;

/**
 * Partner application contract with callbacks for the earlier application, an uploaded image's
 * URL and a successful application.
 */
public interface ApplyPartnerContract {

    interface View extends BaseView {
        void showApplyInfo(ApplyPartnerEntity applyPartnerEntity);

        void onImageUploaded(String url);

        void onApplySuccess();
    }

    interface Model extends BaseModel{
        void applyPartner(Map<String, String> map);
        void uploadImage(File file);
        void loadApplyInfo();
    }
}
