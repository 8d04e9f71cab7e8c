/*
 * Contract for a goods page. The presenter loads a GoodDetailEntity by id and sends follow,
 * collect and like actions, and the view shows each answer.
 */
package com.dorbeza.nongbabi.contract.goods;

import com.dorbeza.nongbabi.base.model.BaseModel;
import com.dorbeza.nongbabi.base.view.BaseView;
import com.dorbeza.nongbabi.data.entity.GoodDetailEntity;

/**
 * 商品规格
 */
public interface GoodSpecContract {
    interface GoodSpecView extends BaseView{
        /**
         * Follow state arrives as two argument-free callbacks, while collect state arrives as one
         * boolean.
         */
        void showFollowed();
        void showGoodSpec(GoodDetailEntity detailEntity);
        void showCollectState(boolean isCollected);
        /**
         * Passes the liked flag together with the new like count in one call.
         */
        void showLikeState(boolean isLiked, int likeCount);
        void showUnfollowed();
    }
    interface GoodSpecPresenter extends BaseModel{
        void loadGoodDetail(String id);
        void attention(String userId, String type);
        void collect(String id);
        void like(String id);
    }
}
