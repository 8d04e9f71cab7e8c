/*
 * Overrides an activity's display metrics so that the screen width equals 360 dp, and scales text
 * the same way while keeping the user's font size setting. The first call records the system
 * density and text scale, and registers a callback that refreshes the text scale on configuration
 * changes. Later calls reuse those recorded values.
 */
package com.dorbeza.nongbabi.utils;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * 屏幕适配
 */
public class ScreenAutoUtil {

    /**
     * Both stay 0 until the first adaptScreen call; baseDensity == 0 marks that this setup has not
     * run yet.
     */
    private static float baseDensity;
    private static float baseScaledDensity;

    public static void adaptScreen(Activity activity, final Application application) {
        final DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
        //初始化
        if (baseDensity == 0) {
            //初始化基准适配比例与字体适配比例
            baseDensity = displayMetrics.density;
            baseScaledDensity = displayMetrics.scaledDensity;
            application.registerComponentCallbacks(new ComponentCallbacks() {
                @Override
                public void onConfigurationChanged(Configuration newConfig) {
                    //如果系统字体大小发生变化，会回调该方法
                    if (newConfig != null && newConfig.fontScale > 0) {
                        //重新生成基准字体适配比例
                        Resources resources = application.getResources();
                        DisplayMetrics displayMetrics1 = resources.getDisplayMetrics();
                        baseScaledDensity = displayMetrics1.scaledDensity;
                    }
                }

                @Override
                public void onLowMemory() {
                }
            });
        }
        // Example: a 1080 px wide screen gives density 3.0 and densityDpi 480. With system density
        // 2.75 and text scale 3.3 (font size 1.2), scaledDensity becomes 3.3 / 2.75 × 3.0 = 3.6.
        float widthPixels = displayMetrics.widthPixels;
        float density = widthPixels / 360;
        float scaledDensity = baseScaledDensity / baseDensity * density;
        int densityDpi = (int) (160 * density);
        // Only sizes resolved from these metrics after this call use the new values; views already
        // inflated keep their earlier pixel sizes.
        displayMetrics.density = density;
        displayMetrics.scaledDensity = scaledDensity;
        displayMetrics.densityDpi = densityDpi;
    }


}
