package com.dorbeza.nongbabi.presenter.activitydo;

import com.dorbeza.nongbabi.base.presenter.BasePresenter;
import com.dorbeza.nongbabi.contract.activity.ActivityLabelContract;
import com.dorbeza.nongbabi.data.DataManager;
import com.dorbeza.nongbabi.data.entity.ActivitylabelEntity;
import com.dorbeza.nongbabi.data.http.BaseObserver;
import com.dorbeza.nongbabi.data.http.BaseResponse;
import com.dorbeza.nongbabi.utils.RxUtil;

import javax.inject.Inject;

public class ActivitylabelPresenter extends BasePresenter<ActivityLabelContract.ActivityLabelView> implements ActivityLabelContract.Presenter {
    private DataManager dataManager;
    private int page = 0;

    @Inject
    public ActivitylabelPresenter(DataManager mDataManager) {
        super(mDataManager);
        dataManager = mDataManager;
    }

    @Override
    public void loadLabel(String labelId, String sort, final boolean loadMore) {
        // A fresh load starts again from page 0. A load-more keeps the page that
        // loadMoreLabel has just set.
        if (!loadMore) {
            page = 0;
        }
        addDisposable(dataManager.activityLabel(labelId, sort, page + "", "10")
                .compose(RxUtil.<BaseResponse<ActivitylabelEntity>>applyIoSchedulers())
                .compose(RxUtil.<ActivitylabelEntity>applyBaseResponseTransform())
                .subscribeWith(new BaseObserver<ActivitylabelEntity>(view) {
                    @Override
                    public void onSuccess(ActivitylabelEntity res) {
                        showLabelActivities(res);
                    }

                    public void showLabelActivities(ActivitylabelEntity label) {
                        // Load-more results go to onMoreLabelLoaded and first-page results go to
                        // onLabelLoaded. A fresh load leaves page at 0, so the next load-more asks
                        // for 1.
                        if (loadMore) {
                            view.onMoreLabelLoaded(label);
                        } else {
                            page = 0;
                            view.onLabelLoaded(label);
                        }
                    }
                }));
    }


    @Override
    public void loadMoreLabel(String labelId, String sort) {
        // Advanced before the request, for example from 0 to 1 after a fresh load.
        page+=1;
        loadLabel(labelId, sort, true);
    }
}
