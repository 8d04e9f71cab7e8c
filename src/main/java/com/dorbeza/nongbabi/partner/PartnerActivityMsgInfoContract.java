/*
 * Activity message detail contract: the view shows one PartnerActivityMsgInfoEntity, and the model
 * signs up for an activity by id and an int type.
 */
package com.dorbeza.nongbabi.partner;

import com.dorbeza.nongbabi.base.model.BaseModel;
import com.dorbeza.nongbabi.base.view.BaseView;
import com.dorbeza.nongbabi.data.entity.PartnerActivityMsgInfoEntity;

public interface PartnerActivityMsgInfoContract {

    interface View extends BaseView {

        void showActivityMsgInfo(PartnerActivityMsgInfoEntity msgInfoEntity);
    }

    interface Model extends BaseModel {

        void signUpActivity(String id, int type);
    }
}
