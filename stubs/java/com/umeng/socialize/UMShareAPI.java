// Stand-in for UMeng share SDK (com.umeng.socialize.UMShareAPI): platform sign-in answers "not signed in" unless a test has set the platform's user.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.ContextUtil;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {
    private static final UMShareAPI INSTANCE = new UMShareAPI();
    private static final Map<SHARE_MEDIA, Map<String, String>> platformUsers = new EnumMap<>(SHARE_MEDIA.class);

    public static UMShareAPI get(Context context) {
        ContextUtil.setContext(context.getApplicationContext());
        return INSTANCE;
    }

    /** For a test's own call: the profile (openid, name, iconurl...) the platform returns; null signs out. */
    public static void setTestPlatformUser(SHARE_MEDIA platform, Map<String, String> user) {
        if (user == null) platformUsers.remove(platform);
        else platformUsers.put(platform, new HashMap<>(user));
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        Map<String, String> user = platformUsers.get(platform);
        if (user == null) {
            listener.onError(platform, UMAuthListener.ACTION_GET_PROFILE, new IllegalStateException("not signed in to " + platform));
        } else {
            listener.onComplete(platform, UMAuthListener.ACTION_GET_PROFILE, new HashMap<>(user));
        }
    }

    /** The stand-in starts no platform screen, so there is no result to hand on. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
