/*
 * Pairs a balance-detail view (BaseView) with a presenter (BaseModel). The presenter takes an int
 * type and a loadMore flag, and the view receives lists of BalanceDetailEntity.
 */
package com.dorbeza.nongbabi.contract;

import com.dorbeza.nongbabi.base.model.BaseModel;
import com.dorbeza.nongbabi.base.view.BaseView;
import com.dorbeza.nongbabi.data.entity.BalanceDetailEntity;

import java.util.List;

/**
 * 余额明细
 */
public interface BalanceDetailContract {
    interface BalanceDetailView extends BaseView {
        void showBalanceDetails(List<BalanceDetailEntity> details);
        void showMoreBalanceDetails(List<BalanceDetailEntity> details);
    }
    interface BalanceDetailPresenter extends BaseModel {
        void loadBalanceDetails(int type, boolean loadMore);
        void loadNextPage(int type);
    }
}
