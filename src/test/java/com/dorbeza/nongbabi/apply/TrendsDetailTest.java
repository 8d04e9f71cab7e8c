/*
 * Exercises the trends detail screen against the test server: loading post 611 with its comments,
 * liking, following, commenting, replying to another user's comment and deleting one's own, then
 * deleting post 614 from the toolbar menu. The comment list's row 0 is the post header, so
 * commentRow shifts a comment index by one, and comments() counts the adapter's data without the
 * header. Server effects are checked by counting matching rows in the store, and the delete test
 * listens on the EventBus for DeleteTrendsEvent.
 */
package com.dorbeza.nongbabi.apply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dorbeza.nongbabi.AppTestBase;
import com.dorbeza.nongbabi.R;
import com.dorbeza.nongbabi.event.DeleteTrendsEvent;
import com.dorbeza.nongbabi.ui.trends.activity.TrendsDetailActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

import com.dorbeza.nongbabi.data.entity.TrendsEntity;

public class TrendsDetailTest extends AppTestBase {

    /**
     * "p1" is the post id and "p2" the post's position in the list it came from.
     */
    private static TrendsDetailActivity open(String id, int position) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TrendsDetailActivity.class)
                .putExtra("p1", id).putExtra("p2", position);
        return Robolectric.buildActivity(TrendsDetailActivity.class, intent).setup().get();
    }

    /** The list row of a comment (the header is row 0), laid out tall enough to have its view. */
    private static View commentRow(TrendsDetailActivity activity, int comment) {
        RecyclerView list = activity.findViewById(R.id.normal);
        // 20000 tall so the header and every comment are laid out at once.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 20000);
        // The index is shifted by one for the header, so -1 returns the header itself.
        return list.getChildAt(comment + 1);
    }

    private static int comments(RecyclerView list) {
        // The adapter's data holds only comments, so the header is not counted.
        return ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    private static int count(String table, String field, String value) {
        int n = 0;
        for (Map<String, Object> row : server.store.table(table)) {
            // String.valueOf lets numeric and string fields match alike; a missing field compares
            // as "null" and never matches a non-null value.
            n += value.equals(String.valueOf(row.get(field))) ? 1 : 0;
        }
        return n;
    }

    @Test
    public void detailWithCommentsLikeFollowCommentReplyAndDeleteOwnComment() {
        ApplyTestSupport.logIn("13800000001", "123456");
        TrendsDetailActivity activity = open("611", 3);
        RecyclerView list = activity.findViewById(R.id.normal);
        // Post 611 starts with two comments, loaded asynchronously.
        waitFor(() -> comments(list) == 2);
        View header = commentRow(activity, -1);
        assertEquals("梯田的清晨", ((TextView) header.findViewById(R.id.tv_content)).getText().toString());

        ApplyTestSupport.click(activity.findViewById(R.id.img_like));
        // Like count text going to "1" is the sign the server answered; the icon is then selected.
        waitFor(() -> "1".equals(((TextView) activity.findViewById(R.id.tv_like_number)).getText().toString()));
        assertTrue(activity.findViewById(R.id.img_like).isSelected());

        TextView follow = header.findViewById(R.id.tv_attention);
        int followsBefore = count("follows", "user_id", "1");
        ApplyTestSupport.click(follow);
        waitFor(() -> "已关注".equals(follow.getText().toString()));
        // Exactly one new follow row for user 1 per tap.
        assertEquals(1, count("follows", "user_id", "1") - followsBefore);

        ApplyTestSupport.click(activity.findViewById(R.id.edt));
        ((EditText) activity.findViewById(R.id.edt_comment)).setText("下周就去");
        ApplyTestSupport.click(activity.findViewById(R.id.tv_send));
        // The new comment shows in the list and the server then holds three for this post.
        waitFor(() -> comments(list) == 3);
        assertEquals(3, count("comments", "complex_id", "611"));

        // someone else's comment: the input turns into a reply to it
        List<TrendsEntity.CommentBean> rows =
                ((com.chad.library.adapter.base.BaseQuickAdapter<TrendsEntity.CommentBean, ?>) list.getAdapter()).getData();
        // Comment 711 can sit at data index 1 or 2 depending on the order the list returns, so
        // both indices are chosen from where it is found.
        int others = "711".equals(rows.get(1).comment_id) ? 1 : 2;
        int own = "711".equals(rows.get(1).comment_id) ? 2 : 1; // comment 712, also by this user
        ApplyTestSupport.click(commentRow(activity, others));
        // Tapping another user's comment sets a reply hint with that commenter's name.
        assertEquals("回复 乡村合伙人:", ((EditText) activity.findViewById(R.id.edt_comment)).getHint().toString());
        ((EditText) activity.findViewById(R.id.edt_comment)).setText("带上家人");
        ApplyTestSupport.click(activity.findViewById(R.id.tv_send));
        // Comment 711 already has one reply, so two means the new reply was stored.
        waitFor(() -> count("replies", "comment_id", "711") == 2);

        // one's own comment: a dialog deletes it
        ApplyTestSupport.click(commentRow(activity, own));
        // Tapping one's own comment opens a dialog with a delete action instead of turning the
        // input into a reply.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ApplyTestSupport.click(dialog.findViewById(R.id.tv_delete));
        waitFor(() -> comments(list) == 2);
        assertEquals(2, count("comments", "complex_id", "611"));
    }

    /**
     * Subscriber that keeps the last DeleteTrendsEvent so the test can check one was posted.
     */
    public static class Deleted {
        DeleteTrendsEvent event;

        @Subscribe
        public void on(DeleteTrendsEvent e) {
            event = e;
        }
    }

    @Test
    public void ownPostIsDeletedFromTheMenuAndTheListHearsItsPosition() {
        ApplyTestSupport.logIn("13800000001", "123456");
        TrendsDetailActivity activity = open("614", 5);
        // Waits until the header's content has loaded before opening the menu.
        waitFor(() -> ((TextView) commentRow(activity, -1).findViewById(R.id.tv_content)).length() > 0);
        Deleted deleted = new Deleted();
        // Registered before deleting so the event posted during the delete is received.
        EventBus.getDefault().register(deleted);
        try {
            ApplyTestSupport.click(activity.findViewById(R.id.toolbar_right));
            RecyclerView menu = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView1);
            // A measure spec of 0 is UNSPECIFIED with size 0; the fixed 600 by 600 layout then
            // gives the menu rows views.
            menu.measure(0, 0);
            menu.layout(0, 0, 600, 600);
            assertEquals(2, menu.getAdapter().getItemCount());
            // The second menu item is the delete entry; a confirmation dialog follows.
            ApplyTestSupport.click(menu.getChildAt(1)); // 删除
            ApplyTestSupport.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
            // The screen finishing marks the delete as done, after which the event and the missing
            // server row are checked.
            waitFor(activity::isFinishing);
            assertNotNull(deleted.event);
            assertEquals(null, server.store.find("posts", "id", "614"));
        } finally {
            // Unregistered in finally so the subscriber does not outlive the test, even when an
            // assertion fails.
            EventBus.getDefault().unregister(deleted);
        }
    }
}
