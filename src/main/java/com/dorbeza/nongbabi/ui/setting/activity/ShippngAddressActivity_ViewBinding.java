/*
 * Attaches ShippngAddressActivity to its layout. Each required view is found by id and cast,
 * failing in the constructor if one is absent or of another type. The toolbar's right-hand text
 * view is both stored and given a debounced click listener that calls onViewClicked. unbind clears
 * every field and that listener, and throws if called a second time.
 */
package com.dorbeza.nongbabi.ui.setting.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbeza.nongbabi.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShippngAddressActivity_ViewBinding implements Unbinder {
  private ShippngAddressActivity target;

  /**
   * Held apart from the activity field so that unbind can remove the listener after clearing the
   * target reference.
   */
  private View toolbarRightView;

  @UiThread
  public ShippngAddressActivity_ViewBinding(ShippngAddressActivity target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.parentToolbar = Utils.findRequiredViewAsType(source, R.id.parent_toolbar, "field 'parentToolbar'", CardView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.normal, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.toolbar_right, "field 'toolbarRight' and method 'onViewClicked'");
    target.toolbarRight = Utils.castView(view, R.id.toolbar_right, "field 'toolbarRight'", TextView.class);
    toolbarRightView = view;
    // DebouncingOnClickListener drops taps that come in quick succession, which helps keep a fast
    // double tap from opening the add-address screen twice.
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
    ShippngAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.parentToolbar = null;
    target.recycler = null;
    target.mRefreshLayout = null;
    target.toolbarRight = null;

    // Detaching the listener stops a later click from calling onViewClicked on an activity whose
    // fields are already null.
    toolbarRightView.setOnClickListener(null);
    toolbarRightView = null;
  }
}
