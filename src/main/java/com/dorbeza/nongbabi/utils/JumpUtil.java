package com.dorbeza.nongbabi.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dorbeza.nongbabi.app.Constants;
import com.dorbeza.nongbabi.app.NongBaBiApp;
import com.dorbeza.nongbabi.ui.main.MainActivity;

import java.io.Serializable;

/**
 * Activity launch helpers. Extras use the keys "p1" and "p2", and receivers must read them with
 * the same types.
 */
public class JumpUtil {

    /**
     * No FLAG_ACTIVITY_NEW_TASK is added here, so pass an Activity context. A non-Activity context
     * can fail to start it.
     */
    public static void startActivity(Context context, Class<? extends Activity> cls) {
        Intent intent = new Intent(context, cls);
        context.startActivity(intent);
    }

    public static void startActivityForResult(Activity context, Class<? extends Activity> cls) {
        Intent intent = new Intent(context, cls);
        // Request code 1001 is shared by both result launches, so the code alone cannot tell them
        // apart.
        context.startActivityForResult(intent, 1001);
    }

    public static void startActivityForResultWithBundle(Activity context, Class<? extends Activity> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        // The bundle is nested under "p1", so the receiver needs getBundleExtra("p1"), not its
        // top-level extras.
        intent.putExtra("p1", bundle);
        context.startActivityForResult(intent, 1001);
    }

    public static void startActivityWithInt(Context context, Class<? extends Activity> cls, int value) {
        Intent intent = new Intent(context, cls);
        // FLAG_ACTIVITY_NEW_TASK lets these helpers start activities from a non-Activity Context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("p1", value);
        context.startActivity(intent);
    }

    public static void startActivityWithSerializable(Context context, Class<? extends Activity> cls, Serializable serializable, int isEdit) {
        Intent intent = new Intent(context, cls);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("p1", serializable);
        // "p2" carries an int here but a String in startActivityWithTwoStrings, so receivers must
        // match the helper used.
        intent.putExtra("p2", isEdit);
        context.startActivity(intent);
    }

    public static void startActivityWithString(Context context, Class<? extends Activity> cls, String s) {
        Intent intent = new Intent(context, cls);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("p1", s);
        context.startActivity(intent);
    }

    public static void startActivityWithStringAndInt(Context context, Class<? extends Activity> cls, String s, int id) {
        Intent intent = new Intent(context, cls);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("p1", s);
        intent.putExtra("p2", id);
        context.startActivity(intent);
    }

    public static void startActivityWithTwoStrings(Context context, Class<? extends Activity> cls, String s, String id) {
        Intent intent = new Intent(context, cls);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("p1", s);
        intent.putExtra("p2", id);
        context.startActivity(intent);
    }

    public static void startActivityWithBundle(Context context, Class<? extends Activity> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("p1", bundle);
        context.startActivity(intent);
    }

    public static void logout(Context c){
        // Token, account and password are set to empty, and then the in-memory
        // Constants.accessToken, all before MainActivity starts.
        NongBaBiApp.getInstance().getAppComponent().getDataManager().setToken("");
        NongBaBiApp.getInstance().getAppComponent().getDataManager().setLoginAccount("");
        NongBaBiApp.getInstance().getAppComponent().getDataManager().setLoginPassword("");
        Constants.accessToken = "";
        Intent intent = new Intent(c, MainActivity.class);
        // FLAG_ACTIVITY_CLEAR_TASK only takes effect together with FLAG_ACTIVITY_NEW_TASK, which
        // is why both are added.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        c.startActivity(intent);
    }
}
