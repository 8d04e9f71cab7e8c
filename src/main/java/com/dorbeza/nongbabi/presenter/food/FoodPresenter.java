package com.dorbeza.nongbabi.presenter.food;

import com.dorbeza.nongbabi.base.presenter.BasePresenter;
import com.dorbeza.nongbabi.contract.food.FoodContract;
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
public class FoodPresenter extends BasePresenter<FoodContract.View>
        implements FoodContract.Presenter{

    private DataManager dataManager;
    /**
     * Nothing in this class resets page, so it keeps counting even when loadItems is called for
     * another id or without loadMore.
     */
    private int page = 0;

    @Inject
    public FoodPresenter(DataManager dataManager) {
        super(dataManager);
        this.dataManager = dataManager;
    }

    @Override
    public void loadIndex() {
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
                        view.showIndex(foodIndexEntity);
                    }
                }));
    }

    @Override
    public void loadItems(String id, final boolean loadMore) {
        // Uses page as it is: the first call sends "0", and after one loadNextPage it sends "1".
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
                            view.appendItems(list);
                        } else {
                            view.showItems(list);
                        }
                    }
                }));
    }

    @Override
    public void loadNextPage(String id) {
        // The counter advances before the request, so a failed load still moves on to the next
        // page.
        page++;
        loadItems(id,true);
    }
}
