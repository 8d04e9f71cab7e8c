/*
 * Connects LocationActivity's annotated fields and click handler to the views under a given root.
 * The constructor looks up each required view by id, casts it to the field's type, stores it on
 * the activity, and routes clicks on tv_send and tv_nav to onViewClicked through debouncing
 * listeners. unbind reverses this, nulling the fields and detaching both listeners so the views no
 * longer reference the activity. A second unbind throws IllegalStateException.
 */
package com.dorbeza.nongbabi.ui.conversation.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.dorbeza.nongbabi.R;

public class LocationActivity_ViewBinding implements Unbinder {
    private LocationActivity target;

    /**
     * Kept so that unbind can remove the click listeners it set.
     */
    private View tvSendClickView;
    private View tvNavClickView;

    @UiThread
    public LocationActivity_ViewBinding(final LocationActivity activity, View source) {
        this.target = activity;

        // Throws when the id is absent from the layout; the message names the field it was meant
        // for.
        activity.mMapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", MapView.class);
        // The description names both the field and the handler, since this one view serves both.
        View tvSend = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onViewClicked'");
        activity.tvSend = Utils.castView(tvSend, R.id.tv_send, "field 'tvSend'", TextView.class);
        this.tvSendClickView = tvSend;
        // A debouncing listener ignores further clicks until a re-enable posted to the main thread
        // runs, so a fast double tap calls onViewClicked once.
        tvSend.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        activity.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        activity.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
        activity.mRecyclerSearch = Utils.findRequiredViewAsType(source, R.id.recycler_search, "field 'mRecyclerSearch'", RecyclerView.class);
        activity.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
        activity.fm = Utils.findRequiredViewAsType(source, R.id.fm, "field 'fm'", FrameLayout.class);
        activity.parentNav = Utils.findRequiredViewAsType(source, R.id.parent_nav, "field 'parentNav'", FrameLayout.class);
        activity.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        activity.parentToolbar = Utils.findRequiredViewAsType(source, R.id.parent_toolbar, "field 'parentToolbar'", RelativeLayout.class);
        // tv_nav has no field; only its click handler is bound.
        View tvNav = Utils.findRequiredView(source, R.id.tv_nav, "method 'onViewClicked'");
        this.tvNavClickView = tvNav;
        tvNav.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LocationActivity target = this.target;
        // target is null only after an earlier unbind, so a repeated call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMapView = null;
        target.tvSend = null;
        target.toolbar = null;
        target.mRecycler = null;
        target.mRecyclerSearch = null;
        target.progressBar = null;
        target.fm = null;
        target.parentNav = null;
        target.tvAddress = null;
        target.parentToolbar = null;

        this.tvSendClickView.setOnClickListener(null);
        this.tvSendClickView = null;
        this.tvNavClickView.setOnClickListener(null);
        this.tvNavClickView = null;
    }
}
