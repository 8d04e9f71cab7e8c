/*
 * Builds Intents for starting screens: each helper puts its arguments under the positional keys,
 * sets launch flags and starts the target from the given Context. The helpers taking a Context add
 * FLAG_ACTIVITY_NEW_TASK, except startActivity, and those taking an Activity do not. logout clears
 * the stored login values through the app's data manager before restarting MainActivity as a fresh
 * task. The two share helpers build a UMWeb page and open the UMeng share panel limited to the
 * same four targets.
 */
package com.dorbeza.nongbabi.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.dorbeza.nongbabi.app.AppConfig;
import com.dorbeza.nongbabi.app.NongBaBiApp;
import com.dorbeza.nongbabi.ui.main.MainActivity;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.Serializable;

/**
 * Activity launch helpers. Extras use the keys "p1", "p2" and "p3", and receivers must read them with
 * the same types.
 */
public class NavigationHelper {

    /**
     * No FLAG_ACTIVITY_NEW_TASK is added here, so pass an Activity context. A non-Activity context
     * can fail to start it.
     */
    public static void startActivity(Context context, Class<? extends Activity> cls) {
        Intent intent = new Intent(context, cls);
        context.startActivity(intent);
    }

    /**
     * The result returns to this activity's onActivityResult.
     */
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

    /**
     * The receiver reads p1 with getIntExtra("p1", default).
     */
    public static void startActivityWithInt(Context context, Class<? extends Activity> cls, int value) {
        Intent intent = new Intent(context, cls);
        // FLAG_ACTIVITY_NEW_TASK lets these helpers start activities from a non-Activity Context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("p1", value);
        context.startActivity(intent);
    }

    /**
     * The receiver reads p1 with getSerializableExtra("p1") and a cast to the type it expects.
     */
    public static void startActivityWithSerializableAndInt(Context context, Class<? extends Activity> cls, Serializable serializable, int value) {
        Intent intent = new Intent(context, cls);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("p1", serializable);
        // "p2" carries an int here but a String in startActivityWithTwoStrings, so receivers must
        // match the helper used.
        intent.putExtra("p2", value);
        context.startActivity(intent);
    }

    public static void startActivityWithString(Context context, Class<? extends Activity> cls, String s) {
        Intent intent = new Intent(context, cls);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("p1", s);
        context.startActivity(intent);
    }

    /**
     * Same key layout as startActivityWithSerializableAndInt for p2: an int, read with
     * getIntExtra.
     */
    public static void startActivityWithStringAndInt(Context context, Class<? extends Activity> cls, String s, int id) {
        Intent intent = new Intent(context, cls);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("p1", s);
        intent.putExtra("p2", id);
        context.startActivity(intent);
    }

    /**
     * The second argument is a String here, so p2 must be read with getStringExtra, unlike
     * startActivityWithStringAndInt.
     */
    public static void startActivityWithTwoStrings(Context context, Class<? extends Activity> cls, String s, String id) {
        Intent intent = new Intent(context, cls);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("p1", s);
        intent.putExtra("p2", id);
        context.startActivity(intent);
    }

    /**
     * Same nesting of the bundle under p1 as startActivityForResultWithBundle, but no result comes
     * back.
     */
    public static void startActivityWithBundle(Context context, Class<? extends Activity> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("p1", bundle);
        context.startActivity(intent);
    }

    /**
     * Since the flags clear the task, the activities already open are finished and MainActivity
     * starts as the only one; NEW_TASK also lets a non-Activity context call this.
     */
    public static void logout(Context c){
        // Token, account and password are set to empty, and then the in-memory
        // AppConfig.token, all before MainActivity starts.
        NongBaBiApp.getInstance().getAppComponent().getDataManager().setToken("");
        NongBaBiApp.getInstance().getAppComponent().getDataManager().setLoginAccount("");
        NongBaBiApp.getInstance().getAppComponent().getDataManager().setLoginPassword("");
        AppConfig.token = "";
        Intent intent = new Intent(c, MainActivity.class);
        // FLAG_ACTIVITY_CLEAR_TASK only takes effect together with FLAG_ACTIVITY_NEW_TASK, which
        // is why both are added.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        c.startActivity(intent);
    }

