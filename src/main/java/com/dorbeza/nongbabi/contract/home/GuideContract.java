/*
 * Contract for the guide list. The presenter loads guides by int category with string query
 * parameters and a loadMore flag, pages onward, and loads tags by subtype.
 */
package com.dorbeza.nongbabi.contract.home;

import com.dorbeza.nongbabi.base.model.BaseModel;
import com.dorbeza.nongbabi.base.view.BaseView;
import com.dorbeza.nongbabi.data.entity.GuideListEntity;
import com.dorbeza.nongbabi.data.entity.TagListEntity;

import java.util.List;
import java.util.Map;

/**
 * 向导
 */
public interface GuideContract {
    interface GuideView extends BaseView{
        void showGuideList(GuideListEntity listEntity);
        void showGuideTagList(List<TagListEntity> tagLists);
        void showMoreGuides(GuideListEntity guideListEntity);
    }
    interface GuidePresenter extends BaseModel{
        void loadGuideList(int categoryId, Map<String, String> queryParams, boolean loadMore);
        /**
         * Unlike most list contracts here, this next-page call takes a loadMore flag instead of
         * the list key.
         */
        void loadNextPage(boolean loadMore);
        void loadTags(String subType);
    }
}
