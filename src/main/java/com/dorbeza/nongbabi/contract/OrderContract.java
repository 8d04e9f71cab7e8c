/*
 * Contract for the order screen in which only the view declares methods; the presenter adds
 * nothing to BaseModel. Row-level callbacks carry an int position, which identifies one list
 * entry.
 */
package com.dorbeza.nongbabi.contract;

import com.dorbeza.nongbabi.base.model.BaseModel;
import com.dorbeza.nongbabi.base.view.BaseView;
import com.dorbeza.nongbabi.data.entity.OrderDetailEntity;
import com.dorbeza.nongbabi.data.entity.OrderListEntity;
import com.dorbeza.nongbabi.data.entity.PayEntity;

import java.util.List;

/**
 * 我的-我的订单
 */
public interface OrderContract {
    interface OrderView extends BaseView{
        void showOrderEmpty();
        void showOrders(List<OrderListEntity> orderList);
        void showOrderDetail(OrderDetailEntity detailEntity);
        /**
         * Carries the row position next to the PayEntity, as onReceiptConfirmed and
         * onOrderCancelled do.
         */
        void showOrderPayResult(PayEntity payEntity, int position);
        void onReceiptConfirmed(int position);
        /**
         * Called when cancelOrder succeeds, with the type sent (1 cancel, 2 delete) and the row
         * position.
         */
        void onOrderCancelled(int type, int position);
        void onOrderRefresh();
        void showMoreOrders(List<OrderListEntity> orderList);
    }
    interface OrderPresenter extends BaseModel{

    }
}
