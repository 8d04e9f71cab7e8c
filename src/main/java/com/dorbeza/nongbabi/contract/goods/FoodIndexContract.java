/*
 * Contract for the food tab. The presenter loads the index with no arguments, and loads item lists
 * by a string type either with a loadMore flag or through a next-page call. The view gets the
 * index and ItemEntity lists.
 */
package com.dorbeza.nongbabi.contract.goods;

import com.dorbeza.nongbabi.base.model.BaseModel;
import com.dorbeza.nongbabi.base.view.BaseView;
import com.dorbeza.nongbabi.data.entity.FoodIndexEntity;
import com.dorbeza.nongbabi.data.entity.ItemEntity;

import java.util.List;

/**
 * 发现-美食
 */
public interface FoodIndexContract {
    interface FoodIndexView extends BaseView{
        void showFoodIndex(FoodIndexEntity foodIndexEntity);
        void showItemList(List<ItemEntity> items);
        void showMoreItems(List<ItemEntity> items);
    }
    interface FoodIndexPresenter extends BaseModel{
        void loadFoodIndex();
        void loadFoodIndexType(String type, boolean loadMore);
        void loadMoreFoodIndexType(String type);
    }
}
