// Stand-in for GSYVideoPlayer StandardGSYVideoPlayer: the base stand-in player plus the full-screen lock button.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public class StandardGSYVideoPlayer extends GSYBaseVideoPlayer {
    protected final ImageView lockButton;
    protected LockClickListener lockClickListener;
    protected boolean locked;

    public StandardGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        int button = (int) (40 * context.getResources().getDisplayMetrics().density);
        lockButton = new ImageView(context);
        lockButton.setVisibility(GONE);
        addView(lockButton, new LayoutParams(button, button, Gravity.CENTER_VERTICAL | Gravity.START));
        lockButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only flips the selection; the library also hides the controls and blocks touches
                // while locked.
                locked = !locked;
                lockButton.setSelected(locked);
                if (lockClickListener != null) lockClickListener.onClick(v, locked);
            }
        });
    }

    public void setLockClickListener(LockClickListener listener) {
        lockClickListener = listener;
    }

    @Override
    protected void onFullscreenChanged(boolean fullscreen) {
        if (!fullscreen) {
            locked = false;
            lockButton.setSelected(false);
        }
        // Always shown in full screen; the library needs setNeedLockFull(true) first.
        lockButton.setVisibility(fullscreen ? VISIBLE : GONE);
    }
}
