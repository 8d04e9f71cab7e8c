package com.dorbeza.nongbabi.contract;

import com.dorbeza.nongbabi.base.model.BaseModel;
import com.dorbeza.nongbabi.base.view.BaseView;
import com.dorbeza.nongbabi.data.entity.FansListEntity;

import java.util.List;

/**
 * 粉丝列表
 */
public interface FansListContract {
    interface FansListView extends BaseView {
        void showFans(List<FansListEntity> fansList);
        /**
         * Answer to a follow request: the new follow state of the row at position.
         */
        void showFollowResult(boolean followed, int position);
        void showMoreFans(List<FansListEntity> fansList);
    }
    interface FansListPresenter extends BaseModel {
        void loadFans(int type, boolean loadMore);
        void loadNextPage(int type);
        void sendAttention(String userId, int position);
    }
}
