/*
 * Robolectric tests for the video feed screen, run against the stub server that AppTestBase
 * exposes as server. Each test logs in, opens VideoListActivity through open, waits for the
 * adapter to fill, and then reads entries through videos. row lays the list out so that its first
 * row view exists before it is tapped or read. The first test likes a video, posts a comment from
 * the comment dialog and deletes it again, checking the row's counters and the server's comments
 * table. The second test checks the MY feed.
 */
package com.dorbeza.nongbabi.apply;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorbeza.nongbabi.AppTestBase;
import com.dorbeza.nongbabi.R;
import com.dorbeza.nongbabi.data.entity.VideoListEntity;
import com.dorbeza.nongbabi.ui.trends.activity.VideoListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

public class VideoListTest extends AppTestBase {

    /**
     * The cast is unchecked: it assumes the adapter is a BaseQuickAdapter over VideoListEntity.
     * Tests call this inside waitFor lambdas, so each check reads the adapter afresh rather than a
     * list captured earlier.
     */
    @SuppressWarnings("unchecked")
    private static List<VideoListEntity> videos(RecyclerView list) {
        return ((BaseQuickAdapter<VideoListEntity, ?>) list.getAdapter()).getData();
    }

    /**
     * setup takes the activity through create, start and resume before returning, so its first
     * load has already been triggered. p1 is the id that the feed must open at; the tests pass
     * either "" or null as p3.
     */
    private static VideoListActivity open(String id, int type, String user) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoListActivity.class)
                .putExtra("p1", id).putExtra("p2", type).putExtra("p3", user);
        return Robolectric.buildActivity(VideoListActivity.class, intent).setup().get();
    }

    /**
     * Measures and lays out at exactly 480x800 on every call. Without a layout pass getChildAt(0)
     * has no child to return, so this is rerun before each read of the top row.
     */
    private static View row(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list.getChildAt(0);
    }

    @Test
    public void feedStartsAtTheOpenedVideoAndLikesAndCommentsReachTheServer() {
        ApplyTestSupport.logIn("13800000001", "123456");
        VideoListActivity activity = open("612", VideoListEntity.ALL, "");
        RecyclerView list = activity.findViewById(R.id.recycler);
        waitFor(() -> !videos(list).isEmpty());
        // Even in the ALL feed, entry 0 must be the opened video, 612.
        assertEquals("612", videos(list).get(0).id);

        ApplyTestSupport.click(row(list).findViewById(R.id.btn_like));
        // The button text is checked only after the model's is_like reaches 1, that is, once the
        // server's answer has been applied.
        waitFor(() -> videos(list).get(0).is_like == 1);
        assertEquals("1", ((TextView) row(list).findViewById(R.id.btn_like)).getText().toString());

        ApplyTestSupport.click(row(list).findViewById(R.id.btn_comment));
        // The comment button opens a dialog, and getLatestDialog returns it as the newest one
        // shown.
        Dialog popup = ShadowDialog.getLatestDialog();
        ((EditText) popup.findViewById(R.id.edt_comment)).setText("拍得真好");
        ApplyTestSupport.click(popup.findViewById(R.id.tv_send));
        RecyclerView comments = popup.findViewById(R.id.recycler);
        // The popup has its own recycler of comments; a size of 1 means the posted comment came
        // back from the server.
        waitFor(() -> ((BaseQuickAdapter<?, ?>) comments.getAdapter()).getData().size() == 1);
        assertEquals("1", ((TextView) row(list).findViewById(R.id.btn_comment)).getText().toString());
        // The stored row for complex 612 must hold the exact text typed, so the comment reached
        // the server and not just the view.
        assertEquals("拍得真好", server.store.find("comments", "complex_id", "612").get("content"));

        // one's own comment: tapping it offers to delete it
        ApplyTestSupport.click(row(comments));
        // Tapping one's own comment opens a further dialog, and tv_delete there sends the delete.
        ApplyTestSupport.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_delete));
        // find returning null means the comments row for 612 is gone from the store.
        waitFor(() -> server.store.find("comments", "complex_id", "612") == null);
    }

    @Test
    public void myFeedHasOnlyMyVideos() {
        ApplyTestSupport.logIn("13800000001", "123456");
        // MY feed for the logged-in account, opened at video 613.
        VideoListActivity activity = open("613", VideoListEntity.MY, null);
        RecyclerView list = activity.findViewById(R.id.recycler);
        waitFor(() -> !videos(list).isEmpty());
        // Every entry must carry user_id "1", and the opened video must still come first.
        for (VideoListEntity v : videos(list)) {
            assertEquals("1", v.user_id);
        }
        assertEquals("613", videos(list).get(0).id);
    }
}
