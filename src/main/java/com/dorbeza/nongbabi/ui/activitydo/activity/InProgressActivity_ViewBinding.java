/*
 * Binds the screen's list, toolbar title, toolbar, top bar, refresh layout and toolbar right-hand
 * text into the activity's fields from the content view, throwing if any id is missing or has the
 * wrong type. unbind nulls the same six fields, and calling it a second time throws. No click
 * listeners are attached here.
 */
package com.dorbeza.nongbabi.ui.activitydo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbeza.nongbabi.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class InProgressActivity_ViewBinding implements Unbinder {
    private InProgressActivity target;

    @UiThread
    public InProgressActivity_ViewBinding(InProgressActivity target, View source) {
        this.target = target;

        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.parentTop = Utils.findRequiredViewAsType(source, R.id.parent_top, "field 'parentTop'", FrameLayout.class);
        // The refresh layout is found under the id normal but stored in mRefreshLayout.
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.normal, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.toolbarRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbarRight'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InProgressActivity target = this.target;
        // target is nulled before the fields, so any later unbind call stops here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycler = null;
        target.toolbarTitle = null;
        target.toolbar = null;
        target.parentTop = null;
        target.mRefreshLayout = null;
        target.toolbarRight = null;
    }
}
