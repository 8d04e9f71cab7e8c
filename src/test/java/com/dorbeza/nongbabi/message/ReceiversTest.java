/*
 * Covers two app-wide reactions: the IM kit reporting the account kicked offline, and push
 * broadcasts. Each kick test opens a screen and reports KICKED_OFFLINE_BY_OTHER_CLIENT. It expects
 * a non-cancellable alert, then after its positive button checks the cleared token and a started
 * MainActivity. The push test resets unread state and leftover chat-list listeners, then sends an
 * arrived and a clicked broadcast. Screens recorded through MessageTabTest are destroyed after
 * each test.
 */
package com.dorbeza.nongbabi.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dorbeza.nongbabi.AppTestBase;
import com.dorbeza.nongbabi.R;
import com.dorbeza.nongbabi.app.AppConfig;
import com.dorbeza.nongbabi.app.NongBaBiApp;
import com.dorbeza.nongbabi.ui.main.MainActivity;
import com.dorbeza.nongbabi.ui.message.activity.ReceivedActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.message.TextMessage;
import io.rong.push.notification.PushMessageReceiver;
import io.rong.push.notification.PushNotificationMessage;

/** Being logged in elsewhere (KickedOfflineListener) and push notifications (SealNotificationReceiver). */
public class ReceiversTest extends AppTestBase {

    @After
    public void closeScreens() {
        MessageTabTest.closeAll();
    }

    @Test
    public void beingLoggedInElsewhereAsksToLogInAgainAndClearsTheSession() {
        // ReceivedTest.open logs in, so the IM token is stored before connect reads it.
        ReceivedActivity screen = ReceivedTest.open(0);
        RongIM.connect(NongBaBiApp.getInstance().getAppComponent().getDataManager().getRongToken(), null);

        RongIM.reportConnectionStatus(RongIMClient.ConnectionStatusListener.ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT);
        // The dialog is read straight after the report, so it has to be shown synchronously.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("您的账号在其他设备登录，请重新登录",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // A non-cancellable dialog can't be dismissed with back, so the positive button is the
        // only way out.
        assertTrue(!shadowOf(dialog).isCancelable());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The session is cleared asynchronously, so the test waits for the in-memory token to
        // empty before checking it and the stored token.
        waitFor(() -> AppConfig.token.isEmpty());
        assertEquals("", AppConfig.token);
        assertEquals("", NongBaBiApp.getInstance().getAppComponent().getDataManager().getToken());
        // MainActivity is started from the screen that was in front when the kick came.
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aKickAfterGoingBackToTheMainTabsAsksThereAndClearsTheSession() {
        MessageTabTest.login("13800000001", "123456");
        MainActivity main = MessageTabTest.openMain();
        main.findViewById(R.id.rbtn_main_msg).performClick();
        waitFor(() -> main.findViewById(R.id.parent_comment) != null);
        // Opens ReceivedActivity from the message tab and goes back, driving main's lifecycle by
        // hand. Main pauses and stops while the received screen is up, then restarts and resumes
        // before received is stopped and destroyed.
        main.findViewById(R.id.parent_comment).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        // Index 0 is main's controller only because closeAll emptied OPENED after the previous
        // test and openMain added it first here.
        MessageTabTest.OPENED.get(0).pause().stop();
        ActivityController<ReceivedActivity> received = Robolectric.buildActivity(ReceivedActivity.class, next).setup();
        received.get().onBackPressed();
        received.pause();
        // Main resumes while received is still alive, as on a real back press. The dialog must
        // still come up over main after received is destroyed.
        MessageTabTest.OPENED.get(0).restart().resume();
        received.stop().destroy();

        RongIM.reportConnectionStatus(RongIMClient.ConnectionStatusListener.ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog must actually be showing, not just created.
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> AppConfig.token.isEmpty());
        assertEquals(MainActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * A chat list left open by an earlier test would still report unread changes to the badge;
     * the in-memory IM kit keeps its listeners across tests, so they are dropped here.
     */
    private static void forgetChatListsOfEarlierTests() {
        try {
            // changeListeners is static, hence the null target; a missing field surfaces as an
            // AssertionError.
            java.lang.reflect.Field listeners = RongIM.class.getDeclaredField("changeListeners");
            listeners.setAccessible(true);
            ((java.util.List<?>) listeners.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void anArrivingPushRefreshesTheUnreadBadgeAndAClickOpensTheMainScreen() {
        MessageTabTest.login("13800000001", "123456");
        RongIM.connect(NongBaBiApp.getInstance().getAppComponent().getDataManager().getRongToken(), null);
        // Marks every existing conversation read, so messages from earlier tests don't count and
        // the badge starts at zero.
        for (Conversation c : RongIM.getInstance().getConversationList()) {
            RongIM.getInstance().clearMessagesUnreadStatus(c.getConversationType(), c.getTargetId());
        }
        forgetChatListsOfEarlierTests();
        MainActivity main = MessageTabTest.openMain();
        // With no receive listener, an incoming private message alone must leave the badge hidden;
        // only the arrived push below refreshes it.
        RongIM.setOnReceiveMessageListener(null);
        RongIM.receiveMessage(Conversation.ConversationType.PRIVATE, "2", "2", TextMessage.obtain("在吗"));
        assertEquals(View.GONE, main.findViewById(R.id.tv_msg_number).getVisibility());

        Application app = RuntimeEnvironment.getApplication();
        PushNotificationMessage push = new PushNotificationMessage();
        push.setTargetId("2");
        push.setPushContent("在吗");
        // setPackage makes the broadcast explicit, so it reaches the app's own receivers.
        app.sendBroadcast(new Intent(PushMessageReceiver.ACTION_MESSAGE_ARRIVED).setPackage(app.getPackageName())
                .putExtra(PushMessageReceiver.EXTRA_MESSAGE, push));
        // After the arrived broadcast the badge shows the one unread private message as 1.
        waitFor(() -> main.findViewById(R.id.tv_msg_number).getVisibility() == View.VISIBLE);
        assertEquals("1", ((TextView) main.findViewById(R.id.tv_msg_number)).getText().toString());

        app.sendBroadcast(new Intent(PushMessageReceiver.ACTION_MESSAGE_CLICKED).setPackage(app.getPackageName())
                .putExtra(PushMessageReceiver.EXTRA_MESSAGE, push));
        // An always-true wait lets the clicked broadcast be delivered before the started activity
        // is read.
        waitFor(() -> true);
        // The start comes from the application context, hence shadowOf(app) and the NEW_TASK flag
        // that a start outside an activity needs.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }
}
