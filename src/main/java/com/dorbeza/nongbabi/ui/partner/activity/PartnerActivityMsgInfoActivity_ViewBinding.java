/*
 * Wires eight views of PartnerActivityMsgInfoActivity's layout into its fields, then clears them
 * again. The constructor looks up each id in the source view through Butter Knife's
 * Utils.findRequiredViewAsType, which fails with the quoted field name if the view is missing or
 * has another type. unbind nulls the same fields so the activity no longer holds the views. The
 * constructor must run first, and unbind may be called only once.
 */
package com.dorbeza.nongbabi.ui.partner.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbeza.nongbabi.R;

public class PartnerActivityMsgInfoActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity only until unbind. Afterwards it is null, which is how a second unbind call
   * is detected.
   */
  private PartnerActivityMsgInfoActivity target;

  @UiThread
  public PartnerActivityMsgInfoActivity_ViewBinding(PartnerActivityMsgInfoActivity target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PartnerActivityMsgInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.imgIcon = null;
    target.tvName = null;
    target.tvContent = null;
    target.tvMobile = null;
    target.tvRemark = null;
    target.recycler = null;
  }
}
