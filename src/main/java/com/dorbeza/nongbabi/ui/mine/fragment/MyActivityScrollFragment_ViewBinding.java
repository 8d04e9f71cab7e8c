/*
 * Finds the fragment's RecyclerView and SmartRefreshLayout in the inflated view and assigns them
 * to recycler and mRefreshLayout, failing at once if either id is missing or has the wrong type.
 * unbind clears both fields and the target.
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

public class MyActivityScrollFragment_ViewBinding implements Unbinder {
    private MyActivityScrollFragment target;

    @UiThread
    public MyActivityScrollFragment_ViewBinding(MyActivityScrollFragment target, View source) {
        this.target = target;

        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.normal, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyActivityScrollFragment target = this.target;
        // Because target is nulled below, a second unbind call throws instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycler = null;
        target.mRefreshLayout = null;
    }
}
