/*
 * Declares the flow for starting an activity: upload the images, then send the activity as a field
 * map. Success is reported through onReleaseSuccess, and progress and errors through the view's
 * own showLoading and showError.
 */
package com.dorbeza.nongbabi.contract.apply;

import com.dorbeza.nongbabi.base.model.BaseModel;
import com.dorbeza.nongbabi.base.view.BaseView;

import java.io.File;
import java.util.List;
import java.util.Map;

/**
 * 发起活动 (older set; release.contract.EditReleaseContract is the one the screens use)
 */
public interface ReleaseActivityContract {
    interface View extends BaseView {
        void onReleaseSuccess();

        void showLoading();

        void showError(String msg);
    }

    interface Presenter extends BaseModel {
        void uploadImages(List<File> image);

        void releaseActivity(Map<String, Object> map);
    }
}
