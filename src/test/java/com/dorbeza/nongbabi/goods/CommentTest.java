/*
 * Tests the goods comment list and the food comment list against the stub server. The first test
 * fetches the server's handler for api/Good/comment by reflection through route and wraps it with
 * one that counts calls. It then pages the list by laying it out, adds a row to the store and
 * refreshes. The finally block puts the unwrapped handler back so that other tests see the plain
 * route. The second test taps a row's avatar and its first image and checks the activities that
 * were started.
 */
package com.dorbeza.nongbabi.goods;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorbeza.nongbabi.R;
import com.dorbeza.nongbabi.data.entity.GoodDetailEntity;
import com.dorbeza.nongbabi.ui.good.activity.CommentActivity;
import com.dorbeza.nongbabi.ui.personal.activity.PersonalHomeActivity;
import com.dorbeza.nongbabi.ui.main.activity.ZoomImgActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import stubserver.StubServer;

/** The comment lists: paged until a short page, refreshed, and their avatar and image taps. */
public class CommentTest extends GoodsTestBase {

    @Test
    public void commentsPageUntilAShortPageAndRefresh() throws Exception {
        AtomicInteger calls = new AtomicInteger();
        // Fetched before server.on installs the counting wrapper, which delegates to it.
        StubServer.Handler real = route("api/Good/comment");
        server.on("api/Good/comment", r -> {
            calls.incrementAndGet();
            return real.handle(r);
        });
        try {
            CommentActivity activity = Robolectric.buildActivity(CommentActivity.class,
                    new Intent().putExtra("p1", "211").putExtra("p2", 1)).setup().get();
            RecyclerView recycler = activity.findViewById(R.id.recycler);
            BaseQuickAdapter<GoodDetailEntity.CommentBean, ?> adapter =
                    (BaseQuickAdapter<GoodDetailEntity.CommentBean, ?>) recycler.getAdapter();
            // The first page holds 10 comments.
            waitFor(() -> adapter.getData().size() == 10);
            assertEquals("评价", FoodTest.text(activity, R.id.toolbar_title));
            // 22 comments: pages of 10, 10 and 2, then no more requests
            for (int i = 0; i < 4; i++) {
                // Each pass lays the list out so the load-more row binds, then idles the main
                // looper. It sleeps 100 ms to give the asynchronous response time to arrive, then
                // idles again so the response is delivered. A fourth pass after the third page
                // shows that the short page of 2 stops further requests, so calls stays at 3.
                GoodTest.layout(recycler);
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals(22, adapter.getData().size());
            assertEquals(3, calls.get());

            Map<String, Object> fresh = new LinkedHashMap<>();
            fresh.put("comment_id", "990");
            fresh.put("complex_id", "211");
            fresh.put("user_id", "2");
            fresh.put("content", "刚买的，很香");
            fresh.put("add_time", "2026-12-01");
            // Inserted straight into the store, bypassing the app, so only a real reload can bring
            // it into the list.
            server.store.table("comments").add(fresh);
            ((SmartRefreshLayout) activity.findViewById(R.id.normal)).autoRefresh();
            // A size back at 10 shows that the refresh replaced the 22 loaded comments with a
            // single first page instead of appending to them.
            waitFor(() -> adapter.getData().size() == 10);
            assertEquals("刚买的，很香", adapter.getData().get(0).content);
        } finally {
            // Restored in finally so that a failed assertion still leaves the route unwrapped.
            server.on("api/Good/comment", real);
        }
    }

    @Test
    public void foodCommentsOpenTheWritersPageAndTheImages() {
        // Fully qualified because the food CommentActivity shares its simple name with the
        // imported goods one.
        com.dorbeza.nongbabi.ui.food.activity.CommentActivity activity = Robolectric.buildActivity(
                com.dorbeza.nongbabi.ui.food.activity.CommentActivity.class,
                new Intent().putExtra("p1", "311")).setup().get();
        RecyclerView recycler = activity.findViewById(R.id.recycler);
        waitFor(() -> ((BaseQuickAdapter<?, ?>) recycler.getAdapter()).getData().size() == 1);
        GoodTest.layout(recycler);
        // The layout just above is needed; without it findViewHolderForAdapterPosition has no
        // bound holder to return.
        RecyclerView.ViewHolder row = recycler.findViewHolderForAdapterPosition(0);

        click(row.itemView.findViewById(R.id.img_icon));
        Intent writer = shadowOf(activity).getNextStartedActivity();
        assertEquals(PersonalHomeActivity.class.getName(), writer.getComponent().getClassName());
        // The avatar opens the writer's personal page with the writer's id, "1", as p1.
        assertEquals("1", writer.getStringExtra("p1"));

        // Each comment row holds a nested recycler of images, and tapping image 0 opens the zoom
        // screen.
        RecyclerView images = row.itemView.findViewById(R.id.recycler);
        clickRow(images, 0);
        Intent zoom = shadowOf(activity).getNextStartedActivity();
        assertEquals(ZoomImgActivity.class.getName(), zoom.getComponent().getClassName());
    }

    /**
     * Reads the private routes map by reflection, with an unchecked cast; the result is whatever
     * handler is registered for path at the time of the call.
     */
    private static StubServer.Handler route(String path) throws Exception {
        Field routes = StubServer.class.getDeclaredField("routes");
        routes.setAccessible(true);
        return ((Map<String, StubServer.Handler>) routes.get(server)).get(path);
    }
}
