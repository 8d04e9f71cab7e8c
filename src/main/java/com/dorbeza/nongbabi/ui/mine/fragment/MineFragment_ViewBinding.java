/*
 * Connects MineFragment's annotated fields and click handlers to the inflated layout. The
 * constructor looks up each view by id in source and stores it on the fragment; on clickable views
 * it installs a DebouncingOnClickListener that forwards to onViewClicked, the settings icon to the
 * overload without arguments and the others to the View overload. It keeps its own reference to
 * every view that gets a listener, so that unbind can set the fragment's fields to null and remove
 * those listeners. unbind may run once; a second call throws.
 */
package com.dorbeza.nongbabi.ui.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbeza.nongbabi.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null target marks the binding as already released.
   */
  private MineFragment target;

  /**
   * Views that carry a click listener, kept so unbind can remove it; tvShareView is the only one
   * whose view has no matching field on the fragment.
   */
  private View imgSettingView;
  private View imgIconView;
  private View tvNameView;
  private View tvIntroductionView;
  private View tvAttentionView;
  private View tvIntegralView;
  private View tvFansView;
  private View tvTeamView;
  private View tvShareView;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    // Each required lookup throws if the id is missing from source, with the field or method named
    // in the message, so a layout lacking one of these ids fails here instead of with a null
    // later.
    this.target = target;

    View view;
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.mine_toolbar, "field 'toolbar'", Toolbar.class);
    // For clickable views the plain view is found first, then cast to the field's type; castView
    // throws if the view is of another type. The same view is then used for the listener and kept
    // for unbind.
    view = Utils.findRequiredView(source, R.id.img_setting, "field 'imgSetting' and method 'onViewClicked'");
    target.imgSetting = Utils.castView(view, R.id.img_setting, "field 'imgSetting'", ImageView.class);
    imgSettingView = view;
    // DebouncingOnClickListener drops a further click that arrives before the previous one has
    // been handled, so a quick double tap opens only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The settings icon maps to the handler without a View, since that handler knows which
        // view it serves.
        target.onViewClicked();
      }
    });
    target.fm = Utils.findRequiredViewAsType(source, R.id.fm, "field 'fm'", FrameLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.normal, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.img_icon, "field 'imgIcon' and method 'onViewClicked'");
    target.imgIcon = Utils.castView(view, R.id.img_icon, "field 'imgIcon'", RoundedImageView.class);
    imgIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onViewClicked'");
    target.tvName = Utils.castView(view, R.id.tv_name, "field 'tvName'", TextView.class);
    tvNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_introduction, "field 'tvIntroduction' and method 'onViewClicked'");
    target.tvIntroduction = Utils.castView(view, R.id.tv_introduction, "field 'tvIntroduction'", TextView.class);
    tvIntroductionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_attention, "field 'tvAttention' and method 'onViewClicked'");
    target.tvAttention = Utils.castView(view, R.id.tv_attention, "field 'tvAttention'", TextView.class);
    tvAttentionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_integral, "field 'tvIntegral' and method 'onViewClicked'");
    target.tvIntegral = Utils.castView(view, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
    tvIntegralView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fans, "field 'tvFans' and method 'onViewClicked'");
    target.tvFans = Utils.castView(view, R.id.tv_fans, "field 'tvFans'", TextView.class);
    tvFansView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNormal = Utils.findRequiredViewAsType(source, R.id.tv_normal, "field 'tvNormal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_team, "field 'tvTeam' and method 'onViewClicked'");
    target.tvTeam = Utils.castView(view, R.id.tv_team, "field 'tvTeam'", TextView.class);
    tvTeamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgType = Utils.findRequiredViewAsType(source, R.id.img_type, "field 'imgType'", ImageView.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    // The field is a plain View, so no cast is needed.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.parentScroll = Utils.findRequiredViewAsType(source, R.id.parent_scroll, "field 'parentScroll'", LinearLayout.class);
    target.parentIn = Utils.findRequiredViewAsType(source, R.id.parent_in, "field 'parentIn'", LinearLayout.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    // tv_share has a click handler but no field, so the view is kept only here for unbind.
    view = Utils.findRequiredView(source, R.id.tv_share, "method 'onViewClicked'");
    tvShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // A second unbind throws, because target was set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor filled, so the fragment stops holding views from this
    // layout after unbind.
    target.recycler = null;
    target.toolbar = null;
    target.imgSetting = null;
    target.fm = null;
    target.mRefreshLayout = null;
    target.imgIcon = null;
    target.tvName = null;
    target.tvIntroduction = null;
    target.tvAttention = null;
    target.tvIntegral = null;
    target.tvFans = null;
    target.tvNormal = null;
    target.tvTeam = null;
    target.imgType = null;
    target.appbar = null;
    target.magicIndicator = null;
    target.view = null;
    target.viewpager = null;
    target.parentScroll = null;
    target.parentIn = null;
    target.tvCode = null;

    // Removes each listener before dropping the reference; every listener holds the fragment, so
    // leaving them would keep it reachable from the views.
    imgSettingView.setOnClickListener(null);
    imgSettingView = null;
    imgIconView.setOnClickListener(null);
    imgIconView = null;
    tvNameView.setOnClickListener(null);
    tvNameView = null;
    tvIntroductionView.setOnClickListener(null);
    tvIntroductionView = null;
    tvAttentionView.setOnClickListener(null);
    tvAttentionView = null;
    tvIntegralView.setOnClickListener(null);
    tvIntegralView = null;
    tvFansView.setOnClickListener(null);
    tvFansView = null;
    tvTeamView.setOnClickListener(null);
    tvTeamView = null;
    tvShareView.setOnClickListener(null);
    tvShareView = null;
  }
}
