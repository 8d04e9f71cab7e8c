/*
 * The feedback view receives a category as an int type. The presenter declares nothing beyond
 * BaseModel.
 */
package com.dorbeza.nongbabi.contract.feedback;

import com.dorbeza.nongbabi.base.model.BaseModel;
import com.dorbeza.nongbabi.base.view.BaseView;

/**
 * 意见反馈
 */
public interface FeedbackContract {
    interface FeedbackView extends BaseView {
        void showCategory(int type);
    }

    interface FeedbackPresenter extends BaseModel {

    }
}
