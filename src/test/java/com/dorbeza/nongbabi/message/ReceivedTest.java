/*
 * Exercises ReceivedActivity, whose p1 extra selects likes, comments or follows, against the stub
 * server. open logs in as the first user and waits for the first page. adapter and row reach into
 * the screen's recycler, and NoticeTest reuses them. started consumes the next launched intent and
 * checks its target. Tests cover load-more paging, the screen each row type opens, a like made on
 * a post reaching the owner's list, and following back.
 */
package com.dorbeza.nongbabi.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorbeza.nongbabi.AppTestBase;
import com.dorbeza.nongbabi.R;
import com.dorbeza.nongbabi.ui.landscape.activity.LandscapeActivity;
import com.dorbeza.nongbabi.ui.message.activity.ReceivedActivity;
import com.dorbeza.nongbabi.ui.personal.activity.PersonalHomeActivity;
import com.dorbeza.nongbabi.ui.trends.activity.TrendsDetailActivity;
import com.dorbeza.nongbabi.ui.trends.activity.VideoListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Map;

/** Received likes, comments and follows (ReceivedActivity p1 = 0 / 1 / 2). */
public class ReceivedTest extends AppTestBase {

    static ReceivedActivity open(int type) {
        MessageTabTest.login("13800000001", "123456");
        Intent intent = new Intent().putExtra("p1", type);
        ReceivedActivity a = Robolectric.buildActivity(ReceivedActivity.class, intent).setup().get();
        waitFor(() -> adapter(a).getData().size() > 0);
        return a;
    }

    /**
     * Every screen read this way keeps its list under R.id.recycler with a BaseQuickAdapter; the
     * casts fail otherwise.
     */
    static BaseQuickAdapter<?, ?> adapter(android.app.Activity a) {
        return (BaseQuickAdapter<?, ?>) ((RecyclerView) a.findViewById(R.id.recycler)).getAdapter();
    }

    /** The row view of an adapter position, scrolled into view and laid out. */
    static View row(android.app.Activity a, int position) {
        RecyclerView recycler = a.findViewById(R.id.recycler);
        // Robolectric does no real layout, so after scrolling the list is measured and laid out at
        // a fixed 480 by 800 pixels. Only then is a view holder bound for the position; an unbound
        // position throws on itemView.
        recycler.scrollToPosition(position);
        recycler.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 480, 800);
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String started(android.app.Activity a, Class<?> expected) {
        // Each call consumes one started intent, so successive calls check successive launches; it
        // returns the p1 string extra.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next.getStringExtra("p1");
    }

    @Test
    public void likesLoadAPageAndLoadMoreEndsOnAShortPage() {
        ReceivedActivity a = open(0);
        assertEquals("收到的赞", ((TextView) a.findViewById(R.id.toolbar_title)).getText().toString());
        // The first page holds 10 rows.
        assertEquals(10, adapter(a).getData().size());

        // Position 10 is the load-more footer after the 10 data rows; binding it makes the adapter
        // ask for the next page.
        row(a, 10);
        // The next page brings only 2 rows, 12 in all. Being shorter than a full page ends
        // loading, so the footer at position 12 shows the end text.
        waitFor(() -> adapter(a).getData().size() == 12);
        TextView end = (TextView) row(a, 12);
        assertEquals("没有更多了", end.getText().toString());
        // Loading the pages marks each seeded like that carries is_read as read on the stub store.
        for (Map<String, Object> like : server.store.table("likes")) {
            if (like.containsKey("is_read")) { // the seed's likes on this user's items
                assertEquals("1", stubserver.Store.text(like.get("is_read")));
            }
        }
    }

    @Test
    public void rowsOpenTheirItemByTypeAndTheAvatarOpensTheSender() {
        ReceivedActivity a = open(0);

        // The row's item type picks the screen: rows 0, 1 and 2 open a landscape, a post and a
        // video list, each with its item id as p1.
        row(a, 0).performClick();
        assertEquals("503", started(a, LandscapeActivity.class));
        row(a, 1).performClick();
        assertEquals("603", started(a, TrendsDetailActivity.class));
        row(a, 2).performClick();
        assertEquals("613", started(a, VideoListActivity.class));

        // The avatar is its own click target and opens the sender's home page with the sender's
        // user id.
        row(a, 0).findViewById(R.id.img_icon).performClick();
        assertEquals("2", started(a, PersonalHomeActivity.class));
    }

    @Test
    public void aLikeMadeByOneUserShowsInTheOwnersReceivedLikes() {
        // The first user likes post 611 through the post screen; the like must then show in the
        // second user's received likes, with the first user's name.
        MessageTabTest.login("13800000001", "123456");
        TrendsDetailActivity post = Robolectric.buildActivity(TrendsDetailActivity.class,
                new Intent().putExtra("p1", "611").putExtra("p2", 0)).setup().get();
        waitFor(() -> ((TextView) post.findViewById(R.id.tv_like_number)).length() > 0);
        post.findViewById(R.id.img_like).performClick();
        // The like icon turning selected marks the like as done before the user is switched.
        waitFor(() -> post.findViewById(R.id.img_like).isSelected());

        // Logging in again replaces the token, so the next screen loads the second user's list.
        MessageTabTest.login("13800000002", "654321");
        ReceivedActivity a = Robolectric.buildActivity(ReceivedActivity.class, new Intent().putExtra("p1", 0)).setup().get();
        waitFor(() -> adapter(a).getData().size() > 0);
        assertEquals("山里人家", ((TextView) row(a, 0).findViewById(R.id.tv_name)).getText().toString());
        assertEquals("赞了你的动态", ((TextView) row(a, 0).findViewById(R.id.tv_content)).getText().toString());
        row(a, 0).performClick();
        assertEquals("611", started(a, TrendsDetailActivity.class));
    }

    @Test
    public void followingBackRedrawsTheRow() {
        // In the follows list, a sender not yet followed back shows the follow button and hides
        // the img view.
        ReceivedActivity a = open(2);
        TextView button = row(a, 0).findViewById(R.id.btn_attention);
        assertEquals(View.VISIBLE, button.getVisibility());
        assertEquals(View.GONE, row(a, 0).findViewById(R.id.img).getVisibility());
        assertEquals("关注", button.getText().toString());

        button.performClick();
        // The row is looked up again after the click because the adapter redraws it. After the
        // text changes, the store must hold a follow row for user 1.
        waitFor(() -> "已关注".equals(((TextView) row(a, 0).findViewById(R.id.btn_attention)).getText().toString()));
        assertTrue(server.store.find("follows", "user_id", "1") != null);
    }
}