    /**
     * Same as startActivityWithString: p1 carries the String and FLAG_ACTIVITY_NEW_TASK is set.
     */
    public static void startWithParam(Context context, Class<? extends Activity> cls, String s) {
        startActivityWithString(context, cls, s);
    }

    /**
     * The key order is the reverse of startActivityWithStringAndInt: p1 is an int here and p2 a
     * String.
     */
    public static void startWithTypeAndParam(Context context, Class<? extends Activity> cls, int type, String s) {
        Intent intent = new Intent(context, cls);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("p1", type);
        intent.putExtra("p2", s);
        context.startActivity(intent);
    }

    /**
     * Reverses startActivityWithSerializableAndInt, so p1 is the int and p2 the Serializable;
     * receivers must know which helper started them.
     */
    public static void startActivityWithIntAndSerializable(Context context, Class<? extends Activity> cls, int value, Serializable serializable) {
        Intent intent = new Intent(context, cls);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("p1", value);
        intent.putExtra("p2", serializable);
        context.startActivity(intent);
    }

    /**
     * p2 holds the Bundle, read with getBundleExtra("p2").
     */
    public static void startActivityWithIntAndBundle(Context context, Class<? extends Activity> cls, int value, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("p1", value);
        intent.putExtra("p2", bundle);
        context.startActivity(intent);
    }

    /**
     * Three keys: p1 String, p2 int, p3 String.
     */
    public static void startActivityWithStringIntString(Context context, Class<? extends Activity> cls, String s, int value, String s3) {
        Intent intent = new Intent(context, cls);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("p1", s);
        intent.putExtra("p2", value);
        intent.putExtra("p3", s3);
        context.startActivity(intent);
    }

    /**
     * Latitude and longitude travel as doubles and need getDoubleExtra; p3 holds the poi String.
     */
    public static void startActivityWithCoordinates(Context context, Class<? extends Activity> cls, double latitude, double longitude, String poi) {
        Intent intent = new Intent(context, cls);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("p1", latitude);
        intent.putExtra("p2", longitude);
        intent.putExtra("p3", poi);
        context.startActivity(intent);
    }

    public static void dialPhone(Activity activity, String phone) {
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call; for
        // example, phone 12345 gives the Uri tel:12345.
        activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }

    /**
     * Shares the web page END_POINT + path + id through the UMeng share panel.
     */
    public static void shareInvitePage(Activity activity, String path, String id, String title, String content, String imgUrl) {
        // The parts are joined with no separator, so path must end where id begins; for example,
        // path "share?id=" with id "7" gives END_POINT + "share?id=7".
        UMWeb web = new UMWeb(AppConfig.END_POINT + path + id);
        web.setTitle(title);
        web.setDescription(content);
        web.setThumb(new UMImage(activity, imgUrl));
        // The panel offers only the four listed targets.
        new ShareAction(activity).withMedia(web)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE)
                .open();
    }

    /**
     * Shares the registration page carrying the user's invite code.
     */
    public static void shareRegisterInvite(Activity activity) {
        // The invite code is read from the data manager on each call and goes into the query
        // string as given; for example, invite AB12 gives END_POINT +
        // "api/register.html?app=1&invite=AB12".
        String invite = NongBaBiApp.getInstance().getAppComponent().getDataManager().getInvite();
        UMWeb web = new UMWeb(AppConfig.END_POINT + "api/register.html?app=1&invite=" + invite);
        // The share title is the app's own label from the package manager, and the description
        // shows the invite code after a fixed prefix.
        web.setTitle(activity.getApplicationInfo().loadLabel(activity.getPackageManager()).toString());
        web.setDescription("我的邀请码   " + invite);
        new ShareAction(activity).withMedia(web)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE)
                .open();
    }
}
