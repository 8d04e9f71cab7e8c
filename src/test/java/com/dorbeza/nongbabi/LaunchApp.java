package com.dorbeza.nongbabi;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorbeza.nongbabi.app.NongBaBiApp;
import com.dorbeza.nongbabi.data.DataManager;
import com.dorbeza.nongbabi.ui.main.WelcomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Arrays;

/**
 * The app as a user starts it (not a *Test: run by {@link AppMain}): the stub server runs, the
 * phone stands at the place of the amap.* system properties, the launcher opens and is followed to
 * the first screen the user sees (the guide on a first run, the main tabs after), whose view tree
 * is printed and whose screenshot is written to the build directory. The app's `guide` preference
 * is kept between runs in the file launch-guide-seen there.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchApp extends AppTestBase {
    private static final File BUILD_DIR = new File(System.getProperty("build.dir", "target"));

    @Test
    public void launch() throws Exception {
        placePhone("30.2467", "120.1485");
        DataManager dataManager = NongBaBiApp.getInstance().getAppComponent().getDataManager();
        File guideSeen = new File(BUILD_DIR, "launch-guide-seen");
        dataManager.setGuide(guideSeen.exists());

        ActivityController<WelcomeActivity> welcome = Robolectric.buildActivity(WelcomeActivity.class).setup();
        ShadowActivity.PermissionsRequest asked = shadowOf(welcome.get()).getLastRequestedPermission();
        if (asked != null) {
            // The user allows what the launcher asks for.
            System.out.println("permissions asked: " + Arrays.toString(asked.requestedPermissions));
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
            int[] granted = new int[asked.requestedPermissions.length];
            Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
            welcome.get().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);
        }
        waitFor(() -> welcome.get().isFinishing());
        Intent next = null;
        for (Intent started; (started = shadowOf(welcome.get()).getNextStartedActivity()) != null; ) {
            if (started.getComponent() != null) {
                next = started;
            }
        }
        assertNotNull("the launcher opened no screen", next);

        @SuppressWarnings("unchecked")
        Class<? extends Activity> screenClass = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
        ActivityController<? extends Activity> screen = Robolectric.buildActivity(screenClass, next).setup();
        for (int i = 0; i < 30; i++) {
            // Lets network replies and short delays arrive, as a user would wait a moment.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        if (dataManager.getGuide()) {
            BUILD_DIR.mkdirs();
            guideSeen.createNewFile();
        }

        Activity activity = screen.get();
        System.out.println("first screen: " + screenClass.getName());
        View decor = activity.getWindow().getDecorView();
        printTree(decor, "");
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        BUILD_DIR.mkdirs();
        File png = new File(BUILD_DIR, "screenshot-" + screenClass.getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + png.getAbsolutePath());
    }

    private static void placePhone(String latitude, String longitude) {
        if (System.getProperty("amap.latitude") == null) {
            System.setProperty("amap.latitude", latitude);
            System.setProperty("amap.longitude", longitude);
        }
    }

    /** The visible views: class, id name and text, one a line, indented by depth. */
    private static void printTree(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException e) {
                line.append(" #").append(view.getId());
            }
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTree(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
