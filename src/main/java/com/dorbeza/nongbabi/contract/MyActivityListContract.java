/*
 * Contract for the user's activity list, filtered by an int status. The presenter loads, pages,
 * pays for and cancels orders. The view receives activity lists, a PayEntity payment result or an
 * argument-free cancel notice.
 */
package com.dorbeza.nongbabi.contract;

import com.dorbeza.nongbabi.base.model.BaseModel;
import com.dorbeza.nongbabi.base.view.BaseView;
import com.dorbeza.nongbabi.data.entity.MyActivityListEntity;
import com.dorbeza.nongbabi.data.entity.PayEntity;

import java.util.List;

/**
 * 我的-我的活动
 */
public interface MyActivityListContract {
    interface MyActivityListView extends BaseView{
        /**
         * Called when cancelMyActivity succeeds.
         */
        void onOrderCancelled();
        void showActivities(List<MyActivityListEntity> activityList);
        void showActivityPayResult(PayEntity payEntity);
        void showMoreActivities(List<MyActivityListEntity> activityList);
    }
    interface MyActivityListPresenter extends BaseModel{
        void loadMyActivities(int status, boolean loadMore);
        void loadNextPage(int status);
        /**
         * Both order methods take string ids, and payType and type are strings, unlike the int
         * status used for loading.
         */
        void payMyActivity(String orderId, String payType);
        void cancelMyActivity(String orderId, String type);
    }
}
