// Stand-in for AMap map SDK Marker: a point on the map; one pinned by pixels follows the camera.
package com.amap.api.maps.model;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.Point;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.animation.Animation;

public class Marker {
    private final AMap map;
    private final MarkerOptions options;
    private LatLng position;
    private Point pixel;
    private LatLng animated;
    private float zIndex;
    private Animation animation;

    public Marker(AMap map, MarkerOptions options) {
        this.map = map;
        this.options = options;
        this.position = options.position;
    }

    public LatLng getPosition() {
        if (animated != null) return animated;
        if (pixel != null) return map.getProjection().fromScreenLocation(pixel);
        return position;
    }

    public void setPositionByPixels(int x, int y) {
        pixel = new Point(x, y);
    }

    public void setZIndex(float zIndex) {
        this.zIndex = zIndex;
    }

    public void setAnimation(Animation animation) {
        this.animation = animation;
    }

    /** Moves toward the animation target by its interpolator, then returns to where it stood. */
    public void startAnimation() {
        // The interpolated position shows only through getPosition; nothing is drawn or moved on
        // screen as the SDK would do.
        final Animation a = animation;
        final LatLng start = getPosition();
        if (a == null || start == null) return;
        final LatLng target = a.getTarget();
        ValueAnimator va = ValueAnimator.ofFloat(0f, 1f);
        va.setDuration(a.getDuration());
        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator v) {
                float f = v.getAnimatedFraction();
                float p = a.getInterpolator() == null ? f : a.getInterpolator().getInterpolation(f);
                animated = new LatLng(start.latitude + (target.latitude - start.latitude) * p,
                        start.longitude + (target.longitude - start.longitude) * p);
            }
        });
        va.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                animated = null;
            }
        });
        va.start();
    }
}
