package com.dorbeza.nongbabi.presenter.partner;

import com.dorbeza.nongbabi.base.presenter.BasePresenter;
import com.dorbeza.nongbabi.partner.PartnerActivityMsgInfoContract;
import com.dorbeza.nongbabi.data.DataManager;
import com.dorbeza.nongbabi.data.entity.PartnerActivityMsgInfoEntity;
import com.dorbeza.nongbabi.data.http.BaseObserver;
import com.dorbeza.nongbabi.utils.RxUtil;

import javax.inject.Inject;

/**
 * 活动消息信息Presenter
 */
public class PartnerActivityMsgInfoPresenter extends BasePresenter<PartnerActivityMsgInfoContract.View>
    implements PartnerActivityMsgInfoContract.Model{
    private DataManager dataManager;

    @Inject
    public PartnerActivityMsgInfoPresenter(DataManager dataManager) {
        super(dataManager);
        this.dataManager = dataManager;
    }

    @Override
    public void signUpActivity(String id, int message_id) {
        // applyBaseResponseTransform unwraps the reply before subscribing, so onSuccess receives
        // the payload itself and not a BaseResponse.
        addDisposable(
                dataManager.activitySignUpInfo(id, message_id)
                .compose(RxUtil.applyIoSchedulers())
                .compose(RxUtil.applyBaseResponseTransform())
                .subscribeWith(new BaseObserver(view) {
                    @Override
                    public void onSuccess(Object obj) {
                        // The payload must be a PartnerActivityMsgInfoEntity; any other type
                        // throws ClassCastException here, before the view is called.
                        showInfo((PartnerActivityMsgInfoEntity)obj);
                    }

                    public void showInfo(PartnerActivityMsgInfoEntity info) {
                        view.showActivityMsgInfo(info);
                    }
                })
        );
    }

}
