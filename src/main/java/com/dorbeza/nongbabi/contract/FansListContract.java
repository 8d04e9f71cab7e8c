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
         * Paging is a canLoadMore flag and pageIndex, the same shape as the received-messages
         * contract.
         */
        void showFansListState(boolean canLoadMore, int pageIndex);
        void showMoreFans(List<FansListEntity> fansList);
    }
    interface FansListPresenter extends BaseModel {
        void loadFans(int type, boolean loadMore);
        void loadNextPage(int type);
        void sendAttention(String userId, int position);
    }
}
