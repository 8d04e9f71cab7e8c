package com.dorbeza.nongbabi.presenter.setting;

import android.text.TextUtils;

import com.dorbeza.nongbabi.R;
import com.dorbeza.nongbabi.app.NongBaBiApp;
import com.dorbeza.nongbabi.base.presenter.BasePresenter;
import com.dorbeza.nongbabi.contract.setting.ChangeMobileContract;
import com.dorbeza.nongbabi.data.DataManager;
import com.dorbeza.nongbabi.data.http.BaseObserver;
import com.dorbeza.nongbabi.data.http.BaseResponse;
import com.dorbeza.nongbabi.utils.RxUtil;

import javax.inject.Inject;

/**
 * 修改绑定手机的Presenter处理类
 */
public class ChangeMobilePresenter extends BasePresenter<ChangeMobileContract.View>
    implements ChangeMobileContract.Presenter{
    private DataManager dataManager;

    @Inject
    public ChangeMobilePresenter(DataManager dataManager) {
        super(dataManager);
        this.dataManager = dataManager;
    }

    /**
     * mobile must not be null. Only its length is checked (exactly 11 characters, digits or not)
     * before the code is requested.
     */
    @Override
    public void sendCode(String mobile) {
        if (mobile.length() != 11) {//不是11位就直接提示错误就可以了
            // Validation errors go through the same showError as server messages and return before
            // any request is made.
            view.showError(NongBaBiApp.getInstance().getString(R.string.tip_error_mobile));
            return;
        }

        // Without the base-response transform, onSuccess receives the whole BaseResponse, and its
        // code is checked below.
        addDisposable(
                dataManager.code(mobile)
                .compose(RxUtil.applyIoSchedulers())
                .subscribeWith(new BaseObserver(view, true) {
                    @Override
                    public void onSuccess(Object obj) {
                        showSendCodeResult((BaseResponse) obj);
                    }

                    public void showSendCodeResult(BaseResponse response) {
                        view.showError(response.message);
                        if(response.code == 200){
                            //验证码发送成功
                            view.showVerifyCodeSent();
                        }
                    }
                })
        );
    }

    @Override
    public void verifyOldMobile(String mobile, String code) {
        // The mobile is checked before the code, so when both are invalid only the mobile error
        // shows. TextUtils.isEmpty treats both null and "" as empty.
        if (mobile.length() != 11) {//不是11位就直接提示错误就可以了
            view.showError(NongBaBiApp.getInstance().getString(R.string.tip_error_mobile));
            return;
        }else if(TextUtils.isEmpty(code)){
            view.showError(NongBaBiApp.getInstance().getString(R.string.tip_empty_code));
            return;
        }
        addDisposable(
                dataManager.verifyOldMobile(mobile, code)
                .compose(RxUtil.applyIoSchedulers())
                .subscribeWith(new BaseObserver(view, true) {
                    @Override
                    public void onSuccess(Object obj) {
                        showVerifyResult((BaseResponse) obj);
                    }

                    public void showVerifyResult(final BaseResponse response) {
                        view.showError(response.message);
                        // Only a 200 reply moves the view on; other codes just show the message.
                        if(response.code == 200){
                            view.onOldMobileVerified();
                        }
                    }
                })
        );
    }

    @Override
    public void bindNewMobile(String mobile, String code) {
        // Same checks and order as verifyOldMobile: first an 11-character mobile, then a non-empty
        // code.
        if (mobile.length() != 11) {
            view.showError(NongBaBiApp.getInstance().getString(R.string.tip_error_mobile));
            return;
        }else if(TextUtils.isEmpty(code)){
            view.showError(NongBaBiApp.getInstance().getString(R.string.tip_empty_code));
            return;
        }
        addDisposable(
                dataManager.bindNewMobile(mobile, code)
                .compose(RxUtil.applyIoSchedulers())
                .subscribeWith(new BaseObserver(view, true) {
                    @Override
                    public void onSuccess(Object obj) {
                        showBindNewResult((BaseResponse) obj);
                    }

                    public void showBindNewResult(final BaseResponse response) {
                        view.showError(response.message);
                        // On 200 the new mobile is bound; any other code only shows the message.
                        if(response.code == 200){
                            view.onNewMobileBound();
                        }
                    }
                })
        );
    }

}
