/*
 * Connects BindMobileFragment to its inflated layout. The constructor looks up each view by id,
 * stores it in the matching fragment field, and routes clicks on the back button, the get-code
 * text and the register button to onViewClicked. unbind reverses this once, nulling the fields and
 * detaching the listeners so the views no longer hold the fragment.
 */
package com.dorbeza.nongbabi.ui.login.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbeza.nongbabi.R;

public class BindMobileFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; a null here marks the bindings as cleared.
     */
    private BindMobileFragment target;

    /**
     * Kept only so unbind can remove the click listeners it set, after the fragment fields are
     * already nulled.
     */
    private View viewImgBack;

    private View viewTvGetCode;

    private View viewBtnRegister;

    @UiThread
    public BindMobileFragment_ViewBinding(final BindMobileFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent from the layout, and castView throws when
        // the view is not the field's type, so a layout mismatch fails at bind time instead of
        // showing up later as a null.
        view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
        target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageButton.class);
        viewImgBack = view;
        // Each debounced listener forwards the clicked view, so onViewClicked tells the three
        // buttons apart by id; quick repeat taps are dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
        target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
        target.edtCode = Utils.findRequiredViewAsType(source, R.id.edt_code, "field 'edtCode'", EditText.class);
        target.edtInviteCode = Utils.findRequiredViewAsType(source, R.id.edt_pwd_invite_code, "field 'edtInviteCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
        target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
        viewTvGetCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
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
        BindMobileFragment target = this.target;
        // A second unbind call throws rather than passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgBack = null;
        target.imgIcon = null;
        target.tvName = null;
        target.tvTip = null;
        target.edtPhone = null;
        target.edtCode = null;
        target.edtInviteCode = null;
        target.tvGetCode = null;
        target.btnRegister = null;

        // The anonymous listeners capture target, so clearing them stops the views from keeping
        // the fragment reachable or delivering clicks to it.
        viewImgBack.setOnClickListener(null);
        viewImgBack = null;
        viewTvGetCode.setOnClickListener(null);
        viewTvGetCode = null;
        viewBtnRegister.setOnClickListener(null);
        viewBtnRegister = null;
    }
}
