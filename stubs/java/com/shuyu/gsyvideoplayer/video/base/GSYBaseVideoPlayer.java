// Stand-in for GSYVideoPlayer GSYBaseVideoPlayer: a FrameLayout player that decodes nothing but moves through the player states (normal, preparing, playing, pause, error), calls its callbacks on the main looper, shows its cover until playing, and goes window-full-screen by moving itself into the activity's content view.
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

import java.io.File;
import java.util.Map;

public abstract class GSYBaseVideoPlayer extends FrameLayout {
    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PAUSE = 5;
    /**
     * Never set here, since nothing completes, so looping has no effect.
     */
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;

    protected final FrameLayout thumbContainer;
    protected final ImageView startButton;
    protected final ImageView backButton;
    protected final ImageView fullscreenButton;
    protected VideoAllCallBack videoAllCallBack;
    protected String url;
    protected String title = "";
    protected int currentState = CURRENT_STATE_NORMAL;
    /**
     * autoFullWithSize, showFullAnimation, rotateViewAuto, lockLand, isTouchWiget, looping,
     * releaseWhenLossAudio and cacheWithPlay are stored but never read here; the library acts on
     * each.
     */
    protected boolean cacheWithPlay, looping, autoFullWithSize, releaseWhenLossAudio = true, showFullAnimation = true,
            isTouchWiget = true, rotateViewAuto = true, lockLand, fullscreen;
    protected String playTag = "";
    protected int playPosition = -22;
    private ViewGroup normalParent;
    private int normalIndex;
    private ViewGroup.LayoutParams normalParams;
    private boolean hidStatusBar, hidActionBar;

    public GSYBaseVideoPlayer(Context context) {
        this(context, null);
    }

