/*
 * Wires the six views of a video comment row into the fields of VideoCommentAdapter.ViewHolder and
 * clears them again on unbind. The constructor resolves each id under the source view and keeps
 * the holder as target. unbind nulls the same fields and the target, so it can succeed only once
 * per binding.
 */
package com.dorbeza.nongbabi.ui.trends.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbeza.nongbabi.R;

public class VideoCommentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private VideoCommentAdapter.ViewHolder target;

  @UiThread
  public VideoCommentAdapter$ViewHolder_ViewBinding(VideoCommentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the row layout or the view has another class,
    // naming the field in the message. A layout change is therefore caught at bind time rather
    // than later as a null view.
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.replyRecyclerView = Utils.findRequiredViewAsType(source, R.id.reply_recycler, "field 'replyRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoCommentAdapter.ViewHolder target = this.target;
    // Once target has been cleared, any further unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgIcon = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.tvMore = null;
    target.tvContent = null;
    target.replyRecyclerView = null;
  }
}
