package com.dorbeza.nongbabi.apply;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import com.dorbeza.nongbabi.app.AppConfig;
import com.dorbeza.nongbabi.app.NongBaBiApp;
import com.dorbeza.nongbabi.data.DataManager;
import com.zhihu.matisse.Matisse;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Logging in as the app does, a real image on disk, and answering the pickers the screens start. */
final class ApplyTestSupport {
    static void logIn(String mobile, String password) {
        DataManager dataManager = NongBaBiApp.getInstance().getAppComponent().getDataManager();
        String token = dataManager.login("1", mobile, password, "", "").blockingFirst().data.token;
        AppConfig.token = token;
        dataManager.setToken(token);
    }

    /** Clicks and lets the main looper run (ButterKnife takes the next click only after that). */
    static void click(android.view.View view) {
        view.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** A JPEG of the given size in the app's cache, big enough that Luban compresses it. */
    static String jpeg(String name, int width, int height) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < width; x += 7) {
            for (int y = 0; y < height; y += 5) {
                bitmap.setPixel(x, y, 0xff000000 | (x * 7919 + y * 104729));
            }
        }
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        return file.getPath();
    }

    /** Answers the picker the screen has just asked for (Matisse stand-in) with the given files. */
    static void answerPicker(Activity activity, int requestCode, String... paths) {
        org.robolectric.shadows.ShadowActivity.IntentForResult next = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(requestCode, next.requestCode);
        Intent asked = next.intent;
        assertEquals(Intent.ACTION_GET_CONTENT, asked.getAction());
        Intent answer = new Intent().putStringArrayListExtra(Matisse.EXTRA_RESULT_SELECTION_PATH,
                new ArrayList<>(java.util.Arrays.asList(paths)));
        shadowOf(activity).receiveResult(asked, Activity.RESULT_OK, answer);
    }

    /** Answers the place picker (AddTagActivity, request 1001) as its item click does. */
    static void answerPlace(Activity activity, String lon, String lat, String address) {
        Intent asked = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("com.dorbeza.nongbabi.ui.apply.activity.AddTagActivity", asked.getComponent().getClassName());
        Intent answer = new Intent().putExtra("p1", lon).putExtra("p2", lat).putExtra("p3", "浙江省")
                .putExtra("p4", "杭州市").putExtra("p5", "西湖区").putExtra("p6", address).putExtra("p7", address);
        shadowOf(activity).receiveResult(asked, 200, answer);
    }
}
