package com.dorbeza.nongbabi.presenter.food;

import com.dorbeza.nongbabi.base.presenter.BasePresenter;
import com.dorbeza.nongbabi.contract.food.FoodDetailContract;
import com.dorbeza.nongbabi.data.DataManager;
import com.dorbeza.nongbabi.data.entity.FoodDetailEntity;
import com.dorbeza.nongbabi.data.http.BaseObserver;
import com.dorbeza.nongbabi.utils.RxUtil;

import javax.inject.Inject;

/**
 * Loads a single food item's detail for the view.
 */
public class FoodDetailPresenter extends BasePresenter<FoodDetailContract.View>
        implements FoodDetailContract.Presenter {

    private DataManager dataManager;

    @Inject
    public FoodDetailPresenter(DataManager dataManager) {
        super(dataManager);
        this.dataManager = dataManager;
    }

    @Override
    public void loadDetail(String id) {
        // The id is sent with page "0" and size "10" as strings. The transform unwraps the entity,
        // and the view receives it unchanged.
        addDisposable(dataManager.foodDetail(id,"0","10")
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
}
