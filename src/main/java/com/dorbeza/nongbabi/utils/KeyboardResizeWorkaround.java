/*
 * Resizes an activity's root content view to the visible window area when the soft keyboard opens,
 * and restores it when the keyboard closes. A global layout listener on the first child of
 * android.R.id.content records that view's first height. On every layout it compares the visible
 * display frame with the root view height and rewrites the view's layout height. It must be called
 * after setContentView, because the constructor reads that child.
 */
package com.dorbeza.nongbabi.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public class KeyboardResizeWorkaround {

    /**
     * The new instance is not returned; the layout listener it registers is what keeps it
     * reachable.
     */
    public static void assistActivity(Activity activity) {
        new KeyboardResizeWorkaround(activity);

    }

    private View contentView;
    //获取view的LayoutParams
    private FrameLayout.LayoutParams frameLayoutParams;
    //最初的视图高度
    private int originalHeight;
    //上次记录的可见高度
    private int lastVisibleHeight;
    //状态栏高度
    private int statusBarHeight;
    //是否是第一次记录视图高度
    private boolean isFirstLoad = true;
    private KeyboardChangeListener.Callback keyBoardListener;
    private Activity activity;

    public KeyboardResizeWorkaround(Activity activity) {
        // Looks up the platform status bar height by resource name; it is added back to the
        // resized height on API 19 and above.
        int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        statusBarHeight = activity.getResources().getDimensionPixelSize(resourceId);

        this.activity = activity;
        FrameLayout content = activity.findViewById(android.R.id.content);
        contentView = content.getChildAt(0);
        // The listener fires on later layout passes, after frameLayoutParams below has been
        // assigned.
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                if (isFirstLoad) {
                    originalHeight = contentView.getHeight();
                    isFirstLoad = false;
                }
                possiblyResizeChildOfContent();
            }
        });
        //获取当前视图绘制区的LayoutParmas
        frameLayoutParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
    }

    public void setKeyBoardListener(KeyboardChangeListener.Callback keyBoardListener) {
        this.keyBoardListener = keyBoardListener;
    }


    /**
     * 由于android全屏模式是覆盖状态栏，所以获取可用区域在4.4+版本和4.4-版本计算方式不同
     *
     * 弹出输入法时，直接通过判断view可见区域即可知道状态
     *
     * 当弹出输入法后，需要把绘制区域减去输入法高度
     */
    private void possiblyResizeChildOfContent() {
        int usableHeightNow = computeUsableHeight();
        // lastVisibleHeight starts at 0, so the first layout always takes this branch and sets a
        // height.
        if (usableHeightNow != lastVisibleHeight) {
            //该屏幕区域高度。视图最外层区域高度。
            int totalHeight = contentView.getRootView().getHeight();
            //计算高度
            int heightDifference = totalHeight - usableHeightNow;

            // A gap larger than a quarter of the root height counts as an open keyboard. Example:
            // root 1920 and visible 1100 give a gap of 820, which exceeds 480; on API 19+ with a
            // 72 px status bar the height becomes 1100 + 72 = 1172.
            if (heightDifference > (totalHeight / 4)) {
                AppLog.logPotato("弹起软键盘");
                //软键盘弹起
                if (keyBoardListener != null) {
                    // The second argument passed here is the root view height, not the keyboard
                    // height.
                    keyBoardListener.onKeyboardChange(true, totalHeight);
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    frameLayoutParams.height = totalHeight - heightDifference + statusBarHeight;
                } else {
                    frameLayoutParams.height = totalHeight - heightDifference;
                }
            } else {
                //软件盘未弹出
                frameLayoutParams.height = originalHeight;
                AppLog.logPotato("关闭软键盘");
                if (keyBoardListener != null) {
                    keyBoardListener.onKeyboardChange(false, totalHeight);
                }
            }
            // requestLayout applies the new height. Recording usableHeightNow afterwards keeps the
            // next layout pass from repeating this work unless the visible area changes again.
            contentView.requestLayout();
            lastVisibleHeight = usableHeightNow;
        }

    }


    /**
     * Height of the window area still visible, which shrinks by the keyboard's height while the
     * keyboard is open.
     */
    private int computeUsableHeight() {
        Rect r = new Rect();
        contentView.getWindowVisibleDisplayFrame(r);
        return r.bottom - r.top;
    }
}
