/*
 * Two steps: uploadImages reports the image string through onImageUploaded. That string is then
 * passed as img to addComment, whose success calls onCommentSubmitted.
 */
package com.dorbeza.nongbabi.contract.activitydo;

import com.dorbeza.nongbabi.base.model.BaseModel;
import com.dorbeza.nongbabi.base.view.BaseView;

import java.io.File;
import java.util.List;

/**
 * 发表评价: upload the photos, then post the review with their addresses.
 */
public interface CommentContract {
    interface CommentView extends BaseView {
        void onImageUploaded(String lisImgs);

        void onCommentSubmitted();
    }

    interface Presenter extends BaseModel {
        void uploadImages(List<File> files);

        void addComment(String id, String type, String content, String img);
    }
}
