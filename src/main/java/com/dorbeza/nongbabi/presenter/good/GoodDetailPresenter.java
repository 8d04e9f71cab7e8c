/*
 * Loads the detail of one good and sends the follow, collect and like toggles, turning each
 * reply's code into a state for the view. Follow and collect read code and message from the raw
 * BaseResponse. Like reads them from LikeEntity, which is not wrapped in BaseResponse and also
 * carries the count. Every reply's message is shown first, whatever its code, and requests are
 * disposed when the view detaches.
 */
package com.dorbeza.nongbabi.presenter.good;

import com.dorbeza.nongbabi.base.presenter.BasePresenter;
import com.dorbeza.nongbabi.contract.goods.GoodSpecContract;
import com.dorbeza.nongbabi.data.DataManager;
import com.dorbeza.nongbabi.data.entity.GoodDetailEntity;
import com.dorbeza.nongbabi.data.entity.LikeEntity;
import com.dorbeza.nongbabi.data.http.BaseObserver;
import com.dorbeza.nongbabi.data.http.BaseResponse;
import com.dorbeza.nongbabi.utils.RxUtil;

import javax.inject.Inject;

/**
 * Loads one good's detail and follows its seller, collects or likes it. Follow, collect and like
 * answer 204 for "now on" and 203 for "now off".
 */
public class GoodDetailPresenter extends BasePresenter<GoodSpecContract.GoodSpecView>
        implements GoodSpecContract.GoodSpecPresenter {

    /**
     * Same DataManager as the base class's protected field, which this one hides.
     */
    private DataManager dataManager;

    @Inject
    public GoodDetailPresenter(DataManager dataManager) {
        super(dataManager);
        this.dataManager = dataManager;
    }

    @Override
    public void loadGoodDetail(String id) {
        // The fixed string arguments are sent as they are; only the unwrapped GoodDetailEntity
        // reaches the view.
        addDisposable(dataManager.goodDetail(id, "0", "10")
                .compose(RxUtil.<BaseResponse<GoodDetailEntity>>applyIoSchedulers())
                .compose(RxUtil.<GoodDetailEntity>applyBaseResponseTransform())
                .subscribeWith(new BaseObserver<GoodDetailEntity>(view) {
                    @Override
                    public void onSuccess(GoodDetailEntity entity) {
                        view.showGoodSpec(entity);
                    }
                }));
    }

    @Override
    public void attention(String userId, String type) {
        addDisposable(dataManager.attention(userId, type)
                .compose(RxUtil.<BaseResponse>applyIoSchedulers())
                .subscribeWith(new BaseObserver<BaseResponse>(view, true) {
                    @Override
                    public void onSuccess(BaseResponse res) {
                        view.showMessage(res.message);
                        // A code other than 204 or 203 shows the message and changes no follow
                        // state.
                        if (res.code == 204) {
                            view.showFollowed();
                        } else if (res.code == 203) {
                            view.showUnfollowed();
                        }
                    }
                }));
    }

    @Override
    public void collect(String id) {
        addDisposable(dataManager.collect(id)
                .compose(RxUtil.<BaseResponse>applyIoSchedulers())
                .subscribeWith(new BaseObserver<BaseResponse>(view, true) {
                    @Override
                    public void onSuccess(BaseResponse res) {
                        view.showMessage(res.message);
                        // The view is not told a state up front; 204 makes it collected, 203 not
                        // collected, and any other code only shows the message.
                        if (res.code == 204) {
                            view.showCollectState(true);
                        } else if (res.code == 203) {
                            view.showCollectState(false);
                        }
                    }
                }));
    }

    @Override
    public void like(String id) {
        // LikeEntity comes back without the BaseResponse wrapper, so only the scheduler transform
        // is applied and onSuccess reads code and message from it directly.
        addDisposable(dataManager.like(id, "1")
                .compose(RxUtil.<LikeEntity>applyIoSchedulers())
                .subscribeWith(new BaseObserver<LikeEntity>(view, true) {
                    @Override
                    public void onSuccess(LikeEntity res) {
                        view.showMessage(res.message);
                        // data is the new like count.
                        if (res.code == 204) {
                            view.showLikeState(true, res.data);
                        } else if (res.code == 203) {
                            view.showLikeState(false, res.data);
                        }
                    }
                }));
    }
}
