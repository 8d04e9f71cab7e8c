/*
 * Looks up each view of a ChangePwdActivity in the source view and assigns it to the matching
 * field. The btn and btn_code views also get debouncing click listeners that forward to
 * onViewClicked. unbind nulls every field, removes both listeners and can run only once.
 */
package com.dorbeza.nongbabi.ui.setting.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbeza.nongbabi.R;

public class ChangePwdActivity_ViewBinding implements Unbinder {
  private ChangePwdActivity target;

  /**
   * The two clickable views are kept here because unbind nulls the target fields before it
   * detaches their listeners.
   */
  private View btnView;
  private View btnCodeView;

  @UiThread
  public ChangePwdActivity_ViewBinding(final ChangePwdActivity target, View source) {
    this.target = target;

    // A scratch variable, reused for each view that also receives a click listener.
    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbarRight'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    // Fetched as a plain View with no type check, because the field is declared as View.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
    target.edtNewPwd = Utils.findRequiredViewAsType(source, R.id.edt_new_pwd, "field 'edtNewPwd'", EditText.class);
    target.view1 = Utils.findRequiredView(source, R.id.view_1, "field 'view1'");
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv3'", TextView.class);
    target.edtNewPwdSure = Utils.findRequiredViewAsType(source, R.id.edt_new_pwd_sure, "field 'edtNewPwdSure'", EditText.class);
    // The description names both the field and the method. It appears in the exception when
    // R.id.btn is missing from the layout.
    view = Utils.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
    // Fails if the view found under R.id.btn is not a Button.
    target.btn = Utils.castView(view, R.id.btn, "field 'btn'", Button.class);
    btnView = view;
    // ButterKnife's debouncing listener drops a repeated tap that arrives before the first one is
    // handled. A fast double tap on submit therefore calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.edtMobile = Utils.findRequiredViewAsType(source, R.id.edt_mobile, "field 'edtMobile'", EditText.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'tv4'", TextView.class);
    target.edtCode = Utils.findRequiredViewAsType(source, R.id.edt_code, "field 'edtCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_code, "field 'btnCode' and method 'onViewClicked'");
    // Declared as TextView, so any TextView subclass in the layout satisfies this cast.
    target.btnCode = Utils.castView(view, R.id.btn_code, "field 'btnCode'", TextView.class);
    btnCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The last required lookup; if it throws, the listeners set above stay attached.
    target.view3 = Utils.findRequiredView(source, R.id.view3, "field 'view3'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePwdActivity target = this.target;
    // Calling unbind a second time throws because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbarRight = null;
    target.toolbar = null;
    target.appbar = null;
    target.tv1 = null;
    target.view = null;
    target.tv2 = null;
    target.edtNewPwd = null;
    target.view1 = null;
    target.tv3 = null;
    target.edtNewPwdSure = null;
    target.btn = null;
    target.edtMobile = null;
    target.tv4 = null;
    target.edtCode = null;
    target.btnCode = null;
    target.view3 = null;

    // Listeners are removed through the saved views, since the target's btn and btnCode fields
    // were nulled just above.
    btnView.setOnClickListener(null);
    btnView = null;
    btnCodeView.setOnClickListener(null);
    btnCodeView = null;
  }
}
