package com.dorbeza.nongbabi.presenter.apply;

import com.dorbeza.nongbabi.base.presenter.BasePresenter;
import com.dorbeza.nongbabi.data.DataManager;
import com.dorbeza.nongbabi.release.contract.PublishFragmentContract;
import com.dorbeza.nongbabi.release.contract.PublishTagContract;

import javax.inject.Inject;

/**
 * Keeps the injected DataManager in its own field as well as passing it to the base presenter. It
 * declares no requests.
 */
public class AddTagPresenter extends BasePresenter<PublishTagContract>
        implements PublishFragmentContract{

    private DataManager dataManager;
    private int page = 0;
    @Inject
    public AddTagPresenter(DataManager dataManager) {
        super(dataManager);
        this.dataManager = dataManager;
    }


}
