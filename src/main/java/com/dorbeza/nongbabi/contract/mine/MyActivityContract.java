/*
 * Declares a view that receives lists of MyActivityListEntity through show and append callbacks, a
 * PayEntity through a pay-result callback, and a no-argument refresh-complete signal; the
 * presenter adds nothing to BaseModel.
 */
package com.dorbeza.nongbabi.contract.mine;

import com.dorbeza.nongbabi.base.model.BaseModel;
import com.dorbeza.nongbabi.base.view.AbstractView;
import com.dorbeza.nongbabi.data.entity.MyActivityListEntity;
import com.dorbeza.nongbabi.data.entity.PayEntity;

import java.util.List;

public interface MyActivityContract {
    interface View extends AbstractView {
        void showMyActivityList(List<MyActivityListEntity> list);
        void showPayResult(PayEntity entity);
        void onRefreshComplete();
        void appendMyActivityList(List<MyActivityListEntity> list);
    }
    interface Presenter extends BaseModel {}
}
