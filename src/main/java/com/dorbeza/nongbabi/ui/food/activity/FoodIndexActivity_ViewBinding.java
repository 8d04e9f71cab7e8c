/*
 * Looks up each view that FoodIndexActivity declares with @BindView in the inflated source and
 * assigns it to the matching field. tv_place and tv_search also get click listeners that call
 * target.onViewClicked. The two clickable views are kept in their own fields, so unbind can remove
 * their listeners after it nulls every field and detaches the target.
 */
package com.dorbeza.nongbabi.ui.food.activity;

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

public class FoodIndexActivity_ViewBinding implements Unbinder {
  private FoodIndexActivity target;

  /**
   * Held separately because target.tvPlace is nulled in unbind before the listener is removed.
   */
  private View tvPlaceView;

  private View tvSearchView;

  @UiThread
  public FoodIndexActivity_ViewBinding(FoodIndexActivity target, View source) {
    this.target = target;

    View view;
    // The view is found first and cast afterwards because the same instance is both stored in the
    // field and given the click listener.
    view = Utils.findRequiredView(source, R.id.tv_place, "field 'tvPlace' and method 'onViewClicked'");
    target.tvPlace = Utils.castView(view, R.id.tv_place, "field 'tvPlace'", TextView.class);
    tvPlaceView = view;
    // Butterknife's debouncing listener suppresses rapid repeated clicks before they reach
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Both clickable views call the same method, which tells them apart by view id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.parentTop = Utils.findRequiredViewAsType(source, R.id.parent_top, "field 'parentTop'", LinearLayout.class);
    target.parentIn = Utils.findRequiredViewAsType(source, R.id.parent_in, "field 'parentIn'", LinearLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    // R.id.normal is bound here as an AppBarLayout, while CommentActivity binds the same id as a
    // SmartRefreshLayout. The type check depends on each activity's own layout.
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
    FoodIndexActivity target = this.target;
    // A second unbind throws, because target has already been set to null below.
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

    // The listeners are removed through the held views; the target's fields are already null by
    // this point.
    tvPlaceView.setOnClickListener(null);
    tvPlaceView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
