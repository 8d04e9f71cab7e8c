package com.dorbeza.nongbabi.contract.setting;

import com.dorbeza.nongbabi.base.presenter.AbstractPresenter;
import com.dorbeza.nongbabi.base.view.AbstractView;

public interface FeedbackContract {
    interface View extends AbstractView {
        void showFeedbackSuccess();
        /**
         * Error text comes in the argument; success passes nothing.
         */
        void showFeedbackError(String msg);
    }
    interface Presenter extends AbstractPresenter {}
}
