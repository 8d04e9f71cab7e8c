/*
 * Declares a view whose two callbacks, one named show and one append, each take a List of
 * NoticeListEntity, and a presenter adding no methods to BaseModel.
 */
package com.dorbeza.nongbabi.contract.message;

import com.dorbeza.nongbabi.base.model.BaseModel;
import com.dorbeza.nongbabi.base.view.AbstractView;
import com.dorbeza.nongbabi.data.NoticeListEntity;

import java.util.List;

public interface NoticeContract {
    interface View extends AbstractView {
        void showNoticeList(List<NoticeListEntity> list);
        void appendNoticeList(List<NoticeListEntity> list);
    }
    interface Presenter extends BaseModel {}
}
