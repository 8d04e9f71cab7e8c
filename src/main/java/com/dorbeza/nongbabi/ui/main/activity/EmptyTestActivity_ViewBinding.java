/*
 * Finds the toolbar, its title and its right-hand text in EmptyTestActivity's layout and stores
 * them in the activity's fields. unbind clears the three fields and the stored activity, and a
 * second unbind throws.
 */
package com.dorbeza.nongbabi.ui.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbeza.nongbabi.R;

public class EmptyTestActivity_ViewBinding implements Unbinder {
    private EmptyTestActivity target;

    @UiThread
    public EmptyTestActivity_ViewBinding(EmptyTestActivity target, View view) {
        this.target = target;

        // Throws if an id is missing or its view has another class, with the quoted field name in
        // the message.
        target.toolbarTitle = Utils.findRequiredViewAsType(view, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.toolbarRight = Utils.findRequiredViewAsType(view, R.id.toolbar_right, "field 'toolbarRight'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EmptyTestActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling the target first makes any later unbind fail fast instead of clearing twice.
        this.target = null;

        target.toolbarTitle = null;
        target.toolbarRight = null;
        target.toolbar = null;
    }
}
