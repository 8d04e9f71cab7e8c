/*
 * Finds the fragment's RecyclerView by the id normal, stores it in the recycler field, and nulls
 * it again on unbind. A second unbind throws IllegalStateException because target is already
 * cleared.
 */
package com.dorbeza.nongbabi.ui.good.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbeza.nongbabi.R;

public class GoodScrollFragment_ViewBinding implements Unbinder {
  private GoodScrollFragment target;

  @UiThread
  public GoodScrollFragment_ViewBinding(GoodScrollFragment target, View source) {
    this.target = target;

    // Throws if the view is missing or is not a RecyclerView, and the message names the recycler
    // field.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.normal, "field 'recycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodScrollFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
  }
}
