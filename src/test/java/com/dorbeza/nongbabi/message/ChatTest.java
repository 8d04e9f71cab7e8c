/*
 * Exercises the IM kit's conversation screen as the app configures it. openChat logs in, connects
 * the kit with the stored token and lets the kit start the conversation. It then builds the
 * activity the resulting intent resolves to, which must be ConversationActivity. The tests send
 * text, receive location messages and tap the sender and the message, return from a second chat,
 * read a group's member count from the title, and use the location plugin. The plugin's picker
 * searches places and returns the chosen one, which the chat sends as a LocationMessage.
 * Controllers go into MessageTabTest.OPENED so closeAll tears them down.
 */
package com.dorbeza.nongbabi.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;

import com.dorbeza.nongbabi.AppTestBase;
import com.dorbeza.nongbabi.R;
import com.dorbeza.nongbabi.app.NongBaBiApp;
import com.dorbeza.nongbabi.ui.conversation.activity.ConversationActivity;
import com.dorbeza.nongbabi.ui.conversation.activity.LocationActivity;
import com.dorbeza.nongbabi.ui.personal.activity.PersonalHomeActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import com.amap.api.services.core.PoiItem;
import com.chad.library.adapter.base.BaseQuickAdapter;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.LocationMessage;
import io.rong.message.TextMessage;

/** The conversation screen the IM kit opens, with the app's ChatFragment and location plugin. */
public class ChatTest extends AppTestBase {

    @After
    public void closeScreens() {
        // pickLocation sets these properties for the picker's position; clearing them keeps a
        // later test from inheriting it.
        MessageTabTest.closeAll();
        System.clearProperty("amap.latitude");
        System.clearProperty("amap.longitude");
        System.clearProperty("amap.city");
    }

    /** Places the phone at West Lake and taps the chat's 位置 plugin: the picker it starts for a result. */
    private static Intent pickLocation(ConversationActivity chat) {
        System.setProperty("amap.latitude", "30.2467");
        System.setProperty("amap.longitude", "120.1485");
        System.setProperty("amap.city", "杭州市");
        View root = chat.findViewById(R.id.conversation);
        // The location entry is reached only after the + button is clicked, so the two clicks must
        // come in this order.
        button(root, "+").performClick();
        button(root, "位置").performClick();
        Intent pick = shadowOf(chat).getNextStartedActivityForResult().intent;
        assertEquals(LocationActivity.class.getName(), pick.getComponent().getClassName());
        return pick;
    }

    /** Logs in as user 1, connects the IM kit and opens the conversation with user 2 as the kit does. */
    static ConversationActivity openChatWithPartner() {
        return openChat(Conversation.ConversationType.PRIVATE, "2", "乡村合伙人");
    }

    static ConversationActivity openChat(Conversation.ConversationType type, String targetId, String title) {
        MessageTabTest.login("13800000001", "123456");
        RongIM.connect(NongBaBiApp.getInstance().getAppComponent().getDataManager().getRongToken(), null);
        Application app = RuntimeEnvironment.getApplication();
        RongIM.getInstance().startConversation(app, type, targetId, title);
        // The kit starts the screen from the application context. The intent is resolved through
        // the package manager instead of read from getComponent, so the check holds however the
        // kit addresses the screen.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(ConversationActivity.class.getName(),
                app.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        ActivityController<ConversationActivity> c = Robolectric.buildActivity(ConversationActivity.class, intent).setup();
        MessageTabTest.OPENED.add(c);
        return c.get();
    }

