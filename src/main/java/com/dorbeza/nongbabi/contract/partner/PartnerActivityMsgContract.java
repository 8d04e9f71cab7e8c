/*
 * Declares a view whose show and append callbacks each take a List of PartnerActivityMsgEntity,
 * with a presenter that adds no methods to BaseModel.
 */
package com.dorbeza.nongbabi.contract.partner;

import com.dorbeza.nongbabi.base.model.BaseModel;
import com.dorbeza.nongbabi.base.view.AbstractView;
import com.dorbeza.nongbabi.data.entity.PartnerActivityMsgEntity;

import java.util.List;

public interface PartnerActivityMsgContract {
    interface View extends AbstractView {
        void showActivityMsgList(List<PartnerActivityMsgEntity> list);
        void appendActivityMsgList(List<PartnerActivityMsgEntity> list);
    }
    interface Presenter extends BaseModel {}
}
