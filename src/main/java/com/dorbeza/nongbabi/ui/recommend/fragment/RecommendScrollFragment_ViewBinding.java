/*
 * Binds and releases the fragment's RecyclerView. The constructor looks up the view with id normal
 * inside source and assigns it to mRecyclerView, failing if it is missing or of another type.
 * unbind nulls the fragment reference before clearing the field, so a second call throws instead
 * of running twice.
 */
package com.dorbeza.nongbabi.ui.recommend.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbeza.nongbabi.R;

public class RecommendScrollFragment_ViewBinding implements Unbinder {
    private RecommendScrollFragment fragment;

    @UiThread
    public RecommendScrollFragment_ViewBinding(RecommendScrollFragment fragment,
                                               View source) {
        this.fragment = fragment;
        fragment.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.normal, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RecommendScrollFragment fragment = this.fragment;
        if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
        this.fragment = null;

        fragment.mRecyclerView = null;
    }
}
