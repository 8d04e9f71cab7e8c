/*
 * Contract for a landscape page. The presenter loads its detail, pages item lists by type and
 * coordinates, pages trends by coordinates, and sends follow, like, collect and comment actions.
 * The view shows each result.
 */
package com.dorbeza.nongbabi.contract.landscape;

import com.dorbeza.nongbabi.base.model.BaseModel;
import com.dorbeza.nongbabi.base.view.BaseView;
import com.dorbeza.nongbabi.data.entity.ItemEntity;
import com.dorbeza.nongbabi.data.entity.LandscapeDetailEntity;
import com.dorbeza.nongbabi.data.entity.TripEntity;

import java.util.List;

/**
 * 发现-目的地-景点
 */
public interface LandscapeContract {
    interface LandscapeView extends BaseView{
        void showFollowed();
        void showLandscapeDetail(LandscapeDetailEntity detailEntity);
        void showLandscapeItems(List<ItemEntity> items);
        void showLandscapeFavorite(boolean isFavorite);
        /**
         * A row's follow answer: the followed flag with the row position.
         */
        void showItemFollowResult(boolean followed, int position);
        /**
         * A row's like answer: the liked flag, the row position and the new like count.
         */
        void showItemLikeResult(boolean liked, int position, int likeCount);
        void showUnfollowed();
        void showMoreLandscapeItems(List<ItemEntity> items);
        /**
         * Like answer for the whole page, without the row position that showItemLikeResult
         * carries.
         */
        void showLikeResult(boolean liked, int likeCount);
        void onCommentAdded();

        void showTripList(List<TripEntity.ComplexListBean> tripListEntity);
        void showMoreTrips(List<TripEntity.ComplexListBean> trips);
    }
    interface LandscapePresenter extends BaseModel{
        void loadLandscapeDetail(String id);
        /**
         * Coordinates are passed as strings, and loadNextPage takes the same type, longitude and
         * latitude again.
         */
        void loadMoreDate(String type, String longitude, String latitude, boolean loadMore);
        void loadNextPage(String type, String longitude, String latitude);
        /**
         * Trend loading has no type, and its next-page call takes only the coordinates.
         */
        void loadMoreDateTrend(String longitude, String latitude, boolean loadMore);
        void loadNextTrend(String longitude, String latitude);
        /**
         * Takes a row position, matching showItemFollowResult, whereas likeItem takes only an id.
         */
        void followLandscape(String id, int position);
        void likeItem(String id);
        void collectLandscape(String id);
        void addComment(String id, String content);
    }
}
