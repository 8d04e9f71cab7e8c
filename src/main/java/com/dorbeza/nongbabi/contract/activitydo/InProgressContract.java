/*
 * Splits the page into a full load (showInProgress) and list-only updates filtered by a tag
 * string. Those updates either append to the current list or replace it.
 */
package com.dorbeza.nongbabi.contract.activitydo;

import com.dorbeza.nongbabi.base.model.BaseModel;
import com.dorbeza.nongbabi.base.view.BaseView;
import com.dorbeza.nongbabi.data.entity.InProgressEntity;

/**
 * 进行中: the whole page, then the activity list filtered by the chosen tags.
 */
public interface InProgressContract {
    interface InProgressView extends BaseView {
        void showInProgress(InProgressEntity entity);

        void appendActivities(InProgressEntity entity);

        void replaceActivities(InProgressEntity entity);
    }

    interface Presenter extends BaseModel {
        void loadInProgress();

        void refresh();

        void loadMoreInProgress(String lags);

        void refreshMoreInProgress(String lags);
    }
}
