// Stand-in for GSYVideoPlayer OrientationUtils: turns the activity between portrait and landscape for a player, by click or (when enabled) by the device's orientation sensor.
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.OrientationEventListener;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public class OrientationUtils {
    private final Activity activity;
    private final GSYBaseVideoPlayer player;
    private final OrientationEventListener sensor;
    private boolean enabled = true;
    private boolean released;

    public OrientationUtils(Activity activity, GSYBaseVideoPlayer player) {
        this.activity = activity;
        // The player is kept but never read here; the library uses it, for example to swap the
        // full-screen button's icon.
        this.player = player;
        sensor = new OrientationEventListener(activity.getApplicationContext()) {
            @Override
            public void onOrientationChanged(int degrees) {
                // Each reading in a band turns the screen at once; the library, after a click,
                // waits until the device itself reaches the clicked side.
                if (degrees == ORIENTATION_UNKNOWN) return;
                if (degrees > 60 && degrees < 120) setLandscape(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                else if (degrees > 240 && degrees < 300) setLandscape(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                else if (degrees < 30 || degrees > 330) backToProtVideo();
            }
        };
        sensor.enable();
    }

    public void setEnable(boolean enable) {
        enabled = enable;
        if (enable && !released) sensor.enable();
        else sensor.disable();
    }

    public void resolveByClick() {
        if (isLandscape()) backToProtVideo();
        else setLandscape(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    /** Back to portrait; answers how long (ms) the turn takes, 0 when already portrait. */
    public int backToProtVideo() {
        if (!isLandscape()) return 0;
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        return 300;
    }

    public void releaseListener() {
        released = true;
        sensor.disable();
    }

    private void setLandscape(int orientation) {
        if (activity.getRequestedOrientation() != orientation) activity.setRequestedOrientation(orientation);
    }

    private boolean isLandscape() {
        int o = activity.getRequestedOrientation();
        return o == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE || o == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
    }
}
