/*
 * Connects HistoryScrollFragment's recycler and mRrfresh fields to views found by id in the
 * inflated layout, and nulls them on unbind.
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

public class HistoryScrollFragment_ViewBinding implements Unbinder {
  private HistoryScrollFragment target;

  @UiThread
  public HistoryScrollFragment_ViewBinding(HistoryScrollFragment target, View source) {
    this.target = target;

    // Both lookups are required, so a layout missing either id fails while binding instead of
    // leaving a null field.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.mRrfresh = Utils.findRequiredViewAsType(source, R.id.normal, "field 'mRrfresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryScrollFragment target = this.target;
    // The first unbind clears target, so calling unbind again throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.mRrfresh = null;
  }
}
