/*
 * Completes a WEIXIN sign-in by binding a mobile number. The fragment is started with the open id,
 * nickname and avatar URL from that sign-in, shows the name and avatar, and lets the user request
 * a code and submit the bind. Clicks call the injected LoginPresenter, and its PasswordView
 * callbacks come back here. A sent code starts the resend countdown, and a successful bind sets
 * the shared login flag and closes the activity.
 */
package com.dorbeza.nongbabi.ui.login.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorbeza.nongbabi.R;
import com.dorbeza.nongbabi.contract.login.PasswordContract;
import com.dorbeza.nongbabi.app.AppConfig;
import com.dorbeza.nongbabi.presenter.login.LoginPresenter;
import com.dorbeza.nongbabi.base.fragment.BaseFragment;
import com.dorbeza.nongbabi.utils.CommonUtils;
import com.dorbeza.nongbabi.utils.GlideUtils;
import com.dorbeza.nongbabi.utils.KeyboardLayoutHelper;
import com.dorbeza.nongbabi.utils.StatusBarUtils;

import java.util.HashMap;
import java.util.Map;

/*
 * 微信登录成功后绑定手机号
 */
public class BindMobileFragment extends BaseFragment<LoginPresenter> implements PasswordContract.PasswordView {
    @BindView(R.id.img_back)
    ImageButton imgBack;
    @BindView(R.id.img_icon)
    ImageView imgIcon;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.edt_code)
    EditText edtCode;
    @BindView(R.id.edt_pwd_invite_code)
    EditText edtInviteCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.btn_register)
    Button btnRegister;

    /**
     * Profile values from the WEIXIN sign-in, set in onCreate from the arguments; each stays null
     * without arguments and goes into the bind request as-is.
     */
    private String wxOpenid;
    private String nickName;
    private String imgUrl;

    public BindMobileFragment() {
    }

    /**
     * Stores the values under param1 to param3, the keys onCreate reads back.
     */
    public static BindMobileFragment newInstance(String wxOpenid, String nickName, String imgUrl) {
        BindMobileFragment fragment = new BindMobileFragment();
        Bundle args = new Bundle();
        args.putString("param1", wxOpenid);
        args.putString("param2", nickName);
        args.putString("param3", imgUrl);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            wxOpenid = getArguments().getString("param1");
            nickName = getArguments().getString("param2");
            imgUrl = getArguments().getString("param3");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bind_mobile;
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
        // Runs after binding, so imgBack, tvName and imgIcon already exist; the back button moves
        // below the status bar and the header shows the stored name and avatar.
        KeyboardLayoutHelper.assistActivity(activity);
        StatusBarUtils.offsetTopView(activity, imgBack);
        tvName.setText(nickName);
        GlideUtils.loadCenterCropImage(activity, imgUrl, imgIcon);
    }

    @Override
    public void onBindSuccess() {
        AppConfig.loginFlag = 1;//跳出
        // Finishing the activity, rather than popping this fragment, leaves the whole login flow,
        // including the LoginFragment that started this screen.
        activity.finish();
    }

    @Override
    public void onCodeSent() {
        CommonUtils.startCountDown(tvGetCode);//发送验证码回调
    }

    @Override
    public void onLoginSuccess() {

    }

    @OnClick({R.id.img_back, R.id.tv_get_code, R.id.btn_register})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                popOrFinish();
                break;
            case R.id.tv_get_code://获取验证码
                // The trimmed number is sent without the length check used for binding; the
                // countdown starts only from onCodeSent.
                presenter.sendCode(edtPhone.getText().toString().trim());
                break;
            case R.id.btn_register://绑定手机号
                // Only the trimmed length is checked: '12345678901' (11 characters) passes, while
                // '1234567890' (10) shows the mobile tip; the code must then be non-empty, and
                // nothing is sent unless both checks pass.
                if (edtPhone.getText().toString().trim().length() != 11) {
                    CommonUtils.showToast(activity, getString(R.string.tip_error_mobile));
                } else if (TextUtils.isEmpty(edtCode.getText().toString().trim())) {
                    CommonUtils.showToast(activity, getString(R.string.tip_empty_code));
                } else {
                    // The request holds the trimmed mobile and code, the stored profile values,
                    // the invite code untrimmed and possibly empty, and type fixed at '1'.
                    Map<String, String> stringMap = new HashMap<>();
                    stringMap.put("mobile", edtPhone.getText().toString().trim());
                    stringMap.put("code", edtCode.getText().toString().trim());
                    stringMap.put("wx_openid", wxOpenid);
                    stringMap.put("nick_name", nickName);
                    stringMap.put("invite_code", edtInviteCode.getText().toString());
                    stringMap.put("img", imgUrl);
                    stringMap.put("type", "1");
                    presenter.bindAccount(stringMap);
                }
                break;
        }
    }


    @Override
    public void onBindRequired(String message) {

    }
}
