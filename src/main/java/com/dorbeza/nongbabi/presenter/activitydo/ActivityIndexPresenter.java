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
public class ActivityIndexPresenter extends BasePresenter<ActivityIndexContract.ActivityIndexView> implements ActivityIndexContract.Presenter {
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
                        view.showActivityIndex(data);
                    }
                }));
    }

    @Override
    public void loadTypeItems(String type, final boolean loadMore) {
        // Only loadMore advances the page; a fresh load starts again from page 0.
        if (!loadMore) {
            page = 0;
        }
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
                            view.showMoreList(featureEntities);
                        } else {
                            view.showList(featureEntities);
                        }
                    }
                }));
    }

    @Override
    public void loadMore(String type) {
        // Advanced before the request, so starting from 0 the first load-more asks for page 1.
        page += 1;
        loadTypeItems(type, true);
    }


}
