/*
 * Looks up the eleven views of the popup layout by id and stores them in the popup's ViewHolder,
 * then nulls every one in unbind so the holder drops its references to the view tree. The target
 * field acts as the bound flag: unbind clears it first, so a second unbind throws
 * IllegalStateException.
 */
package com.dorbeza.nongbabi.ui.good.weight;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbeza.nongbabi.R;

public class GoodDetailPopup$ViewHolder_ViewBinding implements Unbinder {
  private GoodDetailPopup.ViewHolder target;

  @UiThread
  public GoodDetailPopup$ViewHolder_ViewBinding(GoodDetailPopup.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source, so the layout must contain all eleven
    // ids.
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", RelativeLayout.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    // view1 and view3 are found as plain View with no type check; every other lookup also checks
    // the view's class.
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvSubtract = Utils.findRequiredViewAsType(source, R.id.tv_subtract, "field 'tvSubtract'", TextView.class);
    target.view3 = Utils.findRequiredView(source, R.id.view3, "field 'view3'");
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads target into a local before clearing the field, so the holder's fields can still be
    // nulled after the flag is reset.
    GoodDetailPopup.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parent = null;
    target.img = null;
    target.tvTitle = null;
    target.tvPrice = null;
    target.view1 = null;
    target.tvAdd = null;
    target.tvNumber = null;
    target.tvSubtract = null;
    target.view3 = null;
    target.tvTotalMoney = null;
    target.btnSubmit = null;
  }
}
