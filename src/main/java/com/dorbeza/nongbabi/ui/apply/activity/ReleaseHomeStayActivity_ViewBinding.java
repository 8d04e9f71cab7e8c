/*
 * Binds a ReleaseHomeStayActivity's toolbar, its title and travel text inputs, and two recycler
 * views to its fields by resource ID. It also sends taps on the toolbar's right-hand text to the
 * activity's no-argument onViewClicked. The constructor does the lookups and fails with an
 * exception if any required view is missing or of the wrong class. unbind nulls the fields and
 * removes the listener, and may be called only once.
 */
package com.dorbeza.nongbabi.ui.apply.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbeza.nongbabi.R;

public class ReleaseHomeStayActivity_ViewBinding implements Unbinder {
    private ReleaseHomeStayActivity target;
    /**
     * Kept apart from the activity's toolbarRight field so the listener can be removed after that
     * field is nulled.
     */
    private View toolbarRightView;

    @UiThread
    public ReleaseHomeStayActivity_ViewBinding(final ReleaseHomeStayActivity target, View source) {
        this.target = target;

        View view;
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field \'toolbarTitle\'", TextView.class);
        view = Utils.findRequiredView(source, R.id.toolbar_right, "field \'toolbarRight\' and method \'onViewClicked\'");
        target.toolbarRight = Utils.castView(view, R.id.toolbar_right, "field \'toolbarRight\'", TextView.class);
        toolbarRightView = view;
        // Debounced so a burst of taps runs onViewClicked once rather than once per tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field \'toolbar\'", Toolbar.class);
        target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field \'appbar\'", AppBarLayout.class);
        target.edtTitle = Utils.findRequiredViewAsType(source, R.id.edt_title, "field \'edtTitle\'", EditText.class);
        target.edtTravel = Utils.findRequiredViewAsType(source, R.id.edt_travel, "field \'edtTravel\'", EditText.class);
        target.mRecyclerImg = Utils.findRequiredViewAsType(source, R.id.recycler_img, "field \'mRecyclerImg\'", RecyclerView.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field \'recycler\'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ReleaseHomeStayActivity target2 = this.target;
        if (target2 == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Setting target to null marks the binding as cleared; the check above relies on it to
        // reject a second call.
        this.target = null;
        target2.toolbarTitle = null;
        target2.toolbarRight = null;
        target2.toolbar = null;
        target2.appbar = null;
        target2.edtTitle = null;
        target2.edtTravel = null;
        target2.mRecyclerImg = null;
        target2.recycler = null;
        this.toolbarRightView.setOnClickListener(null);
        this.toolbarRightView = null;
    }
}
