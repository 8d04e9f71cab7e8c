/*
 * Binds the eight view fields of PayPopup.ViewHolder from a source view by id through ButterKnife,
 * and clears them again in unbind.
 */
package com.dorbeza.nongbabi.weight;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbeza.nongbabi.R;

public class PayPopup$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private PayPopup.ViewHolder target;

  @UiThread
  public PayPopup$ViewHolder_ViewBinding(PayPopup.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; the quoted field name
    // goes into that error message.
    target.imgClose = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'imgClose'", ImageButton.class);
    target.checkWechat = Utils.findRequiredViewAsType(source, R.id.check_wechat, "field 'checkWechat'", ToggleButton.class);
    target.fmWechat = Utils.findRequiredViewAsType(source, R.id.fm_wechat, "field 'fmWechat'", FrameLayout.class);
    target.checkAlipay = Utils.findRequiredViewAsType(source, R.id.check_alipay, "field 'checkAlipay'", ToggleButton.class);
    target.fmAlipay = Utils.findRequiredViewAsType(source, R.id.fm_alipay, "field 'fmAlipay'", FrameLayout.class);
    target.checkWallet = Utils.findRequiredViewAsType(source, R.id.check_wallet, "field 'checkWallet'", ToggleButton.class);
    target.fmWallet = Utils.findRequiredViewAsType(source, R.id.fm_wallet, "field 'fmWallet'", FrameLayout.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayPopup.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding no longer holds the holder.
    this.target = null;

    target.imgClose = null;
    target.checkWechat = null;
    target.fmWechat = null;
    target.checkAlipay = null;
    target.fmAlipay = null;
    target.checkWallet = null;
    target.fmWallet = null;
    target.btnSubmit = null;
  }
}
