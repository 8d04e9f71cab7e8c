/*
 * A RecyclerView that, in dispatchTouchEvent, keeps its parent from intercepting touches unless a
 * move finds the view's on-screen top below maxY. Down and up events always forbid parent
 * interception. Move events allow it only when location[1] is greater than maxY. The event is
 * always passed on to the normal dispatch afterwards.
 */
package com.dorbeza.nongbabi.weight;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.dorbeza.nongbabi.utils.AppLog;

public class InsideRecyclerView extends RecyclerView {

    /**
     * Screen Y threshold, 0 until setMaxY is called. A top edge at or above it keeps the gesture
     * in this list.
     */
    private int maxY;

    public void setMaxY(int maxY) {
        this.maxY = maxY;
    }

    private int lastX;
    private int lastY;

    public InsideRecyclerView(@NonNull Context context) {
        super(context);
    }

    public InsideRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public InsideRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int x = (int) ev.getX();
        int y = (int) ev.getY();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:

                int deltaX = x - lastX;
                int deltaY = y - lastY;

                // Fills location with the screen x,y of the view. Index 1, its top edge, is
                // compared with maxY.
                getLocationOnScreen(location);
                AppLog.logVerbose("location:" + location[1]);
                AppLog.logVerbose("maxY:" + maxY);

                if (location[1] <= maxY) {//在顶部
                    getParent().requestDisallowInterceptTouchEvent(true);
                } else {

                    getParent().requestDisallowInterceptTouchEvent(false);
                }

                break;
            case MotionEvent.ACTION_UP:
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
        }
        // Stored after every action, so deltaX and deltaY measure movement since the previous
        // event, not since the down event.
        lastX = x;
        lastY = y;
        // Always forwards to the normal dispatch, so the list still scrolls and its children still
        // receive events.
        return super.dispatchTouchEvent(ev);
    }

    private boolean isNeedIntercept = false;
    private int[] location = {0, 0};

    public void setNeedIntercept(boolean needIntercept) {
        isNeedIntercept = needIntercept;
    }
}
