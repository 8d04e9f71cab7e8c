/*
 * Binds the goods release screen's views onto a ReleaseGoodActivity. It wires four tappable views,
 * namely the toolbar's right text, the self and mailing options, and the farmer row, to a single
 * onViewClicked(View) handler, which receives the tapped view so it can tell them apart. Lookups
 * and listener wiring happen in the constructor. unbind clears every field, then detaches each
 * listener through the view references this class keeps. Construct it once with the inflated root
 * and call unbind once; a second call throws.
 */
package com.dorbeza.nongbabi.ui.apply.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbeza.nongbabi.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class ReleaseGoodActivity_ViewBinding implements Unbinder {
    private ReleaseGoodActivity target;
    /**
     * One reference per clickable view is kept because unbind nulls the activity's fields before
     * it detaches listeners, and the farmer row has no activity field at all.
     */
    private View toolbarRightView;
    private View tvSelfView;
    private View tvMailingView;
    private View parentFarmerView;

    @UiThread
    public ReleaseGoodActivity_ViewBinding(final ReleaseGoodActivity target, View source) {
        this.target = target;

        View view;
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field \'toolbarTitle\'", TextView.class);
        view = Utils.findRequiredView(source, R.id.toolbar_right, "field \'toolbarRight\' and method \'onViewClicked\'");
        target.toolbarRight = Utils.castView(view, R.id.toolbar_right, "field \'toolbarRight\'", TextView.class);
        toolbarRightView = view;
        // Every clickable view passes the tapped View v, so all four share the activity's one
        // onViewClicked(View) method. The debouncing wrapper drops repeat taps that come before
        // the previous one has been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field \'toolbar\'", Toolbar.class);
        target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field \'appbar\'", AppBarLayout.class);
        target.edtTitle = Utils.findRequiredViewAsType(source, R.id.edt_title, "field \'edtTitle\'", EditText.class);
        target.edtTravel = Utils.findRequiredViewAsType(source, R.id.edt_travel, "field \'edtTravel\'", EditText.class);
        target.mRecyclerImg = Utils.findRequiredViewAsType(source, R.id.recycler_img, "field \'mRecyclerImg\'", RecyclerView.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field \'recycler\'", RecyclerView.class);
        target.img1 = Utils.findRequiredViewAsType(source, R.id.img1, "field \'img1\'", ImageView.class);
        // The message names both the field and the method, so a missing tv_self reports everything
        // that depends on it.
        view = Utils.findRequiredView(source, R.id.tv_self, "field \'tvSelf\' and method \'onViewClicked\'");
        target.tvSelf = Utils.castView(view, R.id.tv_self, "field \'tvSelf\'", TextView.class);
        tvSelfView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_mailing, "field \'tvMailing\' and method \'onViewClicked\'");
        target.tvMailing = Utils.castView(view, R.id.tv_mailing, "field \'tvMailing\'", TextView.class);
        tvMailingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.img = Utils.findRequiredViewAsType(source, R.id.img, "field \'img\'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field \'tvTitle\'", TextView.class);
        target.mTagFlow = Utils.findRequiredViewAsType(source, R.id.flowLayout, "field \'mTagFlow\'", TagFlowLayout.class);
        target.tvFarmer = Utils.findRequiredViewAsType(source, R.id.tv_farmer, "field \'tvFarmer\'", TextView.class);
        // parent_farmer is bound only for clicks. It is found and given a listener but assigned to
        // no field on the activity, so parentFarmerView is the only reference to it here.
        view = Utils.findRequiredView(source, R.id.parent_farmer, "method \'onViewClicked\'");
        parentFarmerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ReleaseGoodActivity target2 = this.target;
        if (target2 == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target before anything else means a repeated unbind fails at the check above.
        this.target = null;
        target2.toolbarTitle = null;
        target2.toolbarRight = null;
        target2.toolbar = null;
        target2.appbar = null;
        target2.edtTitle = null;
        target2.edtTravel = null;
        target2.mRecyclerImg = null;
        target2.recycler = null;
        target2.img1 = null;
        target2.tvSelf = null;
        target2.tvMailing = null;
        target2.img = null;
        target2.tvTitle = null;
        target2.mTagFlow = null;
        target2.tvFarmer = null;
        // Listeners are detached after the fields are cleared. Each listener captures the
        // activity, so leaving one on a view that outlives the screen would keep the activity
        // reachable.
        this.toolbarRightView.setOnClickListener(null);
        this.toolbarRightView = null;
        this.tvSelfView.setOnClickListener(null);
        this.tvSelfView = null;
        this.tvMailingView.setOnClickListener(null);
        this.tvMailingView = null;
        this.parentFarmerView.setOnClickListener(null);
        this.parentFarmerView = null;
    }
}
