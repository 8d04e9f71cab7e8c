/*
 * Fills the header holder's image, horizontal list and tag layout from the inflated header view,
 * throwing if any id is missing or has the wrong type. unbind nulls these three fields again and
 * may be called only once per binding.
 */
package com.dorbeza.nongbabi.ui.activitydo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbeza.nongbabi.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class InProgressActivity$ViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder being filled; unbind sets it to null, so a second call finds null and throws.
     */
    private InProgressActivity.ViewHolder holder;

    @UiThread
    public InProgressActivity$ViewHolder_ViewBinding(InProgressActivity.ViewHolder holder, View source) {
        this.holder = holder;

        holder.imgTop = Utils.findRequiredViewAsType(source, R.id.img_top, "field 'imgTop'", ImageView.class);
        holder.recyclerTop = Utils.findRequiredViewAsType(source, R.id.recycler_top, "field 'recyclerTop'", RecyclerView.class);
        holder.flowLayout = Utils.findRequiredViewAsType(source, R.id.flowLayout, "field 'flowLayout'", TagFlowLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InProgressActivity.ViewHolder holder = this.holder;
        if (holder == null) throw new IllegalStateException("Bindings already cleared.");
        this.holder = null;

        holder.imgTop = null;
        holder.recyclerTop = null;
        holder.flowLayout = null;
    }
}
