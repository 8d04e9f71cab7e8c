package com.dorbeza.nongbabi.tagtrip;

import com.dorbeza.nongbabi.base.model.BaseModel;
import com.dorbeza.nongbabi.base.view.BaseView;
import com.dorbeza.nongbabi.data.entity.TagListEntity;
import com.dorbeza.nongbabi.data.entity.TripEntity;

import java.util.List;
import java.util.Map;

/**
 * Tag trip contract; tags and trip details arrive separately, trip details can be shown or
 * appended, and the answers to follow and like requests come back with the row position.
 */
public interface TripTagContract {

    interface View extends BaseView{

        void showTags(List<TagListEntity> tagEntityList);

        void showTripDetail(TripEntity tripEntity);

        void appendTripDetail(TripEntity tripEntity);

        void showFollowResult(boolean followed, int position);

        void showLikeResult(boolean liked, int position, int likeCount);
    }

    interface Model extends BaseModel{

        void loadTags(String type);

        void loadTripList(Map<String, String> params, boolean loadMore);

        void loadMore(int type);

        void toggleAttention(String userId, int position);

        void toggleLike(String id, int position);
    }
}
