package com.dorbeza.nongbabi.presenter.mine;

import com.dorbeza.nongbabi.base.presenter.BasePresenter;
import com.dorbeza.nongbabi.contract.MineContract;
import com.dorbeza.nongbabi.data.DataManager;
import com.dorbeza.nongbabi.data.entity.MineEntity;
import com.dorbeza.nongbabi.data.entity.MineTopEntity;
import com.dorbeza.nongbabi.data.http.BaseObserver;
import com.dorbeza.nongbabi.data.http.BaseResponse;
import com.dorbeza.nongbabi.utils.RxUtil;

import java.util.Map;

import javax.inject.Inject;

/**
 * Combines a paged feed (loadMine) with an unpaged header (loadMineTop). Only the feed uses
 * pageIndex.
 */
public class MinePresenter extends BasePresenter<MineContract.MineView> implements MineContract.MinePresenter {

    private int pageIndex = 0;
    /**
     * The query of the last fresh load (num, type, is_delete); load-more reuses it with the next page.
     */
    private Map<String, Object> params;

    private DataManager dataManager;

    @Inject
    public MinePresenter(DataManager dataManager) {
        super(dataManager);
        this.dataManager = dataManager;
    }

    @Override
    public void loadMine(Map<String, Object> map, final boolean loadMore) {
        if (!loadMore) {
            pageIndex = 0;
        }
        params = map;
        params.put("page", pageIndex);
        addDisposable(dataManager.mineIndex(params)
                .compose(RxUtil.<BaseResponse<MineEntity>>applyIoSchedulers())
                .compose(RxUtil.<MineEntity>applyBaseResponseTransform())
                .subscribeWith(new BaseObserver<MineEntity>(view) {
                    @Override
                    public void onSuccess(MineEntity baseResponse) {
                        onMineInfo(baseResponse);
                    }

                    public void onMineInfo(MineEntity entity) {
                        // Load-more hands the whole new MineEntity to showMoreMine instead of
                        // appending a list. A fresh load goes to showMine.
                        if (loadMore) {
                            view.showMoreMine(entity);
                        } else {
                            view.showMine(entity);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (loadMore) {
                            pageIndex--;
                        }
                        super.onError(e);
                    }
                }));
    }

    @Override
    public void loadNextPage() {
        // Advanced first, so the next request after page 0 is page 1.
        pageIndex++;
        loadMine(params, true);
    }

    @Override
    public void loadMineTop() {
        addDisposable(dataManager.mineTop()
                .compose(RxUtil.<BaseResponse<MineTopEntity>>applyIoSchedulers())
                .compose(RxUtil.<MineTopEntity>applyBaseResponseTransform())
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

    /**
     * Takes the item down, or puts it back up (api/Welcome/shelf); on 200 the view reloads the
     * lists of that type.
     */
    @Override
    public void shelfItem(String id) {
        addDisposable(dataManager.shelf(id)
                .compose(RxUtil.<BaseResponse>applyIoSchedulers())
                .subscribeWith(new BaseObserver<BaseResponse>(view, true) {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        view.showMessage(response.message);
                        if (response.code == 200) {
                            view.onMineRefresh();
                        }
                    }
                }));
    }
}
