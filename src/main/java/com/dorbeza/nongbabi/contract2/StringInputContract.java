package com.dorbeza.nongbabi.contract2;

import com.dorbeza.nongbabi.base.model.BaseModel;
import com.dorbeza.nongbabi.base.view.BaseView;

/**
 * Feedback contract; the uploaded image URLs come through onImagesUploaded, and onCodeSent, with
 * no data, answers the sent feedback.
 */
public interface StringInputContract {

    interface View extends BaseView{
        void onCodeSent();

        void onImagesUploaded(String urls);
    }

    interface Model extends BaseModel{
    }
}
