/*
 * Connects a HomeFragment to the views of its inflated layout and routes clicks back to it. The
 * constructor finds each id in source, casts it to the field's type and stores it on the fragment.
 * Seven of those views also get a debouncing click listener that calls target.onViewClicked with
 * the clicked view, and they are kept in private fields here. unbind, to be called once, nulls
 * every view field on the fragment and then removes those listeners.
 */
package com.dorbeza.nongbabi.ui.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbeza.nongbabi.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Holds the fragment only between construction and unbind; a null target marks the bindings as
 * cleared.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * This field and the six below keep the clickable views themselves, so unbind can remove their
   * listeners after the fragment's fields are nulled.
   */
  private View viewTvCity;

  private View viewTvSearch;

  private View viewImgLocation;

  private View viewPlateLeft;

  private View viewPlateRight;

  private View viewLookMore;

  private View viewTvActivityNumber;

  /**
   * Must run on the UI thread, after the layout is inflated. Every lookup is required: a missing
   * id or a view of another type throws, and the quoted text names the field in the message.
   */
  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // Reused for each clickable view across its lookup, cast and listener.
    View view;
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    // Clickable views are looked up and cast in two steps because the uncast view is also kept and
    // given the listener.
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'tvCity' and method 'onViewClicked'");
    target.tvCity = Utils.castView(view, R.id.tv_city, "field 'tvCity'", TextView.class);
    viewTvCity = view;
    // The debouncing listener drops a click that follows another before the library re-enables
    // clicks; all seven listeners forward to onViewClicked, which tells them apart by the view
    // passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    viewTvSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_location, "field 'imgLocation' and method 'onViewClicked'");
    target.imgLocation = Utils.castView(view, R.id.img_location, "field 'imgLocation'", ImageView.class);
    viewImgLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Plain views are only stored on the fragment, with no listener.
    target.parentTop = Utils.findRequiredViewAsType(source, R.id.parent_top, "field 'parentTop'", RelativeLayout.class);
    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'mMagicIndicator'", MagicIndicator.class);
    target.mMagicIndicatorHome = Utils.findRequiredViewAsType(source, R.id.magic_indicator_home, "field 'mMagicIndicatorHome'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.imgWeather = Utils.findRequiredViewAsType(source, R.id.img_weather, "field 'imgWeather'", ImageView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.imgPlateLeft = Utils.findRequiredViewAsType(source, R.id.img_plate_left, "field 'imgPlateLeft'", RoundedImageView.class);
    target.tvPlateLeft = Utils.findRequiredViewAsType(source, R.id.tv_plate_left, "field 'tvPlateLeft'", TextView.class);
    // The left and right plate frames are clickable containers around the plate image and title
    // bound just before each.
    view = Utils.findRequiredView(source, R.id.plate_left, "field 'plateLeft' and method 'onViewClicked'");
    target.plateLeft = Utils.castView(view, R.id.plate_left, "field 'plateLeft'", FrameLayout.class);
    viewPlateLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.imgPlateRight = Utils.findRequiredViewAsType(source, R.id.img_plate_right, "field 'imgPlateRight'", RoundedImageView.class);
    target.tvPlateRight = Utils.findRequiredViewAsType(source, R.id.tv_plate_right, "field 'tvPlateRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.plate_right, "field 'plateRight' and method 'onViewClicked'");
    target.plateRight = Utils.castView(view, R.id.plate_right, "field 'plateRight'", FrameLayout.class);
    viewPlateRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recyclerMainPlate = Utils.findRequiredViewAsType(source, R.id.recycler_main_plate, "field 'recyclerMainPlate'", RecyclerView.class);
    target.mTagRecycler = Utils.findRequiredViewAsType(source, R.id.tag_recycler, "field 'mTagRecycler'", RecyclerView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.look_more, "field 'lookMore' and method 'onViewClicked'");
    target.lookMore = Utils.castView(view, R.id.look_more, "field 'lookMore'", TextView.class);
    viewLookMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The activity-number text also reports its clicks through onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_activity_number, "field 'tvActivityNumber' and method 'onViewClicked'");
    target.tvActivityNumber = Utils.castView(view, R.id.tv_activity_number, "field 'tvActivityNumber'", TextView.class);
    viewTvActivityNumber = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBar'", AppBarLayout.class);
    target.parentIn = Utils.findRequiredViewAsType(source, R.id.parent_in, "field 'parentIn'", LinearLayout.class);
    target.normal = Utils.findRequiredViewAsType(source, R.id.normal, "field 'normal'", CoordinatorLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  /**
   * Tears down in order: the target reference first, then every fragment view field, then the
   * seven listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A second call throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the guard above trips on any later call.
    this.target = null;

    // After this the fragment must not touch these views, since each field reads null.
    target.tv = null;
    target.tvCity = null;
    target.tvSearch = null;
    target.imgLocation = null;
    target.parentTop = null;
    target.mMagicIndicator = null;
    target.mMagicIndicatorHome = null;
    target.viewPager = null;
    target.imgWeather = null;
    target.banner = null;
    target.imgPlateLeft = null;
    target.tvPlateLeft = null;
    target.plateLeft = null;
    target.imgPlateRight = null;
    target.tvPlateRight = null;
    target.plateRight = null;
    target.recyclerMainPlate = null;
    target.mTagRecycler = null;
    target.mRecyclerView = null;
    target.lookMore = null;
    target.tvActivityNumber = null;
    target.appBar = null;
    target.parentIn = null;
    target.normal = null;
    target.mRefreshLayout = null;

    // Each listener captures the fragment, so removing it stops these views from keeping the
    // fragment reachable through their click listeners.
    viewTvCity.setOnClickListener(null);
    viewTvCity = null;
    viewTvSearch.setOnClickListener(null);
    viewTvSearch = null;
    viewImgLocation.setOnClickListener(null);
    viewImgLocation = null;
    viewPlateLeft.setOnClickListener(null);
    viewPlateLeft = null;
    viewPlateRight.setOnClickListener(null);
    viewPlateRight = null;
    viewLookMore.setOnClickListener(null);
    viewLookMore = null;
    viewTvActivityNumber.setOnClickListener(null);
    viewTvActivityNumber = null;
  }
}
