/*
 * Wires an AddFarmerActivity to its layout. The constructor finds each required view by id and
 * stores it in the matching field, casting all of them except view1 and view2, which are kept as
 * plain View. It also attaches a click handler to the submit button that calls onViewClicked.
 * unbind reverses this by clearing every field and the submit listener, and it may be called only
 * once.
 */
package com.dorbeza.nongbabi.ui.partner.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbeza.nongbabi.R;

public class AddFarmerActivity_ViewBinding implements Unbinder {
  private AddFarmerActivity target;

  /**
   * Kept apart from target.tvSubmit so unbind can still detach the click listener after the target
   * reference is dropped.
   */
  private View submitView;

  @UiThread
  public AddFarmerActivity_ViewBinding(AddFarmerActivity target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbarRight'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", EditText.class);
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
    target.edtMobile = Utils.findRequiredViewAsType(source, R.id.edt_mobile, "field 'edtMobile'", EditText.class);
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv3'", TextView.class);
    target.edtRemark = Utils.findRequiredViewAsType(source, R.id.edt_remark, "field 'edtRemark'", EditText.class);
    target.parentTop = Utils.findRequiredViewAsType(source, R.id.parent_top, "field 'parentTop'", ConstraintLayout.class);
    View view;
    // The lookup message names both the field and the click method, so a missing tv_submit reports
    // both in the IllegalStateException.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    submitView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the next
    // main-thread pass, so a quick double tap on submit is collapsed into one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddFarmerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbarRight = null;
    target.toolbar = null;
    target.appbar = null;
    target.tv1 = null;
    target.edtName = null;
    target.view1 = null;
    target.tv2 = null;
    target.edtMobile = null;
    target.view2 = null;
    target.tv3 = null;
    target.edtRemark = null;
    target.parentTop = null;
    target.tvSubmit = null;

    // The handler captures target, so clearing it releases the activity from the submit view.
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
