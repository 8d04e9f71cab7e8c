package com.dorbeza.nongbabi.contract.message;

import com.dorbeza.nongbabi.base.presenter.AbstractPresenter;
import com.dorbeza.nongbabi.base.view.AbstractView;
import com.dorbeza.nongbabi.data.entity.MessageHomeEntity;

public interface MessageContract {
    interface View extends AbstractView {
        void showMessageHome(MessageHomeEntity entity);
    }
    /**
     * Adds no methods, so any AbstractPresenter implementation satisfies this contract.
     */
    interface Presenter extends AbstractPresenter {}
}
