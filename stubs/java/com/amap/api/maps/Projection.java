// Stand-in for AMap map SDK Projection: screen pixels <-> coordinates (Web Mercator, 256 px tiles) for the camera.
package com.amap.api.maps;

import android.graphics.Point;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

public class Projection {
    private final CameraPosition camera;
    private final int width, height;

    Projection(CameraPosition camera, int width, int height) {
        this.camera = camera;
        this.width = width;
        this.height = height;
    }

    /**
     * Ignores tilt and bearing, which the SDK's projection takes into account.
     */
    public Point toScreenLocation(LatLng latLng) {
        double[] c = world(camera.target), p = world(latLng);
        return new Point((int) Math.round(p[0] - c[0] + width / 2.0), (int) Math.round(p[1] - c[1] + height / 2.0));
    }

    public LatLng fromScreenLocation(Point point) {
        double[] c = world(camera.target);
        double size = 256 * Math.pow(2, camera.zoom);
        double x = c[0] + point.x - width / 2.0, y = c[1] + point.y - height / 2.0;
        double lon = x / size * 360 - 180;
        double lat = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y / size))));
        return new LatLng(lat, lon);
    }

    private double[] world(LatLng l) {
        double size = 256 * Math.pow(2, camera.zoom);
        double s = Math.sin(Math.toRadians(Math.max(-85.05, Math.min(85.05, l.latitude))));
        return new double[]{(l.longitude + 180) / 360 * size,
                (0.5 - Math.log((1 + s) / (1 - s)) / (4 * Math.PI)) * size};
    }
}
