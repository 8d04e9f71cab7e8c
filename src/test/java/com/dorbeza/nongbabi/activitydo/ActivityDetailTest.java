/*
 * Opens ActivityDetailActivity under Robolectric, with an activity id in the "p1" extra, against
 * the stub server. It checks what the detail screen shows and what each of its controls starts or
 * stores. The ids pick seed rows in different states: 1 is open for sign-up, 2 is full, 3 is past
 * its deadline, and 182 is opened after logging out. Some tests change server.store rows directly
 * and then trigger a reload, by event or pull-to-refresh, and wait for the screen. Those changes
 * do not leak, because AppTestBase resets the store before each test.
 */
package com.dorbeza.nongbabi.activitydo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dorbeza.nongbabi.R;
import com.dorbeza.nongbabi.event.ActivitySignSuccessEvent;
import com.dorbeza.nongbabi.ui.activitydo.activity.ActivityDetailActivity;
import com.dorbeza.nongbabi.ui.activitydo.activity.SignUpActivity;
import com.dorbeza.nongbabi.ui.good.activity.CommentActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/** 活动详情: the detail, its buttons and the sign-up entry. */
public class ActivityDetailTest extends ActivitydoTestBase {

    /**
     * A non-empty title means the detail reply has been applied. waitFor idles the main looper
     * where replies land, so callers can assert on loaded data right away.
     */
    private ActivityDetailActivity open(String id) {
        ActivityDetailActivity activity = Robolectric.buildActivity(ActivityDetailActivity.class,
                new Intent().putExtra("p1", id)).setup().get();
        TextView title = activity.findViewById(R.id.tv_title);
        waitFor(() -> title.getText().length() > 0);
        return activity;
    }

    @Test
    public void detailShowsAndItsButtonsReachTheServer() {
        // Logs in as user 1, so like, collect and follow are sent as that user; the follows check
        // below looks for user_id "1".
        logIn("13800000001", "123456");
        ActivityDetailActivity activity = open("1");
        assertEquals("春季采茶节", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        Button submit = activity.findViewById(R.id.btn_submit);
        assertEquals("我要报名", submit.getText().toString());

        // Signing up opens SignUpActivity directly, passing the same id in "p1".
        click(submit);
        Intent signUp = shadowOf(activity).getNextStartedActivity();
        assertEquals(SignUpActivity.class.getName(), signUp.getComponent().getClassName());
        assertEquals("1", signUp.getStringExtra("p1"));

        click(activity.findViewById(R.id.fm_like));
        TextView likes = activity.findViewById(R.id.tv_like_number);
        // Waits for the like reply, after which tv_like is also selected.
        waitFor(() -> "1".equals(likes.getText().toString()));
        assertTrue(activity.findViewById(R.id.tv_like).isSelected());

        click(activity.findViewById(R.id.tv_collection));
        // Collecting changes nothing checked on screen, so the test polls the store for a collects
        // row with complex_id "1".
        waitFor(() -> server.store.find("collects", "complex_id", "1") != null);

        TextView follow = activity.findViewById(R.id.tv_attention);
        click(follow);
        // Following switches the label to the in_attention string, and the store gains a row from
        // user 1 to target 2.
        waitFor(() -> activity.getString(R.string.in_attention).equals(follow.getText().toString()));
        assertTrue(server.store.table("follows").stream()
                .anyMatch(f -> "1".equals(f.get("user_id")) && "2".equals(f.get("target_id"))));

        click(activity.findViewById(R.id.tv_comment_more));
        Intent comments = shadowOf(activity).getNextStartedActivity();
        assertEquals(CommentActivity.class.getName(), comments.getComponent().getClassName());

        click(activity.findViewById(R.id.parent_chat));
        Intent chat = shadowOf(activity).getNextStartedActivity();
        // Chat is started through Intent data whose targetId query parameter is "1".
        assertEquals("1", chat.getData().getQueryParameter("targetId"));

        click(activity.findViewById(R.id.tv_share)); // the platform list
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share.isShowing());
        share.dismiss();
        click(activity.findViewById(R.id.tv_distance)); // the route: its progress closes once navigation starts
        Dialog route = ShadowDialog.getLatestDialog();
        // A different dialog from the share list is required, which shows the click created a new
        // one.
        assertTrue(route != share && !route.isShowing());
    }

    @Test
    public void submitButtonStatesAndTheirRefusals() {
        logIn("13800000001", "123456");
        // Seed row 2 is full: the label reads 人数已满, and a click only shows a toast and starts
        // nothing.
        ActivityDetailActivity full = open("2");
        Button submit = full.findViewById(R.id.btn_submit);
        assertEquals("人数已满", submit.getText().toString());
        click(submit);
        assertEquals("活动已开始或报名人数已达上限!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(full).getNextStartedActivity());

        assertEquals("已截止报名", ((Button) open("3").findViewById(R.id.btn_submit)).getText().toString());

        logOut();
        // Logged out, the click toasts and does start an activity, but not SignUpActivity. If
        // nothing were started, the getComponent call would throw.
        ActivityDetailActivity open = open("182");
        assertEquals("活动地点：浙江省湖州市德清县莫干山镇", ((TextView) open.findViewById(R.id.tv_place)).getText().toString());
        click(open.findViewById(R.id.btn_submit));
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertFalse(SignUpActivity.class.getName().equals(
                shadowOf(open).getNextStartedActivity().getComponent().getClassName()));
    }

    @Test
    public void signSuccessEventReloadsTheDetail() {
        ActivityDetailActivity activity = open("1");
        Button submit = activity.findViewById(R.id.btn_submit);
        Map<String, Object> row = server.store.find("activities", "id", "1");
        // Edits the stored row in place so the next detail request reads the new total_num.
        row.put("total_num", 3);
        EventBus.getDefault().post(new ActivitySignSuccessEvent(false));
        // A single idle runs whatever the false event posted, and the label must stay unchanged.
        // The true event below does reload, and the label turns to 人数已满.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("我要报名", submit.getText().toString());

        EventBus.getDefault().post(new ActivitySignSuccessEvent(true));
        waitFor(() -> "人数已满".equals(submit.getText().toString()));
    }

    @Test
    public void aCommentAddedAfterAnEmptyDetailShowsOnRefresh() {
        ActivityDetailActivity activity = open("1"); // no comments yet: the comment views are hidden
        TextView name = activity.findViewById(R.id.tv_comment_name);
        TextView content = activity.findViewById(R.id.tv_comment_content);
        assertEquals(View.GONE, name.getVisibility());

        // A row in the comments table for complex_id 1, added straight to the store.
        Map<String, Object> comment = new LinkedHashMap<>();
        comment.put("comment_id", "9001");
        comment.put("complex_id", "1");
        comment.put("type", "1");
        comment.put("user_id", "2");
        comment.put("content", "玩得很开心");
        comment.put("img", new ArrayList<>());
        comment.put("add_time", "2026-12-20");
        server.store.table("comments").add(comment);
        ((SmartRefreshLayout) activity.findViewById(R.id.refresh)).autoRefresh();
        // The header count "活动评价(1)" shows that the refresh reply arrived. Only then are the
        // comment views checked for VISIBLE.
        waitFor(() -> "活动评价(1)".equals(((TextView) activity.findViewById(R.id.tv_comment_number)).getText().toString()));
        assertEquals(View.VISIBLE, name.getVisibility());
        assertEquals(View.VISIBLE, content.getVisibility());
        assertEquals("玩得很开心", content.getText().toString());
    }
}
