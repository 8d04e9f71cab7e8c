/*
 * Resizes an activity's root content view to fit above the soft keyboard and reports the keyboard
 * showing or hiding to an optional callback. The constructor reads the status-bar height, takes
 * the first child of android.R.id.content and registers a global layout listener on it. The first
 * layout records the original height. Every later layout compares the visible window frame with
 * the root view height, shrinking the content while the keyboard covers the window and restoring
 * it afterwards. The activity's content must already be set when the constructor runs.
 */
package com.dorbeza.nongbabi.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * 键盘弹出或收起时调整内容布局的高度
 */
public class KeyboardLayoutHelper {

    /**
     * 标志布局是否第一触发
     */
    private boolean firstLayout = true;

    /**
     * 调整之前的可视高度
     */
    private int lastVisibleHeight;

    /**
     * 负责一开始监听的整个内容部分的布局
     */
    private View contentView;

    /**
     * 内容部分的初始可用高度
     */
    private int originalHeight;

    /**
     * 顶部状态的高度
     */
    private int statusBarHeight;

    /**
     * 键盘监听
     */
    private KeyboardChangeListener.Callback keyboardListener;

    /**
     * 上下文
     */
    private Activity activity;

    private FrameLayout.LayoutParams contentParams;

    /**
     * The instance is kept alive only by the layout listener it registers, so this path offers no
     * way to set a keyboard callback.
     */
    public static void assistActivity(Activity activity) {
        new KeyboardLayoutHelper(activity);
    }

    public KeyboardLayoutHelper(Activity activity) {
        //获得状态条的高度
        int statusBarHeightSrc = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        statusBarHeight = activity.getResources().getDimensionPixelSize(statusBarHeightSrc);
        this.activity=activity;
        //获取整个内容的布局
        FrameLayout content = activity.findViewById(android.R.id.content);
        // Null if setContentView has not run yet, in which case the next line throws
        // NullPointerException.
        contentView = content.getChildAt(0);
        //添加整个内容部分的布局监听
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // firstLayout用于只触发一次
                        if (firstLayout) {
                            //获取最初整个内容部分的可见高度
                            originalHeight = contentView.getHeight();
                            firstLayout=false;
                        }
                        //调整高度
                        adjustContentHeight();
                    }
                }
        );
        // Read after the listener is registered; the listener first runs on a later layout pass,
        // so the field is set by then.
        contentParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
    }

    /**
     * 设置监听回调
     */
    public void setKeyboardListener(KeyboardChangeListener.Callback keyboardListener) {
        this.keyboardListener = keyboardListener;
    }

    /**
     * 调整整个内容部分的高度
     */
    private void adjustContentHeight() {
        //获取当前可视高度
        int visibleHeight = getVisibleHeight();
        //判断可见高度是否和之前的一样
        if (visibleHeight != lastVisibleHeight) {
            // Example: a root of 1920 px and a visible height of 1000 give heightDiff 920, which
            // is above 1920/4 = 480, so the keyboard counts as shown.
            int rootViewHeight = contentView.getRootView().getHeight();
            //获取被遮挡部分的高度
            int heightDiff = rootViewHeight - visibleHeight;
            // Differences under a quarter of the root height, such as system bars alone, are
            // treated as no keyboard.
            if (heightDiff > rootViewHeight / 4) {
                if (keyboardListener != null) {
                    keyboardListener.onKeyboardChange(true, heightDiff);
                }
                if (Build.VERSION.SDK_INT >= 19) {

                    // Adds the status bar height back onto the visible height: with 1000 px
                    // visible and a 60 px status bar, the content is set to 1060 px.
                    contentParams.height = rootViewHeight - heightDiff + statusBarHeight;
                } else {
                    //将当前布局高度设置为被遮挡后的高度
                    contentParams.height = rootViewHeight - heightDiff;
                }
            } else {
                //还原高度
                contentParams.height = originalHeight;
                if (keyboardListener != null) {
                    keyboardListener.onKeyboardChange(false, 0);
                }
            }
            // The layout pass this triggers fires the listener again; because lastVisibleHeight is
            // updated on the next line, that pass sees no change and does nothing.
            contentView.requestLayout();
            lastVisibleHeight = visibleHeight;
        }
    }

    /**
     * 获取当前窗口可视区域的高度
     */
    private int getVisibleHeight() {
        Rect r = new Rect();
        contentView.getWindowVisibleDisplayFrame(r);
        // The height of the window area still visible to the user; it shrinks when the keyboard
        // covers part of the window.
        return r.bottom - r.top;
    }
}
