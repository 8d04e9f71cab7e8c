/*
 * Binds HomeScrollFragment's views from the inflated layout. The constructor looks up the grid,
 * the login row and its scroll container, and it routes login-row clicks to onViewClicked through
 * a debouncing listener. unbind releases these references and may run only once.
 */
package com.dorbeza.nongbabi.ui.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbeza.nongbabi.R;

public class HomeScrollFragment_ViewBinding implements Unbinder {
    private HomeScrollFragment target;

    private View linNotLoginView;

    @UiThread
    public HomeScrollFragment_ViewBinding(final HomeScrollFragment target, View source) {
        this.target = target;

        View view;
        // Throws if the layout lacks R.id.normal or holds a different view type there, so a layout
        // change fails during binding rather than later.
        target.recycler = Utils.findRequiredViewAsType(source, R.id.normal, "field 'recycler'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.lin_not_login, "field 'linNotLogin' and method 'onViewClicked'");
        target.linNotLogin = Utils.castView(view, R.id.lin_not_login, "field 'linNotLogin'", LinearLayout.class);
        linNotLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.parentNotLogin = Utils.findRequiredViewAsType(source, R.id.parent_not_login, "field 'parentNotLogin'", NestedScrollView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeScrollFragment target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycler = null;
        target.linNotLogin = null;
        target.parentNotLogin = null;

        // The click listener is cleared so the view no longer refers to the fragment.
        linNotLoginView.setOnClickListener(null);
        linNotLoginView = null;
    }
}
