// Stand-in for AMap map SDK MapView: an empty FrameLayout holding an AMap, driven by the host's lifecycle calls.
package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private final AMap map = new AMap(this);
    private boolean created;

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AMap getMap() {
        return map;
    }

    public void onCreate(Bundle savedInstanceState) {
        map.restoreCamera(savedInstanceState);
        created = true;
        // Map-loaded fires on the next view message with nothing drawn, while the SDK waits for
        // the map to render.
        post(new Runnable() {
            @Override
            public void run() {
                if (created) map.onLoaded();
            }
        });
    }

    public void onResume() {
        if (created) map.onResume();
    }

    public void onPause() {
        map.onPause();
    }

    public void onDestroy() {
        map.onPause();
        created = false;
    }

    public void onSaveInstanceState(Bundle outState) {
        map.saveCamera(outState);
    }
}
