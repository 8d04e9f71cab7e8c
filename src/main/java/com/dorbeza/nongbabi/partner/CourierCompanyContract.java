/*
 * Courier contract: the model loads the companies and submits a shipment with an order id, a
 * company and a number. The view gets the company list or a submitted signal.
 */
package com.dorbeza.nongbabi.partner;

import com.dorbeza.nongbabi.base.model.BaseModel;
import com.dorbeza.nongbabi.base.view.BaseView;
import com.dorbeza.nongbabi.data.entity.CourierCompanyEntity;

import java.util.List;

/**
 * Courier company list contract; onShipmentSubmitted is separate from the list callback.
 */
public interface CourierCompanyContract {

    interface View extends BaseView {

        void showCourierCompanies(List<CourierCompanyEntity> companyEntityList);

        void onShipmentSubmitted();
    }

    interface Model extends BaseModel {

        void loadCompanies();

        void submitShipment(String orderId, String company, String number);
    }
}
