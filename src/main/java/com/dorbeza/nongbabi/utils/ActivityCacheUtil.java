/*
 * Keeps a static, duplicate-free list of registered activities so that any class can finish them
 * from anywhere: either all but MainActivity, or the last instance of one class. Callers add
 * activities themselves. Nothing here removes a single entry; only finishAllExceptMain clears the
 * whole list.
 */
package com.dorbeza.nongbabi.utils;

import android.app.Activity;

import com.dorbeza.nongbabi.ui.main.MainActivity;

import java.util.ArrayList;
import java.util.List;

public class ActivityCacheUtil {
    public static List<Activity> activities = new ArrayList<Activity>();

    public static void addActivity(Activity activity) {
        // contains compares with equals, so registering the same instance twice leaves one entry.
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    // 遍历所有Activity并finish（MainActivity除外）
    public static void finishAllExceptMain() {

        if (activities.size() > 0) {

            for (Activity activity : activities) {
                // Each registered instance is finished directly, so instances sharing a class are
                // all finished.
                if (!activity.getClass().equals(MainActivity.class)) {
                    closeActivity(activity);
                }
            }
            // The list is emptied entirely, MainActivity entries included, so a surviving
            // MainActivity is no longer tracked until it is added again.
            activities.clear();
        }
    }

    // finish指定activity
    public static void finishActivity(Class<?> cls) {
        Activity activity = null;
        // The loop keeps overwriting activity, so with several instances of cls the most recently
        // added one is finished. With no match activity stays null and nothing happens. The
        // finished entry stays in the list.
        for (Activity ac : activities) {
            if (ac.getClass().equals(cls)) {
                activity = ac;
            }

        }
        closeActivity(activity);
    }

    /**
     * 关闭Activity
     */
    private static void closeActivity(Activity activity) {
        if (activity != null) {
            activity.finish();
        }
    }


}
