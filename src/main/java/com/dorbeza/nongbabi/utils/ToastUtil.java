package com.dorbeza.nongbabi.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {
    /**
     * A single Toast is reused. Later calls only change its text and keep the application context.
     */
    public static Toast toast = null;

    public static void showToast(Context context, String toastHint) {
        if (toast == null) {
            toast = Toast.makeText(context.getApplicationContext(), toastHint, Toast.LENGTH_SHORT);
        }
        toast.setText(toastHint);
        toast.show();
    }
}
