/*
 * Loads the home screen's group list and user profile and sends a login-time refresh, each as one
 * request from DataManager whose result goes to the view. Every chain is registered through
 * addDisposable from BasePresenter rather than held in a field here. Group and profile results
 * reach mView.showGroupList and mView.showUserInfo, so a view must be attached when they arrive.
 * The login-time call is built with a null view and drops its result.
 */
package com.dorbeza.nongbabi.presenter.home;

import com.dorbeza.nongbabi.base.presenter.BasePresenter;
import com.dorbeza.nongbabi.contract.group.GroupContract;
import com.dorbeza.nongbabi.data.DataManager;
import com.dorbeza.nongbabi.data.entity.GroupEntity;
import com.dorbeza.nongbabi.data.entity.UserInfoEntity;
import com.dorbeza.nongbabi.data.http.BaseObserver;
import com.dorbeza.nongbabi.data.http.BaseResponse;
import com.dorbeza.nongbabi.utils.RxUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

public class HomePresenter extends BasePresenter<GroupContract.GroupView> implements GroupContract.GroupPresenter {

    /**
     * Same DataManager given to BasePresenter; kept here so the request methods can call it
     * directly.
     */
    private DataManager dataManager;

    @Inject
    public HomePresenter(DataManager dataManager) {
        super(dataManager);
        this.dataManager = dataManager;
    }

    @Override
    public void getGroups() {
        // applyBaseResponseTransform strips the BaseResponse wrapper, so the observer receives the list
        // itself. This presenter uses addDisposable and the one-argument BaseObserver, unlike the
        // login presenters.
        addDisposable(dataManager.getGroup()
                .compose(RxUtil.applyIoSchedulers())
                .compose(RxUtil.<List<GroupEntity>>applyBaseResponseTransform())
                .subscribeWith(new BaseObserver<List<GroupEntity>>(mView) {
                    @Override
                    public void onSuccess(List<GroupEntity> groupEntities) {
                        handleResponse(groupEntities);
                    }

                    public void handleResponse(List<GroupEntity> response) {
                        // The list goes to the view as received, with no sorting or filtering
                        // here.
                        mView.showGroupList(response);
                    }
                }));
    }

    @Override
    public void getUserInfo(String token) {
        // The token is passed unchanged; no null or empty check is made before the request.
        addDisposable(dataManager.getUserInfo(token)
                .compose(RxUtil.applyIoSchedulers())
                .compose(RxUtil.<UserInfoEntity>applyBaseResponseTransform())
                .subscribeWith(new BaseObserver<UserInfoEntity>(mView) {
                    @Override
                    public void onSuccess(UserInfoEntity userInfoEntity) {
                        handleResponse(userInfoEntity);
                    }

                    // handleResponse here is a plain method, not an override; onSuccess is its
                    // only caller.
                    public void handleResponse(UserInfoEntity response) {
                        mView.showUserInfo(response);

                    }
                }));
    }

    /**
     * Threads are set by hand instead of with applyIoSchedulers. The result arrives on the main
     * thread, but handleResponse is empty, so nothing in the app changes on success.
     */
    @Override
    public void refreshLoginTime() {

        // no view attached: the result is ignored
        addDisposable(dataManager.refreshLoginTime().subscribeOn(Schedulers.io())
                .observeOn((AndroidSchedulers.mainThread()))
                .subscribeWith(new BaseObserver<BaseResponse>(null) {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        handleResponse(baseResponse);
                    }

                    public void handleResponse(BaseResponse response) {

                    }
                }));
    }
}
