/*
 * Looks up sixteen views in a popup's view tree by resource id, stores them into the matching
 * fields of a ReleasePopup.ViewHolder, and clears them again on unbind. The constructor does every
 * lookup up front, so a missing id or a view of the wrong class fails at construction rather than
 * on first use. unbind works once per binding: it drops its own reference first, and that
 * reference is how a repeated call is detected.
 */
package com.dorbeza.nongbabi.ui.apply.weight;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbeza.nongbabi.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class ReleasePopup$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled and later cleared; null once unbind has run.
   */
  private ReleasePopup.ViewHolder target;

  /**
   * Each lookup searches the source view's tree by id, casts the result to the field's type, and
   * uses the quoted field name in the error it raises when the view is absent.
   */
  @UiThread
  public ReleasePopup$ViewHolder_ViewBinding(ReleasePopup.ViewHolder target, View source) {
    this.target = target;

    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", RoundedImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPlace = Utils.findRequiredViewAsType(source, R.id.tv_place, "field 'tvPlace'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.imgCode = Utils.findRequiredViewAsType(source, R.id.img_code, "field 'imgCode'", ImageView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.parentView = Utils.findRequiredViewAsType(source, R.id.parent_view, "field 'parentView'", ConstraintLayout.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    // view1 is declared as a plain View, so this lookup needs no cast.
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    target.tvWechat = Utils.findRequiredViewAsType(source, R.id.tv_wechat, "field 'tvWechat'", TextView.class);
    target.tvWechatCircle = Utils.findRequiredViewAsType(source, R.id.tv_wechat_circle, "field 'tvWechatCircle'", TextView.class);
    target.tvQq = Utils.findRequiredViewAsType(source, R.id.tv_qq, "field 'tvQq'", TextView.class);
    target.parentShare = Utils.findRequiredViewAsType(source, R.id.parent_share, "field 'parentShare'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReleasePopup.ViewHolder target = this.target;
    // A second call finds the reference already null and throws instead of silently clearing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields so that any later unbind hits the check above.
    this.target = null;

    target.imgIcon = null;
    target.tvName = null;
    target.tvPlace = null;
    target.img = null;
    target.tvContent = null;
    target.imgCode = null;
    target.tvTip = null;
    target.parentView = null;
    target.tv1 = null;
    target.view1 = null;
    target.tvCancel = null;
    target.tvSave = null;
    target.tvWechat = null;
    target.tvWechatCircle = null;
    target.tvQq = null;
    target.parentShare = null;
  }
}
