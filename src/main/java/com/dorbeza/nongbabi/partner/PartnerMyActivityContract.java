package com.dorbeza.nongbabi.partner;

import com.dorbeza.nongbabi.base.model.BaseModel;
import com.dorbeza.nongbabi.base.view.BaseView;
import com.dorbeza.nongbabi.data.entity.PartnerMyActivityEntity;

import java.util.List;

/**
 * Contract for the partner's own activities; a shelved activity has its own callback, apart from the
 * list callbacks.
 */
public interface PartnerMyActivityContract {

    interface View extends BaseView {

        void onActivityShelved(int position);

        void showMyActivities(List<PartnerMyActivityEntity> dataList);

        void appendMyActivities(List<PartnerMyActivityEntity> dataList);
    }

    interface Model extends BaseModel {

        void loadMyActivities(int type, boolean loadMore);

        void loadMoreMyActivities(int type);

        void shelfActivity(String id, int position);
    }
}
