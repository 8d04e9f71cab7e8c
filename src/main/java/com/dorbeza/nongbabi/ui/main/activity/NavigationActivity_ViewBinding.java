/*
 * Binds the AMap navigation view in NavigationActivity's layout to its field and clears that field
 * on unbind, which can succeed only once.
 */
package com.dorbeza.nongbabi.ui.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.navi.AMapNaviView;
import com.dorbeza.nongbabi.R;

public class NavigationActivity_ViewBinding implements Unbinder {
    private NavigationActivity target;

    @UiThread
    public NavigationActivity_ViewBinding(NavigationActivity target, View view) {
        this.target = target;

        // Throws, naming the field, if the id is missing or the view is not an AMapNaviView.
        target.mAMapNaviView = Utils.findRequiredViewAsType(view, R.id.navi_view, "field 'mAMapNaviView'", AMapNaviView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NavigationActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mAMapNaviView = null;
    }
}
