/*
 * Declares a view with callbacks for a MyActivityDetailEntity, a PayEntity and an error message
 * string, paired with a presenter that declares no methods beyond BaseModel.
 */
package com.dorbeza.nongbabi.contract.mine;

import com.dorbeza.nongbabi.base.model.BaseModel;
import com.dorbeza.nongbabi.base.view.AbstractView;
import com.dorbeza.nongbabi.data.entity.MyActivityDetailEntity;
import com.dorbeza.nongbabi.data.entity.PayEntity;

public interface MyActivityDetailContract {
    interface View extends AbstractView {
        void showActivityDetail(MyActivityDetailEntity entity);
        void showPayResult(PayEntity entity);
        void showDetailError(String msg);
    }
    interface Presenter extends BaseModel {}
}
