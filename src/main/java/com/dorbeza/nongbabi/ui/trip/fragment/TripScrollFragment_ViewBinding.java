/*
 * Binds the trip-list fragment's views from its layout into the fragment's fields, and sends
 * clicks on the three filter views and the not-logged-in panel to the fragment's onViewClicked
 * handlers. The constructor looks up each required view in source and stores it in the target.
 * Views that get a listener are also kept in private fields so that unbind can detach those
 * listeners later. unbind clears everything once; a second call throws IllegalStateException.
 */
package com.dorbeza.nongbabi.ui.trip.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbeza.nongbabi.R;
import com.dorbeza.nongbabi.weight.DrawableCenterTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TripScrollFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and used there as the marker that the bindings are still live.
   */
  private TripScrollFragment target;

  /**
   * Kept only so that unbind can remove this view's click listener.
   */
  private View viewFilterDistance;

  private View viewFilterTag;

  private View viewFilterSort;

  private View viewLinNotLogin;

  @UiThread
  public TripScrollFragment_ViewBinding(final TripScrollFragment target, View source) {
    this.target = target;

    View view;
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.normal = Utils.findRequiredViewAsType(source, R.id.normal, "field 'normal'", SmartRefreshLayout.class);
    target.parentNotLogin = Utils.findRequiredViewAsType(source, R.id.parent_not_login, "field 'parentNotLogin'", NestedScrollView.class);
    // The description string names both the field and the handler, so a layout that lacks this id
    // fails with a message naming them.
    view = Utils.findRequiredView(source, R.id.tv_filter_distance, "field 'tvFilterDistance' and method 'onViewClicked'");
    target.tvFilterDistance = Utils.castView(view, R.id.tv_filter_distance, "field 'tvFilterDistance'", DrawableCenterTextView.class);
    viewFilterDistance = view;
    // The debouncing listener drops rapid repeated clicks, so the handler is not run twice for one
    // double-tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three filter views share one handler, which gets the clicked view so it can tell
        // them apart by id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_filter_tag, "field 'tvFilterTag' and method 'onViewClicked'");
    target.tvFilterTag = Utils.castView(view, R.id.tv_filter_tag, "field 'tvFilterTag'", DrawableCenterTextView.class);
    viewFilterTag = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_filter_sort, "field 'tvFilterSort' and method 'onViewClicked'");
    target.tvFilterSort = Utils.castView(view, R.id.tv_filter_sort, "field 'tvFilterSort'", DrawableCenterTextView.class);
    viewFilterSort = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.parentFilter = Utils.findRequiredViewAsType(source, R.id.parent_filter, "field 'parentFilter'", LinearLayout.class);
    // Bound as a plain View with no cast, so any widget type with this id is accepted.
    target.viewLin = Utils.findRequiredView(source, R.id.view, "field 'viewLin'");
    view = Utils.findRequiredView(source, R.id.lin_not_login, "field 'linNotLogin' and method 'onViewClicked'");
    target.linNotLogin = Utils.castView(view, R.id.lin_not_login, "field 'linNotLogin'", LinearLayout.class);
    viewLinNotLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The panel calls the no-argument overload, so that handler does not learn which view was
        // clicked.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TripScrollFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later unbind call fails at the guard above.
    this.target = null;

    target.recycler = null;
    target.normal = null;
    target.parentNotLogin = null;
    target.tvFilterDistance = null;
    target.tvFilterTag = null;
    target.tvFilterSort = null;
    target.parentFilter = null;
    target.viewLin = null;
    target.linNotLogin = null;

    // Detaching the listeners stops the views from holding the anonymous listeners, which still
    // reference the fragment.
    viewFilterDistance.setOnClickListener(null);
    viewFilterDistance = null;
    viewFilterTag.setOnClickListener(null);
    viewFilterTag = null;
    viewFilterSort.setOnClickListener(null);
    viewFilterSort = null;
    viewLinNotLogin.setOnClickListener(null);
    viewLinNotLogin = null;
  }
}
