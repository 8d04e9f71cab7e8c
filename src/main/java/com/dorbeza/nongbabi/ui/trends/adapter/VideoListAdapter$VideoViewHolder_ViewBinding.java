/*
 * Wires fourteen views of a video list item into the fields of VideoListAdapter.VideoViewHolder:
 * the player, the back button, the avatar, the follow label, the action buttons and counters, and
 * the text fields. The constructor resolves each id under the source view. unbind nulls all
 * fourteen fields and the stored target, and a second call throws because the target is already
 * gone.
 */
package com.dorbeza.nongbabi.ui.trends.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbeza.nongbabi.R;
import com.dorbeza.nongbabi.ui.trends.weight.SampleControlVideo;

public class VideoListAdapter$VideoViewHolder_ViewBinding implements Unbinder {
  private VideoListAdapter.VideoViewHolder target;

  @UiThread
  public VideoListAdapter$VideoViewHolder_ViewBinding(VideoListAdapter.VideoViewHolder target,
      View source) {
    this.target = target;

    // The player must be a SampleControlVideo in the item layout. A layout that uses any other
    // view class under video_player fails here with a class mismatch naming the player field.
    target.player = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'player'", SampleControlVideo.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageButton.class);
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", ImageView.class);
    target.tvAttention = Utils.findRequiredViewAsType(source, R.id.tv_attention, "field 'tvAttention'", TextView.class);
    target.btnShare = Utils.findRequiredViewAsType(source, R.id.btn_share, "field 'btnShare'", ImageButton.class);
    target.btnCollect = Utils.findRequiredViewAsType(source, R.id.btn_collect, "field 'btnCollect'", ImageButton.class);
    // btnComment and btnLike are looked up as TextView rather than ImageButton, because convert
    // writes the comment and like counts into them. Changing their class in the layout to an
    // ImageButton would break this lookup.
    target.btnComment = Utils.findRequiredViewAsType(source, R.id.btn_comment, "field 'btnComment'", TextView.class);
    target.imgType = Utils.findRequiredViewAsType(source, R.id.img_type, "field 'imgType'", ImageView.class);
    target.btnLike = Utils.findRequiredViewAsType(source, R.id.btn_like, "field 'btnLike'", TextView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvPlace = Utils.findRequiredViewAsType(source, R.id.tv_place, "field 'tvPlace'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoListAdapter.VideoViewHolder target = this.target;
    // Copying the field to a local and clearing it first means a repeated unbind throws at once
    // instead of clearing the holder twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.player = null;
    target.imgBack = null;
    target.imgIcon = null;
    target.tvAttention = null;
    target.btnShare = null;
    target.btnCollect = null;
    target.btnComment = null;
    target.imgType = null;
    target.btnLike = null;
    target.tvTag = null;
    target.tvContent = null;
    target.tvPlace = null;
    target.tvDistance = null;
    target.tvName = null;
  }
}
