package com.dorbeza.nongbabi.trip;

import com.dorbeza.nongbabi.base.model.BaseModel;
import com.dorbeza.nongbabi.base.view.BaseView;
import com.dorbeza.nongbabi.data.entity.TripEntity;

import java.util.List;
import java.util.Map;

/**
 * Paged trip list contract; the answers to follow and like requests come back with the row
 * position they were sent for.
 */
public interface TripComplexContract {

    interface View extends BaseView {

        void showFollowResult(boolean followed, int position);

        void showLikeResult(boolean liked, int position, int likeCount);

        void showComplexList(List<TripEntity.ComplexListBean> complexListBeans);

        void appendComplexList(List<TripEntity.ComplexListBean> complexListBeans);
    }

    interface Model extends BaseModel {

        void loadTrips(Map<String, Object> params, boolean loadMore);

        void loadNextTrips();

        void toggleAttention(String userId, int position);

        void toggleLike(String id, int position);
    }
}
