package com.dorbeza.nongbabi.presenter.setting;

import android.text.TextUtils;

import com.dorbeza.nongbabi.R;
import com.dorbeza.nongbabi.app.NongBaBiApp;
import com.dorbeza.nongbabi.base.presenter.BasePresenter;
import com.dorbeza.nongbabi.contract.setting.ChangePwdContract;
import com.dorbeza.nongbabi.data.DataManager;
import com.dorbeza.nongbabi.data.http.BaseObserver;
import com.dorbeza.nongbabi.data.http.BaseResponse;
import com.dorbeza.nongbabi.utils.RxUtil;

import javax.inject.Inject;

/**
 * 修改密码Presenter
 */
public class ChangePwdPresenter extends BasePresenter<ChangePwdContract.View>
    implements ChangePwdContract.Presenter{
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
            view.showError(NongBaBiApp.getInstance().getString(R.string.tip_empty_old_pwd));
            return;
        }else if(TextUtils.isEmpty(newPwd)){
            view.showError(NongBaBiApp.getInstance().getString(R.string.tip_empty_new_pwd));
            return;
        }else if(TextUtils.isEmpty(verifyPwd)){
            view.showError(NongBaBiApp.getInstance().getString(R.string.tip_empty_new_pwd_sure));
            return;
        }else if(!newPwd.equals(verifyPwd)){
            view.showError(NongBaBiApp.getInstance().getString(R.string.tip_different_pwd));
            return;
        }
        addDisposable(
                dataManager.changePwd(oldPwd, newPwd)
                .compose(RxUtil.applyIoSchedulers())
                .subscribeWith(new BaseObserver(view, true) {
                    @Override
                    public void onSuccess(Object obj) {
                        showChangePwdResult((BaseResponse) obj);
                    }

                    public void showChangePwdResult(BaseResponse response) {
                        ((ChangePwdContract.View)view).showError(response.message);
                        // The message is shown whatever the code; success is reported only on 200.
                        if(response.code == 200){
                            ((ChangePwdContract.View)view).showChangePwdSuccess();
                        }
                    }
                })
        );
    }

}
