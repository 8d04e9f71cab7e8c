/*
 * Wires the twelve header views of TrendsDetailActivity.ViewHolder from an inflated view and
 * releases them again. The constructor fills every holder field from the given source view, and
 * unbind clears them. The two must run in that order, and unbind only once.
 */
package com.dorbeza.nongbabi.ui.apply.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbeza.nongbabi.R;

public class TrendsDetailActivity$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. It is set to null by unbind, which is how a second unbind is detected.
   */
  private TrendsDetailActivity.ViewHolder target;

  @UiThread
  public TrendsDetailActivity$ViewHolder_ViewBinding(TrendsDetailActivity.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is a required one: if no view with this id exists under source, or it is not of
    // the given type, binding fails with a message naming the field in the quoted string.
    target.recyclerTop = Utils.findRequiredViewAsType(source, R.id.recycler_top, "field 'recyclerTop'", RecyclerView.class);
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAttention = Utils.findRequiredViewAsType(source, R.id.tv_attention, "field 'tvAttention'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.linMap = Utils.findRequiredViewAsType(source, R.id.lin_map, "field 'linMap'", CardView.class);
    target.tvCommentNumber = Utils.findRequiredViewAsType(source, R.id.tv_comment_number, "field 'tvCommentNumber'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.parentIn = Utils.findRequiredViewAsType(source, R.id.parent_in, "field 'parentIn'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrendsDetailActivity.ViewHolder target = this.target;
    // A second call lands here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the header views once they are no
    // longer needed.
    target.recyclerTop = null;
    target.imgIcon = null;
    target.tvName = null;
    target.tvAttention = null;
    target.tvContent = null;
    target.tvTime = null;
    target.tvDistance = null;
    target.tvAddress = null;
    target.linMap = null;
    target.tvCommentNumber = null;
    target.tvNumber = null;
    target.parentIn = null;
  }
}
