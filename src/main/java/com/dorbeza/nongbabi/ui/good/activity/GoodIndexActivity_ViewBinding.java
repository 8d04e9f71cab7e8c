/*
 * Binds GoodIndexActivity's annotated fields to views found under a given root view. Clicks on the
 * place and search labels are routed to onViewClicked through debouncing listeners. The
 * constructor must run before the activity uses those fields. unbind nulls every field and
 * detaches both listeners, and a second unbind throws IllegalStateException.
 */
package com.dorbeza.nongbabi.ui.good.activity;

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

public class GoodIndexActivity_ViewBinding implements Unbinder {
  private GoodIndexActivity target;

  /**
   * These views are kept so unbind can remove the click listeners from the exact views they were
   * set on.
   */
  private View tvPlaceView;
  private View tvSearchView;

  @UiThread
  public GoodIndexActivity_ViewBinding(final GoodIndexActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails, naming this field and method, if the layout lacks the id, so the
    // layout and these bindings must stay in step.
    view = Utils.findRequiredView(source, R.id.tv_place, "field 'tvPlace' and method 'onViewClicked'");
    target.tvPlace = Utils.castView(view, R.id.tv_place, "field 'tvPlace'", TextView.class);
    tvPlaceView = view;
    // Butterknife's debouncing listener drops rapid repeat taps before forwarding the click to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.parentTop = Utils.findRequiredViewAsType(source, R.id.parent_top, "field 'parentTop'", LinearLayout.class);
    target.parentIn = Utils.findRequiredViewAsType(source, R.id.parent_in, "field 'parentIn'", LinearLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    // The field appBar is bound to the view whose id is normal.
    target.appBar = Utils.findRequiredViewAsType(source, R.id.normal, "field 'appBar'", AppBarLayout.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.parentToolbar = Utils.findRequiredViewAsType(source, R.id.parent_toolbar, "field 'parentToolbar'", FrameLayout.class);
    target.parentScroll = Utils.findRequiredViewAsType(source, R.id.parent_scroll, "field 'parentScroll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and then nulled, so a repeated call hits the null check.
    GoodIndexActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPlace = null;
    target.tvSearch = null;
    target.parentTop = null;
    target.parentIn = null;
    target.recycler = null;
    target.appBar = null;
    target.tablayout = null;
    target.viewpager = null;
    target.toolbarTitle = null;
    target.mToolbar = null;
    target.parentToolbar = null;
    target.parentScroll = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // anonymous listener classes.
    tvPlaceView.setOnClickListener(null);
    tvPlaceView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
