/*
 * Tests the scenic spot detail screen, opened with the spot id in the string extra `p1`. `open`
 * returns once the title has loaded, and `text` reads a label. `related` waits for the
 * `RecommendScrollFragment` of a given type and returns its list. `WelcomeCount.likes` counts an
 * item's likes in the server's store. One test checks the details while logged out: each action
 * then opens the login screen, and the related food list opens the nearest food. The other test
 * logs in as user 1 and follows, likes, collects and comments, checking each count against the
 * server's tables.
 */
package com.dorbeza.nongbabi.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.dorbeza.nongbabi.AppTestBase;
import com.dorbeza.nongbabi.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorbeza.nongbabi.ui.food.activity.FoodDetailActivity;
import com.dorbeza.nongbabi.ui.landscape.activity.LandscapeActivity;
import com.dorbeza.nongbabi.ui.recommend.fragment.RecommendScrollFragment;
import com.dorbeza.nongbabi.ui.login.activity.LoginActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** The scenic-spot detail (api/Trip/info) and its follow, like, collect and comment. */
public class LandscapeTest extends AppTestBase {

    @After
    public void logOut() {
        // Clears the token set by `logIn` so that the next test starts logged out.
        new HomeTest().logOut();
    }

    /**
     * The id is sent as a string extra, and an empty title means the detail has not loaded yet.
     */
    static LandscapeActivity open(String id) {
        LandscapeActivity activity = Robolectric.buildActivity(LandscapeActivity.class,
                new Intent().putExtra("p1", id)).setup().get();
        TextView title = activity.findViewById(R.id.tv_title);
        waitFor(() -> title.getText().length() > 0);
        return activity;
    }

    static String text(LandscapeActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void detailShowsTheSpotAndActionsNeedALogin() {
        LandscapeActivity activity = open("501");
        assertEquals("西湖风景区", text(activity, R.id.tv_title));
        assertEquals("浙江省杭州市西湖区北山街1号", text(activity, R.id.tv_address));
        assertEquals("风景很好，值得一去", text(activity, R.id.tv_comment_content));
        // The shown like count must equal the number of `likes` rows for the spot.
        assertEquals(WelcomeCount.likes("501") + "", text(activity, R.id.tv_like_number));
        activity.findViewById(R.id.img_like).performClick();
        assertEquals(LoginActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // the related tabs under it: 美食 first, nearest to the spot first (api/Welcome/about)
        RecyclerView related = related(activity, 3);
        int foods = Math.min(10, server.store.table("foods").size());
        waitFor(() -> ((BaseQuickAdapter<?, ?>) related.getAdapter()).getData().size() == foods);
        HomeTest.row(related, 0, R.id.tv_title);
        related.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent food = shadowOf(activity).getNextStartedActivity();
        assertEquals(FoodDetailActivity.class.getName(), food.getComponent().getClassName());
        // "301" is the food that is expected first in the list, as the nearest to the spot.
        assertEquals("301", food.getStringExtra("p1"));
    }

    /**
     * The fragments are added after the detail loads, so the loop first waits until a fragment of
     * the type has its view, then returns that view's `normal` list.
     */
    static RecyclerView related(LandscapeActivity activity, int type) {
        waitFor(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (f instanceof RecommendScrollFragment && f.getArguments().getInt("param1") == type
                        && f.getView() != null) {
                    return true;
                }
            }
            return false;
        });
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof RecommendScrollFragment && f.getArguments().getInt("param1") == type && f.getView() != null) {
                return f.getView().findViewById(R.id.normal);
            }
        }
        // Reached only if no matching fragment exists once the wait ends.
        return null;
    }

    @Test
    public void loggedInFollowLikeCollectAndComment() {
        HomeTest.logIn("13800000001", "123456");
        LandscapeActivity activity = open("501");
        int likes = WelcomeCount.likes("501");

        activity.findViewById(R.id.tv_attention).performClick();
        waitFor(() -> activity.getString(R.string.in_attention).equals(text(activity, R.id.tv_attention)));
        activity.findViewById(R.id.img_like).performClick();
        // User 1 is expected not to have liked the spot yet, so the count goes up by one.
        waitFor(() -> (likes + 1 + "").equals(text(activity, R.id.tv_like_number)));
        // The starting collect state is read first, so the check passes whichever way the server's
        // data starts.
        boolean collected = activity.findViewById(R.id.img_collect).isSelected();
        activity.findViewById(R.id.img_collect).performClick();
        waitFor(() -> activity.findViewById(R.id.img_collect).isSelected() != collected);

        activity.findViewById(R.id.tv_send).performClick();
        // Sending an empty comment only shows the warning toast.
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.edt_comment)).setText("春天再来");
        // The condition is true at once; the wait lets the typed text take effect before the send.
        waitFor(() -> true);
        activity.findViewById(R.id.tv_send).performClick();
        waitFor(() -> "春天再来".equals(text(activity, R.id.tv_comment_content)));
        // Counted after the post, so the number includes the new comment.
        int comments = 0;
        for (java.util.Map<String, Object> c : server.store.table("comments")) {
            comments += "501".equals(c.get("complex_id")) ? 1 : 0;
        }
        assertEquals("评论(" + comments + ")", text(activity, R.id.tv_comment_number));
    }

    /** Likes of an item in the server's store. */
    static final class WelcomeCount {
        static int likes(String id) {
            int n = 0;
            for (java.util.Map<String, Object> row : server.store.table("likes")) {
                n += id.equals(row.get("to_id")) ? 1 : 0;
            }
            return n;
        }
    }
}
