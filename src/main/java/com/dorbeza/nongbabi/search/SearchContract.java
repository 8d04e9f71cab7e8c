package com.dorbeza.nongbabi.search;

import com.dorbeza.nongbabi.base.model.BaseModel;
import com.dorbeza.nongbabi.base.view.BaseView;
import com.dorbeza.nongbabi.data.entity.SearchEntity;

/**
 * Search contract; one SearchEntity type feeds the grouped result, the paged trip results and
 * their appended pages, and the answers to follow and like requests come back with the row
 * position.
 */
public interface SearchContract {

    interface View extends BaseView{

        void showSearchResult(SearchEntity searchResultEntity);

        void showFollowResult(boolean followed, int position);

        void showLikeResult(boolean liked, int position, int likeCount);

        void appendSearchResult(SearchEntity searchResultEntity);

        void showTripResults(SearchEntity searchResultEntity);

        void appendTripResults(SearchEntity searchResultEntity);
    }

    interface Model extends BaseModel{

        void search(String keyword, int type, boolean loadMore);

        void loadNextResults(String keyword, int type);

        void toggleAttention(String userId, int position);

        void toggleLike(String id, int position);
    }
}
