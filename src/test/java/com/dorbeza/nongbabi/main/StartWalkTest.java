/*
 * Walks through the app as a user would, on a 360 x 740 dp xhdpi screen with native graphics so
 * that views get real sizes. WelcomeActivity hands over to MainActivity, the Me tab leads to
 * LoginActivity, and after sign-in the test taps its way across the tabs to the screens each
 * control opens. touch finds the control that is actually shown, checks it has a size and lies
 * inside the window, then sends a down and up pair at its centre through the decor view, so normal
 * hit-testing decides which view takes it. settle runs after every step.
 */
package com.dorbeza.nongbabi.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;

import com.dorbeza.nongbabi.AppTestBase;
import com.dorbeza.nongbabi.R;
import com.dorbeza.nongbabi.ui.home.activity.CityActivity;
import com.dorbeza.nongbabi.ui.login.activity.LoginActivity;
import com.dorbeza.nongbabi.ui.main.MainActivity;
import com.dorbeza.nongbabi.ui.main.WelcomeActivity;
import com.dorbeza.nongbabi.ui.message.activity.NoticeActivity;
import com.dorbeza.nongbabi.ui.message.activity.ReceivedActivity;
import com.dorbeza.nongbabi.ui.search.activity.SearchActivity;
import com.dorbeza.nongbabi.ui.setting.activity.EditPersonalActivity;
import com.dorbeza.nongbabi.ui.setting.activity.SettingActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

/**
 * A user on a 360 x 740 dp phone starts the app, signs in from the Me tab and follows the tabs by
 * touch: each control touched must have a size, lie on the screen and take the touch itself.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class StartWalkTest extends AppTestBase {

    @After
    public void logOutAfter() {
        MainActivityTest.logOut();
    }

    @Test
    public void theTabsAndTheirControlsTakeTouchesOnTheScreen() {
        MainActivityTest.logOut();
        // With the guide marked as seen and the permissions granted, the welcome screen asks for
        // nothing and starts MainActivity.
        MainActivityTest.dataManager().setGuide(true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION);

        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        waitFor(welcome::isFinishing);
        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        settle();

        // Signed out, the Me tab sends the user to sign in.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
                touch(main, R.id.rbtn_main_me, LoginActivity.class)).setup().get();
        settle();
        ((EditText) shown(login.getWindow().getDecorView(), R.id.tv_phone)).setText("13800000001");
        ((EditText) shown(login.getWindow().getDecorView(), R.id.edt_pwd)).setText("123456");
        // The login screen must finish on its own after the button is touched. The following
        // touches then go to the main screen with the user signed in.
        touch(login, R.id.btn_login, null);
        waitFor(login::isFinishing);

        // Home is still the selected tab, because the gated Me tab did not switch, so its search
        // and city controls are the ones shown.
        touch(main, R.id.tv_search, SearchActivity.class);
        touch(main, R.id.tv_city, CityActivity.class);

        touch(main, R.id.rbtn_main_trip, null);
        assertTrue(((RadioButton) main.findViewById(R.id.rbtn_main_trip)).isChecked());

        // This touch only switches tabs, which makes the message tab's notice and like entries the
        // shown ones.
        touch(main, R.id.rbtn_main_msg, null);
        touch(main, R.id.lin_notice_msg, NoticeActivity.class);
        touch(main, R.id.parent_like, ReceivedActivity.class);

        touch(main, R.id.rbtn_main_me, null);
        touch(main, R.id.img_setting, SettingActivity.class);
        touch(main, R.id.img_icon, EditPersonalActivity.class);
    }

    /** Taps the middle of the view through the window, as a finger does, and checks where it led. */
    private static Intent touch(Activity activity, int id, Class<? extends Activity> opens) {
        View decor = activity.getWindow().getDecorView();
        View view = shown(decor, id);
        String name = activity.getResources().getResourceEntryName(id);
        assertNotNull(name + " is not shown", view);
        assertTrue(name + " is 0 px", view.getWidth() > 0 && view.getHeight() > 0);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // The view must lie wholly inside the decor view's bounds; a control partly off screen
        // fails here with its resource name.
        assertTrue(name + " is off the screen", at[0] >= 0 && at[1] >= 0
                && at[0] + view.getWidth() <= decor.getWidth() && at[1] + view.getHeight() <= decor.getHeight());

        // The touch lands at the centre: a view at (20, 100) sized 200 x 80 px is touched at (120,
        // 140).
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long time = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0);
        // The up comes 50 ms after the down at the same point, a tap well short of the long-press
        // timeout.
        MotionEvent up = MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0);
        decor.dispatchTouchEvent(down);
        decor.dispatchTouchEvent(up);
        settle();
        // getNextStartedActivity consumes the intent, so a later touch sees only what it started.
        // When opens is null, whatever was started, possibly nothing, is simply returned.
        Intent started = shadowOf(activity).getNextStartedActivity();
        if (opens != null) {
            assertNotNull("a touch on " + name + " opened nothing", started);
            assertEquals(name, opens.getName(), started.getComponent().getClassName());
        }
        return started;
    }

    /** The view with that id which is on show: hidden tabs hold views under the same ids. */
    private static View shown(View view, int id) {
        // isShown is true only when the view and all its ancestors are visible. The depth-first
        // search therefore skips views under the same id inside hidden tabs.
        if (view.getId() == id && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = shown(((ViewGroup) view).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Lets replies, fragment changes and the click debounce come in, as a user waits a moment. */
    private static void settle() {
        // Fifteen rounds advance the main looper 1.5 s in all and sleep 150 ms of real time,
        // giving work on other threads a chance to post back.
        for (int i = 0; i < 15; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
