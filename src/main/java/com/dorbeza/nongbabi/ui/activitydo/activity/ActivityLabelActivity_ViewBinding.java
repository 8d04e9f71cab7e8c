/*
 * Connects the label activity's fields to their views and clears them again. The constructor finds
 * each view under source by id and casts it to the field's type. unbind sets every field back to
 * null and drops the target, so calling it a second time throws IllegalStateException.
 */
package com.dorbeza.nongbabi.ui.activitydo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbeza.nongbabi.R;

public class ActivityLabelActivity_ViewBinding implements Unbinder {
  private ActivityLabelActivity target;

  @UiThread
  public ActivityLabelActivity_ViewBinding(ActivityLabelActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not found under source or the view has the wrong
    // type, and names the field in the message.
    target.imgTop = Utils.findRequiredViewAsType(source, R.id.img_top, "field 'imgTop'", ImageView.class);
    // The appbar field is bound to the view with id normal.
    target.appbar = Utils.findRequiredViewAsType(source, R.id.normal, "field 'appbar'", AppBarLayout.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.parentTop = Utils.findRequiredViewAsType(source, R.id.parent_top, "field 'parentTop'", FrameLayout.class);
    target.parentScroll = Utils.findRequiredViewAsType(source, R.id.parent_scroll, "field 'parentScroll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityLabelActivity target = this.target;
    // Guards against unbinding twice; the target is cleared before its fields, so a repeated call
    // fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgTop = null;
    target.appbar = null;
    target.tablayout = null;
    target.viewpager = null;
    target.toolbarTitle = null;
    target.mToolbar = null;
    target.parentTop = null;
    target.parentScroll = null;
  }
}
