/*
 * Handles the comments on a goods detail page. The presenter loads them by item id, either with a
 * loadMore flag or through a separate next-page call. The view gets lists of
 * GoodDetailEntity.CommentBean.
 */
package com.dorbeza.nongbabi.contract.goods;

import com.dorbeza.nongbabi.base.model.BaseModel;
import com.dorbeza.nongbabi.base.view.BaseView;
import com.dorbeza.nongbabi.data.entity.GoodDetailEntity;

import java.util.List;

/**
 * 商品详细
 */
public interface GoodDetailContract {
    interface GoodDetailView extends BaseView{
        void showComments(List<GoodDetailEntity.CommentBean> commentBeans);
        void showMoreComments(List<GoodDetailEntity.CommentBean> commentBeans);
    }
    interface GoodDetailPresenter extends BaseModel{
        void loadComments(String id, boolean loadMore);
        void loadMoreComments(String id);
    }
}
