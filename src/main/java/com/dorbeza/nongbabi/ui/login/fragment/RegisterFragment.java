/*
 * Registration screen: the user fills in phone number, SMS code, password twice and an invite
 * code, and the back, get-code, register and agreement clicks all go through one handler. Get-code
 * and register hand the field values to the injected RegisterPresenter, which answers through the
 * VerifyCodeView callbacks onCodeSent and onRegisterSuccess. A successful register closes the
 * hosting activity. It also leaves a flag in AppConfig that MainActivity.onResume reads to
 * reconnect IM.
 */
package com.dorbeza.nongbabi.ui.login.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorbeza.nongbabi.R;
import com.dorbeza.nongbabi.app.AppConfig;
import com.dorbeza.nongbabi.contract.login.VerifyCodeContract;
import com.dorbeza.nongbabi.presenter.login.RegisterPresenter;
import com.dorbeza.nongbabi.base.fragment.BaseFragment;
import com.dorbeza.nongbabi.ui.setting.activity.ArticleActivity;
import com.dorbeza.nongbabi.utils.KeyboardLayoutHelper;
import com.dorbeza.nongbabi.utils.CommonUtils;
import com.dorbeza.nongbabi.utils.NavigationHelper;
import com.dorbeza.nongbabi.utils.StatusBarUtils;

public class RegisterFragment extends BaseFragment<RegisterPresenter> implements VerifyCodeContract.VerifyCodeView {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String firstParam;
    private String secondParam;

    @BindView(R.id.img_back)
    ImageButton imgBack;
    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.edt_code)
    EditText edtCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.edt_pwd)
    EditText edtPwd;
    @BindView(R.id.edt_pwd_sure)
    EditText edtPwdSure;
    @BindView(R.id.edt_pwd_invite_code)
    EditText edtInViteCode;
    @BindView(R.id.btn_register)
    Button btnRegister;
    @BindView(R.id.img_agree)
    ImageView imgAgree;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;

    /**
     * Stores both strings in the arguments Bundle rather than in fields, so they survive the
     * fragment being recreated; onCreate reads them back under the same keys.
     */
    public static RegisterFragment newInstance(String param1, String param2) {
        RegisterFragment fragment = new RegisterFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_register;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initPresenter() {
        fragmentComponent.inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            firstParam = getArguments().getString(ARG_PARAM1);
            secondParam = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    protected void initListeners(){}

    @Override
    protected void afterInit() {
        StatusBarUtils.fitStatusBarPadding(activity,imgBack);
        KeyboardLayoutHelper.assistActivity(activity);
        // The agreement image starts selected, so the register check below passes unless its
        // selected state is cleared.
        imgAgree.setSelected(true);
    }

    @OnClick({R.id.img_back,R.id.tv_get_code,R.id.btn_register,R.id.tv_agreement})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                popOrFinish();
                break;
            case R.id.tv_get_code:
                // Only the trimmed phone number goes to the presenter.
                presenter.sendCode(edtPhone.getText().toString().trim());
                break;
            case R.id.btn_register:
                // Register is refused with a message while the agreement image is not selected;
                // nothing reaches the presenter in that case.
                if (!imgAgree.isSelected()) {
                    showMessage("请先同意用户注册协议");
                    return;
                }
                // Phone, password, confirmation and code are trimmed, but the invite code is
                // passed exactly as typed; the argument order is phone, password, confirmation,
                // code, invite.
                presenter.register(edtPhone.getText().toString().trim(),edtPwd.getText().toString().trim(),edtPwdSure.getText().toString().trim(),edtCode.getText().toString().trim(),edtInViteCode.getText().toString());
                break;
            case R.id.tv_agreement:
                // Opens ArticleActivity, handing it the agreement title string.
                NavigationHelper.startActivityWithString(activity, ArticleActivity.class,"注册协议");
                break;
        }
    }

    @Override
    public void onRegisterSuccess(String mobile) {
        // Setting reconnectFlag to 1 before finishing makes MainActivity.onResume connect Rong IM
        // and reset the flag to 0 the next time it resumes.
        AppConfig.reconnectFlag = 1;
        activity.finish();
    }

    @Override
    public void onCodeSent() {
        // Hands the get-code view to CommonUtils.startCountDown once the code has been sent.
        CommonUtils.startCountDown(tvGetCode);
    }
}
