/*
 * The request runs on the IO schedulers, and the Integer count is taken out of its BaseResponse
 * before it reaches the observer. The subscription is registered with the base class, so it is
 * cancelled when the view detaches.
 */
package com.dorbeza.nongbabi.group;

import com.dorbeza.nongbabi.base.presenter.BasePresenter;
import com.dorbeza.nongbabi.contract.group.GroupContract;
import com.dorbeza.nongbabi.data.DataManager;
import com.dorbeza.nongbabi.data.http.BaseObserver;
import com.dorbeza.nongbabi.data.http.BaseResponse;
import com.dorbeza.nongbabi.utils.RxUtil;

import javax.inject.Inject;

/**
 * Asks the server how many members an IM group (by its IM id) has.
 */
public class GroupNumberPresenter extends BasePresenter<GroupContract.GroupNumberView> {

    /**
     * Same reference as the base class's dataManager.
     */
    private DataManager dataManager;

    @Inject
    public GroupNumberPresenter(DataManager dataManager) {
        super(dataManager);
        this.dataManager = dataManager;
    }

    public void loadGroupNumber(String groupId) {
        addDisposable(dataManager.getGroupNumber(groupId)
                .compose(RxUtil.<BaseResponse<Integer>>applyIoSchedulers())
                .compose(RxUtil.<Integer>applyBaseResponseTransform())
                .subscribeWith(new BaseObserver<Integer>(view) {
                    @Override
                    public void onSuccess(Integer number) {
                        // Uses view rather than mView; attachView sets both to the same object.
                        view.showGroupNumber(number);
                    }
                }));
    }
}
