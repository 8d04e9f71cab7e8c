package com.dorbeza.nongbabi;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dorbeza.nongbabi.app.AppConfig;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * Starts the stub server once (before the app reads AppConfig.END_POINT), puts its store back to
 * the seed before each test, and waits for replies on the paused main looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        if (server == null) {
            server = new StubServer().start(0);
            System.setProperty("nongbabi.endpoint", server.endPoint());
        }
    }

    @Before
    public void resetServer() throws Exception {
        server.store.reset();
        AppConfig.category = 0;
        AppConfig.latitude = AppConfig.longitude = "0";
        // Sticky events outlive a test in the static default bus.
        org.greenrobot.eventbus.EventBus.getDefault().removeAllStickyEvents();
        // ButterKnife's click debounce is a static flag re-armed by a posted runnable, which a
        // previous test's reset looper may have dropped: every click would then be ignored.
        java.lang.reflect.Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener")
                .getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /** Idles the main looper until the condition holds (network replies arrive on it). */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("timed out");
    }
}
