package com.dorbeza.nongbabi.presenter.food;

import com.dorbeza.nongbabi.base.presenter.BasePresenter;
import com.dorbeza.nongbabi.contract.goods.GoodDetailContract;
import com.dorbeza.nongbabi.data.DataManager;
import com.dorbeza.nongbabi.data.entity.GoodDetailEntity;
import com.dorbeza.nongbabi.data.http.BaseObserver;
import com.dorbeza.nongbabi.utils.RxUtil;

import java.util.List;

import javax.inject.Inject;

/**
 * Shows a paged comment list. First loads and next-page loads share the single page counter.
 */
public class CommentPresenter extends BasePresenter<GoodDetailContract.GoodDetailView>
        implements GoodDetailContract.GoodDetailPresenter {

    private DataManager dataManager;
    private int page = 0;

    @Inject
    public CommentPresenter(DataManager dataManager) {
        super(dataManager);
        this.dataManager = dataManager;
    }

    @Override
    public void loadComments(String id, final boolean loadMore) {
        // A fresh load asks for page "0" again.
        if (!loadMore) {
            page = 0;
        }
        addDisposable(dataManager.foodComment(id,""+page,"10")
                .compose(RxUtil.applyIoSchedulers())
                .compose(RxUtil.applyBaseResponseTransform())
                .subscribeWith(new BaseObserver<List<GoodDetailEntity.CommentBean>>(this.view) {
                    @Override
                    public void onSuccess(List<GoodDetailEntity.CommentBean> commentBeen) {
                        showComments(commentBeen);
                    }

                    public void showComments(List<GoodDetailEntity.CommentBean> list) {
                        if (loadMore) {
                            view.showMoreComments(list);
                        } else {
                            view.showComments(list);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (loadMore) {
                            page--;
                        }
                        super.onError(e);
                    }
                }));
    }

    @Override
    public void loadMoreComments(String id) {
        // The counter is incremented before the call (0 becomes 1), and moved back if the
        // request then fails.
        page++;
        loadComments(id,true);
    }
}
