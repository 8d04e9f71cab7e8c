/*
 * Declares a view that receives history as a List of String and hot searches as a List of
 * SearchHotEntity.
 */
package com.dorbeza.nongbabi.contract.search;

import com.dorbeza.nongbabi.base.model.BaseModel;
import com.dorbeza.nongbabi.base.view.AbstractView;
import com.dorbeza.nongbabi.data.entity.SearchHotEntity;

import java.util.List;

public interface SearchHistoryContract {
    interface View extends AbstractView {
        void showSearchHistory(List<String> list);
        void showHotSearch(List<SearchHotEntity> list);
    }
    /**
     * Adds three methods to BaseModel, for saving a keyword and for loading hot searches and
     * history.
     */
    interface Presenter extends BaseModel {
        void saveHistory(String keyword);
        void loadHotSearch();
        void loadHistory();
    }
}
