/*
 * A RecyclerView nested in a scrolling parent that decides, move by move, whether the parent may
 * intercept touches. It compares its on-screen top with maxY and looks at the swipe direction.
 * onInterceptTouchEvent blocks the parent on down and, on move, claims the gesture unless the view
 * is at or above maxY and the move is flat or mostly horizontal. onTouchEvent refreshes the screen
 * location that both methods read. It then sets parent interception by direction and passes the
 * same choice to an optional listener. maxY stays 0 until setMaxY is called.
 */
package com.dorbeza.nongbabi.weight;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class InnerRecyclerView extends RecyclerView {

    private float downX;//down事件X
    private float downY;//down事件y
    private boolean atTop;//是否在顶部
    /**
     * Result of the last move in onInterceptTouchEvent. It is both returned and passed to
     * requestDisallowInterceptTouchEvent.
     */
    private boolean needIntercept = false;
    // Screen position, updated in onTouchEvent
    private int[] location = {0, 0};

    /**
     * Optional. It gets the same flag that is given to the parent on vertical moves, and every
     * call is null-checked.
     */
    private InnerRecyclerView.OnNeedInterceptListener needInterceptListener;

    /**
     * Screen Y threshold. The view counts as having reached its top position when its on-screen
     * top is at or above this value.
     */
    public void setMaxY(int maxY) {
        this.maxY = maxY;
    }

    private int maxY;

    public InnerRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public InnerRecyclerView(Context context) {
        this(context, null);
    }

    public InnerRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public void setNeedIntercept(boolean needIntercept) {
        this.needIntercept = needIntercept;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        float x = e.getX();
        float y = e.getY();
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                downY = y;
                atTop = !canScrollVertically(-1);//可以向下滑动即RV在顶部
                // Keeps the parent from taking the gesture at its start. Later move events decide
                // whether to release it.
                getParent().requestDisallowInterceptTouchEvent(true);

                break;
            case MotionEvent.ACTION_MOVE:
                float dx = x - downX;
                float dy = y - downY;

                // location is refreshed only in onTouchEvent, so this reads the position from the
                // latest move seen there, which is 0,0 before the first one.
                if (location[1] <= maxY) {//在顶部才能滑动
                    if (Math.abs(dy) == 0) // no vertical movement: the parent handles the event
                    {
                        setNeedIntercept(false);
                    } else { // vertical movement: the event stays in this view unless mostly horizontal
                        // dx 30 and dy 10 count as mostly horizontal, so the event is left to the
                        // parent.
                        if (Math.abs(dx) > Math.abs(dy)) {
                            setNeedIntercept(false);

                        } else {
                            setNeedIntercept(true);
                        }
                    }
                } else {//不在顶部

                    // Below the threshold every move is claimed, whatever its direction.
                    setNeedIntercept(true);
                }

                getParent().requestDisallowInterceptTouchEvent(needIntercept);
                // Returning true takes the stream from the children, so later moves go to this
                // view's onTouchEvent.
                return needIntercept;
            case MotionEvent.ACTION_UP:
            default:
                break;
        }
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {

        float x = ev.getX();
        float y = ev.getY();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                downY = y;
                atTop = !canScrollVertically(-1);//可以向下滑动即RV在顶部
                getParent().requestDisallowInterceptTouchEvent(true);

                break;
            case MotionEvent.ACTION_MOVE:
                float dx = x - downX;
                float dy = y - downY;


                // Fills location with the view's screen x,y. Index 1 is the top edge compared with
                // maxY.
                getLocationOnScreen(location);

                // dx and dy are measured from the down point. dir is a char code: 'l', 'r', 't' or
                // 'b'.
                int dir = getDirection(dx, dy);
                switch (dir) {
                    // The finger moves up and the vertical movement is at least as large as the
                    // horizontal one.
                    case 't':
                        if (location[1] <= maxY) {//在顶部
                            //垂直滑动
                            getParent().requestDisallowInterceptTouchEvent(true);
                            if (needInterceptListener!=null){

                                needInterceptListener.onNeedIntercept(true);
                            }
                        } else {//不在顶部
                            getParent().requestDisallowInterceptTouchEvent(false);
                            if (needInterceptListener!=null){

                                needInterceptListener.onNeedIntercept(false);
                                // Only when a listener is set does the event end here without
                                // reaching super.onTouchEvent, so the list does not scroll.
                                // Without a listener it falls through to the break.
                                return true;
                            }
                        }

                        break;
                    case 'r'://右滑
                        getParent().requestDisallowInterceptTouchEvent(false);
                        break;
                    case 'l':
                        //左滑
                        getParent().requestDisallowInterceptTouchEvent(false);

                        break;
                    case 'b':// finger moves down

                        // When the list cannot scroll further up, the parent may take the downward
                        // drag. Otherwise the list keeps it so it can scroll back up.
                        if (!canScrollVertically(-1)) {// already at the top
                            getParent().requestDisallowInterceptTouchEvent(false);
                            if (needInterceptListener!=null){

                                needInterceptListener.onNeedIntercept(false);
                            }
                        } else {
                            getParent().requestDisallowInterceptTouchEvent(true);
                            if (needInterceptListener!=null){

                                needInterceptListener.onNeedIntercept(true);
                            }
                        }
                        break;

                    default:
                        break;
                }



                break;
            case MotionEvent.ACTION_UP:
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    //获取滑动方向
    private int getDirection(float dx, float dy) {
        int ret;
        // Ties go to vertical. Equal absolute dx and dy, including no movement at all, give 't' or
        // 'b', and dy 0 gives 't'.
        if (Math.abs(dx) > Math.abs(dy)) {
            if (dx > 0) {
                ret = 'r';
            } else {
                ret = 'l';
            }
        } else {
            if (dy > 0) {
                ret = 'b';
            } else {
                ret = 't';
            }
        }
        return ret;
    }

    public void setOnNeedInterceptListener(OnNeedInterceptListener listener) {

        needInterceptListener = listener;
    }

    /**
     * Lets an outer container follow the same decision that is passed to the parent view.
     */
    public interface OnNeedInterceptListener {

        void onNeedIntercept(boolean intercept);
    }

}
