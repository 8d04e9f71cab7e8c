// Stand-in for GSYVideoPlayer CommonUtil: screen size and dp conversion from the host's display metrics.
package com.shuyu.gsyvideoplayer.utils;

import android.content.Context;

public final class CommonUtil {
    private CommonUtil() {
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
