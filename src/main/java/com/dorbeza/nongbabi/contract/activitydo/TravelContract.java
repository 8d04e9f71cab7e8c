/*
 * Each traveller call has its own callback. Only a save echoes the traveller's fields and new id
 * back, so the view can add the row without reloading.
 */
package com.dorbeza.nongbabi.contract.activitydo;

import com.dorbeza.nongbabi.base.model.BaseModel;
import com.dorbeza.nongbabi.base.view.BaseView;

/**
 * 出行人: add, edit or delete a traveller.
 */
public interface TravelContract {
    interface PeopleView extends BaseView {
        void onPeopleSaved(String name, String idCard, String peopleId, String personType);

        void onPeopleUpdated();

        void onPeopleDeleted();
    }

    interface Presenter extends BaseModel {
        void addPeople(String name, String idCard, String type);

        void editTravel(String id, String name, String idCard, String type);

        void deleteTravel(String id);
    }
}
