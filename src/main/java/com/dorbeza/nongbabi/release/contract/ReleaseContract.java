/*
 * Contract for publishing a trend. The presenter uploads image files and publishes from a
 * parameter map. The view gets upload URLs, tags and a ReleaseEntity on success.
 */
package com.dorbeza.nongbabi.release.contract;

import com.dorbeza.nongbabi.base.model.BaseModel;
import com.dorbeza.nongbabi.base.view.BaseView;
import com.dorbeza.nongbabi.data.entity.ReleaseEntity;
import com.dorbeza.nongbabi.data.entity.TagListEntity;

import java.io.File;
import java.util.List;
import java.util.Map;

/**
 * 动态发布协议接口
 */

public interface ReleaseContract {
    interface ReleaseView extends BaseView{
        void showPublishSuccess(ReleaseEntity entity);
        /**
         * All uploaded images come back as one string, imageUrls, not a list.
         */
        void showImagesUploaded(String imageUrls);
        void showTagList(List<TagListEntity> tagLists);
        void showVideoUploaded(String videoUrl);
        void showCoverUploaded(String coverUrl);
    }
    interface ReleasePresenter extends BaseModel{
        void uploadImages(List<File> files);
        void publishTrends(Map<String, Object> params);
    }
}
