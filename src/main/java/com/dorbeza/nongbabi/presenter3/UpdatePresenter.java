package com.dorbeza.nongbabi.presenter3;

import com.dorbeza.nongbabi.base.presenter.BasePresenter;
import com.dorbeza.nongbabi.contract2.UpdateContract;
import com.dorbeza.nongbabi.data.DataManager;
import com.dorbeza.nongbabi.data.entity.UpdateEntity;
import com.dorbeza.nongbabi.data.http.BaseObserver;
import com.dorbeza.nongbabi.data.http.BaseResponse;
import com.dorbeza.nongbabi.utils.CommonUtils;
import com.dorbeza.nongbabi.utils.RxUtil;

import javax.inject.Inject;

/**
 * The settings' version check (api/Welcome/update, type "2" for Android), the same request the
 * home screen makes: a newer version reaches the view, otherwise the user is told it is current.
 */
public class UpdatePresenter extends BasePresenter<UpdateContract.View> implements UpdateContract.Model {

    private DataManager dataManager;

    @Inject
    public UpdatePresenter(DataManager dataManager) {
        super(dataManager);
        this.dataManager = dataManager;
    }

    public void checkUpdate() {
        addDisposable(dataManager.update("2")
                .compose(RxUtil.<BaseResponse<UpdateEntity>>applyIoSchedulers())
                .compose(RxUtil.<UpdateEntity>applyBaseResponseTransform())
                .subscribeWith(new BaseObserver<UpdateEntity>(view, true) {
                    @Override
                    public void onSuccess(UpdateEntity entity) {
                        if (CommonUtils.isVersionNewer(CommonUtils.getVersionName(), entity.version_num)) {
                            view.showUpdateInfo(entity);
                        } else {
                            view.showMessage("已是最新版本");
                        }
                    }
                }));
    }
}
