/*
 * Binds the fragment's RecyclerView and SmartRefreshLayout fields to the views with IDs recycler
 * and normal in the given layout, and unbind sets both fields back to null.
 */
package com.dorbeza.nongbabi.ui.search.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbeza.nongbabi.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchScrollFragment_ViewBinding implements Unbinder {
  private SearchScrollFragment target;

  @UiThread
  public SearchScrollFragment_ViewBinding(SearchScrollFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the view is missing or has another type.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.normal, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchScrollFragment target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.mRefreshLayout = null;
  }
}
