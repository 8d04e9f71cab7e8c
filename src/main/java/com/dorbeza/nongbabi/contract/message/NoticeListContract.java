/*
 * The presenter loads notices by int type, either with a loadMore flag or through a next-page
 * call. The view receives lists of NoticeListEntity.
 */
package com.dorbeza.nongbabi.contract.message;

import com.dorbeza.nongbabi.base.model.BaseModel;
import com.dorbeza.nongbabi.base.view.BaseView;
import com.dorbeza.nongbabi.data.NoticeListEntity;

import java.util.List;

/**
 * 通知列表
 */
public interface NoticeListContract {
    interface NoticeListView extends BaseView{
        void showNoticeList(List<NoticeListEntity> noticeList);
        void showMoreNotices(List<NoticeListEntity> noticeList);
    }
    interface NoticeListPresenter extends BaseModel{
        void loadNotices(int type, boolean loadMore);
        void loadNextPage(int type);
    }
}
