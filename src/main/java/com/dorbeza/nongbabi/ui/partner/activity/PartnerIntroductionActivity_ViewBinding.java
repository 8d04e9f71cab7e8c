/*
 * Binds PartnerIntroductionActivity's fields to views by id and makes the team, share and three
 * price views forward taps to onViewClicked with the tapped view, whose id the activity switches
 * on. Each clickable view is also kept in its own field so unbind can remove exactly those
 * listeners after nulling all nine bound fields; a second unbind throws.
 */
package com.dorbeza.nongbabi.ui.partner.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbeza.nongbabi.R;
import com.dorbeza.nongbabi.weight.DrawableCenterTextView;

public class PartnerIntroductionActivity_ViewBinding implements Unbinder {
    private PartnerIntroductionActivity target;

    @UiThread
    public PartnerIntroductionActivity_ViewBinding(PartnerIntroductionActivity target, View source) {
        this.target = target;

        // Required lookups throw when an id is missing or the view has another type, so layout
        // mismatches surface at bind time.
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.toolbarRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbarRight'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        View view;
        // One View variable is reused for each clickable id: found, cast into the target field,
        // stored for unbind, then given a listener.
        view = Utils.findRequiredView(source, R.id.tv_team, "field 'tvTeam' and method 'onViewClicked'");
        target.tvTeam = Utils.castView(view, R.id.tv_team, "field 'tvTeam'", DrawableCenterTextView.class);
        teamClickView = view;
        // p0 is the tapped view, and passing it through lets one handler serve all five ids; the
        // debouncing base class drops a repeat tap that arrives before the previous one is
        // cleared.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onViewClicked'");
        target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", DrawableCenterTextView.class);
        shareClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_1, "field 'tv1' and method 'onViewClicked'");
        target.tv1 = Utils.castView(view, R.id.tv_1, "field 'tv1'", TextView.class);
        tv1ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_2, "field 'tv2' and method 'onViewClicked'");
        target.tv2 = Utils.castView(view, R.id.tv_2, "field 'tv2'", TextView.class);
        tv2ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_3, "field 'tv3' and method 'onViewClicked'");
        target.tv3 = Utils.castView(view, R.id.tv_3, "field 'tv3'", TextView.class);
        tv3ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tvContent has no click handler, so it is only bound by type.
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PartnerIntroductionActivity target = this.target;
        // Target is cleared before the fields so a repeated unbind fails at once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarTitle = null;
        target.toolbarRight = null;
        target.toolbar = null;
        target.tvTeam = null;
        target.tvShare = null;
        target.tv1 = null;
        target.tv2 = null;
        target.tv3 = null;
        target.tvContent = null;

        // Listeners are removed through the stored views, not the target's fields, which were just
        // nulled.
        teamClickView.setOnClickListener(null);
        teamClickView = null;
        shareClickView.setOnClickListener(null);
        shareClickView = null;
        tv1ClickView.setOnClickListener(null);
        tv1ClickView = null;
        tv2ClickView.setOnClickListener(null);
        tv2ClickView = null;
        tv3ClickView.setOnClickListener(null);
        tv3ClickView = null;
    }

    private View teamClickView;
    private View shareClickView;
    private View tv1ClickView;
    private View tv2ClickView;
    private View tv3ClickView;
}
