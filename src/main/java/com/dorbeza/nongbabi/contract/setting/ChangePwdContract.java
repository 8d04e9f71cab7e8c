package com.dorbeza.nongbabi.contract.setting;

import com.dorbeza.nongbabi.base.presenter.AbstractPresenter;
import com.dorbeza.nongbabi.base.view.AbstractView;

public interface ChangePwdContract {
    interface View extends AbstractView {
        /**
         * Success only; no error callback is declared in this contract.
         */
        void showChangePwdSuccess();
    }
    interface Presenter extends AbstractPresenter {}
}
