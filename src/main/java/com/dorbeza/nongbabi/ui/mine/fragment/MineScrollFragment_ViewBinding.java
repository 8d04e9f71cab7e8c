/*
 * Looks up the required RecyclerView with id normal in the given view and assigns it to the
 * fragment's recycler field, then clears it on unbind.
 */
package com.dorbeza.nongbabi.ui.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbeza.nongbabi.R;

public class MineScrollFragment_ViewBinding implements Unbinder {
  private MineScrollFragment target;

  @UiThread
  public MineScrollFragment_ViewBinding(MineScrollFragment target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.normal, "field 'recycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineScrollFragment target = this.target;
    // Nulling target before the fields makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
  }
}
