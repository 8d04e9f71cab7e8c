/*
 * Declares a flow for posting a trend. The image upload reports through showImagesUploaded, tags
 * are fetched by an int type, and applyTrends sends the post as a map of fields. The view also
 * carries its own loading and error callbacks.
 */
package com.dorbeza.nongbabi.contract.apply;

import com.dorbeza.nongbabi.base.model.BaseModel;
import com.dorbeza.nongbabi.base.view.BaseView;
import com.dorbeza.nongbabi.data.entity.TagListEntity;

import java.io.File;
import java.util.List;
import java.util.Map;

/**
 * 动态发布 (older set; release.contract.ReleaseContract is the one the screen uses)
 */
public interface ApplyTrendsContract {
    interface View extends BaseView {
        /**
         * Receives the uploaded images' URLs.
         */
        void showImagesUploaded(String url);

        void showTags(List<TagListEntity> tags);

        void onApplySuccess();

        void showLoading();

        void showError(String msg);
    }

    interface Presenter extends BaseModel {
        void uploadImages(List<File> image);

        void applyTrends(Map<String, Object> map);

        void loadTags(int type);
    }
}
