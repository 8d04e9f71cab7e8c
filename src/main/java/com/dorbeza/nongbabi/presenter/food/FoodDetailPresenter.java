package com.dorbeza.nongbabi.presenter.food;

import com.dorbeza.nongbabi.base.presenter.BasePresenter;
import com.dorbeza.nongbabi.contract.food.FoodDetailContract;
import com.dorbeza.nongbabi.data.DataManager;
import com.dorbeza.nongbabi.data.entity.FoodDetailEntity;
import com.dorbeza.nongbabi.data.http.BaseObserver;
import com.dorbeza.nongbabi.data.http.BaseResponse;
import com.dorbeza.nongbabi.utils.RxUtil;

import javax.inject.Inject;

/**
 * Loads a single food item's detail for the view, and follows or collects it.
 */
public class FoodDetailPresenter extends BasePresenter<FoodDetailContract.FoodDetailView>
        implements FoodDetailContract.FoodDetailPresenter {

    private DataManager dataManager;

    @Inject
    public FoodDetailPresenter(DataManager dataManager) {
        super(dataManager);
        this.dataManager = dataManager;
    }

    @Override
    public void loadFoodDetail(String id) {
        // The transform unwraps the entity, and the view receives it unchanged.
        addDisposable(dataManager.foodDetail(id)
                .compose(RxUtil.applyIoSchedulers())
                .compose(RxUtil.applyBaseResponseTransform())
                .subscribeWith(new BaseObserver<FoodDetailEntity>(view) {
                    @Override
                    public void onSuccess(FoodDetailEntity foodDetailEntity) {
                        showDetail(foodDetailEntity);
                    }

                    public void showDetail(FoodDetailEntity foodDetailEntity) {
                        view.showFoodDetail(foodDetailEntity);
                    }
                }));
    }

    @Override
    public void attentionFood(String userId, String type) {
        addDisposable(dataManager.attention(userId, type)
                .compose(RxUtil.<BaseResponse>applyIoSchedulers())
                .subscribeWith(new BaseObserver<BaseResponse>(view, true) {
                    @Override
                    public void onSuccess(BaseResponse res) {
                        view.showMessage(res.message);
                        // 204 is followed and 203 is not followed.
                        if (res.code == 204) {
                            view.showFollowed();
                        } else if (res.code == 203) {
                            view.showUnfollowed();
                        }
                    }
                }));
    }

    @Override
    public void collectFood(String id) {
        addDisposable(dataManager.collect(id)
                .compose(RxUtil.<BaseResponse>applyIoSchedulers())
                .subscribeWith(new BaseObserver<BaseResponse>(view, true) {
                    @Override
                    public void onSuccess(BaseResponse res) {
                        view.showMessage(res.message);
                        if (res.code == 204) {
                            view.showFavoriteState(true);
                        } else if (res.code == 203) {
                            view.showFavoriteState(false);
                        }
                    }
                }));
    }
}
