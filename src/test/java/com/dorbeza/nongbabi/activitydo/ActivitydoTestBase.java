package com.dorbeza.nongbabi.activitydo;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.dorbeza.nongbabi.AppTestBase;
import com.dorbeza.nongbabi.app.AppConfig;
import com.dorbeza.nongbabi.app.NongBaBiApp;
import com.dorbeza.nongbabi.data.DataManager;

import org.junit.Before;

/** Logging in as the app does, and clicks that let ButterKnife's one-click-a-frame guard settle. */
abstract class ActivitydoTestBase extends AppTestBase {

    /** ButterKnife drops clicks until a posted runnable re-arms it; a test that ended first left it unarmed. */
    @Before
    public void rearmClicks() throws Exception {
        java.lang.reflect.Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener")
                .getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        logOut();
    }

    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void logIn(String mobile, String password) {
        DataManager dataManager = NongBaBiApp.getInstance().getAppComponent().getDataManager();
        String token = dataManager.login("1", mobile, password, "", "").blockingFirst().data.token;
        AppConfig.token = token;
        dataManager.setToken(token);
    }

    static void logOut() {
        AppConfig.token = "";
        NongBaBiApp.getInstance().getAppComponent().getDataManager().setToken("");
    }
}
