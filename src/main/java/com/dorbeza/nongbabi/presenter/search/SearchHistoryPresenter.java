package com.dorbeza.nongbabi.presenter.search;

import android.text.TextUtils;

import com.dorbeza.nongbabi.base.presenter.BasePresenter;
import com.dorbeza.nongbabi.contract.search.SearchHistoryContract;
import com.dorbeza.nongbabi.data.DataManager;
import com.dorbeza.nongbabi.data.entity.SearchHotEntity;
import com.dorbeza.nongbabi.data.http.BaseObserver;
import com.dorbeza.nongbabi.search.SearchHotContract;
import com.dorbeza.nongbabi.utils.RxUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

/**
 *
 支持搜索历史记录的Presenter
 */
public class SearchHistoryPresenter extends BasePresenter<SearchHotContract.View>
    implements SearchHistoryContract.Presenter{
    private DataManager dataManager;

    @Inject
    public SearchHistoryPresenter(DataManager dataManager) {
        super(dataManager);
        this.dataManager = dataManager;
    }

    /**
     * History is kept as one comma-joined string, e.g. "a" then "a,b". Repeated keywords are
     * appended again, and a keyword containing a comma becomes several entries when loaded.
     */
    @Override
    public void saveHistory(String keyword) {
        String history = dataManager.getHistory();
        // The first keyword is stored alone so the string never starts with a comma; an empty
        // keyword replaces the whole history, which clears it.
        if(TextUtils.isEmpty(history) || TextUtils.isEmpty(keyword)){
            dataManager.addHistory(keyword);
        }else{
            dataManager.addHistory(history + ","+ keyword);
        }
    }

    @Override
    public void loadHotSearch() {
        addDisposable(
                dataManager.searchHot()
                .compose(RxUtil.applyIoSchedulers())
                .compose(RxUtil.applyBaseResponseTransform())
                .subscribeWith(new BaseObserver(view) {
                    @Override
                    public void onSuccess(Object obj) {
                        showHotList((List<SearchHotEntity>)obj);
                    }

                    public void showHotList(List<SearchHotEntity> list) {
                        view.showHotWords(list);
                    }
                })
        );
    }

    @Override
    public void loadHistory() {
        String history = dataManager.getHistory();
        if(!TextUtils.isEmpty(history)){
            // Arrays.asList gives a fixed-size list backed by the array, so the view cannot add or
            // remove entries in it.
            String[] array = history.split(",");
            view.showHistoryWords(Arrays.asList(array));
        }else{
            //表明当前无历史搜索记录，显示空的
            view.showHistoryWords(new ArrayList<String>());
        }
    }

}
