/*
 * Wires ForgetPwdFragment to its inflated layout. The constructor resolves nine views by id into
 * the fragment's fields. It hangs a debounced click listener, which forwards to onViewClicked, on
 * the back button, the get-code text and the register button. unbind undoes all of it exactly
 * once.
 */
package com.dorbeza.nongbabi.ui.login.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbeza.nongbabi.R;

public class ForgetPwdFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses the null to detect a second call.
     */
    private ForgetPwdFragment target;

    /**
     * The three clickable views are held apart from the fragment fields so their listeners can
     * still be removed after those fields are nulled.
     */
    private View viewImgBack;

    private View viewTvGetCode;

    private View viewBtnRegister;

    @UiThread
    public ForgetPwdFragment_ViewBinding(final ForgetPwdFragment target, View source) {
        this.target = target;

        View view;
        // Lookups fail fast: a missing id or wrong view type throws here, naming the field, rather
        // than leaving a null field.
        view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
        target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageButton.class);
        viewImgBack = view;
        // The listener captures the final target parameter, not this.target, so clicks keep
        // reaching the fragment's onViewClicked until unbind detaches it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Views without click handling are looked up and cast in one step.
        target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", FrameLayout.class);
        target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
        target.edtCode = Utils.findRequiredViewAsType(source, R.id.edt_code, "field 'edtCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
        target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
        viewTvGetCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.edtPwd = Utils.findRequiredViewAsType(source, R.id.edt_pwd, "field 'edtPwd'", EditText.class);
        target.edtPwdSure = Utils.findRequiredViewAsType(source, R.id.edt_pwd_sure, "field 'edtPwdSure'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'onViewClicked'");
        target.btnRegister = Utils.castView(view, R.id.btn_register, "field 'btnRegister'", Button.class);
        viewBtnRegister = view;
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
        ForgetPwdFragment target = this.target;
        // Throws on a repeat call, so each binding is unbound at most once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgBack = null;
        target.top = null;
        target.edtPhone = null;
        target.edtCode = null;
        target.tvGetCode = null;
        target.tvTitle = null;
        target.edtPwd = null;
        target.edtPwdSure = null;
        target.btnRegister = null;

        // Detaching the listeners drops the references the anonymous classes hold to the fragment.
        viewImgBack.setOnClickListener(null);
        viewImgBack = null;
        viewTvGetCode.setOnClickListener(null);
        viewTvGetCode = null;
        viewBtnRegister.setOnClickListener(null);
        viewBtnRegister = null;
    }
}
