package com.dorbeza.nongbabi.presenter.mine;

import com.dorbeza.nongbabi.base.presenter.BasePresenter;
import com.dorbeza.nongbabi.contract.BalanceDetailContract;
import com.dorbeza.nongbabi.data.DataManager;
import com.dorbeza.nongbabi.data.entity.BalanceDetailEntity;
import com.dorbeza.nongbabi.data.http.BaseObserver;
import com.dorbeza.nongbabi.data.http.BaseResponse;
import com.dorbeza.nongbabi.utils.RxUtil;

import java.util.List;

import javax.inject.Inject;

public class BalanceDetailPresenter extends BasePresenter<BalanceDetailContract.BalanceDetailView> implements BalanceDetailContract.BalanceDetailPresenter {

    private DataManager dataManager;
    /**
     * Zero-based page. Each request fetches 10 entries.
     */
    private int pageIndex = 0;

    @Inject
    public BalanceDetailPresenter(DataManager dataManager) {
        super(dataManager);
        this.dataManager = dataManager;
    }

    @Override
    public void loadBalanceDetails(int type, final boolean loadMore) {
        // A non-load-more call restarts at page 0 so the view's list is replaced rather than
        // extended.
        if (!loadMore) {
            pageIndex = 0;
        }
        addDisposable(dataManager.integralOrBalanceDetail(type, pageIndex, 10)
                .compose(RxUtil.<BaseResponse<List<BalanceDetailEntity>>>applyIoSchedulers())
                .compose(RxUtil.<List<BalanceDetailEntity>>applyBaseResponseTransform())
                .subscribeWith(new BaseObserver<List<BalanceDetailEntity>>(view) {
                    @Override
                    public void onSuccess(List<BalanceDetailEntity> baseResponse) {
                        onBalanceDetails(baseResponse);
                    }

                    public void onBalanceDetails(List<BalanceDetailEntity> list) {
                        // Branches on the loadMore value captured at call time, not on the page
                        // number.
                        if (loadMore) {
                            view.showMoreBalanceDetails(list);
                        } else {
                            view.showBalanceDetails(list);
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
    public void loadNextPage(int type) {
        // Moved forward before the request: after page 0 the next call fetches page 1.
        pageIndex++;
        loadBalanceDetails(type, true);
    }
}
