package com.dorbeza.nongbabi.contract2;

import com.dorbeza.nongbabi.base.model.BaseModel;
import com.dorbeza.nongbabi.base.view.BaseView;

/**
 * Code sending contract; success carries no data, failure carries a message.
 */
public interface StringInputContract {

    interface View extends BaseView{
        void onCodeSent();

        void showCodeError(String message);
    }

    interface Model extends BaseModel{
    }
}
