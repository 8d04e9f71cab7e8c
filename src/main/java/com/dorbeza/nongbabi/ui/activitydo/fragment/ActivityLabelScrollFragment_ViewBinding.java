/*
 * Binds the fragment's recycler and refresh layout fields to views looked up by id in the inflated
 * view, and nulls them again on unbind.
 */
package com.dorbeza.nongbabi.ui.activitydo.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbeza.nongbabi.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ActivityLabelScrollFragment_ViewBinding implements Unbinder {
  private ActivityLabelScrollFragment target;

  @UiThread
  public ActivityLabelScrollFragment_ViewBinding(ActivityLabelScrollFragment target, View source) {
    this.target = target;

    // Butter Knife throws here if the id is missing or the view has another type. The field name
    // string is used in that error.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.normal = Utils.findRequiredViewAsType(source, R.id.normal, "field 'normal'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityLabelScrollFragment target = this.target;
    // A second unbind call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.normal = null;
  }
}
