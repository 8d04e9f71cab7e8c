/*
 * Declares a view with one callback taking a PartnerActivityMsgInfoEntity and a presenter that
 * adds nothing to BaseModel.
 */
package com.dorbeza.nongbabi.contract.partner;

import com.dorbeza.nongbabi.base.model.BaseModel;
import com.dorbeza.nongbabi.base.view.AbstractView;
import com.dorbeza.nongbabi.data.entity.PartnerActivityMsgInfoEntity;

public interface PartnerActivityMsgInfoContract {
    interface View extends AbstractView {
        void showActivityMsgInfo(PartnerActivityMsgInfoEntity entity);
    }
    interface Presenter extends BaseModel {}
}
