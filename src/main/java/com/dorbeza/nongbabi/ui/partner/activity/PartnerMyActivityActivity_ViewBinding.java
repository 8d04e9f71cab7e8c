/*
 * Connects PartnerMyActivityActivity to its layout. The constructor looks up each required view in
 * source by id, casts it and stores it in the activity's field, and it routes taps on the
 * toolbar's right action to onViewClicked. unbind reverses this exactly once by nulling the fields
 * and detaching the listener.
 */
package com.dorbeza.nongbabi.ui.partner.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbeza.nongbabi.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class PartnerMyActivityActivity_ViewBinding implements Unbinder {
  private PartnerMyActivityActivity activity;

  /**
   * Kept so unbind can still remove the click listener after the activity reference has been
   * cleared.
   */
  private View viewToolbarRight;

  @UiThread
  public PartnerMyActivityActivity_ViewBinding(final PartnerMyActivityActivity activity,
      View source) {
    this.activity = activity;

    View view;
    activity.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // This view both fills a field and carries a click handler, so it is looked up once, then cast
    // and remembered separately.
    view = Utils.findRequiredView(source, R.id.toolbar_right, "field 'toolbarRight' and method 'onViewClicked'");
    activity.toolbarRight = Utils.castView(view, R.id.toolbar_right, "field 'toolbarRight'", TextView.class);
    viewToolbarRight = view;
    // The debouncing listener drops rapid repeat taps before forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked();
      }
    });
    activity.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    activity.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    activity.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PartnerMyActivityActivity activity = this.activity;
    // A second unbind fails here instead of touching fields that are already null.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    activity.toolbarTitle = null;
    activity.toolbarRight = null;
    activity.toolbar = null;
    activity.magicIndicator = null;
    activity.viewpager = null;

    viewToolbarRight.setOnClickListener(null);
    viewToolbarRight = null;
  }
}
