/*
 * Collects a new mobile number and its SMS code and hands both to ChangeMobilePresenter, then
 * finishes the host activity once the presenter reports the number bound. afterInit looks up the
 * inputs and makes this fragment the click handler for send-code, confirm and back; onClick
 * dispatches by view id. The presenter calls back through ChangeMobileContract.View, which
 * VerifyOldMobileFragment shares, so the callback for that step is left empty here.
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
 * Second step of changing the mobile: the new number is bound with an SMS code sent to it; the
 * screen closes once it is bound.
 */
public class BindNewMobileFragment extends BaseFragment<ChangeMobilePresenter> implements ChangeMobileContract.View, View.OnClickListener {

    private EditText edtPhone;
    private EditText edtCode;
    private TextView tvGetCode;

    /**
     * Both arguments are stored under param1 and param2, and the code here reads neither.
     * VerifyOldMobileFragment passes empty strings.
     */
    public static BindNewMobileFragment newInstance(String param1, String param2) {
        BindNewMobileFragment fragment = new BindNewMobileFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bind_new_mobile;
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
        // Relies on afterInit running after the layout exists. Before that, getView() is null and
        // these lookups throw.
        View root = getView();
        edtPhone = root.findViewById(R.id.edt_phone);
        edtCode = root.findViewById(R.id.edt_code);
        tvGetCode = root.findViewById(R.id.tv_get_code);
        tvGetCode.setOnClickListener(this);
        root.findViewById(R.id.btn_sure).setOnClickListener(this);
        root.findViewById(R.id.img_back).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                popOrFinish();
                break;
            case R.id.tv_get_code:
                // The number is only trimmed here, so an empty or malformed number still reaches
                // the presenter.
                presenter.sendCode(edtPhone.getText().toString().trim());
                break;
            case R.id.btn_sure:
                presenter.bindNewMobile(edtPhone.getText().toString().trim(), edtCode.getText().toString().trim());
                break;
        }
    }

    @Override
    public void showVerifyCodeSent() {
        // Runs only when the presenter reports the code sent, so a failed send does not start the
        // countdown.
        CommonUtils.startCountDown(tvGetCode);
    }

    @Override
    public void onOldMobileVerified() {

    }

    /**
     * The presenter's answer once the new mobile is bound.
     */
    @Override
    public void onNewMobileBound() {
        // Finishes the whole activity, not just this fragment, which ends the change-mobile flow.
        activity.finish();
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
