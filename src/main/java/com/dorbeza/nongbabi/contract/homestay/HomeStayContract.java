package com.dorbeza.nongbabi.contract.homestay;

import com.dorbeza.nongbabi.base.model.BaseModel;
import com.dorbeza.nongbabi.base.view.BaseView;
import com.dorbeza.nongbabi.data.entity.HomeStayEntity;

/**
 * 发现订房
 */
public interface HomeStayContract {
    /**
     * Follow and unfollow callbacks take no arguments; favorite state arrives as a single boolean.
     */
    interface HomeStayView extends BaseView{
        void showFollowed();
        void showHomeStay(HomeStayEntity entity);
        void showHomeStayFavorite(boolean isFavorite);
        void showUnfollowed();
    }
    interface HomeStayPresenter extends BaseModel{
        void loadHomeStayDetail(String id);
        void attention(String id, String type);
        void collect(String id);
    }
}
