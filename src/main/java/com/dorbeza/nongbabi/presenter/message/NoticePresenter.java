package com.dorbeza.nongbabi.presenter.message;

import com.dorbeza.nongbabi.base.presenter.BasePresenter;
import com.dorbeza.nongbabi.contract.message.NoticeListContract;
import com.dorbeza.nongbabi.data.DataManager;
import com.dorbeza.nongbabi.data.NoticeListEntity;
import com.dorbeza.nongbabi.data.http.BaseObserver;
import com.dorbeza.nongbabi.data.http.BaseResponse;
import com.dorbeza.nongbabi.utils.RxUtil;

import java.util.List;

import javax.inject.Inject;

public class NoticePresenter extends BasePresenter<NoticeListContract.NoticeListView> implements NoticeListContract.NoticeListPresenter {

    private DataManager dataManager;

    /**
     * Zero-based page counter shared by first loads and load-more calls. Every request asks for 10
     * items.
     */
    private int pageIndex = 0;

    @Inject
    public NoticePresenter(DataManager dataManager) {
        super(dataManager);
        this.dataManager = dataManager;
    }

    @Override
    public void loadNotices(int second_id, final boolean loadMore) {
        // A fresh load restarts at page 0 and later replaces the list. Load-more keeps the current
        // page.
        if (!loadMore) {
            pageIndex = 0;
        }
        addDisposable(dataManager.notice(second_id, pageIndex, 10)
                .compose(RxUtil.<BaseResponse<List<NoticeListEntity>>>applyIoSchedulers())
                .compose(RxUtil.<List<NoticeListEntity>>applyBaseResponseTransform())
                .subscribeWith(new BaseObserver<List<NoticeListEntity>>(view) {
                    @Override
                    public void onSuccess(List<NoticeListEntity> baseResponse) {
                        onNotices(baseResponse);
                    }

                    public void onNotices(List<NoticeListEntity> list) {
                        if (!loadMore) {
                            view.showNoticeList(list);
                        } else {
                            view.showMoreNotices(list);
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
    public void loadNextPage(int second_id) {
        // Incremented before the request, so after the first load (page 0) the next call asks for
        // page 1.
        pageIndex++;
        loadNotices(second_id, true);
    }
}
