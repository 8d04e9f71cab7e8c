/*
 * Binds the `@BindView` fields of `PersonalHomeActivity` to views found in `source`, and sends
 * clicks on the avatar, the follow button and the chat button to `onViewClicked`. Every lookup is
 * a required one that fails if the id is missing or the view has the wrong type. The three
 * clickable views are also kept in this class, so that `unbind` can detach their listeners after
 * it has nulled the activity's fields. Binding happens once, in the constructor, and `unbind` may
 * be called only once after it.
 */
package com.dorbeza.nongbabi.ui.personal.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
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

import net.lucode.hackware.magicindicator.MagicIndicator;

public class PersonalHomeActivity_ViewBinding implements Unbinder {
  private PersonalHomeActivity target;

  /**
   * Kept separately from the activity's fields because those are nulled in `unbind` before the
   * listeners are removed.
   */
  private View imgIconView;
  private View attentionView;
  private View chatView;

  @UiThread
  public PersonalHomeActivity_ViewBinding(PersonalHomeActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: assigning it inside the `castView` call captures the uncast
    // view for the listener and the stored reference.
    View view;
    target.imgIcon = Utils.castView(view = Utils.findRequiredView(source, R.id.img_icon, "field 'imgIcon' and method 'onViewClicked'"), R.id.img_icon, "field 'imgIcon'", RoundedImageView.class);
    imgIconView = view;
    // Butter Knife's debouncing listener drops rapid repeat clicks before calling `doClick`, which
    // forwards the clicked view so `onViewClicked` can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    // Same pattern as the avatar: bound as a `TextView`, stored in `attentionView`, and routed to
    // `onViewClicked`.
    target.tvAttention = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_attention, "field 'tvAttention' and method 'onViewClicked'"), R.id.tv_attention, "field 'tvAttention'", TextView.class);
    attentionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The app bar is found under the id `normal` and stored in `appBar`.
    target.appBar = Utils.findRequiredViewAsType(source, R.id.normal, "field 'appBar'", AppBarLayout.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.parentScroll = Utils.findRequiredViewAsType(source, R.id.parent_scroll, "field 'parentScroll'", LinearLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbarRight'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.parentToolbar = Utils.findRequiredViewAsType(source, R.id.parent_toolbar, "field 'parentToolbar'", FrameLayout.class);
    target.tvNormal = Utils.findRequiredViewAsType(source, R.id.tv_normal, "field 'tvNormal'", TextView.class);
    // The chat button follows the same pattern, stored in `chatView`.
    target.tvChat = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_chat, "field 'tvChat' and method 'onViewClicked'"), R.id.tv_chat, "field 'tvChat'", TextView.class);
    chatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Bound as a plain `View` from the id `view`, so no type is checked.
    target.viewSpace = Utils.findRequiredView(source, R.id.view, "field 'viewSpace'");
    target.parentIn = Utils.findRequiredViewAsType(source, R.id.parent_in, "field 'parentIn'", RelativeLayout.class);
    target.imgType = Utils.findRequiredViewAsType(source, R.id.img_type, "field 'imgType'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalHomeActivity target = this.target;
    // `target` is nulled right away, so a second `unbind` throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field this constructor set is nulled, so the activity holds no view references after
    // unbinding.
    target.imgIcon = null;
    target.tvName = null;
    target.tvType = null;
    target.tvContent = null;
    target.tvNumber = null;
    target.tvAttention = null;
    target.appBar = null;
    target.magicIndicator = null;
    target.viewpager = null;
    target.parentScroll = null;
    target.toolbarTitle = null;
    target.toolbarRight = null;
    target.toolbar = null;
    target.parentToolbar = null;
    target.tvNormal = null;
    target.tvChat = null;
    target.viewSpace = null;
    target.parentIn = null;
    target.imgType = null;

    // Listeners are removed through the stored views, then the references are dropped.
    imgIconView.setOnClickListener(null);
    imgIconView = null;
    attentionView.setOnClickListener(null);
    attentionView = null;
    chatView.setOnClickListener(null);
    chatView = null;
  }
}
