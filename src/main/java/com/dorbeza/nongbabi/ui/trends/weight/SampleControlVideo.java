/*
 * A video player whose touches go through a gesture detector. A single tap pauses, resumes or
 * starts playback. A double tap is passed to the listener with the row position and the tap
 * coordinates. onTouchEvent gives every event to the detector first and falls back to the player's
 * own handling only when the detector does not consume it.
 */
package com.dorbeza.nongbabi.ui.trends.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * The player of one row of the video feed: a tap pauses or resumes playback, a double tap is
 * reported (with the row's play position and the tap point) so the screen can like the video.
 */
public class SampleControlVideo extends StandardGSYVideoPlayer {

    private OnVideoEventListener mOnVideoEventListener;
    private final GestureDetector gestureDetector;

    public SampleControlVideo(Context context) {
        this(context, null);
    }

    public SampleControlVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true on down makes onTouchEvent consume the down event, so the view
                // keeps receiving the gesture and the player's own handler never sees that down.
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (currentState == CURRENT_STATE_PLAYING) {
                    onVideoPause();
                } else if (currentState == CURRENT_STATE_PAUSE) {
                    onVideoResume();
                } else if (currentState != CURRENT_STATE_PREPAREING) {
                    startPlayLogic();
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (mOnVideoEventListener != null) {
                    mOnVideoEventListener.doubleClick(playPosition, e.getX(), e.getY());
                }
                return true;
            }
        });
    }

    public void setmOnVideoEventListener(OnVideoEventListener listener) {
        this.mOnVideoEventListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    public interface OnVideoEventListener {
        void doubleClick(int position, float x, float y);
    }
}
