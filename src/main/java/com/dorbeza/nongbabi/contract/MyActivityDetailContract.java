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
         * Called when the partner's refund review (approve or refuse) succeeds.
         */
        void onRefundReviewed();
        void showActivityDetail(MyActivityDetailEntity detailEntity);
        void showActivityDetailPay(PayEntity payEntity);
        /**
         * Called when cancelMyActivity succeeds, with the type sent: "1" cancel, "2" delete.
         */
        void onOrderCancelled(String type);
    }
    interface MyActivityDetailPresenter extends BaseModel{
        void loadMyActivityDetail(String orderId);
        void payMyActivity(String orderId, String payType);
        void cancelMyActivity(String orderId, String type);
        void refundMyActivity(String orderId, int status, String reason);
    }
}
