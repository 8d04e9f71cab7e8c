/*
 * Contract for a trend detail page. The presenter loads the trend and further comments by id, and
 * it collects, likes, follows, comments, deletes and replies. The view receives a success callback
 * for each action.
 */
package com.dorbeza.nongbabi.release.contract;

import com.dorbeza.nongbabi.base.model.BaseModel;
import com.dorbeza.nongbabi.base.view.BaseView;
import com.dorbeza.nongbabi.data.entity.TrendsEntity;

import java.util.List;

/**
 * 动态
 */
public interface TrendsContract {
    interface TrendsView extends BaseView{
        void showData(TrendsEntity entities);
        void showMoreData(List<TrendsEntity.CommentBean> list);
        void addCommentSuccess();
        void deleteCommentSuccess(int pos);
        void replyCommentSuccess(int pos);
        /**
         * Carries a row position along with the like flag, while likeTrends takes only an id.
         */
        void likeSuccess(boolean isLike, int pos);
        void attentSuccess(boolean isAttent);
        void collectSuccess(boolean isCollect);
        void deleteSuccess();
    }
    interface TrendsPresenter extends BaseModel{
        void loadTrendsDetail(String id);
        void loadMoreComments(String id);
        void collectTrends(String id);
        void likeTrends(String id);
        void attentUser(String id);
        void addComment(String id, String content);
        void deleteTrends(String id);
        void deleteComment(String id, int position);
        /**
         * Takes the row position first, then commentId, content and atName. replyCommentSuccess
         * carries the same position.
         */
        void replyComment(int position, String commentId, String content, String atName);
    }
}
