// Stand-in for AMap map SDK CameraUpdate: a change of the camera, applied to the current position.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;

public class CameraUpdate {
    private final CameraPosition position;
    private final boolean keepTiltAndBearing;

    CameraUpdate(CameraPosition position, boolean keepTiltAndBearing) {
        this.position = position;
        this.keepTiltAndBearing = keepTiltAndBearing;
    }

    CameraPosition applyTo(CameraPosition current) {
        if (!keepTiltAndBearing || current == null) return position;
        return new CameraPosition(position.target, position.zoom, current.tilt, current.bearing);
    }
}
