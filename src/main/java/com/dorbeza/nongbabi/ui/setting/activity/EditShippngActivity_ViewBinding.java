/*
 * Connects EditShippngActivity's annotated view fields to its layout and sends clicks on the
 * toolbar's right text, the area field and the delete text to the activity's onViewClicked(View),
 * which switches on the view id. The constructor finds each view once by id. unbind() clears the
 * activity's fields and the three listeners, and it may run only once.
 */
package com.dorbeza.nongbabi.ui.setting.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbeza.nongbabi.R;

public class EditShippngActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which makes any repeat call throw.
   */
  private EditShippngActivity target;

  /**
   * These are kept apart from the activity's fields so unbind() can still remove each listener
   * after those fields are nulled.
   */
  private View toolbarRightClick;
  private View tvAreaClick;
  private View tvDeleteClick;

  @UiThread
  public EditShippngActivity_ViewBinding(final EditShippngActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type fails here with an exception naming the quoted field,
    // instead of leaving a null field behind.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_right, "field 'toolbarRight' and method 'onViewClicked'");
    target.toolbarRight = Utils.castView(view, R.id.toolbar_right, "field 'toolbarRight'", TextView.class);
    toolbarRightClick = view;
    // All three listeners are debouncing, so rapid repeated taps on save, area or delete are
    // collapsed before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.parentToolbar = Utils.findRequiredViewAsType(source, R.id.parent_toolbar, "field 'parentToolbar'", CardView.class);
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", EditText.class);
    target.edtMobile = Utils.findRequiredViewAsType(source, R.id.edt_mobile, "field 'edtMobile'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_area, "field 'tvArea' and method 'onViewClicked'");
    target.tvArea = Utils.castView(view, R.id.tv_area, "field 'tvArea'", TextView.class);
    tvAreaClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.edtAddress = Utils.findRequiredViewAsType(source, R.id.edt_address, "field 'edtAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    tvDeleteClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.switchDefault = Utils.findRequiredViewAsType(source, R.id.switch_default, "field 'switchDefault'", Switch.class);
  }

  /**
   * Clears the view fields first, then detaches and drops each listener view. The click fields are
   * used without null checks, so this relies on the constructor having completed, and a second
   * call throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    EditShippngActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbarRight = null;
    target.toolbar = null;
    target.parentToolbar = null;
    target.edtName = null;
    target.edtMobile = null;
    target.tvArea = null;
    target.edtAddress = null;
    target.tvDelete = null;
    target.switchDefault = null;

    toolbarRightClick.setOnClickListener(null);
    toolbarRightClick = null;
    tvAreaClick.setOnClickListener(null);
    tvAreaClick = null;
    tvDeleteClick.setOnClickListener(null);
    tvDeleteClick = null;
  }
}
