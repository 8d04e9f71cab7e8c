/*
 * Contract for buying food. The presenter loads purchase data by complex id and pays with a
 * free-form parameter map. The view gets a FoodBuyEntity and a PayEntity.
 */
package com.dorbeza.nongbabi.contract.food;

import com.dorbeza.nongbabi.base.model.BaseModel;
import com.dorbeza.nongbabi.base.view.BaseView;
import com.dorbeza.nongbabi.data.entity.FoodBuyEntity;
import com.dorbeza.nongbabi.data.entity.PayEntity;

import java.util.Map;

/**
 * 美食购买
 */
public interface FoodBuyContract {
    interface FoodBuyView extends BaseView{
        void showFoodBuyResult(FoodBuyEntity buyEntity);
        void showPayResult(PayEntity tranId);
    }
    interface FoodBuyPresenter extends BaseModel{
        void loadFoodBuy(String complexId);
        void payFood(Map<String, Object> params);
    }
}
