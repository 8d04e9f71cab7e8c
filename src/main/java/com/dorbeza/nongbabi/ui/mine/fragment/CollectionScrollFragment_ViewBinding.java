/*
 * Connects CollectionScrollFragment's recycler and mRefreshLayout fields to views found by id in
 * the inflated layout, and nulls them again on unbind.
 */
package com.dorbeza.nongbabi.ui.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbeza.nongbabi.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CollectionScrollFragment_ViewBinding implements Unbinder {
  private CollectionScrollFragment target;

  @UiThread
  public CollectionScrollFragment_ViewBinding(CollectionScrollFragment target, View source) {
    this.target = target;

    // Both lookups are required, so a layout missing R.id.recycler or R.id.normal fails here
    // instead of leaving a null field.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.normal, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectionScrollFragment target = this.target;
    // target is cleared on the first call, so a second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.mRefreshLayout = null;
  }
}
