/*
 * Declares the view callbacks and presenter calls for the activity list of one label, sorted by a
 * sort key. The first page and the later pages come back through separate callbacks.
 */
package com.dorbeza.nongbabi.contract.activity;

import com.dorbeza.nongbabi.base.model.BaseModel;
import com.dorbeza.nongbabi.base.view.BaseView;
import com.dorbeza.nongbabi.data.entity.ActivitylabelEntity;

/**
 * 活动标签: the first page of a label's activities, then the following pages.
 */
public interface ActivityLabelContract {
    interface ActivityLabelView extends BaseView {
        void onLabelLoaded(ActivitylabelEntity result);

        void onMoreLabelLoaded(ActivitylabelEntity result);
    }

    interface Presenter extends BaseModel {
        /**
         * The loadMore flag chooses between the two view callbacks for the same request.
         */
        void loadLabel(String labelId, String sort, boolean loadMore);

        void loadMoreLabel(String labelId, String sort);
    }
}
