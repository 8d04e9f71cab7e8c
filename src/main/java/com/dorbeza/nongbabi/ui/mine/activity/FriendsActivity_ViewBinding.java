/*
 * Assigns FriendsActivity's eight view fields from views found by id and routes clicks on the
 * lin_content view to onViewClicked; unbind reverses both. The field named view is bound with
 * findRequiredView and no cast, because the activity declares it as a plain View. linContentView
 * keeps the clicked view so that its listener can still be removed in unbind.
 */
package com.dorbeza.nongbabi.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbeza.nongbabi.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FriendsActivity_ViewBinding implements Unbinder {
    private FriendsActivity target;

    private View linContentView;

    @UiThread
    public FriendsActivity_ViewBinding(FriendsActivity target, View source) {
        this.target = target;

        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.toolbarRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbarRight'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.parentToolbar = Utils.findRequiredViewAsType(source, R.id.parent_toolbar, "field 'parentToolbar'", CardView.class);
        View view;
        // One lookup serves both the field and the click method, so the error text names both if
        // the id is missing.
        view = Utils.findRequiredView(source, R.id.lin_content, "field 'linContent' and method 'onViewClicked'");
        // castView fails if the view found is not a FrameLayout.
        target.linContent = Utils.castView(view, R.id.lin_content, "field 'linContent'", FrameLayout.class);
        linContentView = view;
        // The debouncing listener ignores a click that comes before the previous one has been
        // handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        // The field is named mRefreshLayout but is bound to R.id.normal; the error text uses the
        // field name, so a failure points to the activity field.
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.normal, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FriendsActivity target = this.target;
        // A second unbind throws, because the first call has already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarTitle = null;
        target.toolbarRight = null;
        target.toolbar = null;
        target.parentToolbar = null;
        target.linContent = null;
        target.view = null;
        target.recycler = null;
        target.mRefreshLayout = null;


        // Removing the listener stops the view from calling back into the unbound activity.
        linContentView.setOnClickListener(null);
        linContentView = null;
    }
}
