/*
 * Connects the views of one PartnerCardAdapter.ViewHolder to its fields through ButterKnife. The
 * constructor looks up five required views in the row and stores them on the holder; unbind clears
 * them. ViewHolder's constructor builds this binding through ButterKnife.bind, so the fields are
 * set before bindGrade reads them.
 */
package com.dorbeza.nongbabi.ui.partner.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbeza.nongbabi.R;

public class PartnerCardAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PartnerCardAdapter.ViewHolder target;

  @UiThread
  public PartnerCardAdapter$ViewHolder_ViewBinding(PartnerCardAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view has
    // another type. The row layout must therefore contain all five ids with matching view classes.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PartnerCardAdapter.ViewHolder target = this.target;
    // A second unbind throws instead of passing silently. Clearing target first marks this binding
    // as used up.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvPrice = null;
    target.view = null;
    target.tvTime = null;
    target.parent = null;
  }
}
