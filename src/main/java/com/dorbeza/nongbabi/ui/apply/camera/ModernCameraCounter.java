/*
 * Returns Camera.getNumberOfCameras, which needs API 9, so callers must check the SDK level first,
 * as CameraHelper does.
 */
package com.dorbeza.nongbabi.ui.apply.camera;

import android.annotation.TargetApi;
import android.hardware.Camera;

@TargetApi(9)
public class ModernCameraCounter implements CameraHelper.CameraCounter {
    @Override
    public int getCameraCount() {
        return Camera.getNumberOfCameras();
    }
}
