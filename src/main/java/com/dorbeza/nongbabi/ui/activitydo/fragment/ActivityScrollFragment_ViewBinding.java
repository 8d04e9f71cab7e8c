/*
 * Binds the fragment's one RecyclerView field, looked up by the id normal, and nulls it on unbind.
 */
package com.dorbeza.nongbabi.ui.activitydo.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbeza.nongbabi.R;

public class ActivityScrollFragment_ViewBinding implements Unbinder {
  private ActivityScrollFragment target;

  @UiThread
  public ActivityScrollFragment_ViewBinding(ActivityScrollFragment target, View source) {
    this.target = target;

    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.normal, "field 'mRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityScrollFragment target = this.target;
    // Unbinding twice throws, so the binding must be released exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycler = null;
  }
}
