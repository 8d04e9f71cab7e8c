/*
 * Drives the main screen's message tab under Robolectric against the stub server. Each test logs
 * in through the app's DataManager, opens MainActivity with openMain so its controller is recorded
 * in OPENED, switches to the message tab, and waits for the summary to load before asserting.
 * closeAll destroys every recorded screen after each test, and ReceiversTest calls it too. One
 * test checks the cards, the badges, the screens the cards start and the chat unread badge; the
 * other edits the stub store and pulls to refresh.
 */
package com.dorbeza.nongbabi.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.dorbeza.nongbabi.AppTestBase;
import com.dorbeza.nongbabi.R;
import com.dorbeza.nongbabi.app.AppConfig;
import com.dorbeza.nongbabi.app.NongBaBiApp;
import com.dorbeza.nongbabi.data.DataManager;
import com.dorbeza.nongbabi.data.entity.TokenEntity;
import com.dorbeza.nongbabi.ui.main.MainActivity;
import com.dorbeza.nongbabi.ui.message.activity.NoticeActivity;
import com.dorbeza.nongbabi.ui.message.activity.ReceivedActivity;
import com.dorbeza.nongbabi.ui.message.fragment.MsgFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.message.TextMessage;

/** The message tab: summary cards, badges, the screens it opens and the chat list's unread badge. */
public class MessageTabTest extends AppTestBase {

    /**
     * Logs in through the real DataManager and blocks on the first emission. It copies the token
     * into both AppConfig.token and the DataManager and stores the IM token, which is later read
     * back for RongIM.connect. enableClicks runs first because callers go on to click views.
     */
    static void login(String mobile, String password) {
        enableClicks();
        DataManager dm = NongBaBiApp.getInstance().getAppComponent().getDataManager();
        // blockingFirst makes the call synchronous, so the token is set before any screen opens;
        // the first argument and the empty strings are passed as they stand.
        TokenEntity t = dm.login("1", mobile, password, "", "").blockingFirst().data;
        AppConfig.token = t.token;
        dm.setToken(t.token);
        dm.setRongToken(t.ry_token);
    }

    /**
     * ButterKnife turns clicks back on with a runnable it posts after each click; a test that
     * ended before that ran leaves them off for the next test, so they are turned on here.
     */
    public static void enableClicks() {
        try {
            // The field is static, hence the null target in setBoolean. A missing field surfaces
            // as an AssertionError instead of being ignored.
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Assumes the id names an existing TextView; anything else throws instead of returning text.
     */
    private static String text(MainActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Screens a test opened; closed after it so their IM and event listeners don't outlive it. */
    static final List<ActivityController<?>> OPENED = new ArrayList<>();

    @After
    public void closeScreens() {
        closeAll();
    }

    /**
     * Controllers are torn down in insertion order, going through pause, stop and destroy. The
     * list is then emptied, so the next test starts with none and index 0 is its own first screen.
     */
    static void closeAll() {
        for (ActivityController<?> c : OPENED) {
            c.pause().stop().destroy();
        }
        OPENED.clear();
    }

    static MainActivity openMain() {
        // setup takes the activity through create, start and resume, so it is on screen when
        // returned; its controller is recorded so the @After hook can destroy it.
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        OPENED.add(c);
        return c.get();
    }

    private static MainActivity openMessageTab() {
        MainActivity main = openMain();
        // The radio button shows the message tab, whose summary loads asynchronously; non-empty
        // message-card text marks the load as done.
        main.findViewById(R.id.rbtn_main_msg).performClick();
        waitFor(() -> text(main, R.id.tv_content_msg).length() > 0);
        return main;
    }

    @Test
    public void messageTabShowsSummaryOpensScreensAndCountsUnreadChats() {
        login("13800000001", "123456");
        MainActivity main = openMessageTab();

        // The expected texts and counts are what the stub server returns for this user: a dot on
        // the message card, none on the order card, and 3, 1 and 1 in the badges.
        assertEquals("欢迎来到农巴比", text(main, R.id.tv_content_msg));
        assertEquals("你的订单已发货", text(main, R.id.tv_content_order));
        assertEquals(View.VISIBLE, main.findViewById(R.id.point_msg).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.point_order).getVisibility());
        assertEquals("3", text(main, R.id.tv_like_number));
        assertEquals("1", text(main, R.id.tv_comment_number));
        assertEquals("1", text(main, R.id.tv_attention_number));

        // The comments card starts ReceivedActivity with p1 = 1, the comments value in
        // ReceivedTest's 0/1/2 scheme.
        main.findViewById(R.id.parent_comment).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ReceivedActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("p1", -1));
        // An always-true wait lets the runnable posted by the click listener re-enable clicks;
        // without it the next click could be swallowed.
        waitFor(() -> true);
        // The order notice card starts NoticeActivity with p1 = 2, the order type.
        main.findViewById(R.id.lin_notice_order).performClick();
        next = shadowOf(main).getNextStartedActivity();
        assertEquals(NoticeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("p1", -1));

        // A single system message received through the IM kit must raise the chat unread badge to
        // 1.
        RongIM.receiveMessage(Conversation.ConversationType.SYSTEM, "system", "0", TextMessage.obtain("系统通知"));
        waitFor(() -> main.findViewById(R.id.tv_msg_number).getVisibility() == View.VISIBLE);
        assertEquals("1", text(main, R.id.tv_msg_number));
    }

    @Test
    public void pullToRefreshReloadsBadgesHiddenAtZeroAndCappedAt99() {
        login("13800000001", "123456");
        MainActivity main = openMessageTab();
        assertEquals("3", text(main, R.id.tv_like_number));
        // Adds 100 likes on item 503 and marks every comment read. After the refresh the like
        // count is 3 + 100 = 103, above 99, so the badge reads 99+.
        for (int i = 0; i < 100; i++) {
            Map<String, Object> like = new LinkedHashMap<>();
            like.put("user_id", "x" + i);
            like.put("to_id", "503");
            server.store.table("likes").add(like);
        }
        for (Map<String, Object> row : server.store.table("comments")) {
            row.put("is_read", 1);
        }

        // The last MsgFragment found wins; if none is attached, tab stays null and findViewById
        // throws.
        View tab = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            tab = f instanceof MsgFragment ? f.getView() : tab;
        }
        SmartRefreshLayout refresh = tab.findViewById(R.id.normal);
        // autoRefresh runs the same reload as a user's pull; the wait ends only once the reloaded
        // like count is shown.
        refresh.autoRefresh();
        waitFor(() -> "99+".equals(text(main, R.id.tv_like_number)));
        // The comment count is now 0, which hides its badge rather than showing 0.
        assertEquals(View.GONE, main.findViewById(R.id.tv_comment_number).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_like_number).getVisibility());
        // isOpening being false shows the header closed after the reload instead of staying open.
        assertFalse(refresh.getState().isOpening);
    }
}
