package com.dorbeza.nongbabi.presenter3;

import com.dorbeza.nongbabi.base.presenter.BasePresenter;
import com.dorbeza.nongbabi.contract2.TravelListContract;
import com.dorbeza.nongbabi.data.DataManager;
import com.dorbeza.nongbabi.data.entity.SignUpEntity;
import com.dorbeza.nongbabi.data.http.BaseObserver;
import com.dorbeza.nongbabi.data.http.BaseResponse;
import com.dorbeza.nongbabi.utils.RxUtil;

import java.util.List;

import javax.inject.Inject;

/**
 * My frequent travellers (api/User_setting/travel), ten to a page.
 */
public class TravelListPresenter extends BasePresenter<TravelListContract.View> implements TravelListContract.Model {

    private DataManager dataManager;
    private int pageIndex = 0;

    @Inject
    public TravelListPresenter(DataManager dataManager) {
        super(dataManager);
        this.dataManager = dataManager;
    }

    /**
     * A fresh load starts at page 0; load-more asks for the next page.
     */
    public void loadTravelList(final boolean loadMore) {
        if (loadMore) {
            pageIndex++;
        } else {
            pageIndex = 0;
        }
        addDisposable(dataManager.travelList(pageIndex, 10)
                .compose(RxUtil.<BaseResponse<List<SignUpEntity.TravelListBean>>>applyIoSchedulers())
                .compose(RxUtil.<List<SignUpEntity.TravelListBean>>applyBaseResponseTransform())
                .subscribeWith(new BaseObserver<List<SignUpEntity.TravelListBean>>(view) {
                    @Override
                    public void onSuccess(List<SignUpEntity.TravelListBean> list) {
                        view.showTravelList(list);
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
}
