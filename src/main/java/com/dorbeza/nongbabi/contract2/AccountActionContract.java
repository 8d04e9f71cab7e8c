/*
 * Account screen contract whose view has three action callbacks; the model adds nothing to
 * BaseModel.
 */
package com.dorbeza.nongbabi.contract2;

import com.dorbeza.nongbabi.base.model.BaseModel;
import com.dorbeza.nongbabi.base.view.BaseView;

public interface AccountActionContract {

    interface View extends BaseView{
        void onFirstAction();

        void onSecondAction();

        void onThirdAction();
    }

    interface Model extends BaseModel{
    }
}
