package com.dorbeza.nongbabi.contract.trip;

import com.dorbeza.nongbabi.base.model.BaseModel;
import com.dorbeza.nongbabi.base.view.AbstractView;
import com.dorbeza.nongbabi.data.entity.TripEntity;

/**
 * Contract between a trip screen and its presenter. The presenter adds nothing beyond
 * BaseModel.
 */
public interface TripContract {
    interface Presenter extends BaseModel {
    }

    /**
     * Each data callback has a matching status callback that carries a success flag and a response
     * code.
     */
    interface View extends AbstractView {
        void showTrip(TripEntity trip);

        void showTripStatus(boolean success, int responseCode);

        void showTripDetail(TripEntity trip);

        void showTripDetailStatus(boolean success, int responseCode);
    }
}
