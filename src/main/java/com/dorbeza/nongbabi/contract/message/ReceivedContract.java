/*
 * Declares a view that takes lists of MsgReceivedEntity through show and append callbacks, plus a
 * callback carrying a read flag and an int position; the presenter adds nothing to BaseModel.
 */
package com.dorbeza.nongbabi.contract.message;

import com.dorbeza.nongbabi.base.model.BaseModel;
import com.dorbeza.nongbabi.base.view.AbstractView;
import com.dorbeza.nongbabi.data.entity.MsgReceivedEntity;

import java.util.List;

public interface ReceivedContract {
    interface View extends AbstractView {
        void showReceivedList(List<MsgReceivedEntity> list);
        void appendReceivedList(List<MsgReceivedEntity> list);
        void setReceivedReadState(boolean read, int position);
    }
    interface Presenter extends BaseModel {}
}
