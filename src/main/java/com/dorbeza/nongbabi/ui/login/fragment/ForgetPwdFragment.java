/*
 * Lets the user reset a forgotten password: enter a phone number, request a code, and type the new
 * password twice. Both buttons pass the field values to the injected ResetPasswordPresenter with
 * no checking here. When the presenter reports that the code was sent or the password was reset,
 * the LoginView callbacks start the countdown or leave the screen.
 */
package com.dorbeza.nongbabi.ui.login.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorbeza.nongbabi.R;
import com.dorbeza.nongbabi.contract.login.LoginContract;
import com.dorbeza.nongbabi.presenter.login.ResetPasswordPresenter;
import com.dorbeza.nongbabi.base.fragment.BaseFragment;
import com.dorbeza.nongbabi.utils.CommonUtils;
import com.dorbeza.nongbabi.utils.KeyboardLayoutHelper;
import com.dorbeza.nongbabi.utils.StatusBarUtils;

public class ForgetPwdFragment extends BaseFragment<ResetPasswordPresenter> implements LoginContract.LoginView {

    @BindView(R.id.img_back)
    ImageButton imgBack;
    @BindView(R.id.top)
    FrameLayout top;
    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.edt_code)
    EditText edtCode;
    /**
     * Also serves as the countdown display once a code is sent.
     */
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.edt_pwd)
    EditText edtPwd;
    @BindView(R.id.edt_pwd_sure)
    EditText edtPwdSure;
    @BindView(R.id.btn_register)
    Button btnRegister;

    private String argument1;
    private String argument2;

    public ForgetPwdFragment() {

    }

    /**
     * Stores both values under param1 and param2 for onCreate to read back.
     */
    public static ForgetPwdFragment newInstance(String argument1, String argument2) {
        ForgetPwdFragment fragment = new ForgetPwdFragment();
        Bundle args = new Bundle();
        args.putString("param1", argument1);
        args.putString("param2", argument2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            argument1 = getArguments().getString("param1");
            argument2 = getArguments().getString("param2");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_forget_pwd;
    }

    @Override
    protected void initPresenter() {
        fragmentComponent.inject(this);
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void afterInit() {
        // Shifts the top FrameLayout below the status bar, then sets up keyboard assistance on the
        // hosting activity.
        StatusBarUtils.offsetTopView(activity, top);

        KeyboardLayoutHelper.assistActivity(activity);
    }

    @OnClick({R.id.img_back, R.id.tv_get_code, R.id.btn_register})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                popOrFinish();
                break;
            case R.id.tv_get_code:
                // Sends the trimmed phone with no length check; the countdown waits for
                // onCodeSent.
                presenter.sendCode(edtPhone.getText().toString().trim());
                break;
            case R.id.btn_register:
                // The argument order is phone, new password, confirmation, then code; this screen
                // checks none of them, so empty or mismatched values reach the presenter, and the
                // code is passed without trimming.
                presenter.resetPassword(edtPhone.getText().toString().trim(), edtPwd.getText().toString().trim(), edtPwdSure.getText().toString().trim(), edtCode.getText().toString());
                break;
        }
    }

    @Override
    public void onPasswordReset() {
        // Called once the password is reset; leaves the screen the same way as the back button.
        popOrFinish();
    }

    @Override
    public void onCodeSent() {
        // On this screen the resend countdown starts once the code is sent; no other method here
        // starts it.
        CommonUtils.startCountDown(tvGetCode);
    }

}
