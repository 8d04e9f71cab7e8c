/*
 * Declares a view with show and append callbacks, each receiving a List of BalanceDetailEntity,
 * alongside a presenter that adds no methods to BaseModel.
 */
package com.dorbeza.nongbabi.contract.mine;

import com.dorbeza.nongbabi.base.model.BaseModel;
import com.dorbeza.nongbabi.base.view.AbstractView;
import com.dorbeza.nongbabi.data.entity.BalanceDetailEntity;

import java.util.List;

public interface BalanceDetailContract {
    interface View extends AbstractView {
        void showBalanceDetails(List<BalanceDetailEntity> list);
        void appendBalanceDetails(List<BalanceDetailEntity> list);
    }
    interface Presenter extends BaseModel {}
}
