/*
 * Contract for booking a homestay. The presenter loads booking data by complex id and pays with a
 * parameter map. The view receives a HomeStayBuyEntity and a PayEntity.
 */
package com.dorbeza.nongbabi.contract.homestay;

import com.dorbeza.nongbabi.base.model.BaseModel;
import com.dorbeza.nongbabi.base.view.BaseView;
import com.dorbeza.nongbabi.data.entity.HomeStayBuyEntity;
import com.dorbeza.nongbabi.data.entity.PayEntity;

import java.util.Map;

/**
 * 民宿购买
 */
public interface HomeStayBuyContract {
    interface HomeStayBuyView extends BaseView{
        void showHomeStayBuyResult(HomeStayBuyEntity homeStayBuyEntity);
        void showHomeStayPayResult(PayEntity payEntity);
    }
    interface HomeStayBuyPresenter extends BaseModel{
        void loadHomeStayBuy(String complexId);
        void payHomeStay(Map<String, Object> params);
    }
}
