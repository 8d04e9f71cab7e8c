/*
 * Activity message contract: the model loads messages for an id, either with a loadMore flag or
 * through the separate loadMoreMessages. The view either shows or appends the list.
 */
package com.dorbeza.nongbabi.partner;

import com.dorbeza.nongbabi.base.model.BaseModel;
import com.dorbeza.nongbabi.base.view.BaseView;
import com.dorbeza.nongbabi.data.entity.PartnerActivityMsgEntity;

import java.util.List;

public interface PartnerActivityMsgContract {

    interface View extends BaseView {

        void showActivityMsgs(List<PartnerActivityMsgEntity> dataList);

        void appendActivityMsgs(List<PartnerActivityMsgEntity> dataList);
    }

    interface Model extends BaseModel {

        void loadMessages(String id, boolean loadMore);

        void loadMoreMessages(String id);
    }
}
