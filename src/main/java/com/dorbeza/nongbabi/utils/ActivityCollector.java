/*
 * Keeps a static, process-wide list of activities so they can be finished as a group or by class.
 * addActivity adds each instance only once. finishAll finishes every listed activity except
 * MainActivity instances and then empties the list. finishActivity finishes one instance picked by
 * its class.
 */
package com.dorbeza.nongbabi.utils;

import android.app.Activity;

import com.dorbeza.nongbabi.ui.main.MainActivity;

import java.util.ArrayList;
import java.util.List;

public class ActivityCollector {
    public static List<Activity> activities = new ArrayList<Activity>();
    public static void addActivity(Activity activity){
        if(!activities.contains(activity)){
            activities.add(activity);
        }
    }
    public static void finishAll(){
        if(activities.size()>0){
            for(Activity activity:activities){
                if(!activity.getClass().equals(MainActivity.class)){
                    closeActivity(activity);
                }
            }
            // The list is emptied even of the MainActivity instances that were left running.
            activities.clear();
        }
    }
    /**
     * With several instances of cls, the last one in list order is finished; with no match nothing
     * happens.
     */
    public static void finishActivity(Class<?> cls){
        Activity activity = null;
        for(Activity a:activities){
            if(a.getClass().equals(cls)){
                activity = a;
            }
        }
        closeActivity(activity);
    }
    private static void closeActivity(Activity activity) {
        if(activity!=null){
            activity.finish();
        }
    }
}
