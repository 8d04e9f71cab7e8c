/*
 * Starts autoplay for a video player inside RecyclerView items once scrolling stops. The caller
 * reports positions through updateScrollPosition and scroll states through onScrollStateChanged.
 * On idle, playVisibleVideo finds the first attached child whose player view is fully visible; if
 * that player is in its normal or error state, a PlayRunnable is posted with a delay. At most one
 * play is pending at a time, held in pendingPlay. When the runnable fires it clears pendingPlay
 * and starts playback only if the player's vertical centre lies within minScreenY..maxScreenY on
 * screen.
 */
package com.dorbeza.nongbabi.utils;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public class ScrollVideoPlayer {

    /**
     * View id looked up inside each child to find its player.
     */
    private int playerViewId;
    /**
     * -1 until the first position is recorded, so the list's first report (index 0) is kept too.
     */
    private int firstVisibleItem = -1;
    private int visibleItemCount = 0;
    /**
     * Bounds the child loop in playVisibleVideo.
     */
    private int totalItemCount = 0;
    /**
     * Inclusive screen-coordinate range that the player's centre must fall in when the delayed
     * play fires.
     */
    private int minScreenY;
    private int maxScreenY;
    /**
     * The no-argument Handler binds to the looper of the thread that constructs this object.
     */
    private Handler handler = new Handler();
    private PlayRunnable pendingPlay;

    public ScrollVideoPlayer(int playerViewId, int minScreenY, int maxScreenY) {
        this.playerViewId = playerViewId;
        this.minScreenY = minScreenY;
        this.maxScreenY = maxScreenY;
    }

    /**
     * Only the idle state starts a search; dragging and settling do nothing.
     */
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            playVisibleVideo(recyclerView);
        }
    }

    /**
     * 列表滚动时记录位置信息
     *
     * @param listView         列表
     * @param firstVisible     第一个可见项的索引
     * @param visibleCount     可见项的数量
     * @param totalCount       查找视频时遍历的项数
     */
    public void updateScrollPosition(RecyclerView listView, int firstVisible, int visibleCount, int totalCount) {
        // A repeated report with the same first index is ignored, so the stored counts stay as
        // they were when that index was first reported.
        if (firstVisibleItem == firstVisible) {
            return;
        }

        firstVisibleItem = firstVisible;
        visibleItemCount = visibleCount;
        totalItemCount = totalCount;
    }

    void playVisibleVideo(RecyclerView recyclerView) {
        if (recyclerView == null)
            return;
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();/*遍历当前屏幕内的item寻找匹配视频播放*/
        GSYBaseVideoPlayer targetVideoPlayView = null;
        boolean isNewState = false;
        // i indexes the layout manager's attached child views, not adapter positions; getChildAt
        // returns null past the last child, and those indexes are skipped.
        for (int i = 0; i < totalItemCount; i++) {
            if (layoutManager.getChildAt(i) == null) {
                continue;
            }
            if (layoutManager.getChildAt(i).findViewById(playerViewId) == null) {
                continue;
            }

            GSYBaseVideoPlayer videoView = layoutManager.getChildAt(i).findViewById(playerViewId);
            Rect rect = new Rect();
            videoView.getLocalVisibleRect(rect);
            int videoHeight = videoView.getHeight();/*判断视频控件是否完全可见*/
            // A fully visible player has a local visible rect that spans its whole height.
            // Example: a 600 px player clipped by 100 px at the top gives top 100, so it is
            // skipped.
            if (rect.top == 0 && rect.bottom == videoHeight) {
                // Only the normal and error states lead to scheduling. Any other state still stops the search
                // with nothing scheduled.
                if (videoView.getCurrentPlayer().getCurrentState() == GSYBaseVideoPlayer.CURRENT_STATE_NORMAL || videoView.getCurrentPlayer().getCurrentState() == GSYBaseVideoPlayer.CURRENT_STATE_ERROR) {/*判断状态*/
                    targetVideoPlayView = videoView;
                    isNewState = true;
                } else {
                    targetVideoPlayView = videoView;
                    isNewState = false;
                }
                break;
            }
        }

        if (targetVideoPlayView != null && isNewState) {
            if (pendingPlay != null) {/*取消前一个定位播放等待延迟*/
                GSYBaseVideoPlayer pendingPlayVideoView = pendingPlay.player;
                /*同一个视频已在等待播放,则不再加入队列*/
                if (pendingPlayVideoView == targetVideoPlayView) {
                    return;
                }
                // A different player replaces the pending one, so its callback is removed before
                // the new one is scheduled.
                handler.removeCallbacks(pendingPlay);
                pendingPlay = null;
            }
            /*定位下一个需要播放的视频,延迟一定的毫秒,用户定位滑动定位停止后播放*/
            pendingPlay = new PlayRunnable(targetVideoPlayView);
            // Each new target restarts the 400 ms wait, so play begins only after the list has
            // stayed idle on the same player for that long.
            handler.postDelayed(pendingPlay, 400);
        }
    }

    private void startVideo(GSYBaseVideoPlayer detailPlayer, Context context) {
        detailPlayer.startPlayLogic();
    }

    private class PlayRunnable implements Runnable {
        GSYBaseVideoPlayer player;

        public PlayRunnable(GSYBaseVideoPlayer videoView) {
            this.player = videoView;
        }

        @Override
        public void run() {
            // Cleared first so the next search can schedule a new play even if this one does not
            // start.
            pendingPlay = null;
            if (player != null) {
                int[] location = new int[2];
                player.getLocationOnScreen(location);
                int h = player.getHeight() / 2;
                // Centre in screen coordinates: with top 500 and height 400, y is 700, which plays
                // for a range of 200..1600.
                int y = location[1] + h;
                boolean inScreen = y >= minScreenY && y <= maxScreenY;
                if (inScreen) {
                    startVideo(player, player.getContext());
                }
            }
        }
    }
}
