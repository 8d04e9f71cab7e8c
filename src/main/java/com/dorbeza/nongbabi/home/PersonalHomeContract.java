package com.dorbeza.nongbabi.home;

import com.dorbeza.nongbabi.base.model.BaseModel;
import com.dorbeza.nongbabi.base.view.BaseView;
import com.dorbeza.nongbabi.data.entity.PersonalHomeEntity;

/**
 * One PersonalHomeEntity feeds three callbacks: the profile page, the first page of trips and each
 * further page of trips; attention state is passed as a plain flag.
 */
public interface PersonalHomeContract {

    interface View extends BaseView {

        void showPersonalHome(PersonalHomeEntity personalHomeEntity);

        void setAttentionState(boolean attentionState);

        void showHomeTrips(PersonalHomeEntity personalHomeEntity);

        void appendHomeTrips(PersonalHomeEntity personalHomeEntity);
    }

    interface Model extends BaseModel {
        void loadHome(String toId);
        void loadHomeData(String toId, String type, boolean loadMore);
        void loadMoreHomeData(String toId, String type);
        void attentionUser(String toId);
    }
}
