/*
 * Connects AccountBindActivity's annotated fields to views found under the given root view and
 * routes clicks on four rows to its onViewClicked. The constructor must run before the activity
 * touches any of those fields. unbind reverses it: it nulls the fields on the activity, removes
 * each listener and clears its own target reference, after which this binding cannot be used
 * again.
 */
package com.dorbeza.nongbabi.ui.setting.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbeza.nongbabi.R;

public class AccountBindActivity_ViewBinding implements Unbinder {
  private AccountBindActivity target;

  /**
   * Kept only so that unbind can detach the click listeners; tv_change_pay has one of these
   * references but no activity field.
   */
  private View tvModifyMobileView;

  private View tvBindWechatView;

  private View tvChangePwdView;

  private View tvChangePayView;

  @UiThread
  public AccountBindActivity_ViewBinding(final AccountBindActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or has another view type,
    // so the layout and these fields must stay in step.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbarRight'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_modify_mobile, "field 'tvModifyMobile' and method 'onViewClicked'");
    target.tvModifyMobile = Utils.castView(view, R.id.tv_modify_mobile, "field 'tvModifyMobile'", TextView.class);
    tvModifyMobileView = view;
    // The debouncing listener drops clicks that arrive before the main thread has run the reset
    // posted by the previous click, so a quick double tap opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View p0)
      {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bind_wechat, "field 'tvBindWechat' and method 'onViewClicked'");
    target.tvBindWechat = Utils.castView(view, R.id.tv_bind_wechat, "field 'tvBindWechat'", TextView.class);
    tvBindWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View p0)
      {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change_pwd, "field 'tvChangePwd' and method 'onViewClicked'");
    target.tvChangePwd = Utils.castView(view, R.id.tv_change_pwd, "field 'tvChangePwd'", TextView.class);
    tvChangePwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View p0)
      {
        target.onViewClicked(p0);
      }
    });
    // This row gets a listener but no field, matching the four ids in the activity's @OnClick.
    view = Utils.findRequiredView(source, R.id.tv_change_pay, "method 'onViewClicked'");
    tvChangePayView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View p0)
      {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountBindActivity target = this.target;
    // The target check runs first, so a second call throws before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbarRight = null;
    target.toolbar = null;
    target.tv1 = null;
    target.tvMobile = null;
    target.tvModifyMobile = null;
    target.tvBindWechat = null;
    target.tvChangePwd = null;

    // Removing the listeners drops the anonymous classes' hold on the activity.
    tvModifyMobileView.setOnClickListener(null);
    tvModifyMobileView = null;
    tvBindWechatView.setOnClickListener(null);
    tvBindWechatView = null;
    tvChangePwdView.setOnClickListener(null);
    tvChangePwdView = null;
    tvChangePayView.setOnClickListener(null);
    tvChangePayView = null;
  }
}
