/*
 * Connects LoginFragment to its inflated layout. The constructor resolves the two input fields
 * directly, plus seven clickable views, storing each in its fragment field. Each clickable view
 * gets a debounced listener that calls onViewClicked with the clicked view. unbind, allowed once,
 * nulls all nine fields and removes the seven listeners.
 */
package com.dorbeza.nongbabi.ui.login.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbeza.nongbabi.R;

public class LoginFragment_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields this fills; nulled by unbind, which then rejects any further call.
     */
    private LoginFragment target;

    /**
     * One reference per clickable view, so unbind can clear each listener after the fragment
     * fields are nulled.
     */
    private View viewImgBack;

    private View viewBtnLogin;

    private View viewTvForget;

    private View viewTvToRegister;

    private View viewImgWechat;

    private View viewTvGetCode;

    private View viewTvLoginType;

    /**
     * Must run on the UI thread, as annotated, since it touches views and sets listeners.
     */
    @UiThread
    public LoginFragment_ViewBinding(final LoginFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with the given field and method description if the id is not in
        // the layout, so a renamed id fails here at bind time.
        view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
        target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageButton.class);
        viewImgBack = view;
        // Every listener calls the same onViewClicked, which switches on the view id, so a new
        // clickable view needs both a listener here and a case there.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Fields with no click handler are found and type-checked in one call.
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", EditText.class);
        target.edtPwd = Utils.findRequiredViewAsType(source, R.id.edt_pwd, "field 'edtPwd'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
        target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
        viewBtnLogin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_forget, "field 'tvForget' and method 'onViewClicked'");
        target.tvForget = Utils.castView(view, R.id.tv_forget, "field 'tvForget'", TextView.class);
        viewTvForget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_to_register, "field 'tvToRegister' and method 'onViewClicked'");
        target.tvToRegister = Utils.castView(view, R.id.tv_to_register, "field 'tvToRegister'", TextView.class);
        viewTvToRegister = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_wechat, "field 'imgWechat' and method 'onViewClicked'");
        target.imgWechat = Utils.castView(view, R.id.img_wechat, "field 'imgWechat'", ImageButton.class);
        viewImgWechat = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
        target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
        viewTvGetCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The login-type toggle is bound last; its listener drives the password and code switch in
        // LoginFragment.
        view = Utils.findRequiredView(source, R.id.tv_login_type, "field 'tvLoginType' and method 'onViewClicked'");
        target.tvLoginType = Utils.castView(view, R.id.tv_login_type, "field 'tvLoginType'", TextView.class);
        viewTvLoginType = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginFragment target = this.target;
        // A second call finds target null and throws instead of touching the already cleared
        // views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the fragment drop its references to these views.
        target.imgBack = null;
        target.tvPhone = null;
        target.edtPwd = null;
        target.btnLogin = null;
        target.tvForget = null;
        target.tvToRegister = null;
        target.imgWechat = null;
        target.tvGetCode = null;
        target.tvLoginType = null;

        // Each listener captured the fragment, so removing it stops the views from keeping the
        // fragment reachable or delivering clicks to it after unbind.
        viewImgBack.setOnClickListener(null);
        viewImgBack = null;
        viewBtnLogin.setOnClickListener(null);
        viewBtnLogin = null;
        viewTvForget.setOnClickListener(null);
        viewTvForget = null;
        viewTvToRegister.setOnClickListener(null);
        viewTvToRegister = null;
        viewImgWechat.setOnClickListener(null);
        viewImgWechat = null;
        viewTvGetCode.setOnClickListener(null);
        viewTvGetCode = null;
        viewTvLoginType.setOnClickListener(null);
        viewTvLoginType = null;
    }
}
