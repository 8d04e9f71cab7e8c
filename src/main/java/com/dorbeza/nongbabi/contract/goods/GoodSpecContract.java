package com.dorbeza.nongbabi.contract.goods;

import com.dorbeza.nongbabi.base.model.BaseModel;
import com.dorbeza.nongbabi.base.view.BaseView;
import com.dorbeza.nongbabi.data.entity.GoodDetailEntity;

/**
 * 商品规格
 */
public interface GoodSpecContract {
    /**
     * Spec data arrives as a GoodDetailEntity.
     */
    interface GoodSpecView extends BaseView{
        void showSpecEmpty();
        void showGoodSpec(GoodDetailEntity detailEntity);
        void showSelected(boolean isAnimate);
        /**
         * Passes the added flag together with an int count in one call.
         */
        void showCartState(boolean isAdded, int count);
        void onSpecRefresh();
    }
    interface GoodSpecPresenter extends BaseModel{
        void loadGoodDetail(String id);
        void attention(String userId, String type);
        void collect(String id);
        void like(String id);
    }
}
