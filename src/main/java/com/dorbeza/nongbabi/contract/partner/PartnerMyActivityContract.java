/*
 * Declares a view with an int count callback plus show and append callbacks that each take a List
 * of PartnerMyActivityEntity; the presenter declares nothing beyond BaseModel.
 */
package com.dorbeza.nongbabi.contract.partner;

import com.dorbeza.nongbabi.base.model.BaseModel;
import com.dorbeza.nongbabi.base.view.AbstractView;
import com.dorbeza.nongbabi.data.entity.PartnerMyActivityEntity;

import java.util.List;

public interface PartnerMyActivityContract {
    interface View extends AbstractView {
        void showActivityCount(int count);
        void showMyActivityList(List<PartnerMyActivityEntity> list);
        void appendMyActivityList(List<PartnerMyActivityEntity> list);
    }
    interface Presenter extends BaseModel {}
}
