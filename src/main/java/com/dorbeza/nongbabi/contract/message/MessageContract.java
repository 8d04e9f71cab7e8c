package com.dorbeza.nongbabi.contract.message;

import com.dorbeza.nongbabi.base.model.BaseModel;
import com.dorbeza.nongbabi.base.view.AbstractView;
import com.dorbeza.nongbabi.data.entity.MessageHomeEntity;

public interface MessageContract {
    interface View extends AbstractView {
        void showMessageHome(MessageHomeEntity entity);
    }
    /**
     * Adds no methods, so any BaseModel implementation satisfies this contract.
     */
    interface Presenter extends BaseModel {}
}
