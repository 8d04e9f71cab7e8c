/*
 * Screen that changes either the login password or the pay password. The intent extra p1 chooses
 * the mode (2, the default, for login; anything else for pay), and p2 supplies an optional mobile
 * number. initToolbar and initUI read pwdType and mobile, both filled in initData. The code button
 * asks the presenter to send a code, and the presenter answers through onCodeSent. The submit
 * button checks the inputs on the device and then passes a map to the presenter, which answers
 * through onPasswordChanged.
 */
package com.dorbeza.nongbabi.ui.setting.activity;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorbeza.nongbabi.R;
import com.dorbeza.nongbabi.base.activity.BaseActivity;
import com.dorbeza.nongbabi.contract2.PasswordContract;
import com.dorbeza.nongbabi.event.PayPwdEvent;
import com.dorbeza.nongbabi.presenter.setting.ChangePwdPresenter;
import com.dorbeza.nongbabi.utils.CommonUtils;
import com.dorbeza.nongbabi.utils.NavigationHelper;
import com.dorbeza.nongbabi.utils.StatusBarUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Description:修改密码
 */

public class ChangePwdActivity extends BaseActivity<ChangePwdPresenter> implements PasswordContract.View {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right)
    TextView toolbarRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.edt_new_pwd)
    EditText edtNewPwd;
    @BindView(R.id.view_1)
    View view1;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.edt_new_pwd_sure)
    EditText edtNewPwdSure;
    @BindView(R.id.btn)
    Button btn;
    @BindView(R.id.edt_mobile)
    EditText edtMobile;
    @BindView(R.id.tv_4)
    TextView tv4;
    @BindView(R.id.edt_code)
    EditText edtCode;
    @BindView(R.id.btn_code)
    TextView btnCode;
    @BindView(R.id.view3)
    View view3;

    //修改密码为2，支付密码为1

    private int pwdType;
    /**
     * When non-empty, initUI puts this number in edtMobile and makes the field non-focusable, so
     * the user cannot edit it.
     */
    private String mobile;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_pwd;
    }

    @Override
    protected void initInject() {
        mActivityComponent.inject(this);
    }

    @Override
    protected void initToolbar() {
        StatusBarUtils.setStatusBarLightMode(activity);
        StatusBarUtils.setTopInset(activity,toolbar);
        toolbar.setNavigationIcon(R.mipmap.black_back);
        // Any value other than 2 counts as a pay password: both new-password fields are limited to
        // 6 characters and use a numeric password keyboard.
        if(pwdType==2) {
            toolbarTitle.setText("修改密码");
        }else{
            toolbarTitle.setText("支付密码");
            edtNewPwd.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
            edtNewPwdSure.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
            edtNewPwd.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
            edtNewPwdSure.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        }
    }

    @Override
    protected void initUI() {
        if(!TextUtils.isEmpty(mobile)){
            edtMobile.setText(mobile);
            edtMobile.setFocusable(false);
            edtMobile.setFocusableInTouchMode(false);
        }
    }

    @Override
    protected void initData() {
        // Falls back to 2 (login password) when the extra p1 is absent.
        pwdType = getIntent().getIntExtra("p1",2);
        mobile = getIntent().getStringExtra("p2");
    }

    @Override
    public void onPasswordChanged() {
        // A new login password ends the session, so the user is logged out; a pay-password change
        // is posted as PayPwdEvent(PAYPWD) and the screen closes.
        if(pwdType==2){
            NavigationHelper.logout(activity);
        }else{
            EventBus.getDefault().post(new PayPwdEvent(PayPwdEvent.PAYPWD));
            finish();
        }
    }

    @Override
    public void onCodeSent(String message) {
        // The message is not shown; the call only starts the countdown on btnCode.
        CommonUtils.startCountDown(btnCode);
    }

    @OnClick({R.id.btn, R.id.btn_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_code: //获取验证码
                // The number is sent exactly as typed, without the 11-character check that the
                // submit branch applies.
                mPresenter.sendCode(edtMobile.getText().toString());
                break;
            case R.id.btn:   //提交修改
                // The checks run in order and the first failure shows a toast and stops. For
                // example, an 11-character mobile with the code "123" fails the next check,
                // because the code must be exactly 4 characters.
                if(edtMobile.getText().toString().length() !=11){
                    CommonUtils.showToast(activity, getString(R.string.tip_error_mobile));
                }else if(edtCode.getText().toString().length() !=4) {
                    CommonUtils.showToast(activity, getString(R.string.tip_empty_code));
                }else if(pwdType==1 && edtNewPwd.getText().toString().length()!=6){
                    CommonUtils.showToast(activity, "支付密码长度为6位");
                }else if(TextUtils.isEmpty(edtNewPwd.getText().toString())){
                    CommonUtils.showToast(activity, getString(R.string.tip_empty_new_pwd));
                }else if(!edtNewPwd.getText().toString().equals(edtNewPwdSure.getText().toString())){
                    CommonUtils.showToast(activity, getString(R.string.tip_different_pwd));
                }else{
                    Map<String,Object> map = new HashMap<>();
                    map.put("type", pwdType);
                    map.put("mobile", edtMobile.getText().toString().trim());
                    map.put("code",edtCode.getText().toString().trim());
                    // The password goes untrimmed while mobile and code are trimmed, so spaces
                    // become part of the password.
                    map.put("password", edtNewPwd.getText().toString());
                    mPresenter.changePassword(map);
                }
                break;
        }
    }

}
