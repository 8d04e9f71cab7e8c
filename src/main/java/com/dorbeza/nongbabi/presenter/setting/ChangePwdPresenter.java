package com.dorbeza.nongbabi.presenter.setting;

import android.text.TextUtils;

import com.dorbeza.nongbabi.R;
import com.dorbeza.nongbabi.app.NongBaBiApp;
import com.dorbeza.nongbabi.base.presenter.BasePresenter;
import com.dorbeza.nongbabi.contract2.PasswordContract;
import com.dorbeza.nongbabi.data.DataManager;
import com.dorbeza.nongbabi.data.http.BaseObserver;
import com.dorbeza.nongbabi.data.http.BaseResponse;
import com.dorbeza.nongbabi.utils.RxUtil;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * 修改密码Presenter
 */
public class ChangePwdPresenter extends BasePresenter<PasswordContract.View>
    implements PasswordContract.Model{
    private DataManager dataManager;

    @Inject
    public ChangePwdPresenter(DataManager dataManager) {
        super(dataManager);
        this.dataManager = dataManager;
    }

    @Override
    public void changePwd(String oldPwd, String newPwd, String verifyPwd) {
        // Checks stop at the first failure in this order: old, new, confirmation, then match.
        // Whitespace-only input is not empty to TextUtils.isEmpty and passes.
        if(TextUtils.isEmpty(oldPwd)){
            view.showMessage(NongBaBiApp.getInstance().getString(R.string.tip_empty_old_pwd));
            return;
        }else if(TextUtils.isEmpty(newPwd)){
            view.showMessage(NongBaBiApp.getInstance().getString(R.string.tip_empty_new_pwd));
            return;
        }else if(TextUtils.isEmpty(verifyPwd)){
            view.showMessage(NongBaBiApp.getInstance().getString(R.string.tip_empty_new_pwd_sure));
            return;
        }else if(!newPwd.equals(verifyPwd)){
            view.showMessage(NongBaBiApp.getInstance().getString(R.string.tip_different_pwd));
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("old_password", oldPwd);
        params.put("password", newPwd);
        addDisposable(
                dataManager.changePwd(params)
                .compose(RxUtil.applyIoSchedulers())
                .subscribeWith(new BaseObserver(view, true) {
                    @Override
                    public void onSuccess(Object obj) {
                        showChangePwdResult((BaseResponse) obj);
                    }

                    public void showChangePwdResult(BaseResponse response) {
                        view.showMessage(response.message);
                        // The message is shown whatever the code; success is reported only on 200.
                        if(response.code == 200){
                            view.onPasswordChanged();
                        }
                    }
                })
        );
    }

    /**
     * Sends the SMS code; on 200 the view starts its countdown (onCodeSent).
     */
    @Override
    public void sendCode(String mobile) {
        if (mobile.length() != 11) {
            view.showMessage(NongBaBiApp.getInstance().getString(R.string.tip_error_mobile));
            return;
        }
        addDisposable(dataManager.code(mobile)
                .compose(RxUtil.<BaseResponse>applyIoSchedulers())
                .subscribeWith(new BaseObserver<BaseResponse>(view, true) {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        view.showMessage(response.message);
                        if (response.code == 200) {
                            view.onCodeSent(response.message);
                        }
                    }
                }));
    }

    /**
     * Sets the login password (type 2) or the pay password (type 1) with the SMS code
     * (api/User_setting/edit_pass); the view has checked the fields.
     */
    @Override
    public void changePassword(Map<String, Object> params) {
        addDisposable(dataManager.changePwd(params)
                .compose(RxUtil.<BaseResponse>applyIoSchedulers())
                .subscribeWith(new BaseObserver<BaseResponse>(view, true) {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        view.showMessage(response.message);
                        if (response.code == 200) {
                            view.onPasswordChanged();
                        }
                    }
                }));
    }
}
