/*
 * Connects a CityActivity to the views of its inflated layout: the constructor looks up each
 * required view by id, casts it into the matching activity field, and routes clicks on the tvTizhi
 * and tvDingwei views to the activity's onClick. unbind reverses this exactly once, clearing the
 * activity fields and detaching both click listeners; a second call throws.
 */
package com.dorbeza.nongbabi.ui.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbeza.nongbabi.R;
import com.dorbeza.nongbabi.ui.city.utils.ClearEditText;
import com.dorbeza.nongbabi.ui.city.widget.SideBar;

public class CityActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a repeated unbind is detected.
   */
  private CityActivity target;

  /**
   * Kept only so unbind can remove the click listener installed on this view; tvDingweiView below
   * serves the same purpose.
   */
  private View tvTizhiView;

  private View tvDingweiView;

  @UiThread
  public CityActivity_ViewBinding(final CityActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with the quoted description if the id is absent or the view has
    // another type, so a layout change shows up here instead of as a later null.
    target.clearEditText = Utils.findRequiredViewAsType(source, R.id.filter_edit, "field 'clearEditText'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_tizhi, "field 'tvTizhi' and method 'onClick'");
    target.tvTizhi = Utils.castView(view, R.id.tv_tizhi, "field 'tvTizhi'", TextView.class);
    tvTizhiView = view;
    // The debouncing listener drops a click that arrives too soon after another, then passes the
    // clicked view to the activity's single onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dingwei, "field 'tvDingwei' and method 'onClick'");
    target.tvDingwei = Utils.castView(view, R.id.tv_dingwei, "field 'tvDingwei'", TextView.class);
    tvDingweiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.sortListView = Utils.findRequiredViewAsType(source, R.id.country_lvcountry, "field 'sortListView'", ListView.class);
    target.dialog = Utils.findRequiredViewAsType(source, R.id.dialog, "field 'dialog'", TextView.class);
    target.sideBar = Utils.findRequiredViewAsType(source, R.id.sidrbar, "field 'sideBar'", SideBar.class);
    target.parentTop = Utils.findRequiredViewAsType(source, R.id.parent_top, "field 'parentTop'", LinearLayout.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CityActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clearEditText = null;
    target.tvTizhi = null;
    target.tvDingwei = null;
    target.sortListView = null;
    target.dialog = null;
    target.sideBar = null;
    target.parentTop = null;
    target.imgBack = null;

    // Detaching the listeners drops their reference to the activity, so the views no longer keep
    // it reachable.
    tvTizhiView.setOnClickListener(null);
    tvTizhiView = null;
    tvDingweiView.setOnClickListener(null);
    tvDingweiView = null;
  }
}