    /**
     * Builds only bare views with no images, seek bar, times or title; the library inflates a full
     * control layout.
     */
    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        int button = (int) (40 * context.getResources().getDisplayMetrics().density);
        thumbContainer = new FrameLayout(context);
        addView(thumbContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        startButton = new ImageView(context);
        addView(startButton, new LayoutParams(button, button, Gravity.CENTER));
        backButton = new ImageView(context);
        addView(backButton, new LayoutParams(button, button, Gravity.TOP | Gravity.START));
        fullscreenButton = new ImageView(context);
        addView(fullscreenButton, new LayoutParams(button, button, Gravity.BOTTOM | Gravity.END));
        startButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                clickStart();
            }
        });
    }

    /**
     * Cache path and headers are ignored and nothing is cached; the library passes them to its
     * cache proxy and media player.
     */
    public boolean setUp(String url, boolean cacheWithPlay, File cachePath, Map<String, String> headers, String title) {
        this.url = url;
        this.cacheWithPlay = cacheWithPlay;
        this.title = title == null ? "" : title;
        setStateAndUi(CURRENT_STATE_NORMAL);
        return true;
    }

    public void startPlayLogic() {
        if (url == null || url.isEmpty()) {
            setStateAndUi(CURRENT_STATE_ERROR);
            if (videoAllCallBack != null) videoAllCallBack.onPlayError(url, title, this);
            return;
        }
        GSYVideoManager.instance().setCurrentPlayer(this);
        setStateAndUi(CURRENT_STATE_PREPAREING);
        if (videoAllCallBack != null) videoAllCallBack.onStartPrepared(url, title, this);
        // Nothing is prepared: the state turns to playing on the next main-looper turn unless
        // paused or released first, where the library waits for the decoder to report prepared.
        post(new Runnable() {
            @Override
            public void run() {
                if (currentState != CURRENT_STATE_PREPAREING) return;
                setStateAndUi(CURRENT_STATE_PLAYING);
                if (videoAllCallBack != null) videoAllCallBack.onPrepared(url, title, GSYBaseVideoPlayer.this);
            }
        });
    }

    public void onVideoPause() {
        if (currentState == CURRENT_STATE_PLAYING || currentState == CURRENT_STATE_PREPAREING) {
            setStateAndUi(CURRENT_STATE_PAUSE);
        }
    }

    public void onVideoResume() {
        if (currentState == CURRENT_STATE_PAUSE) setStateAndUi(CURRENT_STATE_PLAYING);
    }

    /**
     * Only resets the state and the manager's record; the library also frees the media player.
     */
    public void release() {
        if (fullscreen) quitFullscreen(false);
        setStateAndUi(CURRENT_STATE_NORMAL);
        GSYVideoManager.instance().forget(this);
    }

    public GSYBaseVideoPlayer getCurrentPlayer() {
        return this;
    }

    public int getCurrentState() {
        return currentState;
    }

    public ImageView getBackButton() {
        return backButton;
    }

    public ImageView getFullscreenButton() {
        return fullscreenButton;
    }

    public void setThumbImageView(View view) {
        thumbContainer.removeAllViews();
        if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
        thumbContainer.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        videoAllCallBack = callBack;
    }

    public void setPlayTag(String playTag) {
        this.playTag = playTag;
    }

    public void setPlayPosition(int playPosition) {
        this.playPosition = playPosition;
    }

    public void setAutoFullWithSize(boolean autoFullWithSize) {
        this.autoFullWithSize = autoFullWithSize;
    }

    public void setReleaseWhenLossAudio(boolean releaseWhenLossAudio) {
        this.releaseWhenLossAudio = releaseWhenLossAudio;
    }

    public void setShowFullAnimation(boolean showFullAnimation) {
        this.showFullAnimation = showFullAnimation;
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    public void setIsTouchWiget(boolean isTouchWiget) {
        this.isTouchWiget = isTouchWiget;
    }

    public void setRotateViewAuto(boolean rotateViewAuto) {
        this.rotateViewAuto = rotateViewAuto;
    }

    public void setLockLand(boolean lockLand) {
        this.lockLand = lockLand;
    }

    /** Nothing is decoded, so the video has no size. */
    public int getCurrentVideoWidth() {
        return 0;
    }

    public int getCurrentVideoHeight() {
        return 0;
    }

    /** Moves this player over the activity's content; back (GSYVideoManager.backFromWindowFull) moves it home. */
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean hideActionBar, boolean hideStatusBar) {
        // Moves this player itself and returns it; the library builds a new player of the same
        // class in the window and returns that one.
        Activity activity = activityOf(context);
        if (activity == null || fullscreen) return this;
        ViewGroup content = activity.findViewById(android.R.id.content);
        normalParent = (ViewGroup) getParent();
        if (normalParent != null) {
            normalIndex = normalParent.indexOfChild(this);
            normalParams = getLayoutParams();
            normalParent.removeView(this);
        }
        content.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        hidStatusBar = hideStatusBar;
        if (hideStatusBar) activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ActionBar bar = activity instanceof AppCompatActivity ? ((AppCompatActivity) activity).getSupportActionBar() : null;
        hidActionBar = hideActionBar && bar != null && bar.isShowing();
        if (hidActionBar) bar.hide();
        fullscreen = true;
        GSYVideoManager.instance().setFullscreenPlayer(this);
        onFullscreenChanged(true);
        if (videoAllCallBack != null) videoAllCallBack.onEnterFullscreen(url, title, this);
        return this;
    }

    public boolean isIfCurrentIsFullscreen() {
        return fullscreen;
    }

    /** Answers whether this player was full screen in the given activity's window and has left it. */
    public boolean quitFullscreen(boolean notify) {
        if (!fullscreen) return false;
        Activity activity = activityOf(getContext());
        if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
        if (normalParent != null) {
            normalParent.addView(this, Math.min(normalIndex, normalParent.getChildCount()), normalParams);
        }
        if (activity != null && hidStatusBar) activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        if (activity instanceof AppCompatActivity && hidActionBar && ((AppCompatActivity) activity).getSupportActionBar() != null) {
            ((AppCompatActivity) activity).getSupportActionBar().show();
        }
        fullscreen = false;
        normalParent = null;
        onFullscreenChanged(false);
        if (notify && videoAllCallBack != null) videoAllCallBack.onQuitFullscreen(url, title, this);
        return true;
    }

    protected void onFullscreenChanged(boolean fullscreen) {
    }

    protected void setStateAndUi(int state) {
        currentState = state;
        thumbContainer.setVisibility(state == CURRENT_STATE_PLAYING || state == CURRENT_STATE_PAUSE ? GONE : VISIBLE);
    }

    private void clickStart() {
        switch (currentState) {
            case CURRENT_STATE_PLAYING:
                onVideoPause();
                break;
            case CURRENT_STATE_PAUSE:
                onVideoResume();
                break;
            case CURRENT_STATE_PREPAREING:
                break;
            default:
                startPlayLogic();
        }
    }

    public static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
