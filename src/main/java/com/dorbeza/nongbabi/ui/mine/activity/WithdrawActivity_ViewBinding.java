/*
 * Connects a WithdrawActivity to the views in its layout. The constructor looks up each required
 * view in source by id and stores it in the matching target field. It wires four of them
 * (toolbar_right, parent_bind, tv_all, btn_submit) to the target's single onViewClicked handler,
 * which receives the tapped view and so has to tell them apart itself. The binding keeps its own
 * references to those four views so that unbind can detach their listeners after the target's
 * fields are nulled. unbind may run only once; a second call fails.
 */
package com.dorbeza.nongbabi.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbeza.nongbabi.R;

public class WithdrawActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; a null value marks the binding as already
     * released.
     */
    private WithdrawActivity target;

    /**
     * Kept apart from target.toolbarRight and its siblings because unbind nulls the target's
     * fields before it removes these listeners.
     */
    private View viewToolbarRight;
    private View viewParentBind;
    private View viewTvAll;
    private View viewBtnSubmit;

    /**
     * If a required id is missing from source, or its view has the wrong type, the lookup throws
     * with the quoted field description, so the layout must contain every id used here.
     */
    @UiThread
    public WithdrawActivity_ViewBinding(final WithdrawActivity target, View source) {
        this.target = target;

        View view;
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.toolbar_right, "field 'toolbarRight' and method 'onViewClicked'");
        target.toolbarRight = Utils.castView(view, R.id.toolbar_right, "field 'toolbarRight'", TextView.class);
        viewToolbarRight = view;
        // DebouncingOnClickListener filters rapid repeated taps before it calls doClick, so a
        // burst of taps on one of these views does not run the handler for each tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
        target.tvBindType = Utils.findRequiredViewAsType(source, R.id.tv_bind_type, "field 'tvBindType'", TextView.class);
        view = Utils.findRequiredView(source, R.id.parent_bind, "field 'parentBind' and method 'onViewClicked'");
        target.parentBind = Utils.castView(view, R.id.parent_bind, "field 'parentBind'", ConstraintLayout.class);
        viewParentBind = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
        target.edtMoney = Utils.findRequiredViewAsType(source, R.id.edt_money, "field 'edtMoney'", EditText.class);
        // view1 is bound as a plain View, so no cast or type check is applied to it.
        target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
        target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onViewClicked'");
        target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
        viewTvAll = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
        target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", TextView.class);
        viewBtnSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        WithdrawActivity target = this.target;
        // Because this.target is cleared before anything else, a repeated unbind hits this check
        // instead of touching views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarTitle = null;
        target.toolbarRight = null;
        target.toolbar = null;
        target.appbar = null;
        target.tvBindType = null;
        target.parentBind = null;
        target.tv1 = null;
        target.edtMoney = null;
        target.view1 = null;
        target.tvBalance = null;
        target.tvAll = null;
        target.btnSubmit = null;

        // Removing the listeners drops the references that the views hold, through the anonymous
        // listeners, to the released activity.
        viewToolbarRight.setOnClickListener(null);
        viewToolbarRight = null;
        viewParentBind.setOnClickListener(null);
        viewParentBind = null;
        viewTvAll.setOnClickListener(null);
        viewTvAll = null;
        viewBtnSubmit.setOnClickListener(null);
        viewBtnSubmit = null;
    }
}
