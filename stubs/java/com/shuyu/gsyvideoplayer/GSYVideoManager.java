// Stand-in for GSYVideoPlayer GSYVideoManager: the one playing player (starting another releases it), the window full-screen player, the player options, and lifecycle calls forwarded to them.
package com.shuyu.gsyvideoplayer;

import android.content.Context;

import com.shuyu.gsyvideoplayer.model.VideoOptionModel;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

import java.util.ArrayList;
import java.util.List;

public class GSYVideoManager {
    private static GSYVideoManager instance;

    private List<VideoOptionModel> optionModelList = new ArrayList<>();
    private GSYBaseVideoPlayer current;
    private GSYBaseVideoPlayer fullscreen;

    public static synchronized GSYVideoManager instance() {
        if (instance == null) instance = new GSYVideoManager();
        return instance;
    }

    public void setOptionModelList(List<VideoOptionModel> list) {
        optionModelList = list == null ? new ArrayList<VideoOptionModel>() : list;
    }

    /**
     * Options are only kept and no player here reads them; the library hands them to its IJK
     * player when preparing.
     */
    public List<VideoOptionModel> getOptionModelList() {
        return optionModelList;
    }

    public static void onPause() {
        GSYBaseVideoPlayer p = instance().current;
        if (p != null) p.onVideoPause();
    }

    public static void onResume() {
        GSYBaseVideoPlayer p = instance().current;
        if (p != null) p.onVideoResume();
    }

    public static void releaseAllVideos() {
        GSYVideoManager m = instance();
        GSYBaseVideoPlayer p = m.current;
        m.current = null;
        if (p != null) p.release();
        if (m.fullscreen != null) m.fullscreen.quitFullscreen(false);
        m.fullscreen = null;
    }

    /** Leaves window full screen in this activity; answers whether a player was full screen there. */
    public static boolean backFromWindowFull(Context context) {
        GSYVideoManager m = instance();
        GSYBaseVideoPlayer p = m.fullscreen;
        if (p == null || !p.isIfCurrentIsFullscreen()
                || GSYBaseVideoPlayer.activityOf(p.getContext()) != GSYBaseVideoPlayer.activityOf(context)) {
            return false;
        }
        m.fullscreen = null;
        return p.quitFullscreen(true);
    }

    public void setCurrentPlayer(GSYBaseVideoPlayer player) {
        GSYBaseVideoPlayer old = current;
        current = player;
        if (old != null && old != player) old.release();
    }

    public void setFullscreenPlayer(GSYBaseVideoPlayer player) {
        fullscreen = player;
    }

    public void forget(GSYBaseVideoPlayer player) {
        if (current == player) current = null;
        if (fullscreen == player) fullscreen = null;
    }
}
