/*
 * Partner purchase contract: the model loads the partner introduction and sends a payment built
 * from a parameter map. The view shows the purchase info and a PayEntity for paying.
 */
package com.dorbeza.nongbabi.partner;

import com.dorbeza.nongbabi.base.model.BaseModel;
import com.dorbeza.nongbabi.base.view.BaseView;
import com.dorbeza.nongbabi.data.entity.PartnerBuyEntity;
import com.dorbeza.nongbabi.data.entity.PayEntity;

import java.util.Map;

public interface PartnerBuyContract {

    interface View extends BaseView {

        void showPartnerBuy(PartnerBuyEntity partnerBuyEntity);

        void showPay(PayEntity payEntity);
    }

    interface Model extends BaseModel {

        void loadPartnerIntroduct();

        void payPartner(Map<String, Object> params);
    }
}
