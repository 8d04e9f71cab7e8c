/*
 * A ViewPager that takes a gesture from its children once the gesture is a clear horizontal drag.
 */
package com.dorbeza.nongbabi.weight;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

public class SolveViewPager extends ViewPager {
    private float lastX,lastY;
    public SolveViewPager(@NonNull Context context) {
        super(context);
    }

    public SolveViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        float x = e.getX();
        float y = e.getY();
        boolean b = false;
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = x;
                lastY = y;
                // Down goes to ViewPager so that it sees the start of each gesture; the start
                // point is kept here as well.
                b = super.onInterceptTouchEvent(e);
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = x - lastX;
                float dy = y - lastY;
                // Measured from the down point, since lastX is not updated on moves. With a touch
                // slop of 8 px, dx 20 and dy 5 intercept, while dx 6 does not. Up, cancel and
                // other actions return false.
                if (Math.abs(dx) > ViewConfiguration.get(getContext()).getScaledTouchSlop()
                        && Math.abs(dx) > Math.abs(dy)) {
                    b = true;
                }
                break;
        }
        return b;
    }
}
