/*
 * Declares a two-step sign-up. The form data for one activity is loaded by id, then signUp sends
 * the filled fields as a string map and gets back the payment data.
 */
package com.dorbeza.nongbabi.contract.activitydo;

import com.dorbeza.nongbabi.base.model.BaseModel;
import com.dorbeza.nongbabi.base.view.BaseView;
import com.dorbeza.nongbabi.data.entity.PayEntity;
import com.dorbeza.nongbabi.data.entity.SignUpEntity;

import java.util.Map;

/**
 * 活动报名: the sign-up form data, then the payment data of the order.
 */
public interface SignUpContract {
    interface SignUpView extends BaseView {
        void onActivityInfo(SignUpEntity entity);

        void onPayEntity(PayEntity entity);
    }

    interface Presenter extends BaseModel {
        void loadSignUpData(String activityId);

        void signUp(Map<String, String> params);
    }
}
