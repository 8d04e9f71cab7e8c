// Stand-in for UMeng share SDK (com.umeng.socialize.utils.ContextUtil): the application context the SDK was given.
package com.umeng.socialize.utils;

import android.content.Context;

public class ContextUtil {
    private static Context context;

    /** Set by UMConfigure.init and UMShareAPI.get. */
    public static void setContext(Context context) {
        ContextUtil.context = context;
    }

    public static Context getContext() {
        return context;
    }

    /** The package name of that context, "" before one is set. */
    public static String getPackageName() {
        return context == null ? "" : context.getPackageName();
    }
}
