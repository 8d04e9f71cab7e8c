/*
 * Binds the food release screen's views onto the fields of a ReleaseFoodActivity by looking each
 * one up by resource ID in a given root view. It also sends taps on the toolbar's right-hand text
 * to the activity's no-argument onViewClicked. The constructor does every lookup and the listener
 * wiring at once, and unbind reverses it by nulling each field and removing the listener.
 * Construct it once with the inflated root and call unbind once when the screen goes away.
 */
package com.dorbeza.nongbabi.ui.apply.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbeza.nongbabi.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class ReleaseFoodActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind; null afterwards marks the bindings as cleared.
     */
    private ReleaseFoodActivity target;
    /**
     * A separate reference to the toolbar's right view, so unbind can still detach its listener
     * after the activity's own field has been nulled.
     */
    private View toolbarRightView;

    @UiThread
    public ReleaseFoodActivity_ViewBinding(final ReleaseFoodActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws IllegalStateException naming the quoted field if the ID is absent
        // from source, and the typed lookups also throw if the view is of another class. A layout
        // missing any of these views therefore fails here rather than later with a
        // NullPointerException.
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field \'toolbarTitle\'", TextView.class);
        view = Utils.findRequiredView(source, R.id.toolbar_right, "field \'toolbarRight\' and method \'onViewClicked\'");
        target.toolbarRight = Utils.castView(view, R.id.toolbar_right, "field \'toolbarRight\'", TextView.class);
        toolbarRightView = view;
        // The debouncing listener drops further clicks that arrive before its previous click has
        // finished being handled, so a double tap runs onViewClicked once.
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
        // viewMask is kept as a plain View, so no cast is made and any view type with this ID is
        // accepted.
        target.viewMask = Utils.findRequiredView(source, R.id.view_mask, "field \'viewMask\'");
        target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field \'tv\'", TextView.class);
        target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field \'tvSave\'", TextView.class);
        target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field \'tv1\'", TextView.class);
        target.edtAdultPrice = Utils.findRequiredViewAsType(source, R.id.edt_adult_price, "field \'edtAdultPrice\'", EditText.class);
        target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field \'tv2\'", TextView.class);
        target.edtChildPrice = Utils.findRequiredViewAsType(source, R.id.edt_child_price, "field \'edtChildPrice\'", EditText.class);
        target.edtNumber = Utils.findRequiredViewAsType(source, R.id.edt_number, "field \'edtNumber\'", EditText.class);
        target.edtNotice = Utils.findRequiredViewAsType(source, R.id.edt_notice, "field \'edtNotice\'", EditText.class);
        target.parentInput = Utils.findRequiredViewAsType(source, R.id.parent_input, "field \'parentInput\'", RelativeLayout.class);
        target.mTagFlow = Utils.findRequiredViewAsType(source, R.id.flowLayout, "field \'mTagFlow\'", TagFlowLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies the target to a local before clearing the field, so the state check and the
        // nulling below use the same reference.
        ReleaseFoodActivity target2 = this.target;
        if (target2 == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes a second unbind call hit the exception above instead of
        // nulling the fields twice.
        this.target = null;
        target2.toolbarTitle = null;
        target2.toolbarRight = null;
        target2.toolbar = null;
        target2.appbar = null;
        target2.edtTitle = null;
        target2.edtTravel = null;
        target2.mRecyclerImg = null;
        target2.recycler = null;
        target2.viewMask = null;
        target2.tv = null;
        target2.tvSave = null;
        target2.tv1 = null;
        target2.edtAdultPrice = null;
        target2.tv2 = null;
        target2.edtChildPrice = null;
        target2.edtNumber = null;
        target2.edtNotice = null;
        target2.parentInput = null;
        target2.mTagFlow = null;
        // The listener captures the final target, so removing it stops the view from keeping the
        // activity reachable if the view outlives the binding.
        this.toolbarRightView.setOnClickListener(null);
        this.toolbarRightView = null;
    }
}
