package com.dorbeza.nongbabi.presenter.food;

import com.dorbeza.nongbabi.base.presenter.BasePresenter;
import com.dorbeza.nongbabi.contract.goods.FoodIndexContract;
import com.dorbeza.nongbabi.data.DataManager;
import com.dorbeza.nongbabi.data.entity.FoodIndexEntity;
import com.dorbeza.nongbabi.data.entity.ItemEntity;
import com.dorbeza.nongbabi.data.http.BaseObserver;
import com.dorbeza.nongbabi.utils.RxUtil;

import java.util.List;

import javax.inject.Inject;

/**
 * Loads the food index plus paged item lists. page is one counter shared by all ids.
 */
public class FoodPresenter extends BasePresenter<FoodIndexContract.FoodIndexView>
        implements FoodIndexContract.FoodIndexPresenter{

    private DataManager dataManager;
    /**
     * A load without loadMore starts again from page 0.
     */
    private int page = 0;

    @Inject
    public FoodPresenter(DataManager dataManager) {
        super(dataManager);
        this.dataManager = dataManager;
    }

    @Override
    public void loadFoodIndex() {
        // The index always asks for page "0" of size "10" and does not touch page.
        addDisposable(dataManager.foodIndex("0","10")
                .compose(RxUtil.applyIoSchedulers())
                .compose(RxUtil.applyBaseResponseTransform())
                .subscribeWith(new BaseObserver<FoodIndexEntity>(view) {
                    @Override
                    public void onSuccess(FoodIndexEntity foodIndexEntity) {
                        showIndex(foodIndexEntity);
                    }

                    public void showIndex(FoodIndexEntity foodIndexEntity) {
                        view.showFoodIndex(foodIndexEntity);
                    }
                }));
    }

    @Override
    public void loadFoodIndexType(String id, final boolean loadMore) {
        // The first call sends "0", and after one loadMoreFoodIndexType it sends "1".
        if (!loadMore) {
            page = 0;
        }
        addDisposable(dataManager.foodIndexType(id,""+page,"10")
                .compose(RxUtil.applyIoSchedulers())
                .compose(RxUtil.applyBaseResponseTransform())
                .subscribeWith(new BaseObserver<List<ItemEntity>>(this.view) {
                    @Override
                    public void onSuccess(List<ItemEntity> itemEntities) {
                        showItems(itemEntities);
                    }

                    public void showItems(List<ItemEntity> list) {
                        if (loadMore) {
                            view.showMoreItems(list);
                        } else {
                            view.showItemList(list);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (loadMore) {
                            page--;
                        }
                        super.onError(e);
                    }
                }));
    }

    @Override
    public void loadMoreFoodIndexType(String id) {
        // The counter advances before the request and is moved back if the load fails, so a
        // failed page is asked for again.
        page++;
        loadFoodIndexType(id,true);
    }
}
