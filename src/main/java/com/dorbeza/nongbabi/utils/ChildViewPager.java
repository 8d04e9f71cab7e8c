/*
 * A ViewPager that keeps its parent from taking touch gestures while it has more than one child,
 * and reports taps to a listener. On ACTION_DOWN it records the touch point. On ACTION_UP, a
 * release close to that point is reported through OnSingleTouchListener, and the event is still
 * passed to ViewPager's own handling.
 */
package com.dorbeza.nongbabi.utils;

import android.content.Context;
import android.graphics.PointF;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class ChildViewPager extends ViewPager {

    PointF downPoint = new PointF();//第一次按下的坐标点（相对于子控件本身的坐标系）
    /**
     * Null until set; notifySingleTouch then does nothing.
     */
    OnSingleTouchListener singleTouchListener;

    public ChildViewPager(Context context) {
        super(context);
    }

    public ChildViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        //请求上级不要拦截
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downPoint.x = ev.getX();
                downPoint.y = ev.getY();
                //子控件数量大于1时，请求上级不要拦截，
                if (getChildCount() > 1) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;

            case MotionEvent.ACTION_UP:
                // A release under 5 px from the down point counts as a tap. Super still sees this
                // ACTION_UP so that any drag in progress ends.
                if (PointF.length(ev.getX() - downPoint.x, ev.getY() - downPoint.y) < 5) {
                    // Example: down at (10,10) and up at (13,14) gives length 5, which is not
                    // under 5, so it is no tap; up at (12,12) gives about 2.8 and counts as a tap.
                    notifySingleTouch(this);
                    super.onTouchEvent(ev);
                    // Returns true so the tap is treated as consumed, whatever super returned.
                    return true;
                }
                break;

            case MotionEvent.ACTION_MOVE:
                // Same rule as on ACTION_DOWN: with one child or none, the parent stays free to
                // intercept the drag.
                if (getChildCount() > 1) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * Public, so callers can also fire the listener themselves with any view.
     */
    public void notifySingleTouch(View view) {
        if (singleTouchListener != null)
            singleTouchListener.onSingleTouch(view);
    }

    public void setOnSingleTouchListener(OnSingleTouchListener singleTouchListener) {
        this.singleTouchListener = singleTouchListener;
    }

    public interface OnSingleTouchListener {
        void onSingleTouch(View view);
    }

}
