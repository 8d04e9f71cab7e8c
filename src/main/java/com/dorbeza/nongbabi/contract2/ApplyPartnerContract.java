package com.dorbeza.nongbabi.contract2;

import java.io.File;
import java.util.Map;

import com.dorbeza.nongbabi.base.model.BaseModel;
import com.dorbeza.nongbabi.base.view.BaseView;
import com.dorbeza.nongbabi.data.entity.ApplyPartnerEntity;

/**
 * Partner application contract with callbacks for the result, an error message and clearing the
 * form.
 */
public interface ApplyPartnerContract {

    interface View extends BaseView {
        void showApplyResult(ApplyPartnerEntity applyPartnerEntity);

        void showApplyError(String message);

        void clearApplyForm();
    }

    interface Model extends BaseModel{
        void applyPartner(Map<String, String> map);
        void uploadImage(File file);
        void loadApplyInfo();
    }
}
