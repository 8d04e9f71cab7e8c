/*
 * Binds the list, save text and counter views of ZoomImgActivity and routes clicks on the save
 * view to onViewClicked. The save view is kept in a field so unbind can detach its listener.
 * unbind then clears the three activity fields and the stored view, and a second call throws.
 */
package com.dorbeza.nongbabi.ui.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbeza.nongbabi.R;

public class ZoomImgActivity_ViewBinding implements Unbinder {
    private ZoomImgActivity target;

    /**
     * Kept only so unbind can remove the click listener.
     */
    private View saveView;

    @UiThread
    public ZoomImgActivity_ViewBinding(final ZoomImgActivity target, View view) {
        this.target = target;

        target.recycler = Utils.findRequiredViewAsType(view, R.id.recycler, "field 'recycler'", RecyclerView.class);
        // Looked up as a plain view first because it serves both as a field and as the click
        // source.
        View saveClickView = Utils.findRequiredView(view, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
        target.tvSave = Utils.castView(saveClickView, R.id.tv_save, "field 'tvSave'", TextView.class);
        saveView = saveClickView;
        // The debouncing listener drops repeat clicks that arrive before it re-enables itself, so
        // a rapid double tap runs onViewClicked once.
        saveClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.tvNumber = Utils.findRequiredViewAsType(view, R.id.tv_number, "field 'tvNumber'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ZoomImgActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.recycler = null;
        target.tvSave = null;
        target.tvNumber = null;

        // Removing the listener drops the anonymous listener's reference to the activity.
        saveView.setOnClickListener(null);
        saveView = null;
    }
}
