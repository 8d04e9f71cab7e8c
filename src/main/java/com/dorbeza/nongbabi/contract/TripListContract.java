package com.dorbeza.nongbabi.contract;

import com.dorbeza.nongbabi.base.model.BaseModel;
import com.dorbeza.nongbabi.base.view.BaseView;
import com.dorbeza.nongbabi.data.entity.TripEntity;

import java.util.List;

/**
 * 旅行列表
 */
public interface TripListContract {
    interface TripListView extends BaseView{
        /**
         * Trips use TripEntity.ComplexListBean.
         */
        void showTrips(List<TripEntity.ComplexListBean> trips);
        /**
         * Answer to a like request: the new like state and like count of the row at position.
         */
        void showLikeResult(boolean liked, int position, int likeCount);
        void showMoreTrips(List<TripEntity.ComplexListBean> trips);
    }
    interface TripListPresenter extends BaseModel{

    }
}
