/*
 * A NestedScrollView that takes a downward drag (finger moving down) from its children while its
 * content is not scrolled to the bottom. At the bottom it lets the children keep that drag. The
 * down point is recorded on ACTION_DOWN, and each move is classified by its larger component.
 * Every other direction and action is left to NestedScrollView's own interception.
 */
package com.dorbeza.nongbabi.weight;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.dorbeza.nongbabi.utils.AppLog;

public class LandscapeScrollView extends NestedScrollView {

    private float downX;
    private float downY;//down事件y

    public LandscapeScrollView(@NonNull Context context) {
        super(context);
    }

    public LandscapeScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LandscapeScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        float x = e.getX();
        float y = e.getY();
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                downY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = x - downX;
                float dy = y - downY;
                AppLog.logVerbose(canScrollVertically(-1) + "::");

                int dir = getDirection(dx, dy);
                switch (dir) {
                    case 'b':// finger moves down

                        // The bottom is reached when scrollY equals the content height minus the
                        // viewport height, for example child 1200, view 800 and scrollY 400. This
                        // relies on a first child being present.
                        if (getChildAt(0).getHeight() - getHeight() == getScrollY()) {
                            //  已经滚动到底部了
                            AppLog.logVerbose("底部");
                            // False leaves the drag with the children.
                            return false;

                        } else {
                            AppLog.logVerbose("不是底部");
                            // True takes the gesture from the children, so the move goes to this
                            // view's own scrolling.
                            return true;
                        }
                    default:
                        break;
                }

                break;
            case MotionEvent.ACTION_UP:
            default:
                break;
        }
        return super.onInterceptTouchEvent(e);
    }

    //获取滑动方向
    private int getDirection(float dx, float dy) {
        // Ties and zero movement count as vertical, and dy 0 gives 't'.
        int ret;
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
}
