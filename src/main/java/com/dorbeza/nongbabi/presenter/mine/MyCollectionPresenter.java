/*
 * Pages through the user's favourites of one type and shows them, replacing or appending rows.
 * pageIndex is kept between calls. loadMyCollections with loadMore false restarts at 0.
 * loadNextPage advances the page and then loads with loadMore true, which keeps that page.
 */
package com.dorbeza.nongbabi.presenter.mine;

import com.dorbeza.nongbabi.base.presenter.BasePresenter;
import com.dorbeza.nongbabi.contract.MyCollectionContract;
import com.dorbeza.nongbabi.data.DataManager;
import com.dorbeza.nongbabi.data.entity.MyCollectionEntity;
import com.dorbeza.nongbabi.data.http.BaseObserver;
import com.dorbeza.nongbabi.data.http.BaseResponse;
import com.dorbeza.nongbabi.utils.RxUtil;

import java.util.List;

import javax.inject.Inject;

/**
 * My favourites of one type (0 all, 1 activities, 2 goods, 3 food, 4 homestays, 5 sights, 6
 * posts), ten to a page.
 */
public class MyCollectionPresenter extends BasePresenter<MyCollectionContract.MyCollectionView> implements MyCollectionContract.MyCollectionPresenter {

    private DataManager dataManager;
    /**
     * Zero-based page; rolled back when a load-more fails.
     */
    private int pageIndex = 0;

    @Inject
    public MyCollectionPresenter(DataManager dataManager) {
        super(dataManager);
        this.dataManager = dataManager;
    }

    public void loadMyCollections(int type, final boolean loadMore) {
        if (!loadMore) {
            pageIndex = 0;
        }
        addDisposable(dataManager.myCollect(type, pageIndex, 10)
                .compose(RxUtil.<BaseResponse<List<MyCollectionEntity>>>applyIoSchedulers())
                .compose(RxUtil.<List<MyCollectionEntity>>applyBaseResponseTransform())
                .subscribeWith(new BaseObserver<List<MyCollectionEntity>>(view) {
                    @Override
                    public void onSuccess(List<MyCollectionEntity> list) {
                        if (loadMore) {
                            view.showMoreCollections(list);
                        } else {
                            view.showCollections(list);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (loadMore) {
                            // Undoes loadNextPage's increment: e.g. page 2 fails and pageIndex
                            // returns to 1, so the next loadNextPage asks for page 2 again.
                            pageIndex--;
                        }
                        super.onError(e);
                    }
                }));
    }

    public void loadNextPage(int type) {
        // The page is advanced here, not in loadMyCollections, so calling loadMyCollections(type,
        // true) directly asks for the current page again.
        pageIndex++;
        loadMyCollections(type, true);
    }
}
