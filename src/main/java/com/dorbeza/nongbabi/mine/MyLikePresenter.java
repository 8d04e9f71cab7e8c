/*
 * Pages through one history list, using pageIndex as the shared cursor. A fresh load resets it,
 * loadNextPage advances it, and a failed page-load steps it back. Results go to showTrips or
 * showMoreTrips depending on loadMore. Liking is a separate request whose raw reply code decides
 * the row's new state.
 */
package com.dorbeza.nongbabi.mine;

import com.dorbeza.nongbabi.base.presenter.BasePresenter;
import com.dorbeza.nongbabi.contract.TripListContract;
import com.dorbeza.nongbabi.data.DataManager;
import com.dorbeza.nongbabi.data.entity.LikeEntity;
import com.dorbeza.nongbabi.data.entity.TripEntity;
import com.dorbeza.nongbabi.data.http.BaseObserver;
import com.dorbeza.nongbabi.data.http.BaseResponse;
import com.dorbeza.nongbabi.utils.RxUtil;

import java.util.List;

import javax.inject.Inject;

/**
 * My history: tab 0 lists what I viewed (api/User/view), tab 1 what I liked (api/User/like), ten
 * to a page; a row can be liked or unliked.
 */
public class MyLikePresenter extends BasePresenter<TripListContract.TripListView> implements TripListContract.TripListPresenter {

    private DataManager dataManager;
    /**
     * Zero-based page number sent with each list request, 10 rows a page.
     */
    private int pageIndex = 0;

    @Inject
    public MyLikePresenter(DataManager dataManager) {
        super(dataManager);
        this.dataManager = dataManager;
    }

    public void loadMyLikes(int type, final boolean loadMore) {
        // A fresh load always restarts at page 0, whatever page was reached before.
        if (!loadMore) {
            pageIndex = 0;
        }
        addDisposable(dataManager.myLikeAndViewList(type, pageIndex, 10)
                .compose(RxUtil.<BaseResponse<List<TripEntity.ComplexListBean>>>applyIoSchedulers())
                .compose(RxUtil.<List<TripEntity.ComplexListBean>>applyBaseResponseTransform())
                .subscribeWith(new BaseObserver<List<TripEntity.ComplexListBean>>(view) {
                    @Override
                    public void onSuccess(List<TripEntity.ComplexListBean> list) {
                        if (loadMore) {
                            view.showMoreTrips(list);
                        } else {
                            view.showTrips(list);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Undoes the increment from loadNextPage so a retry asks for the same
                        // page. Example: page 2 is reached, loading page 3 fails, pageIndex goes
                        // back to 2, and the next loadNextPage asks for 3 again.
                        if (loadMore) {
                            pageIndex--;
                        }
                        super.onError(e);
                    }
                }));
    }

    public void loadNextPage(int type) {
        // Incremented before the request, so loadMyLikes sends the new page number.
        pageIndex++;
        loadMyLikes(type, true);
    }

    /**
     * 204 means liked and 203 unliked; the reply's data is the new like count.
     */
    public void sendLike(String id, final int position) {
        // No response transform here, so the whole LikeEntity with code, message and data reaches
        // onSuccess.
        addDisposable(dataManager.like(id, "1")
                .compose(RxUtil.<LikeEntity>applyIoSchedulers())
                .subscribeWith(new BaseObserver<LikeEntity>(view, true) {
                    @Override
                    public void onSuccess(LikeEntity entity) {
                        // The server message is shown for every code. Any code other than 204 or
                        // 203 leaves the row unchanged.
                        view.showMessage(entity.message);
                        if (entity.code == 204) {
                            view.showLikeResult(true, position, entity.data);
                        } else if (entity.code == 203) {
                            view.showLikeResult(false, position, entity.data);
                        }
                    }
                }));
    }
}
