/*
 * Binds the views of GuideLandscapeActivity's layout to its fields and routes clicks on the back
 * button and the three tabs to onViewClicked. The constructor looks up each view in source and
 * casts it to its field's type. For the four clickable views it installs a debouncing listener and
 * keeps the view so unbind can remove that listener later. unbind nulls the activity's fields and
 * detaches the listeners, and it may be called only once.
 */
package com.dorbeza.nongbabi.ui.landscape.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbeza.nongbabi.R;
import com.dorbeza.nongbabi.weight.DrawableCenterTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GuideLandscapeActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and a null here is how a second unbind call is detected.
   */
  private GuideLandscapeActivity target;

  /**
   * These four are held only so unbind can clear each view's click listener after the activity's
   * fields are gone.
   */
  private View imgBackView;
  private View tvPlaceView;
  private View tvFilterView;
  private View tvSequenceView;

  @UiThread
  public GuideLandscapeActivity_ViewBinding(final GuideLandscapeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the layout lacks the id, so a missing
    // view shows up at bind time rather than as a null field later.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageButton.class);
    imgBackView = view;
    // DebouncingOnClickListener suppresses a rapid repeat click before calling doClick. The
    // clicked view is passed on so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_place, "field 'tvPlace' and method 'onViewClicked'");
    target.tvPlace = Utils.castView(view, R.id.tv_place, "field 'tvPlace'", DrawableCenterTextView.class);
    tvPlaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_filter, "field 'tvFilter' and method 'onViewClicked'");
    target.tvFilter = Utils.castView(view, R.id.tv_filter, "field 'tvFilter'", DrawableCenterTextView.class);
    tvFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sequence, "field 'tvSequence' and method 'onViewClicked'");
    target.tvSequence = Utils.castView(view, R.id.tv_sequence, "field 'tvSequence'", DrawableCenterTextView.class);
    tvSequenceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.parentTop = Utils.findRequiredViewAsType(source, R.id.parent_top, "field 'parentTop'", AppBarLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.normal, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.viewBlack = Utils.findRequiredView(source, R.id.view_black, "field 'viewBlack'");
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideLandscapeActivity target = this.target;
    // A second call throws IllegalStateException instead of touching fields that are already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvPlace = null;
    target.tvFilter = null;
    target.tvSequence = null;
    target.parentTop = null;
    target.recycler = null;
    target.mRefreshLayout = null;
    target.viewBlack = null;

    // Each listener captures target, so removing them means these views no longer keep the
    // activity reachable.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    tvPlaceView.setOnClickListener(null);
    tvPlaceView = null;
    tvFilterView.setOnClickListener(null);
    tvFilterView = null;
    tvSequenceView.setOnClickListener(null);
    tvSequenceView = null;
  }
}
