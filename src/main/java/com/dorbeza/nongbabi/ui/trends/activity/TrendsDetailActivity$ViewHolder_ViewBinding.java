/*
 * Fills each view field of a TrendsDetailActivity.ViewHolder from the given view tree and clears
 * those fields again on unbind. The constructor looks up each id under source and stores the typed
 * view in the holder, so the holder is ready right after construction. unbind drops the stored
 * target first and then nulls every holder field, so the binding can be released only once.
 */
package com.dorbeza.nongbabi.ui.trends.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbeza.nongbabi.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.zhy.view.flowlayout.TagFlowLayout;

public class TrendsDetailActivity$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled; it is set to null by unbind, which marks this binding as released.
   */
  private TrendsDetailActivity.ViewHolder target;

  /**
   * Must run on the UI thread. Every lookup is required, so a missing id or a view of a different
   * class makes construction fail rather than leaving a null field.
   */
  @UiThread
  public TrendsDetailActivity$ViewHolder_ViewBinding(TrendsDetailActivity.ViewHolder target,
      View source) {
    this.target = target;

    // The quoted text names the field in the error raised when the lookup fails.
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
    target.tagFlowLayout = Utils.findRequiredViewAsType(source, R.id.flowLayout, "field 'tagFlowLayout'", TagFlowLayout.class);
    target.parentImg = Utils.findRequiredViewAsType(source, R.id.parent_img, "field 'parentImg'", FrameLayout.class);
    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'videoPlayer'", StandardGSYVideoPlayer.class);
    target.imgType = Utils.findRequiredViewAsType(source, R.id.img_type, "field 'imgType'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrendsDetailActivity.ViewHolder target = this.target;
    // A second call to unbind finds target already null and throws, so callers must unbind exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views and their context be collected even if the holder object
    // itself stays reachable.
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
    target.tagFlowLayout = null;
    target.parentImg = null;
    target.videoPlayer = null;
    target.imgType = null;
  }
}
