/*
 * Counts cameras on devices without a camera-count API by checking whether the package manager
 * reports the camera system feature. It returns 1 or 0, so it never reports more than one camera.
 */
package com.dorbeza.nongbabi.ui.apply.camera;

import android.content.Context;
import android.content.pm.PackageManager;

public class LegacyCameraCounter implements CameraHelper.CameraCounter {
    private final Context context;

    public LegacyCameraCounter(Context context) {
        this.context = context;
    }

    @Override
    public int getCameraCount() {
        return hasCameraFeature() ? 1 : 0;
    }

    private boolean hasCameraFeature() {
        PackageManager packageManager = context.getPackageManager();
        return packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA);
    }
}
