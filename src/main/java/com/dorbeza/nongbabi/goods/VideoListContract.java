/*
 * Video list contract: the view gets paged videos and comments, each with an isMore flag. It also
 * gets the answers to deleting, replying to and adding comments, and to liking, collecting and
 * following. Comment counts arrive as strings, while a like answer carries the new count as an
 * int. The model adds nothing to BaseModel.
 */
package com.dorbeza.nongbabi.goods;

import com.dorbeza.nongbabi.base.model.BaseModel;
import com.dorbeza.nongbabi.base.view.BaseView;
import com.dorbeza.nongbabi.data.entity.GoodDetailEntity;
import com.dorbeza.nongbabi.data.entity.VideoListEntity;

import java.util.List;

public interface VideoListContract {

    interface View extends BaseView {

        void showData(List<VideoListEntity> videoListEntityList, boolean isMore);

        void showCommentData(List<GoodDetailEntity.CommentBean> commentBeanList, boolean isMore);

        void showCommentMore(List<GoodDetailEntity.CommentBean> commentBeanList, boolean isMore);

        /**
         * Gets both the list position of the deleted comment and the new comment count.
         */
        void deleteCommentSuccess(int position, String commentCount);

        void replyCommentSuccess(int code);

        void addCommentSuccess(String commentCount);

        void likeSuccess(boolean isLike, int likeNum);

        void collectSuccess(boolean isCollect);

        void attentSuccess(boolean isAttent);
    }

    interface Model extends BaseModel {

    }
}
