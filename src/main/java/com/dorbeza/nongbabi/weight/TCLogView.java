package com.dorbeza.nongbabi.weight;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Overlay for the player's log: the latest status values on top and the events received so far
 * below them.
 */
public class TCLogView extends LinearLayout {

    private final TextView statusText;
    private final TextView eventText;
    private final StringBuilder eventLog = new StringBuilder();

    public TCLogView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setBackgroundColor(0x60000000);
        statusText = new TextView(context);
        statusText.setTextColor(Color.WHITE);
        statusText.setTextSize(10);
        eventText = new TextView(context);
        eventText.setTextColor(Color.WHITE);
        eventText.setTextSize(10);
        addView(statusText);
        addView(eventText);
    }

    /**
     * Shows the status values in place of the previous ones and appends the events to the log.
     */
    public void setLogText(Bundle status, Bundle events, int flag) {
        if (status != null) {
            statusText.setText(format(status));
        }
        if (events != null) {
            eventLog.append(format(events));
            eventText.setText(eventLog);
        }
    }

    public void clearLog() {
        eventLog.setLength(0);
        statusText.setText("");
        eventText.setText("");
    }

    private static String format(Bundle bundle) {
        StringBuilder text = new StringBuilder();
        for (String key : bundle.keySet()) {
            text.append(key).append(": ").append(bundle.get(key)).append('\n');
        }
        return text.toString();
    }
}
