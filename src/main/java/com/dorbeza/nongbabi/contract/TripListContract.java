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
         * Paging takes canLoad, page and lastPage, matching the home and landscape contracts.
         */
        void showTripPage(boolean canLoad, int page, int lastPage);
        void showMoreTrips(List<TripEntity.ComplexListBean> trips);
    }
    interface TripListPresenter extends BaseModel{

    }
}
