/*
 * Connects the fields of an OrderAdapter.ViewHolder to the views inside one order row, and
 * disconnects them afterwards. The constructor looks up each field by its resource id in the
 * source view and casts it to the field's type. unbind then sets every field back to null. unbind
 * may run only once per binding; a second call throws.
 */
package com.dorbeza.nongbabi.ui.mine.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbeza.nongbabi.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class OrderAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind sets it to null, and that null marks the binding as already
   * cleared.
   */
  private OrderAdapter.ViewHolder target;

  @UiThread
  public OrderAdapter$ViewHolder_ViewBinding(OrderAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing from the row or the view has another
    // type, and its message names the field. Every id here must therefore exist in the layout
    // inflated for the holder.
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", ImageView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", RoundedImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvSubtotal = Utils.findRequiredViewAsType(source, R.id.tv_subtotal, "field 'tvSubtotal'", TextView.class);
    target.tvNumberTotal = Utils.findRequiredViewAsType(source, R.id.tv_number_total, "field 'tvNumberTotal'", TextView.class);
    // This field is a plain View, so it is looked up without a type cast.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.tvEvaluation = Utils.findRequiredViewAsType(source, R.id.tv_evaluation, "field 'tvEvaluation'", TextView.class);
    target.tvSure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tvSure'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvOrderType = Utils.findRequiredViewAsType(source, R.id.tv_order_type, "field 'tvOrderType'", TextView.class);
    target.imgType = Utils.findRequiredViewAsType(source, R.id.img_type, "field 'imgType'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderAdapter.ViewHolder target = this.target;
    // Reading the target into a local first lets the null check and the clearing use the same
    // reference after the field is dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the row's views even while the holder object itself is still
    // referenced.
    target.imgIcon = null;
    target.tvType = null;
    target.img = null;
    target.tvTitle = null;
    target.tvPrice = null;
    target.tvNumber = null;
    target.tvSubtotal = null;
    target.tvNumberTotal = null;
    target.view = null;
    target.tvEvaluation = null;
    target.tvSure = null;
    target.tvCancel = null;
    target.tvUserName = null;
    target.tvTime = null;
    target.tvOrderType = null;
    target.imgType = null;
  }
}
