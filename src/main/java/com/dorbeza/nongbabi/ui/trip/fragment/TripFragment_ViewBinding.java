/*
 * Connects TripFragment's annotated fields and its search click handler to views in an inflated
 * layout, and later releases them. The constructor looks up each view by id in source and throws
 * if one is missing or has the wrong type, then wires the search field's clicks to onViewClicked
 * through a listener that drops rapid repeat taps. unbind may run only once: it clears the
 * fragment's view fields and the click listener, and a second call throws.
 */
package com.dorbeza.nongbabi.ui.trip.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbeza.nongbabi.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class TripFragment_ViewBinding implements Unbinder {
  private TripFragment target;

  private View viewTvSearch;

  @UiThread
  public TripFragment_ViewBinding(final TripFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    // This reference lets unbind detach the click listener after the fragment's own field has been
    // cleared.
    viewTvSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.lin = Utils.findRequiredViewAsType(source, R.id.lin, "field 'lin'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TripFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSearch = null;
    target.magicIndicator = null;
    target.viewpager = null;
    target.lin = null;

    viewTvSearch.setOnClickListener(null);
    viewTvSearch = null;
  }
}
