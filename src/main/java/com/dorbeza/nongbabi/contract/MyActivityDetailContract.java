package com.dorbeza.nongbabi.contract;

import com.dorbeza.nongbabi.base.model.BaseModel;
import com.dorbeza.nongbabi.base.view.BaseView;
import com.dorbeza.nongbabi.data.entity.MyActivityDetailEntity;
import com.dorbeza.nongbabi.data.entity.PayEntity;

/**
 * 我的活动详细
 */
public interface MyActivityDetailContract {
    interface MyActivityDetailView extends BaseView{
        /**
         * The empty callback takes no arguments.
         */
        void showActivityDetailEmpty();
        void showActivityDetail(MyActivityDetailEntity detailEntity);
        void showActivityDetailPay(PayEntity payEntity);
        /**
         * Errors arrive as a tip string; the pay callback carries a PayEntity.
         */
        void showActivityError(String tip);
    }
    interface MyActivityDetailPresenter extends BaseModel{
        void loadMyActivityDetail(String orderId);
        void payMyActivity(String orderId, String payType);
        void cancelMyActivity(String orderId, String type);
        void refundMyActivity(String orderId, int status, String reason);
    }
}
