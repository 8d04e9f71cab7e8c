/*
 * Rescales the display metrics of an Activity and of the Application so that the screen width
 * always measures 360 dp, while keeping the user's font scale on top of that. The first call
 * records the device's original density and scaledDensity. It also registers a callback that
 * refreshes the scaled base whenever the configuration changes. Every call then writes the same
 * target density, scaledDensity and densityDpi into both metrics objects.
 */
package com.dorbeza.nongbabi.utils;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks;
import android.content.res.Configuration;
import android.util.DisplayMetrics;

public class ScreenAdapter {

    /**
     * Zero means not yet recorded; the value is set once from the first Activity's metrics and is
     * the base for every later call.
     */
    private static float baseDensity = 0;
    private static float baseScaledDensity = 0;

    public static void adapt(Activity activity, final Application application) {
        /**
         *      * px 像素点
         *      * dp 设备独立像素(device independent pixels)，不依赖设备硬件，长度等于160分辨率的安卓设备上的一个物理像素点长度
         *      * dpi  像素密度，屏幕中等比例长度上像素点的数目，即像素/英寸  Dots Per Inch
         *      * dp和dpi的关系：  如果设备的dpi为160， 1dp = 1px    如果设备的dpi为320，1dp = 2px   如果设备的dpi为640，1dp = 4px.
         *      * density = dpi/160
         *      * 公式：（设备屏幕宽度/360）* 160 = 转换后的DPI
         *      *
         *      * px = dp * density
         *      * scaledDensity： 字体缩放的比例因子，大小默认等于density，可通过字体缩放比例调整大小。
         *      * densityDpi： 设备屏幕每英寸的像素点的数量，160dpi下density值为1.
         *      */
        DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
        // Only the first call records the base values and registers the callback, so the listener
        // is added a single time.
        if (baseDensity == 0) {
            baseDensity = displayMetrics.density;
            baseScaledDensity = displayMetrics.scaledDensity;
            //监听字体变化,改变baseScaledDensity
            application.registerComponentCallbacks(new ComponentCallbacks() {
                @Override
                public void onConfigurationChanged(Configuration configuration) {
                    if (configuration != null && configuration.fontScale > 0) {
                        // Reads the application's current scaledDensity so the next adapt call
                        // picks up a changed font scale.
                        baseScaledDensity = application.getResources().getDisplayMetrics().scaledDensity;
                    }
                }

                @Override
                public void onLowMemory() {

                }
            });
        }
        //根据参考宽度计算当前设备的density,densityDpi和scaledDensity
        float targetDensity = displayMetrics.widthPixels / 360f;
        // Keeps the ratio of scaled density to plain density, which is the font scale. Example:
        // base 2.0 and scaled 2.4 on a 1080 px wide screen give density 3.0, scaledDensity 3.6 and
        // densityDpi 480.
        float targetScaleDensity = baseScaledDensity / baseDensity * targetDensity;
        int targetDensityDpi = (int) (160 * targetDensity);  //dpi为像素点个数
        //调整Activity中的density,densityDpi和scaledDensity
        displayMetrics.density = targetDensity;
        displayMetrics.scaledDensity = targetScaleDensity;
        displayMetrics.densityDpi = targetDensityDpi;

        //调整application中的density,densityDpi和scaledDensity
        DisplayMetrics applicationDisplayMetrics = application.getResources().getDisplayMetrics();
        // Writing the same values here keeps sizes resolved through the application's resources
        // consistent with the Activity's.
        applicationDisplayMetrics.density = targetDensity;
        applicationDisplayMetrics.scaledDensity = targetScaleDensity;
        applicationDisplayMetrics.densityDpi = targetDensityDpi;
    }

}
