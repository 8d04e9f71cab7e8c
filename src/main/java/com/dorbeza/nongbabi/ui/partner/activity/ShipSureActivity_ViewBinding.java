/*
 * Connects ShipSureActivity to its layout. The constructor finds each required view in source by
 * id, casts it, and writes it into the activity's field. The company field and the submit button
 * also get click listeners that both call onViewClicked with the tapped view, which then switches
 * on its id. unbind clears the fields and both listeners, and may run only once.
 */
package com.dorbeza.nongbabi.ui.partner.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbeza.nongbabi.R;

public class ShipSureActivity_ViewBinding implements Unbinder {
  private ShipSureActivity activity;

  /**
   * The company and submit views are kept in their own fields so unbind can detach their listeners
   * after the activity reference is gone.
   */
  private View viewTvCompany;

  private View viewTvSubmit;

  @UiThread
  public ShipSureActivity_ViewBinding(final ShipSureActivity activity, View source) {
    this.activity = activity;

    View view;
    activity.parentToolbar = Utils.findRequiredViewAsType(source, R.id.parent_toolbar, "field 'parentToolbar'", FrameLayout.class);
    activity.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    activity.toolbarRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbarRight'", TextView.class);
    activity.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Looked up once and then cast, since this view both fills tvCompany and takes a click
    // handler.
    view = Utils.findRequiredView(source, R.id.tv_company, "field 'tvCompany' and method 'onViewClicked'");
    activity.tvCompany = Utils.castView(view, R.id.tv_company, "field 'tvCompany'", TextView.class);
    viewTvCompany = view;
    // Passes the tapped view on, so onViewClicked can tell the company field from the submit
    // button by id. The debouncing listener drops quick repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    // Bound as a plain View, so no cast is done for this id.
    activity.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    activity.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    activity.edtNumber = Utils.findRequiredViewAsType(source, R.id.edt_number, "field 'edtNumber'", EditText.class);
    activity.parentTop = Utils.findRequiredViewAsType(source, R.id.parent_top, "field 'parentTop'", ConstraintLayout.class);
    // Follows the same pattern as the company field: one lookup serves both the tvSubmit field and
    // its click handler.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    activity.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    viewTvSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShipSureActivity activity = this.activity;
    // After the first unbind this.activity is null, so a second call fails here.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    activity.parentToolbar = null;
    activity.toolbarTitle = null;
    activity.toolbarRight = null;
    activity.toolbar = null;
    activity.tvCompany = null;
    activity.view = null;
    activity.tv = null;
    activity.edtNumber = null;
    activity.parentTop = null;
    activity.tvSubmit = null;

    // Detaching the listeners drops the references they hold to the activity.
    viewTvCompany.setOnClickListener(null);
    viewTvCompany = null;
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
  }
}
