/*
 * Declares a view with a no-argument success callback and a string error callback, plus an empty
 * presenter over BaseModel.
 */
package com.dorbeza.nongbabi.contract.setting;

import com.dorbeza.nongbabi.base.model.BaseModel;
import com.dorbeza.nongbabi.base.view.AbstractView;

public interface FeedbackContract {
    interface View extends AbstractView {
        void showFeedbackSuccess();
        void showFeedbackError(String msg);
    }
    interface Presenter extends BaseModel {}
}
