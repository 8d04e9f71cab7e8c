/*
 * Drives the sign-in screen with three routes: password login, code login in the same input field,
 * switched by the login-type toggle, and WEIXIN login through the social API. Password and code
 * logins call the injected LoginPresenter with loginType 1 or 3. The WEIXIN route first fetches
 * the profile and keeps the open id, name and avatar, then calls login with type 2. On success the
 * shared login flag is set and the screen is left; a bind-required answer opens BindMobileFragment
 * with the kept profile; a sent code starts the countdown.
 */
package com.dorbeza.nongbabi.ui.login.fragment;

import android.os.Bundle;
import android.text.Html;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorbeza.nongbabi.R;
import com.dorbeza.nongbabi.contract.login.PasswordContract;
import com.dorbeza.nongbabi.app.AppConfig;
import com.dorbeza.nongbabi.presenter.login.LoginPresenter;
import com.dorbeza.nongbabi.base.fragment.BaseFragment;
import com.dorbeza.nongbabi.utils.AppLog;
import com.dorbeza.nongbabi.utils.CommonUtils;
import com.dorbeza.nongbabi.utils.KeyboardLayoutHelper;
import com.dorbeza.nongbabi.utils.StatusBarUtils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class LoginFragment extends BaseFragment<LoginPresenter> implements PasswordContract.PasswordView, UMAuthListener {

    @BindView(R.id.img_back)
    ImageButton imgBack;
    @BindView(R.id.tv_phone)
    EditText tvPhone;
    @BindView(R.id.edt_pwd)
    EditText edtPwd;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.tv_forget)
    TextView tvForget;
    @BindView(R.id.tv_to_register)
    TextView tvToRegister;
    @BindView(R.id.img_wechat)
    ImageButton imgWechat;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.tv_login_type)
    TextView tvLoginType;

    private String argument1;
    private String argument2;
    /**
     * 1 selects password input and 3 code input; the toggle flips between them and btn_login sends
     * the current value, while 2 is passed only by onComplete.
     */
    private int loginType = 1;
    /**
     * Filled by onComplete from the WEIXIN profile and read by onBindRequired; null until a
     * profile has been fetched.
     */
    private String openId;
    private String nickName;
    private String avatarUrl;

    public LoginFragment() {
    }

    public static LoginFragment newInstance(String argument1, String argument2) {
        LoginFragment fragment = new LoginFragment();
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
        return R.layout.fragment_login;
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
        KeyboardLayoutHelper.assistActivity(activity);
        StatusBarUtils.offsetTopView(activity, imgBack);

    }

    @Override
    public void onLoginSuccess() {
        AppConfig.loginFlag = 1;//跳出
        popOrFinish();
    }

    @Override
    public void onBindRequired(String message) {
        // Whatever message says, this opens the bind screen with the last WEIXIN profile,
        // or with nulls if none was fetched.
        start(BindMobileFragment.newInstance(openId, nickName, avatarUrl));
    }

    @Override
    public void onCodeSent() {
        CommonUtils.startCountDown(tvGetCode);//发送验证码回调
    }

    @Override
    public void onBindSuccess() {
    }

    @OnClick({R.id.img_back, R.id.btn_login, R.id.tv_forget, R.id.tv_to_register, R.id.img_wechat, R.id.tv_get_code, R.id.tv_login_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                popOrFinish();
                break;
            case R.id.tv_login_type:
                // Toggle trace: starting at 1, a tap sets 3, shows the get-code text and makes the
                // field a numeric input capped at 4 characters. A second tap restores 1, hides
                // get-code, and makes it a masked text field capped at 20. Each branch replaces
                // the whole filter array, so length limits never stack.
                if (loginType == 1) {
                    tvLoginType.setText(Html.fromHtml(getString(R.string.login_with_pwd)));
                    loginType = 3;
                    tvGetCode.setVisibility(View.VISIBLE);
                    edtPwd.setHint("请输入验证码");
                    edtPwd.setInputType(InputType.TYPE_CLASS_NUMBER);
                    edtPwd.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
                } else {
                    tvLoginType.setText(Html.fromHtml(getString(R.string.login_with_code)));
                    loginType = 1;
                    tvGetCode.setVisibility(View.GONE);
                    edtPwd.setHint("请输入密码");
                    edtPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    edtPwd.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
                }
                break;
            case R.id.btn_login:
                // The same edtPwd text fills both the third and fifth positions, so one field
                // serves as password or code depending on loginType; the fourth, which carries the
                // open id in onComplete, is empty here, and no field is checked before sending.
                presenter.login(loginType, tvPhone.getText().toString().trim(), edtPwd.getText().toString().trim(), "", edtPwd.getText().toString().trim());
                break;
            case R.id.tv_forget:
                start(ForgetPwdFragment.newInstance("", ""));
                break;
            case R.id.tv_to_register:
                start(RegisterFragment.newInstance("", ""));
                break;
            case R.id.img_wechat:
                // This fragment is the listener, so the profile result arrives in onComplete,
                // onError or onCancel, each of which calls cancelProgress for the loading state
                // shown here.
                showLoadingDialog();
                UMShareAPI.get(activity).getPlatformInfo(getActivity(), SHARE_MEDIA.WEIXIN, this);
                break;
            case R.id.tv_get_code:
                // Sends the trimmed phone unchecked; the countdown starts only from onCodeSent.
                presenter.sendCode(tvPhone.getText().toString().trim());
                break;
        }
    }

    @Override
    public void onStart(SHARE_MEDIA platform) {

    }

    @Override
    public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
        cancelProgress();
        // The profile is stored before login is called, so a later onBindRequired can hand it to
        // BindMobileFragment; keys missing from data leave these fields null.
        openId = data.get("openid");
        nickName = data.get("name");
        avatarUrl = data.get("iconurl");
        AppLog.logPotato(nickName + avatarUrl);
        // Type 2 carries only the open id, with empty strings in the phone and password slots.
        presenter.login(2, "", "", openId, "");
    }

    @Override
    public void onError(SHARE_MEDIA platform, int action, Throwable t) {
        cancelProgress();
        CommonUtils.showToast(activity, "登录失败");
        AppLog.logPotato("微信登录失败：" + t.getMessage());
    }

    @Override
    public void onCancel(SHARE_MEDIA platform, int action) {
        cancelProgress();
    }
}
