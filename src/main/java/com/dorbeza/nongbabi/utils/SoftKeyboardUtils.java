/*
 * Static helpers that show or hide the soft keyboard through the system InputMethodManager, either
 * for a given EditText's window or for the view that holds focus in an activity; none of them
 * keeps state.
 */
package com.dorbeza.nongbabi.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class SoftKeyboardUtils {


    /**
     * 显示软键盘
     */
    public static void showSoftInput(EditText editText, Context context) {
        //调用系统输入法
        InputMethodManager inputManager = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
        inputManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    /**
     * 隐藏软键盘
     */
    public static void hideSoftInput(EditText edit, Context context) {
        // The keyboard is hidden by the window token of the EditText, and flags 0 hide it however
        // it was shown.
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        //隐藏键盘
        imm.hideSoftInputFromWindow(edit.getWindowToken(), 0);
    }

    /**
     * 隐藏当前焦点所在窗口的软键盘
     */
    public static void hideSoftInput(Activity activity) {
        View focus = activity.getCurrentFocus();
        // With no focused view there is no window token to hide from, so the call does nothing.
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }
}
