package com.dorbeza.nongbabi.presenter.search;

import com.dorbeza.nongbabi.base.presenter.BasePresenter;
import com.dorbeza.nongbabi.contract.search.SearchContract;
import com.dorbeza.nongbabi.data.DataManager;
import com.dorbeza.nongbabi.data.entity.SearchEntity;
import com.dorbeza.nongbabi.data.http.BaseObserver;
import com.dorbeza.nongbabi.utils.RxUtil;

import javax.inject.Inject;

/**
 * 搜索Presenter
 */
public class SearchPresenter extends BasePresenter<SearchContract.View>
    implements SearchContract.Presenter{
    private DataManager dataManager;
    private int page = 0;

    @Inject
    public SearchPresenter(DataManager dataManager) {
        super(dataManager);
        this.dataManager = dataManager;
    }

    /**
     * The request uses the current page; page is reset to 0 only after a non-append result
     * arrives, so the reset affects later requests, not this one.
     */
    @Override
    public void search(String keyword, int type, boolean refresh) {
        addDisposable(
                dataManager.search(keyword, type + "", page + "", "10")
                .compose(RxUtil.applyIoSchedulers())
                .compose(RxUtil.applyBaseResponseTransform())
                .subscribeWith(new BaseObserver(view) {
                    @Override
                    public void onSuccess(Object obj) {
                        showSearchPage((SearchEntity)obj);
                    }

                    public void showSearchPage(SearchEntity entity) {
                        // refresh == true appends the result; otherwise it replaces what is shown.
                        if(refresh){
                            ((SearchContract.View)view).appendSearchResult(entity);
                        }else{
                            page = 0;
                            //显示搜索结果
                            ((SearchContract.View)view).showSearchResult(entity);
                        }
                    }
                })
        );
    }

}
