package com.dorbeza.nongbabi.contract.food;

import com.dorbeza.nongbabi.base.model.BaseModel;
import com.dorbeza.nongbabi.base.view.BaseView;
import com.dorbeza.nongbabi.data.entity.FoodDetailEntity;

/**
 * 美食详细
 */
public interface FoodDetailContract {
    /**
     * showFollowed and showUnfollowed take no arguments; the detail and favorite callbacks carry
     * the data.
     */
    interface FoodDetailView extends BaseView{
        void showFollowed();
        void showFoodDetail(FoodDetailEntity entity);
        void showFavoriteState(boolean isFavorite);
        void showUnfollowed();
    }
    interface FoodDetailPresenter extends BaseModel{
        void loadFoodDetail(String id);
        void attentionFood(String userId, String type);
        void collectFood(String id);
    }
}
