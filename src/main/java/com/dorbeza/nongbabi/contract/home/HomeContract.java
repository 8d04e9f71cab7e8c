/*
 * Contract for the discover home page. The presenter loads the home data, guide data by type and
 * id, and other pagers by id with paging, and it likes a guide row. The view shows each result, an
 * update prompt or a login requirement.
 */
package com.dorbeza.nongbabi.contract.home;

import com.dorbeza.nongbabi.base.model.BaseModel;
import com.dorbeza.nongbabi.base.view.BaseView;
import com.dorbeza.nongbabi.data.entity.HomeEntity;
import com.dorbeza.nongbabi.data.entity.UpdateEntity;

import java.util.List;

/**
 * 发现-首页
 */
public interface HomeContract {
    interface HomeView extends BaseView{
        void showHome(HomeEntity homeEntity);
        void showUpdate(UpdateEntity updateEntity);
        /**
         * Takes the loadMore flag itself, in place of a separate showMore callback.
         */
        void showComplexList(List<HomeEntity.ComplexListBean> contents, boolean loadMore);
        /**
         * Answer to a like request: the new like state and like count of the row at position.
         */
        void showLikeResult(boolean liked, int position, int likeCount);
        void showGuideData(HomeEntity homeEntity);
        void showLoginRequired();
    }
    interface HomePresenter extends BaseModel{
        void onAttach();
        void loadHome();
        void loadGuideData(String type, String id);
        void loadOtherPager(String id, boolean loadMore);
        void loadNextPage(String id);
        void likeGuide(String id, String category, int position);
    }
}
