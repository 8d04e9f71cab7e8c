/*
 * Hot search contract: the view shows history words as plain strings and hot words as
 * SearchHotEntity items. The model adds nothing to BaseModel.
 */
package com.dorbeza.nongbabi.search;

import com.dorbeza.nongbabi.base.model.BaseModel;
import com.dorbeza.nongbabi.base.view.BaseView;
import com.dorbeza.nongbabi.data.entity.SearchHotEntity;

import java.util.List;

public interface SearchHotContract {

    interface View extends BaseView{

        void showHistoryWords(List<String> historyWords);

        void showHotWords(List<SearchHotEntity> searchHotEntity);
    }

    interface Model extends BaseModel{
    }
}
