/*
 * A RecyclerView that chooses, on each move, whether to take a gesture's touches from its
 * children. A down records the start point and clears the flag, a move sets the flag for vertical
 * drags and returns it, and other actions use RecyclerView's own handling.
 */
package com.dorbeza.nongbabi.weight;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class OutRecyclerView extends RecyclerView {
    private float downX, downY;
    private boolean needIntercept = false;
    boolean pendingIntercept = false;

    public OutRecyclerView(Context context) {
        super(context);
    }

    public OutRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public OutRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        float x = e.getX();
        float y = e.getY();
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                downY = y;
                setNeedIntercept(false);
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = x - downX;
                float dy = y - downY;
                // Zero vertical change counts as a tap and clears the flag. Left or right leaves
                // the flag as it was, so after a vertical move has set it, later horizontal moves
                // keep intercepting until the next down.
                if (Math.abs(dy) != 0) {
                    //滑动
                    int direction = getSwipeDirection(dx, dy);
                    switch (direction) {
                        case 'l':
                        case 'r':
                            break;
                        default:
                            setNeedIntercept(true);
                    }
                } else {
                    //点击
                    setNeedIntercept(false);
                }
                //设置是否可由外层布局接收触屏事件
                return needIntercept;
        }
        return super.onInterceptTouchEvent(e);
    }

    public void setNeedIntercept(boolean needIntercept) {
        this.needIntercept = needIntercept;
    }

    /**
     * Returns a character code, and ties count as vertical: dx 30, dy -10 gives 'r', while dx 5,
     * dy -5 gives 't'.
     */
    private int getSwipeDirection(float dx, float dy) {
        //拖动的方向，通过x，y轴偏移量与0对比
        return Math.abs(dx) > Math.abs(dy) ? dx > 0 ? 'r' : 'l' : dy > 0 ? 'b' : 't';
    }

}
