/*
 * A TXCloudVideoView that adds a TCLogView overlay and routes the log calls disableLog, clearLog
 * and setLogText to it instead of the parent.
 */
package com.dorbeza.nongbabi.weight;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TCVideoView extends TXCloudVideoView {
    private TCLogView logView;

    public TCVideoView(Context context) {
        // Delegates so that both constructors create and attach the overlay.
        this(context, null);
    }

    public TCVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        logView = new TCLogView(context);
        // MATCH_PARENT on both sides, so the log overlay covers the video; it starts
        // hidden.
        addView(logView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        logView.setVisibility(GONE);
    }

    @Override
    public void disableLog(boolean disable) {
        // disable true hides the overlay, and false shows it.
        if (disable) {
            logView.setVisibility(GONE);
        } else {
            logView.setVisibility(VISIBLE);
        }
    }

    @Override
    public void clearLog() {
        logView.clearLog();
    }

    @Override
    public void setLogText(Bundle status, Bundle events, int flag) {
        // Passes the bundles and the flag on unchanged.
        logView.setLogText(status, events, flag);
    }
}
