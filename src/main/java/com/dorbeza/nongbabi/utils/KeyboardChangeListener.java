/*
 * Reports soft-keyboard show and hide by watching one view's height on each global layout. The
 * first nonzero height is kept as the closed-keyboard height, and every later change is compared
 * against it. The caller must register this listener on the view's ViewTreeObserver, since nothing
 * here does that.
 */
package com.dorbeza.nongbabi.utils;

import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;

public class KeyboardChangeListener implements ViewTreeObserver.OnGlobalLayoutListener {

    private View observedView;
    private int lastHeight;
    private int originalHeight;
    private Callback keyBoardListener;

    public KeyboardChangeListener(View observedView, Callback keyBoardListener) {
        this.observedView = observedView;
        this.keyBoardListener = keyBoardListener;
    }

    @Override
    public void onGlobalLayout() {
        int currHeight = observedView.getHeight();
        // A zero height means the view has not been laid out yet, so it is skipped instead of
        // being recorded as the original height.
        if (currHeight == 0) {
            Log.i("ListenerHandler", "currHeight is 0");
            return;
        }

        boolean hasChanged = false;
        if (lastHeight == 0) {
            lastHeight = currHeight;
            originalHeight = lastHeight;
        } else {
            if (lastHeight != currHeight) {
                hasChanged = true;
                lastHeight = currHeight;

            }
        }
        //布局发生了改变
        if (hasChanged) {
            // Example: original 1920 and current 1200 give isShow true and keyboardHeight 720;
            // returning to 1920 gives false and 0.
            boolean isShow = originalHeight != currHeight;
            int keyboardHeight = isShow ? originalHeight - currHeight : 0;
            if (keyBoardListener != null) {
                keyBoardListener.onKeyboardChange(isShow,keyboardHeight);
            }
        }
    }

    /**
     * 监听键盘改变
     */
    public interface Callback{
        //isShow 是否展开
        //keyboardHeight 键盘的高度
        void onKeyboardChange(boolean isShow,int keyboardHeight);
    }
}
