/*
 * Fills the thirteen @BindView fields of ActivityIndexActivity from a layout root and routes taps
 * on tvNumber to the activity's no-argument onViewClicked; unbind clears both. Each lookup fails
 * immediately if the id is missing or the view has another class. The AppBarLayout is looked up
 * under the id normal.
 */
package com.dorbeza.nongbabi.ui.activitydo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbeza.nongbabi.R;

public class ActivityIndexActivity_ViewBinding implements Unbinder {
  private ActivityIndexActivity target;

  /**
   * Kept apart from target.tvNumber, which unbind nulls first, so the listener can still be
   * removed afterwards.
   */
  private View tvNumberView;

  @UiThread
  public ActivityIndexActivity_ViewBinding(final ActivityIndexActivity target, View source) {
    this.target = target;

    View view;
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.tvPlace = Utils.findRequiredViewAsType(source, R.id.tv_place, "field 'tvPlace'", TextView.class);
    target.fm = Utils.findRequiredViewAsType(source, R.id.fm, "field 'fm'", FrameLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.normal, "field 'appBar'", AppBarLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // The view is fetched uncast so it can be both stored for unbind and given the click listener;
    // the description names the field and the method for the error message.
    view = Utils.findRequiredView(source, R.id.tv_number, "field 'tvNumber' and method 'onViewClicked'");
    target.tvNumber = Utils.castView(view, R.id.tv_number, "field 'tvNumber'", TextView.class);
    tvNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Calls the no-argument handler, which matches the @OnClick method declared on the
        // activity.
        target.onViewClicked();
      }
    });
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.parentTop = Utils.findRequiredViewAsType(source, R.id.parent_top, "field 'parentTop'", FrameLayout.class);
    target.parentIn = Utils.findRequiredViewAsType(source, R.id.parent_in, "field 'parentIn'", LinearLayout.class);
    target.parentScroll = Utils.findRequiredViewAsType(source, R.id.parent_scroll, "field 'parentScroll'", LinearLayout.class);
    target.toolbarRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbarRight'", TextView.class);
  }

  /**
   * A repeat call throws IllegalStateException, because this.target is cleared before the
   * activity's fields are nulled.
   */
  @Override
  @CallSuper
  public void unbind() {
    ActivityIndexActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tablayout = null;
    target.viewpager = null;
    target.tvPlace = null;
    target.fm = null;
    target.recycler = null;
    target.appBar = null;
    target.toolbarTitle = null;
    target.tvNumber = null;
    target.mToolbar = null;
    target.parentTop = null;
    target.parentIn = null;
    target.parentScroll = null;
    target.toolbarRight = null;

    // The listener captures the activity, so it is removed to stop tvNumber from keeping the
    // activity reachable.
    tvNumberView.setOnClickListener(null);
    tvNumberView = null;
  }
}
