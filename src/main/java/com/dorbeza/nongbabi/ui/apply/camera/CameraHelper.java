/*
 * Counts the device's cameras through a counter picked once by SDK level. From API 9 it uses the
 * Camera API count; below that, a feature check that gives 0 or 1.
 */
package com.dorbeza.nongbabi.ui.apply.camera;

import android.content.Context;
import android.os.Build;

public class CameraHelper{
    private final CameraCounter counter;

    public CameraHelper(Context context) {
        if (Build.VERSION.SDK_INT >= 9) {
            counter = new ModernCameraCounter();
        } else {
            counter = new LegacyCameraCounter(context);
        }
    }

    public int getCameraCount() {
        return counter.getCameraCount();
    }

    public interface CameraCounter {
        int getCameraCount();
    }
}
