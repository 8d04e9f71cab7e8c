package com.dorbeza.nongbabi.presenter.activitydo;

import com.dorbeza.nongbabi.base.presenter.BasePresenter;
import com.dorbeza.nongbabi.contract.activitydo.InProgressContract;
import com.dorbeza.nongbabi.data.DataManager;
import com.dorbeza.nongbabi.data.entity.InProgressEntity;
import com.dorbeza.nongbabi.data.http.BaseObserver;
import com.dorbeza.nongbabi.data.http.BaseResponse;
import com.dorbeza.nongbabi.utils.RxUtil;

import javax.inject.Inject;

/**
 * Presenter for the in-progress list. page holds the last page requested.
 */
public class InProgressPresenter extends BasePresenter<InProgressContract.InProgressView> implements InProgressContract.Presenter {
    private int page = 0;
    private DataManager dataManager;

    @Inject
    public InProgressPresenter(DataManager mDataManager) {
        super(mDataManager);
        dataManager = mDataManager;
    }


    @Override
    public void loadInProgress() {
        // Reset so the first page is sent as "0" and the next load-more asks for "1".
        page = 0;
        addDisposable(dataManager.loadInProgressData(page + "", "10")
                .compose(RxUtil.<BaseResponse<InProgressEntity>>applyIoSchedulers())
                .compose(RxUtil.<InProgressEntity>applyBaseResponseTransform())
                .subscribeWith(new BaseObserver<InProgressEntity>(view) {
                    @Override
                    public void onSuccess(InProgressEntity res) {
                        showInProgress(res);
                    }

                    public void showInProgress(InProgressEntity data) {
                        view.showInProgress(data);
                    }
                }));
    }

    @Override
    public void loadMoreInProgress(String lags) {
        // Advanced before the request, from 0 to 1 on the first call. The next page keeps the
        // chosen tags and is appended to the list.
        page += 1;
        addDisposable(dataManager.loadInProgressMoreData(page + "", "10", lags)
                .compose(RxUtil.<BaseResponse<InProgressEntity>>applyIoSchedulers())
                .compose(RxUtil.<InProgressEntity>applyBaseResponseTransform())
                .subscribeWith(new BaseObserver<InProgressEntity>(view) {
                    @Override
                    public void onSuccess(InProgressEntity res) {
                        view.appendActivities(res);
                    }
                }));
    }

    @Override
    public void refreshMoreInProgress(String lags) {
        // A new tag choice starts again from the first page and replaces the list.
        page = 0;
        addDisposable(dataManager.loadInProgressMoreData(page + "", "10", lags)
                .compose(RxUtil.<BaseResponse<InProgressEntity>>applyIoSchedulers())
                .compose(RxUtil.<InProgressEntity>applyBaseResponseTransform())
                .subscribeWith(new BaseObserver<InProgressEntity>(view) {
                    @Override
                    public void onSuccess(InProgressEntity res) {
                        view.replaceActivities(res);
                    }
                }));
    }

    @Override
    public void refresh() {
        // loadInProgress sets page to 0 itself as well.
        page = 0;
        loadInProgress();
    }
}
