package com.dorbeza.nongbabi.presenter.mine;

import com.dorbeza.nongbabi.base.presenter.BasePresenter;
import com.dorbeza.nongbabi.contract.mine.MineContract;
import com.dorbeza.nongbabi.data.DataManager;
import com.dorbeza.nongbabi.data.entity.MineEntity;
import com.dorbeza.nongbabi.data.entity.MineTopEntity;
import com.dorbeza.nongbabi.data.http.BaseObserver;
import com.dorbeza.nongbabi.utils.RxUtil;

import javax.inject.Inject;

/**
 * Combines a paged feed (loadMine) with an unpaged header (loadMineTop). Only the feed uses
 * pageIndex.
 */
public class MinePresenter extends BasePresenter<MineContract.View> implements MineContract.Presenter {

    private int pageIndex = 0;

    private DataManager dataManager;

    @Inject
    public MinePresenter(DataManager dataManager) {
        super(dataManager);
        this.dataManager = dataManager;
    }

    @Override
    public void loadMine(final boolean loadMore) {
        if (!loadMore) {
            pageIndex = 0;
        }
        // Page index and size are passed as strings, e.g. "0" and "10" on a first load.
        addDisposable(dataManager.mineIndex(pageIndex + "", "10")
                .compose(RxUtil.<MineEntity>rxSchedulerHelper())
                .compose(RxUtil.<MineEntity>handleResult())
                .subscribeWith(new BaseObserver<MineEntity>(view) {
                    @Override
                    public void onSuccess(MineEntity baseResponse) {
                        onMineInfo(baseResponse);
                    }

                    public void onMineInfo(MineEntity entity) {
                        // Load-more hands the whole new MineEntity to refreshMineInfo instead of
                        // appending a list. A fresh load goes to showMineInfo.
                        if (loadMore) {
                            view.refreshMineInfo(entity);
                        } else {
                            view.showMineInfo(entity);
                        }
                    }
                }));
    }

    @Override
    public void loadNextPage() {
        // Advanced first, so the next request after page 0 is page 1.
        pageIndex++;
        loadMine(true);
    }

    @Override
    public void loadMineTop() {
        addDisposable(dataManager.mineTop()
                .compose(RxUtil.<MineTopEntity>rxSchedulerHelper())
                .compose(RxUtil.<MineTopEntity>handleResult())
                .subscribeWith(new BaseObserver<MineTopEntity>(view) {
                    @Override
                    public void onSuccess(MineTopEntity baseResponse) {
                        showMineTop(baseResponse);
                    }

                    public void showMineTop(MineTopEntity entity) {
                        view.showMineTop(entity);
                    }
                }));
    }
}
