/*
 * Links the fragment's recycler and refresh-layout fields to views found by id under the given
 * root view, failing if either is missing or has the wrong type. unbind clears both fields and
 * drops the target, and a second unbind throws IllegalStateException because the target is already
 * null.
 */
package com.dorbeza.nongbabi.ui.partner.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbeza.nongbabi.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PartnerMyActivityFragment_ViewBinding implements Unbinder {
  private PartnerMyActivityFragment target;

  @UiThread
  public PartnerMyActivityFragment_ViewBinding(PartnerMyActivityFragment target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.normal, "field 'mRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PartnerMyActivityFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.mRefresh = null;
  }
}
