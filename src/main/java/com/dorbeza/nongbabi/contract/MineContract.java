/*
 * Contract for the mine page. The presenter loads the page from a parameter map, fetches a
 * separate top section and shelves an item by id. The view gets MineEntity pages and a
 * MineTopEntity.
 */
package com.dorbeza.nongbabi.contract;

import com.dorbeza.nongbabi.base.model.BaseModel;
import com.dorbeza.nongbabi.base.view.BaseView;
import com.dorbeza.nongbabi.data.entity.MineEntity;
import com.dorbeza.nongbabi.data.entity.MineTopEntity;

import java.util.Map;

/**
 * 我的页
 */
public interface MineContract {
    interface MineView extends BaseView{
        void onMineRefresh();
        void showMine(MineEntity entity);
        void showMoreMine(MineEntity moreEntity);
        void showMineTop(MineTopEntity topEntity);
    }
    interface MinePresenter extends BaseModel{
        void loadMine(Map<String, Object> map, boolean loadMore);
        void loadNextPage();
        void loadMineTop();
        void shelfItem(String id);
    }
}
