// Stand-in for Tencent LiteAV TXCloudVideoView: the (empty) FrameLayout a player renders into, with its event log.
package com.tencent.rtmp.ui;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Draws nothing, unlike the SDK view: setLogText only keeps text in memory, and onPause and
 * onResume just set a flag.
 */
public class TXCloudVideoView extends FrameLayout {
    private boolean logDisabled = true;
    private final StringBuilder log = new StringBuilder();
    private boolean paused;

    public TXCloudVideoView(Context context) {
        this(context, null);
    }

    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void disableLog(boolean disable) {
        logDisabled = disable;
    }

    public void clearLog() {
        log.setLength(0);
    }

    public void setLogText(Bundle status, Bundle event, int eventId) {
        if (logDisabled) return;
        log.append(eventId);
        if (event != null) log.append(' ').append(event.getString("EVT_MSG", ""));
        log.append('\n');
    }

    public void onResume() {
        paused = false;
    }

    public void onPause() {
        paused = true;
    }
}
