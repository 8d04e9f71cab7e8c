/*
 * Checks the favourites and history screens, each a ViewPager of lists, using Mine's page, list,
 * row and click helpers. These reach a tab's adapter and RecyclerView, bind rows, and click one to
 * return the intent it started. The favourites test seeds extra rows so a second page loads, then
 * checks two single-type tabs and the id each row passes. The history test maps every row type to
 * the detail screen it must open.
 */
package com.dorbeza.nongbabi.mine;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorbeza.nongbabi.R;
import com.dorbeza.nongbabi.data.entity.MyCollectionEntity;
import com.dorbeza.nongbabi.data.entity.TripEntity;
import com.dorbeza.nongbabi.ui.activitydo.activity.ActivityDetailActivity;
import com.dorbeza.nongbabi.ui.good.activity.GoodDetailActivity;
import com.dorbeza.nongbabi.ui.mine.activity.CollectionActivity;
import com.dorbeza.nongbabi.ui.mine.activity.HistoryActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.HashMap;
import java.util.Map;

/** Favourites by type (api/User/collect) and history (api/User/view, api/User/like): rows open their own screens. */
public class FavouritesAndHistoryTest extends Mine {

    @Test
    public void favouritesListEveryTypeOrOneTypeAndOpenTheItemWithItsId() {
        // Enough favourites for a second page.
        for (int i = 0; i < 6; i++) {
            // Six favourites for user 1, alternating complex ids 502 and 302.
            Map<String, Object> c = new HashMap<>();
            c.put("user_id", "1");
            c.put("complex_id", i % 2 == 0 ? "502" : "302");
            // Index 0 puts them ahead of the seeded rows.
            server.store.table("collects").add(0, c);
        }
        Mine.logIn("13800000001", "123456");
        CollectionActivity screen = Robolectric.buildActivity(CollectionActivity.class).setup().get();
        ViewPager pager = screen.findViewById(R.id.viewpager);
        // The expected total is counted from the store after seeding, so it follows the seed
        // rather than a fixed number.
        long all = server.store.table("collects").stream().filter(c -> "1".equals(c.get("user_id"))).count();
        BaseQuickAdapter<?, ?> everything = Mine.page(pager, 0, R.id.recycler);
        // The first page holds 10 rows.
        waitFor(() -> everything.getData().size() == 10);
        Mine.row(Mine.list(pager, 0, R.id.recycler), 0);
        // The all > 10 part makes the wait fail outright if seeding left no second page.
        waitFor(() -> everything.getData().size() == all && all > 10);

        // Tab 5 (土货) asks for type 2 only: the tea.
        @SuppressWarnings("unchecked")
        BaseQuickAdapter<MyCollectionEntity, ?> goods = (BaseQuickAdapter<MyCollectionEntity, ?>) Mine.page(pager, 5, R.id.recycler);
        // Only one favourite has type 2; it opens the goods detail screen with id 201.
        waitFor(() -> goods.getData().size() == 1);
        assertEquals("2", goods.getData().get(0).type);
        Intent opened = Mine.click(screen, Mine.list(pager, 5, R.id.recycler), 0);
        assertEquals(GoodDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("201", opened.getStringExtra("p1"));

        @SuppressWarnings("unchecked")
        BaseQuickAdapter<MyCollectionEntity, ?> activities = (BaseQuickAdapter<MyCollectionEntity, ?>) Mine.page(pager, 2, R.id.recycler);
        // Tab 2 also holds a single favourite, which opens the activity detail screen with id 181.
        waitFor(() -> activities.getData().size() == 1);
        opened = Mine.click(screen, Mine.list(pager, 2, R.id.recycler), 0);
        assertEquals(ActivityDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("181", opened.getStringExtra("p1"));
    }

    @Test
    public void historyRowsOpenTheScreenOfTheirOwnType() {
        Mine.logIn("13800000001", "123456");
        HistoryActivity screen = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        ViewPager pager = screen.findViewById(R.id.view_pager);
        @SuppressWarnings("unchecked")
        BaseQuickAdapter<TripEntity.ComplexListBean, ?> viewed =
                (BaseQuickAdapter<TripEntity.ComplexListBean, ?>) Mine.page(pager, 0, R.id.recycler);
        // The expected count is user 1's rows in the views table.
        long views = server.store.table("views").stream().filter(v -> "1".equals(v.get("user_id"))).count();
        waitFor(() -> viewed.getData().size() == views);

        // Maps each type code from 1 to 6 to the simple class name of the screen that rows of that
        // type must open.
        Map<String, String> screens = new HashMap<>();
        screens.put("1", "ActivityDetailActivity");
        screens.put("2", "GoodDetailActivity");
        screens.put("3", "FoodDetailActivity");
        screens.put("4", "HomeStayDetailActivity");
        screens.put("5", "LandscapeActivity");
        screens.put("6", "TrendsDetailActivity");
        RecyclerView list = Mine.list(pager, 0, R.id.recycler);
        for (int i = 0; i < viewed.getData().size(); i++) {
            TripEntity.ComplexListBean row = viewed.getData().get(i);
            Intent opened = Mine.click(screen, list, i);
            // The class name is cut to its simple name. The row's type is the assertion message,
            // so a failure names the type, and an unmapped type fails against null.
            assertEquals(row.type, screens.get(row.type), opened.getComponent().getShortClassName().replaceAll(".*\\.", ""));
            // Each row passes its own id as the p1 extra.
            assertEquals(row.id, opened.getStringExtra("p1"));
        }

        @SuppressWarnings("unchecked")
        BaseQuickAdapter<TripEntity.ComplexListBean, ?> liked =
                (BaseQuickAdapter<TripEntity.ComplexListBean, ?>) Mine.page(pager, 1, R.id.recycler);
        // The liked tab lists one row, with id 601.
        waitFor(() -> liked.getData().size() == 1);
        assertEquals("601", liked.getData().get(0).id);
    }
}
