package com.dorbeza.nongbabi.presenter.food;

import com.dorbeza.nongbabi.base.presenter.BasePresenter;
import com.dorbeza.nongbabi.contract.food.CommentContract;
import com.dorbeza.nongbabi.data.DataManager;
import com.dorbeza.nongbabi.data.entity.FoodDetailEntity;
import com.dorbeza.nongbabi.data.http.BaseObserver;
import com.dorbeza.nongbabi.utils.RxUtil;

import java.util.List;

import javax.inject.Inject;

/**
 * Shows a paged comment list. First loads and next-page loads share the single page counter.
 */
public class CommentPresenter extends BasePresenter<CommentContract.View>
        implements CommentContract.Presenter {

    private DataManager dataManager;
    private int page = 0;

    @Inject
    public CommentPresenter(DataManager dataManager) {
        super(dataManager);
        this.dataManager = dataManager;
    }

    @Override
    public void loadComments(String id, final boolean loadMore) {
        addDisposable(dataManager.foodComment(id,""+page,"10")
                .compose(RxUtil.applyIoSchedulers())
                .compose(RxUtil.applyBaseResponseTransform())
                .subscribeWith(new BaseObserver<List<FoodDetailEntity.CommentBean>>(this.view) {
                    @Override
                    public void onSuccess(List<FoodDetailEntity.CommentBean> commentBeen) {
                        showComments(commentBeen);
                    }

                    public void showComments(List<FoodDetailEntity.CommentBean> list) {
                        if (loadMore) {
                            view.appendComments(list);
                        } else {
                            view.showComments(list);
                            // page returns to 0 only after a successful replace, so the next
                            // loadNextPage asks for page "1".
                            page = 0;
                        }
                    }
                }));
    }

    @Override
    public void loadNextPage(String id) {
        // The counter is incremented before the call (0 becomes 1), whether or not the request
        // then succeeds.
        page++;
        loadComments(id,true);
    }
}
