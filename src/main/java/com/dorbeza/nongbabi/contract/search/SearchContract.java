/*
 * Declares a view whose show and append callbacks each take a single SearchEntity rather than a
 * list, and an empty presenter over BaseModel.
 */
package com.dorbeza.nongbabi.contract.search;

import com.dorbeza.nongbabi.base.model.BaseModel;
import com.dorbeza.nongbabi.base.view.AbstractView;
import com.dorbeza.nongbabi.data.entity.SearchEntity;

public interface SearchContract {
    interface View extends AbstractView {
        void showSearchResult(SearchEntity entity);
        void appendSearchResult(SearchEntity entity);
    }
    interface Presenter extends BaseModel {}
}
