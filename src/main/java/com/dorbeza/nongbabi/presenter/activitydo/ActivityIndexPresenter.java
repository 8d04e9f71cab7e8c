package com.dorbeza.nongbabi.presenter.activitydo;

import com.dorbeza.nongbabi.base.presenter.BasePresenter;
import com.dorbeza.nongbabi.contract.activitydo.ActivityIndexContract;
import com.dorbeza.nongbabi.data.DataManager;
import com.dorbeza.nongbabi.data.entity.ActivityIndexEntity;
import com.dorbeza.nongbabi.data.entity.ItemEntity;
import com.dorbeza.nongbabi.data.http.BaseObserver;
import com.dorbeza.nongbabi.data.http.BaseResponse;
import com.dorbeza.nongbabi.utils.RxUtil;

import java.util.List;

import javax.inject.Inject;

/**
 * Presenter for the activity index. One page counter is shared by every type.
 */
public class ActivityIndexPresenter extends BasePresenter<ActivityIndexContract.View> implements ActivityIndexContract.Presenter {
    private DataManager dataManager;
    private int page = 0;

    @Inject
    public ActivityIndexPresenter(DataManager mDataManager) {
        super(mDataManager);
        dataManager = mDataManager;
    }


    @Override
    public void loadIndex() {
        // Always asks for page "0" with size "10" and never touches page.
        addDisposable(dataManager.activityIndex("0", "10")
                .compose(RxUtil.<BaseResponse<ActivityIndexEntity>>applyIoSchedulers())
                .compose(RxUtil.<ActivityIndexEntity>applyBaseResponseTransform())
                .subscribeWith(new BaseObserver<ActivityIndexEntity>(view) {
                    @Override
                    public void onSuccess(ActivityIndexEntity res) {
                        showIndex(res);
                    }


                    public void showIndex(ActivityIndexEntity data) {
                        view.showIndex(data);
                    }
                }));
    }

    @Override
    public void loadIndexByType(String type, final boolean loadMore) {
        // Sends the current page as it stands. Only loadMoreIndexByType advances it; a call with
        // loadMore false does not reset it.
        addDisposable(dataManager.activityIndexType(type, page + "", "10")
                .compose(RxUtil.<BaseResponse<List<ItemEntity>>>applyIoSchedulers())
                .compose(RxUtil.<List<ItemEntity>>applyBaseResponseTransform())
                .subscribeWith(new BaseObserver<List<ItemEntity>>(view) {
                    @Override
                    public void onSuccess(List<ItemEntity> res) {
                        showItems(res);
                    }

                    public void showItems(List<ItemEntity> featureEntities) {
                        // loadMore alone decides whether results are appended to the list or
                        // replace it.
                        if (loadMore) {
                            view.appendItems(featureEntities);
                        } else {
                            view.showItems(featureEntities);
                        }
                    }
                }));
    }

    @Override
    public void loadMoreIndexByType(String type) {
        // Advanced before the request, so starting from 0 the first load-more asks for page 1.
        page += 1;
        loadIndexByType(type, true);
    }


}
