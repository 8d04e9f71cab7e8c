/*
 * Verifies the current mobile with an SMS code, then starts BindNewMobileFragment for the new
 * number. The number comes from newInstance and is only displayed, never edited. afterInit fills
 * the mobile label and routes send-code, next and back clicks to onClick. On next, onClick sends
 * that number and the typed code to ChangeMobilePresenter. The presenter's onOldMobileVerified
 * callback moves the flow forward; the bind callback of the shared contract is left empty here.
 */
package com.dorbeza.nongbabi.ui.setting.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dorbeza.nongbabi.R;
import com.dorbeza.nongbabi.base.fragment.BaseFragment;
import com.dorbeza.nongbabi.contract.setting.ChangeMobileContract;
import com.dorbeza.nongbabi.presenter.setting.ChangeMobilePresenter;
import com.dorbeza.nongbabi.utils.CommonUtils;

/**
 * First step of changing the mobile: the current number (param1) is verified with an SMS code,
 * then BindNewMobileFragment takes the new one.
 */
public class VerifyOldMobileFragment extends BaseFragment<ChangeMobilePresenter> implements ChangeMobileContract.View, View.OnClickListener {

    private TextView tvMobile;
    private EditText edtCode;
    private TextView tvGetCode;

    /**
     * The mobile goes under the param1 key, which the code below uses as the number to verify.
     * param2 is stored but not read here.
     */
    public static VerifyOldMobileFragment newInstance(String mobile, String param2) {
        VerifyOldMobileFragment fragment = new VerifyOldMobileFragment();
        Bundle args = new Bundle();
        args.putString("param1", mobile);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_verify_old_mobile;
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
        View root = getView();
        tvMobile = root.findViewById(R.id.tv_mobile);
        edtCode = root.findViewById(R.id.edt_code);
        tvGetCode = root.findViewById(R.id.tv_get_code);
        tvMobile.setText(param1);
        tvGetCode.setOnClickListener(this);
        root.findViewById(R.id.btn_next).setOnClickListener(this);
        root.findViewById(R.id.img_back).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                popOrFinish();
                break;
            case R.id.tv_get_code:
                // The code always goes to the stored number, never to anything the user typed.
                presenter.sendCode(param1);
                break;
            case R.id.btn_next:
                presenter.verifyOldMobile(param1, edtCode.getText().toString().trim());
                break;
        }
    }

    @Override
    public void showVerifyCodeSent() {
        CommonUtils.startCountDown(tvGetCode);
    }

    @Override
    public void onOldMobileVerified() {
        // Empty arguments are enough because BindNewMobileFragment reads neither of them.
        start(BindNewMobileFragment.newInstance("", ""));
    }

    @Override
    public void onNewMobileBound() {

    }

    @Override
    public void showError(String msg) {
        showMessage(msg);
    }

    @Override
    public void showError2(String msg) {
        showMessage(msg);
    }

    @Override
    public void showEmpty() {

    }
}
