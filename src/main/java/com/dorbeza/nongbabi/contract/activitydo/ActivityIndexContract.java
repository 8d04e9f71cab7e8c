/*
 * Pairs the index page with its per-type item lists. showList receives a fresh list for a type and
 * showMoreList the items to append. loadMore(type) is the paging shortcut.
 */
package com.dorbeza.nongbabi.contract.activitydo;

import com.dorbeza.nongbabi.base.model.BaseModel;
import com.dorbeza.nongbabi.base.view.BaseView;
import com.dorbeza.nongbabi.data.entity.ActivityIndexEntity;
import com.dorbeza.nongbabi.data.entity.ItemEntity;

import java.util.List;

/**
 * 乡村活动首页 and its tabs.
 */
public interface ActivityIndexContract {
    interface ActivityIndexView extends BaseView {
        void showActivityIndex(ActivityIndexEntity activityIndexEntity);

        void showList(List<ItemEntity> entityList);

        void showMoreList(List<ItemEntity> entityList);
    }

    interface Presenter extends BaseModel {
        void loadIndex();

        void loadTypeItems(String type, boolean loadMore);

        void loadMore(String type);
    }
}