    /**
     * Collects every view of the type depth first, root included, in layout order, so get(0) on
     * the result means the first one met in that walk.
     */
    public static <T extends View> List<T> views(View root, Class<T> type) {
        List<T> out = new ArrayList<>();
        if (type.isInstance(root)) {
            out.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(views(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return out;
    }

    static Button button(View root, String text) {
        for (Button b : views(root, Button.class)) {
            if (text.equals(b.getText().toString())) {
                return b;
            }
        }
        // Matching is on exact text; a changed label fails here with the text in the message.
        throw new AssertionError("no button " + text);
    }

    @Test
    public void aSentTextShowsAndTapsOpenTheSenderAndTheLocation() {
        ConversationActivity chat = openChatWithPartner();
        View root = chat.findViewById(R.id.conversation);
        assertEquals("乡村合伙人", ((TextView) chat.findViewById(R.id.toolbar_title)).getText().toString());

        views(root, EditText.class).get(0).setText("明天几点集合？");
        button(root, "发送").performClick();
        // The newest history entry must be the sent text, and the partner's conversation must head
        // the list.
        List<Message> history = RongIM.getInstance().getHistoryMessages(Conversation.ConversationType.PRIVATE, "2");
        assertEquals("明天几点集合？", ((TextMessage) history.get(history.size() - 1).getContent()).getContent());
        assertEquals("2", RongIM.getInstance().getConversationList().get(0).getTargetId());

        RongIM.receiveMessage(Conversation.ConversationType.PRIVATE, "2", "2",
                LocationMessage.obtain(30.25, 120.15, "茶山村", null));
        waitFor(() -> true);
        ListView list = views(root, ListView.class).get(0);
        int last = list.getAdapter().getCount() - 1;
        // getView with a null convertView inflates a fresh row for the last message. Clicking its
        // first child must open the sender's home page with the sender id in p1.
        ViewGroup row = (ViewGroup) list.getAdapter().getView(last, null, list);
        row.getChildAt(0).performClick();
        Intent next = shadowOf(chat).getNextStartedActivity();
        assertEquals(PersonalHomeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2", next.getStringExtra("p1"));

        // An item click on the same row must open the map, with the latitude in p1 and the place
        // name in p3.
        list.performItemClick(row, last, 0);
        next = shadowOf(chat).getNextStartedActivity();
        assertEquals(LocationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(30.25, next.getDoubleExtra("p1", 0), 1e-9);
        assertEquals("茶山村", next.getStringExtra("p3"));
        assertTrue(RongIM.getInstance().getConversationList().get(0).getUnreadMessageCount() == 0);
    }

    @Test
    public void aLocationTapOpensTheMapAfterComingBackFromASecondChat() {
        ConversationActivity chat = openChatWithPartner();
        ActivityController<?> first = MessageTabTest.OPENED.get(MessageTabTest.OPENED.size() - 1);
        // These calls follow Android's order when a second activity opens over the first and is
        // then closed: first paused, second created, first stopped; later second paused, first
        // restarted and resumed, second stopped and destroyed.
        first.pause();
        openChat(Conversation.ConversationType.GROUP, "g1", "乡村旅行群");
        // The second controller is taken off OPENED because this test destroys it itself.
        ActivityController<?> second = MessageTabTest.OPENED.remove(MessageTabTest.OPENED.size() - 1);
        first.stop();
        second.pause();
        first.restart().resume();
        second.stop().destroy();

        // The message arrives after the first chat is back in front, and tapping it must still
        // open the map.
        RongIM.receiveMessage(Conversation.ConversationType.PRIVATE, "2", "2",
                LocationMessage.obtain(30.25, 120.15, "茶山村", null));
        waitFor(() -> true);
        ListView list = views(chat.findViewById(R.id.conversation), ListView.class).get(0);
        int last = list.getAdapter().getCount() - 1;
        list.performItemClick(list.getAdapter().getView(last, null, list), last, 0);
        Intent next = shadowOf(chat).getNextStartedActivity();
        assertEquals(LocationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("茶山村", next.getStringExtra("p3"));
    }

    @Test
    public void aGroupChatShowsItsMemberCount() {
        ConversationActivity chat = openChat(Conversation.ConversationType.GROUP, "g1", "乡村旅行群");
        TextView title = chat.findViewById(R.id.toolbar_title);
        // The title gains the member count in parentheses once the group info arrives, here two
        // members.
        waitFor(() -> "乡村旅行群(2)".equals(title.getText().toString()));
    }

    @Test
    public void theLocationPickerSearchesPlacesByKeyword() {
        LocationActivity location = Robolectric.buildActivity(LocationActivity.class,
                pickLocation(openChatWithPartner())).setup().get();
        // More than one nearby place must be listed before the search starts, so the picker has
        // finished loading around the set position.
        waitFor(() -> ReceivedTest.adapter(location).getData().size() > 1);
        SearchView search = views(location.findViewById(R.id.toolbar), SearchView.class).get(0);
        // The SearchView is expanded first. setQuery with submit false means the results come from
        // the query-change listener, not a submit.
        search.setIconified(false);
        search.setQuery("断桥", false);
        RecyclerView found = location.findViewById(R.id.recycler_search);
        waitFor(() -> found.getVisibility() == View.VISIBLE);
        assertEquals("断桥残雪", ((PoiItem) ((BaseQuickAdapter<?, ?>) found.getAdapter()).getData().get(0)).getTitle());

        // A keyword the test expects to match nothing must end with the no-results toast.
        search.setQuery("火星基地", false);
        waitFor(() -> "无搜索结果".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void theLocationPluginPicksANearbyPlaceAndSendsItAsALocationMessage() {
        ConversationActivity chat = openChatWithPartner();
        Intent pick = pickLocation(chat);

        LocationActivity location = Robolectric.buildActivity(LocationActivity.class, pick).setup().get();
        waitFor(() -> ReceivedTest.adapter(location).getData().size() > 1);
        PoiItem first = (PoiItem) ReceivedTest.adapter(location).getData().get(0);
        // The first row carries the regeo id, and row 1, a different entry, is the one picked.
        assertEquals("regeo", first.getPoiId());
        ReceivedTest.row(location, 1).performClick();
        PoiItem picked = (PoiItem) ReceivedTest.adapter(location).getData().get(1);
        location.findViewById(R.id.tv_send).performClick();
        // Send must finish with result code 6, with the picked title and coordinates in the
        // address and latitude extras.
        assertEquals(6, shadowOf(location).getResultCode());
        Intent result = shadowOf(location).getResultIntent();
        assertEquals(picked.getTitle(), result.getStringExtra("address"));
        assertEquals(picked.getLatLonPoint().getLatitude(), result.getDoubleExtra("latitude", 0), 1e-9);

        // Handing that result back to the chat under the same request intent must make it send the
        // pick. The newest history entry is then a LocationMessage with the same place and
        // longitude.
        shadowOf(chat).receiveResult(pick, 6, result);
        List<Message> history = RongIM.getInstance().getHistoryMessages(Conversation.ConversationType.PRIVATE, "2");
        LocationMessage sent = (LocationMessage) history.get(history.size() - 1).getContent();
        assertEquals(picked.getTitle(), sent.getPoi());
        assertEquals(picked.getLatLonPoint().getLongitude(), sent.getLng(), 1e-9);
    }
}
