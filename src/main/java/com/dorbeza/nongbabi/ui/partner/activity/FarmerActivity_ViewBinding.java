/*
 * Binds a FarmerActivity's toolbar views, recycler and refresh layout (id normal) from the source
 * view into its fields. It also makes the toolbar's right-hand text a debounced button that calls
 * onViewClicked. unbind clears all five fields and that listener, and throws if called a second
 * time.
 */
package com.dorbeza.nongbabi.ui.partner.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbeza.nongbabi.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FarmerActivity_ViewBinding implements Unbinder {
  private FarmerActivity target;

  /**
   * Held so unbind can detach the click listener once the target reference is dropped.
   */
  private View toolbarRightView;

  @UiThread
  public FarmerActivity_ViewBinding(FarmerActivity target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    View view;
    // The right-hand toolbar text is both a bound field and the click target, so one lookup serves
    // both and its error message names both.
    view = Utils.findRequiredView(source, R.id.toolbar_right, "field 'toolbarRight' and method 'onViewClicked'");
    target.toolbarRight = Utils.castView(view, R.id.toolbar_right, "field 'toolbarRight'", TextView.class);
    toolbarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.normal, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FarmerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbarRight = null;
    target.toolbar = null;
    target.recycler = null;
    target.mRefreshLayout = null;

    // The debounced handler captures the activity, so removing it lets the view stop referencing
    // the destroyed screen.
    toolbarRightView.setOnClickListener(null);
    toolbarRightView = null;
  }
}
