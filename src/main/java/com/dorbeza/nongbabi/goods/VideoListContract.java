package com.dorbeza.nongbabi.goods;

import com.dorbeza.nongbabi.base.model.BaseModel;
import com.dorbeza.nongbabi.base.view.BaseView;
import com.dorbeza.nongbabi.data.entity.GoodDetailEntity;
import com.dorbeza.nongbabi.data.entity.VideoListEntity;

import java.util.List;

public interface VideoListContract {

    interface View extends BaseView {

        void showData(List<VideoListEntity> videoListEntityList, boolean isShowHeader);

        void showCommentData(List<GoodDetailEntity.CommentBean> commentBeanList, boolean isSend);

        void showCommentMore(List<GoodDetailEntity.CommentBean> commentBeanList, boolean isSend);

        /**
         * Gets both the list position and the id of the deleted comment.
         */
        void deleteCommentSuccess(int position, String commentId);

        void replyCommentSuccess(int position);

        void addCommentSuccess(String commentId);

        /**
         * Gets the new like count with the like state, so the view need not recount.
         */
        void likeSuccess(boolean isLike, int likeNum);

        void collectSuccess(boolean isCollect);

        void attentSuccess(boolean isAttent);
    }

    interface Model extends BaseModel {

    }
}
