// Stand-in for Tencent LiteAV TXLivePlayer: decodes nothing; for a local file it reports begin, then end after the file's duration (when the host can read it), pauses and resumes that clock; a missing file reports an error event.
package com.tencent.rtmp;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.tencent.rtmp.ui.TXCloudVideoView;

import java.io.File;

public class TXLivePlayer {
    public static final int PLAY_TYPE_LOCAL_VIDEO = 6;
    private static final int PLAY_EVT_PLAY_BEGIN = 2004;
    private static final int PLAY_EVT_PLAY_END = 2006;
    private static final int PLAY_ERR_FILE_NOT_FOUND = -2303;

    private final Handler main = new Handler(Looper.getMainLooper());
    private ITXLivePlayListener listener;
    private TXCloudVideoView view;
    private TXLivePlayConfig config;
    private boolean hardwareDecode;
    private int renderRotation, renderMode;
    private long durationMs;
    private long playedMs;
    private long startedAt = -1;
    private boolean loaded, playing, ended;
    private final Runnable end = new Runnable() {
        @Override
        public void run() {
            playing = false;
            ended = true;
            playedMs = durationMs;
            startedAt = -1;
            event(PLAY_EVT_PLAY_END, "play end");
        }
    };

    public TXLivePlayer(Context context) {
    }

    /**
     * The view is only stored and no frames are drawn into it, where the library renders the video
     * there.
     */
    public void setPlayerView(TXCloudVideoView view) {
        this.view = view;
    }

    public void setPlayListener(ITXLivePlayListener listener) {
        this.listener = listener;
    }

    public boolean enableHardwareDecode(boolean enable) {
        hardwareDecode = enable;
        return true;
    }

    public void setRenderRotation(int rotation) {
        renderRotation = rotation;
    }

    public void setRenderMode(int mode) {
        renderMode = mode;
    }

    public void setConfig(TXLivePlayConfig config) {
        this.config = config;
    }

    /**
     * Any type and any non-empty url give 0; the library also answers -2 for an invalid url and -3
     * for an invalid play type.
     */
    public int startPlay(String url, int type) {
        if (url == null || url.isEmpty()) return -1;
        stopPlay(false);
        if (type == PLAY_TYPE_LOCAL_VIDEO && !new File(url).isFile()) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    event(PLAY_ERR_FILE_NOT_FOUND, "file not found");
                }
            });
            return 0;
        }
        durationMs = type == PLAY_TYPE_LOCAL_VIDEO ? duration(url) : 0;
        loaded = true;
        playedMs = 0;
        begin();
        return 0;
    }

    public void pause() {
        if (!playing) return;
        playing = false;
        main.removeCallbacks(end);
        playedMs += SystemClock.uptimeMillis() - startedAt;
        startedAt = -1;
    }

    /** Continues a paused play; after the end, plays again from the start. */
    public void resume() {
        if (!loaded || playing) return;
        if (ended) {
            playedMs = 0;
            begin();
        } else {
            playing = true;
            startedAt = SystemClock.uptimeMillis();
            if (durationMs > 0) main.postDelayed(end, Math.max(0, durationMs - playedMs));
        }
    }

    public int stopPlay(boolean clearLastFrame) {
        main.removeCallbacksAndMessages(null);
        loaded = false;
        playing = false;
        ended = false;
        startedAt = -1;
        return 0;
    }

    /**
     * Only begin and end events are sent; the library also reports first-frame and progress
     * events, and onNetStatus is never called here.
     */
    private void begin() {
        ended = false;
        playing = true;
        startedAt = SystemClock.uptimeMillis();
        main.post(new Runnable() {
            @Override
            public void run() {
                event(PLAY_EVT_PLAY_BEGIN, "play begin");
            }
        });
        // A length the host cannot read never ends by itself.
        if (durationMs > 0) main.postDelayed(end, durationMs);
    }

    private void event(int id, String msg) {
        if (listener == null) return;
        Bundle b = new Bundle();
        b.putString("EVT_MSG", msg);
        b.putLong("EVT_TIME", System.currentTimeMillis());
        listener.onPlayEvent(id, b);
    }

    private static long duration(String path) {
        MediaMetadataRetriever r = new MediaMetadataRetriever();
        try {
            r.setDataSource(path);
            String d = r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return d == null ? 0 : Long.parseLong(d);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                r.release();
            } catch (Exception ignored) {
                // nothing held
            }
        }
    }
}
