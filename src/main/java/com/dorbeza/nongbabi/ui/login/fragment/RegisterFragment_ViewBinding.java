/*
 * Binds RegisterFragment's ten view fields to views found in the inflated layout and wires four of
 * them to the fragment's onViewClicked. The constructor must run before the fragment touches any
 * bound field. unbind reverses the binding by nulling the fields and detaching the listeners, and
 * it may be called only once.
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

public class RegisterFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null target is how a second unbind call is detected.
   */
  private RegisterFragment target;

  /**
   * The four clickable views are kept apart from the fragment's fields so unbind can still detach
   * their listeners after nulling those fields.
   */
  private View viewImgBack;

  private View viewTvGetCode;

  private View viewBtnRegister;

  private View viewTvAgreement;

  @UiThread
  public RegisterFragment_ViewBinding(final RegisterFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception built from the description string, naming the field
    // and method, when the id is missing from the layout; castView then checks the view's type.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageButton.class);
    viewImgBack = view;
    // Each clickable view gets its own debouncing listener, which drops rapid repeat clicks and
    // forwards the rest to the single onViewClicked, where the view id picks the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without click handling are looked up and type-checked in one call.
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
    target.edtCode = Utils.findRequiredViewAsType(source, R.id.edt_code, "field 'edtCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    viewTvGetCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.edtPwd = Utils.findRequiredViewAsType(source, R.id.edt_pwd, "field 'edtPwd'", EditText.class);
    target.edtPwdSure = Utils.findRequiredViewAsType(source, R.id.edt_pwd_sure, "field 'edtPwdSure'", EditText.class);
    target.edtInViteCode = Utils.findRequiredViewAsType(source, R.id.edt_pwd_invite_code, "field 'edtInViteCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'onViewClicked'");
    target.btnRegister = Utils.castView(view, R.id.btn_register, "field 'btnRegister'", Button.class);
    viewBtnRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.imgAgree = Utils.findRequiredViewAsType(source, R.id.img_agree, "field 'imgAgree'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_agreement, "field 'tvAgreement' and method 'onViewClicked'");
    target.tvAgreement = Utils.castView(view, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    viewTvAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterFragment target = this.target;
    // Fails on a second call because target was already set to null below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields means later access to a bound view from the fragment sees null
    // rather than a detached view.
    target.imgBack = null;
    target.edtPhone = null;
    target.edtCode = null;
    target.tvGetCode = null;
    target.edtPwd = null;
    target.edtPwdSure = null;
    target.edtInViteCode = null;
    target.btnRegister = null;
    target.imgAgree = null;
    target.tvAgreement = null;

    // Listeners are removed so the views no longer reach back to the fragment through the
    // anonymous listeners.
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewTvGetCode.setOnClickListener(null);
    viewTvGetCode = null;
    viewBtnRegister.setOnClickListener(null);
    viewBtnRegister = null;
    viewTvAgreement.setOnClickListener(null);
    viewTvAgreement = null;
  }
}
