/*
 * Connects the views of one PartnerValueAdapter.ViewHolder to its fields through ButterKnife. The
 * constructor looks up four required views in the row and stores them on the holder; unbind sets
 * them back to null. The holder's own constructor creates this binding, so bindValue can use the
 * fields at once.
 */
package com.dorbeza.nongbabi.ui.partner.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbeza.nongbabi.R;

public class PartnerValueAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PartnerValueAdapter.ViewHolder target;

  @UiThread
  public PartnerValueAdapter$ViewHolder_ViewBinding(PartnerValueAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or has another view
    // type. item_partner_value must therefore contain all four ids.
    target.imgType = Utils.findRequiredViewAsType(source, R.id.img_type, "field 'imgType'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tvValue'", TextView.class);
    target.tvPercent = Utils.findRequiredViewAsType(source, R.id.tv_percent, "field 'tvPercent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PartnerValueAdapter.ViewHolder target = this.target;
    // Clearing target before the fields makes any later unbind fail loudly instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgType = null;
    target.tvTitle = null;
    target.tvValue = null;
    target.tvPercent = null;
  }
}
