/*
 * The view callbacks take a whole TeamEntity for first and further loads, not a list. The
 * presenter adds nothing to BaseModel.
 */
package com.dorbeza.nongbabi.contract;

import com.dorbeza.nongbabi.base.model.BaseModel;
import com.dorbeza.nongbabi.base.view.BaseView;
import com.dorbeza.nongbabi.data.entity.TeamEntity;

/**
 * 团队协议接口
 */
public interface TeamContract {
    interface TeamView extends BaseView {
        void showTeam(TeamEntity data);
        void showMoreTeam(TeamEntity data);
    }

    interface TeamPresenter extends BaseModel {
    }
}
