/*
 * Contract for buying goods. The presenter loads purchase data by complex id and pays with a
 * parameter map. The view receives a GoodBuyEntity and a PayEntity.
 */
package com.dorbeza.nongbabi.contract.goods;

import com.dorbeza.nongbabi.base.model.BaseModel;
import com.dorbeza.nongbabi.base.view.BaseView;
import com.dorbeza.nongbabi.data.entity.GoodBuyEntity;
import com.dorbeza.nongbabi.data.entity.PayEntity;

import java.util.Map;

/**
 * 商品购买
 */
public interface GoodBuyContract {
    interface GoodBuyView extends BaseView{
        void showGoodBuyResult(GoodBuyEntity entity);
        void showGoodPayResult(PayEntity payEntity);
    }
    interface GoodBuyPresenter extends BaseModel{
        void loadGoodBuy(String complexId);
        void payGood(Map<String, Object> params);
    }
}
