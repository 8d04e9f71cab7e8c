package com.dorbeza.nongbabi.presenter.apply;

import com.dorbeza.nongbabi.base.presenter.BasePresenter;
import com.dorbeza.nongbabi.contract.apply.AddTagContract;
import com.dorbeza.nongbabi.data.DataManager;

import javax.inject.Inject;

/**
 * Keeps the injected DataManager in its own field as well as passing it to the base presenter. It
 * declares no requests.
 */
public class AddTagPresenter extends BasePresenter<AddTagContract.View>
        implements AddTagContract.Presenter{

    private DataManager dataManager;
    private int page = 0;
    @Inject
    public AddTagPresenter(DataManager dataManager) {
        super(dataManager);
        this.dataManager = dataManager;
    }


}
