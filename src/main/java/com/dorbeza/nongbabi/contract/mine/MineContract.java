/*
 * Declares a view with three callbacks: two, named show and refresh, take a MineEntity, and the
 * third takes a MineTopEntity; the presenter adds no methods to BaseModel.
 */
package com.dorbeza.nongbabi.contract.mine;

import com.dorbeza.nongbabi.base.model.BaseModel;
import com.dorbeza.nongbabi.base.view.AbstractView;
import com.dorbeza.nongbabi.data.entity.MineEntity;
import com.dorbeza.nongbabi.data.entity.MineTopEntity;

public interface MineContract {
    interface View extends AbstractView {
        void showMineInfo(MineEntity entity);
        void refreshMineInfo(MineEntity entity);
        void showMineTop(MineTopEntity entity);
    }
    interface Presenter extends BaseModel {}
}
