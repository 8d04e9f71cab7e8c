package com.dorbeza.nongbabi.partner;

import com.dorbeza.nongbabi.base.model.BaseModel;
import com.dorbeza.nongbabi.base.view.BaseView;
import com.dorbeza.nongbabi.data.entity.OrderListEntity;

import java.util.List;

/**
 * Order list contract with a show callback, an append callback and a code-verified callback.
 */
public interface OrderListContract {

    interface View extends BaseView {

        void showOrders(List<OrderListEntity> orderList);

        void appendOrders(List<OrderListEntity> orderList);

        void onCodeVerified();
    }

    interface Model extends BaseModel {

        void loadPartnerOrders(int category, int status, boolean loadMore);

        void verifyPartnerCode(String orderId, String code);
    }
}
