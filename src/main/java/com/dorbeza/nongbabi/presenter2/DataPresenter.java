/*
 * Holds the injected DataManager for a presenter typed to the publish-tag view that also
 * implements the publish-fragment contract; it hands the manager to BasePresenter, keeps its own
 * reference and starts no requests.
 */
package com.dorbeza.nongbabi.presenter2;

import com.dorbeza.nongbabi.base.presenter.BasePresenter;
import com.dorbeza.nongbabi.data.DataManager;
import com.dorbeza.nongbabi.release.contract.PublishFragmentContract;
import com.dorbeza.nongbabi.release.contract.PublishTagContract;

import javax.inject.Inject;

public class DataPresenter extends BasePresenter<PublishTagContract> implements PublishFragmentContract {

    private DataManager dataManager;

    private int counter = 0;

    @Inject
    public DataPresenter(DataManager dataManager) {
        super(dataManager);
        this.dataManager = dataManager;
    }

}
