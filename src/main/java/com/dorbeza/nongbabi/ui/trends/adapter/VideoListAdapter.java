/*
 * Binds each VideoListEntity to a video item. It sets up a SampleControlVideo player with the
 * cover image, the video URL, looping, full-screen behaviour and a play tag. It also fills the
 * author, follow state, place, distance, text, tag and counters. The item at adapter position 0
 * starts playing when it is bound. Taps on the buttons, avatar, place and back view are reported
 * as child clicks. Double-taps on the player go to the listener given to setmOnVideoEventListener,
 * together with the row's current adapter position.
 */
package com.dorbeza.nongbabi.ui.trends.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorbeza.nongbabi.R;
import com.dorbeza.nongbabi.data.entity.VideoListEntity;
import com.dorbeza.nongbabi.ui.trends.weight.SampleControlVideo;
import com.dorbeza.nongbabi.utils.AppLog;
import com.dorbeza.nongbabi.utils.CommonUtils;
import com.dorbeza.nongbabi.utils.GlideUtils;

import java.util.List;

public class VideoListAdapter extends BaseQuickAdapter<VideoListEntity, VideoListAdapter.VideoViewHolder> {

    /**
     * Given to setPlayTag on every player this adapter binds, so all of their playback carries the
     * class name as its tag.
     */
    public static final String TAG = "VideoListAdapter";
    /**
     * Optional. While it is null, double-taps are dropped. It is read when the tap happens, so it
     * may be set after rows have been bound.
     */
    private SampleControlVideo.OnVideoEventListener mOnVideoEventListener;


    public void setmOnVideoEventListener(SampleControlVideo.OnVideoEventListener mOnVideoEventListener) {
        this.mOnVideoEventListener = mOnVideoEventListener;
    }

    public VideoListAdapter(@Nullable List<VideoListEntity> data) {
        super(R.layout.item_video, data);
    }

    @Override
    protected void convert(VideoViewHolder holder, VideoListEntity item) {
        //增加封面
        ImageView imageView = new ImageView(mContext);
        // A new ImageView is created on every bind and handed to the player as its thumbnail, so a
        // recycled row never keeps the cover of its previous item.
        GlideUtils.loadImage(mContext, item.img, imageView);
        holder.player.setThumbImageView(imageView);
        //设置url
        holder.player.setUp(item.video, true, null, null, "");
        //设置全屏按键功能

        holder.player.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.player.startWindowFullscreen(mContext, false, true);
            }
        });
        //播放Tag
        holder.player.setPlayTag(TAG);
        //播放位置
        holder.player.setPlayPosition(holder.getAdapterPosition());
        //是否根据视频尺寸，自动选择竖屏全屏或者横屏全屏
        holder.player.setAutoFullWithSize(true);
        holder.player.setReleaseWhenLossAudio(false);
        //设置全屏动画
        holder.player.setShowFullAnimation(true);
        holder.player.setLooping(true);
        holder.player.setIsTouchWiget(false);
        // Only the item at adapter position 0 is started here; convert never starts the player of
        // any other row.
        if (holder.getAdapterPosition() == 0) {
            holder.player.startPlayLogic();
        }
        // Only logs orientation: a video wider than tall is logged as landscape, and any other
        // size is logged as portrait, including when width and height are both 0.
        if (holder.player.getCurrentVideoWidth() > holder.player.getCurrentVideoHeight()) {
            AppLog.logVerbose("Position:" + holder.getAdapterPosition() + "->横屏");
        } else {
            AppLog.logVerbose("Position:" + holder.getAdapterPosition() + "->竖屏");
        }

        holder.tvName.setText(item.user_name);
        GlideUtils.loadCenterCropImage(mContext, item.user_img, holder.imgIcon);
        holder.tvName.setText(item.user_name);
        // is_attent, is_like and is_collect treat 1 as true. Any other value gives the unselected
        // state and, for the follow label, the un_attention text.
        holder.tvAttention.setSelected(item.is_attent == 1);
        holder.tvAttention.setText(item.is_attent == 1 ? mContext.getString(R.string.in_attention) : mContext.getString(R.string.un_attention));
        holder.tvPlace.setText(item.address);
        // The distance value is inserted into the distance_value format string, so units and
        // wording come from the resource rather than from this code.
        holder.tvDistance.setText(mContext.getString(R.string.distance_value, item.distance));
        holder.tvContent.setText(item.content);
        // Joining the count to an empty string passes setText a CharSequence. A bare int would be
        // taken as a string resource id and fail or show unrelated text.
        holder.btnComment.setText("" + item.comment);
        holder.btnLike.setSelected(item.is_like == 1);
        holder.btnLike.setText("" + item.like);
        holder.btnCollect.setSelected(item.is_collect == 1);
        // The tag line is the value of lag_list after a fixed hash-and-space prefix.
        holder.tvTag.setText("# "+item.lag_list);
        holder.addOnClickListener(R.id.btn_collect);
        holder.addOnClickListener(R.id.btn_like);
        holder.addOnClickListener(R.id.btn_share);
        holder.addOnClickListener(R.id.btn_comment);
        holder.addOnClickListener(R.id.tv_attention);
        holder.addOnClickListener(R.id.img_back);
        holder.addOnClickListener(R.id.tv_place);
        holder.addOnClickListener(R.id.img_icon);

        // Each bind installs a new player listener that replaces the one from the row's previous
        // item. It forwards a double-tap with its coordinates and the holder's position as read at
        // tap time.
        holder.player.setmOnVideoEventListener(new SampleControlVideo.OnVideoEventListener() {
            @Override
            public void doubleClick(int position, float X, float Y) {
                if (mOnVideoEventListener != null) {
                    mOnVideoEventListener.doubleClick(holder.getAdapterPosition(), X, Y);
                }
            }
        });
        // Category 1 makes the type icon INVISIBLE, which keeps its space in the layout. Every
        // other category lets CommonUtils.setPartnerIcon choose the icon from category and
        // grade_id.
        if (item.category != 1) {
            CommonUtils.setPartnerIcon(holder.imgType, item.category, item.grade_id);
        } else {
            holder.imgType.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * An inner holder whose fourteen view fields are filled by ButterKnife.bind in the
     * constructor, so convert uses them directly without looking up ids.
     */
    public class VideoViewHolder extends BaseViewHolder {

        @BindView(R.id.video_player)
        SampleControlVideo player;
        @BindView(R.id.img_back)
        ImageButton imgBack;
        @BindView(R.id.img_icon)
        ImageView imgIcon;
        @BindView(R.id.tv_attention)
        TextView tvAttention;
        @BindView(R.id.btn_share)
        ImageButton btnShare;
        @BindView(R.id.btn_collect)
        ImageButton btnCollect;
        @BindView(R.id.btn_comment)
        TextView btnComment;
        @BindView(R.id.img_type)
        ImageView imgType;
        @BindView(R.id.btn_like)
        TextView btnLike;
        @BindView(R.id.tv_tag)
        TextView tvTag;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_place)
        TextView tvPlace;
        @BindView(R.id.tv_distance)
        TextView tvDistance;
        @BindView(R.id.tv_name)
        TextView tvName;

        public VideoViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
