/*
 * The presenter submits a refund by order id and reason. The view is answered through
 * onActionDone, which takes no arguments.
 */
package com.dorbeza.nongbabi.contract;

import com.dorbeza.nongbabi.base.model.BaseModel;
import com.dorbeza.nongbabi.base.view.BaseView;

/**
 * 我的-动作
 */
public interface MineActionContract {
    interface MineActionView extends BaseView {
        void onActionDone();
    }
    interface MineActionPresenter extends BaseModel {
        void submitRefund(String orderId, String reason);
    }
}
