/*
 * Drives MainActivity under Robolectric against the test server. It checks the bottom tabs, the
 * gate that sends signed-out users to LoginActivity, the double back press that finishes the
 * screen, the unread badge fed by the IM kit, and the group and user info the kit resolves. Each
 * test starts and ends logged out. The static logOut, logIn and dataManager helpers are reused by
 * other test classes, so they keep the tokens in two places, AppConfig's static fields and the
 * DataManager store, which must agree.
 */
package com.dorbeza.nongbabi.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.dorbeza.nongbabi.AppTestBase;
import com.dorbeza.nongbabi.R;
import com.dorbeza.nongbabi.app.AppConfig;
import com.dorbeza.nongbabi.app.NongBaBiApp;
import com.dorbeza.nongbabi.data.DataManager;
import com.dorbeza.nongbabi.data.entity.TokenEntity;
import com.dorbeza.nongbabi.event.AppEvent;
import com.dorbeza.nongbabi.ui.home.fragment.HomeFragment;
import com.dorbeza.nongbabi.ui.login.activity.LoginActivity;
import com.dorbeza.nongbabi.ui.main.MainActivity;
import com.dorbeza.nongbabi.ui.message.fragment.MsgFragment;
import com.dorbeza.nongbabi.ui.trip.fragment.TripFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.message.TextMessage;

/** The main screen: bottom tabs, login gating, back-twice exit, IM badge and group/user info. */
public class MainActivityTest extends AppTestBase {

    @Before
    public void loggedOut() {
        // Sticky events left by an earlier test would be delivered again as soon as the activity
        // registers with EventBus, so they are dropped first.
        EventBus.getDefault().removeAllStickyEvents();
        logOut();
    }

    @After
    public void logOutAfter() {
        logOut();
    }

    static void logOut() {
        // Both the static AppConfig fields and the persisted DataManager values are blanked.
        // Clearing only one would leave the two sources out of step for the next test.
        AppConfig.token = "";
        AppConfig.rongToken = "";
        DataManager dataManager = dataManager();
        dataManager.setToken("");
        dataManager.setRongToken("");
    }

    static DataManager dataManager() {
        return NongBaBiApp.getInstance().getAppComponent().getDataManager();
    }

    static TokenEntity logIn() {
        return logIn("13800000001", "123456");
    }

    /** Logs in a seeded user through the server and keeps the tokens as the login screen does. */
    static TokenEntity logIn(String mobile, String password) {
        DataManager dataManager = dataManager();
        // blockingFirst waits for the first emission of the login call, so the tokens are stored
        // before any activity is built. An error from the call is rethrown here, failing the test.
        TokenEntity login = dataManager.login("1", mobile, password, "", "").blockingFirst().data;
        dataManager.setToken(login.token);
        dataManager.setRongToken(login.ry_token);
        AppConfig.token = login.token;
        AppConfig.rongToken = login.ry_token;
        return login;
    }

    @Test
    public void tabsSwitchAndLoginGatedTabsOpenTheLoginScreen() {
        try (ActivityController<MainActivity> controller =
                     Robolectric.buildActivity(MainActivity.class, new Intent()).setup()) {
            MainActivity activity = controller.get();
            shadowOf(Looper.getMainLooper()).idle();
            RadioButton home = activity.findViewById(R.id.rbtn_main_index);
            assertTrue(home.isChecked());

            activity.findViewById(R.id.rbtn_main_trip).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(((RadioButton) activity.findViewById(R.id.rbtn_main_trip)).isChecked());
            assertTrue(shown(activity, TripFragment.class));

            // Each of these three tabs is gated. With no token, the click must raise the toast,
            // start LoginActivity and leave home checked. Resetting ShadowToast first ties the
            // asserted toast to this click, and getNextStartedActivity consumes the intent, so
            // each pass sees only its own.
            for (int tab : new int[]{R.id.rbtn_main_msg, R.id.rbtn_main_me, R.id.rbtn_main_apply}) {
                ShadowToast.reset();
                activity.findViewById(tab).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
                assertEquals(LoginActivity.class.getName(),
                        shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
                assertTrue(home.isChecked());
                assertFalse(((RadioButton) activity.findViewById(tab)).isChecked());
            }
            assertTrue(shown(activity, HomeFragment.class));
        }
    }

    private static boolean shown(MainActivity activity, Class<?> tab) {
        // True when any fragment held by the support manager is of that class and visible, so a
        // tab fragment that was added but is hidden does not count.
        return activity.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> tab.isInstance(f) && f.isVisible());
    }

    @Test
    public void backPressedTwiceWithinTwoSecondsExits() {
        try (ActivityController<MainActivity> controller =
                     Robolectric.buildActivity(MainActivity.class, new Intent()).setup()) {
            MainActivity activity = controller.get();
            // The clock is not advanced between the two presses, so the second lands inside the
            // window the first opened. The first press only shows the toast and leaves the
            // activity running.
            activity.onBackPressed();
            assertEquals("再按一次后退键退出程序", ShadowToast.getTextOfLatestToast());
            assertFalse(activity.isFinishing());
            activity.onBackPressed();
            assertTrue(activity.isFinishing());
        }
    }

    @Test
    public void loggedInItConnectsImShowsTheUnreadBadgeAndFillsGroupAndUserInfo() {
        logIn();
        try (ActivityController<MainActivity> controller =
                     Robolectric.buildActivity(MainActivity.class, new Intent()).setup()) {
            MainActivity activity = controller.get();
            TextView badge = activity.findViewById(R.id.tv_msg_number);
            assertEquals("1", RongIM.getInstance().getCurrentUserId());
            // Unread state is cleared in every conversation so the badge count starts from zero.
            for (Conversation c : RongIM.getInstance().getConversationList()) {
                RongIM.getInstance().clearMessagesUnreadStatus(c.getConversationType(), c.getTargetId());
            }
            // The badge is read only after this event is posted, each time, so the activity's
            // handling of AppEvent code 1 is what refreshes it.
            EventBus.getDefault().post(new AppEvent(1, null));
            assertEquals(View.GONE, badge.getVisibility());

            RongIM.receiveMessage(Conversation.ConversationType.PRIVATE, "2", "2", TextMessage.obtain("你好"));
            EventBus.getDefault().post(new AppEvent(1, null));
            assertEquals(View.VISIBLE, badge.getVisibility());
            assertEquals("1", badge.getText().toString());
            // Ninety-nine more messages bring the unread total to 100, which the badge caps as the
            // asserted text instead of showing the number.
            for (int i = 0; i < 99; i++) {
                RongIM.receiveMessage(Conversation.ConversationType.PRIVATE, "2", "2", TextMessage.obtain("你好"));
            }
            EventBus.getDefault().post(new AppEvent(1, null));
            assertEquals("99+", badge.getText().toString());

            waitFor(() -> RongIM.getInstance().getGroupInfo("g1") != null);
            assertEquals("乡村旅行群", RongIM.getInstance().getGroupInfo("g1").getName());
            // The first lookup's result is discarded; the wait that follows re-reads until the
            // user info is present.
            RongIM.getInstance().getUserInfo("2");
            waitFor(() -> RongIM.getInstance().getUserInfo("2") != null);
            assertEquals("乡村合伙人", RongIM.getInstance().getUserInfo("2").getName());

            activity.findViewById(R.id.rbtn_main_msg).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(((RadioButton) activity.findViewById(R.id.rbtn_main_msg)).isChecked());
            assertTrue(shown(activity, MsgFragment.class));
        }
    }
}
