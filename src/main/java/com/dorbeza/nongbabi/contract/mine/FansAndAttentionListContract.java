/*
 * Declares show and append view callbacks that both take a List of FansListEntity, and a presenter
 * declaring nothing beyond BaseModel.
 */
package com.dorbeza.nongbabi.contract.mine;

import com.dorbeza.nongbabi.base.model.BaseModel;
import com.dorbeza.nongbabi.base.view.AbstractView;
import com.dorbeza.nongbabi.data.entity.FansListEntity;

import java.util.List;

public interface FansAndAttentionListContract {
    interface View extends AbstractView {
        void showFansList(List<FansListEntity> list);
        void appendFansList(List<FansListEntity> list);
    }
    interface Presenter extends BaseModel {}
}
