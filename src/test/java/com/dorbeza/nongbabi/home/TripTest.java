/*
 * Drives the trip tab of MainActivity and checks its lists against the stub server's store. Each
 * list is a TripScrollFragment nested in a tab fragment's child fragment manager and found by its
 * param1 argument, and list() polls until that fragment's view exists. One test checks paging, the
 * filter bar and the login panel per list type. The other checks that goods, food and homestay
 * rows each open their own detail screen with the row's id passed as p1.
 */
package com.dorbeza.nongbabi.home;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorbeza.nongbabi.AppTestBase;
import com.dorbeza.nongbabi.R;
import com.dorbeza.nongbabi.data.entity.TripEntity;
import com.dorbeza.nongbabi.ui.food.activity.FoodDetailActivity;
import com.dorbeza.nongbabi.ui.good.activity.GoodDetailActivity;
import com.dorbeza.nongbabi.ui.homestay.activity.HomeStayDetailActivity;
import com.dorbeza.nongbabi.ui.main.MainActivity;
import com.dorbeza.nongbabi.ui.trip.fragment.TripScrollFragment;

import org.junit.Test;

import java.util.List;

/** The trip tab (MainActivity tab 1): list types from api/Travel/index, filter bar, login panel. */
public class TripTest extends AppTestBase {

    static View list(MainActivity main, int param) {
        waitFor(() -> find(main, param) != null);
        return find(main, param);
    }

    static View find(MainActivity main, int param) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Searches one level deep, and only into fragments that are added: each top-level
            // fragment's child fragments are scanned for the matching TripScrollFragment.
            if (f.isAdded() && f.getChildFragmentManager() != null) {
                for (Fragment c : f.getChildFragmentManager().getFragments()) {
                    if (c instanceof TripScrollFragment && c.getArguments().getInt("param1") == param) {
                        // The view is null until the child fragment has created it, so list()
                        // keeps polling.
                        return c.getView();
                    }
                }
            }
        }
        return null;
    }

    @Test
    public void tripTabListsByTypeAndTheFollowListNeedsALogin() {
        MainActivity main = HomeTest.openHome();
        main.findViewById(R.id.rbtn_main_trip).performClick();
        // 推荐 opens first: everything, ten at a time
        View recommended = list(main, 1);
        RecyclerView rows = recommended.findViewById(R.id.recycler);
        waitFor(() -> ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().size() == 10);
        assertEquals(View.GONE, recommended.findViewById(R.id.parent_filter).getVisibility());
        // 关注 without a login shows the login panel
        View follow = list(main, 0);
        waitFor(() -> follow.findViewById(R.id.parent_not_login).getVisibility() == View.VISIBLE);
        // 景点 shows the filter bar and the scenic spots
        ((ViewPager) recommended.getParent()).setCurrentItem(3);
        View scenery = list(main, 2);
        RecyclerView spots = scenery.findViewById(R.id.recycler);
        // The expected size is capped at the page size of ten, so a store with fewer scenic spots
        // still matches.
        waitFor(() -> ((BaseQuickAdapter<?, ?>) spots.getAdapter()).getData().size()
                == Math.min(10, server.store.table("trips").size()));
        assertEquals(View.VISIBLE, scenery.findViewById(R.id.parent_filter).getVisibility());
    }

    @Test
    public void goodsFoodAndHomestayRowsOpenTheirOwnDetailScreens() {
        // the newest items lead 推荐's first page
        for (String table : new String[]{"goods", "foods", "homestays"}) {
            // A far-future add_time on the first row of each table puts a row of every one of
            // these types inside the ten rows first loaded.
            server.store.table(table).get(0).put("add_time", "2099-01-01 08:00:00");
        }
        MainActivity main = HomeTest.openHome();
        main.findViewById(R.id.rbtn_main_trip).performClick();
        RecyclerView rows = list(main, 1).findViewById(R.id.recycler);
        List<?> data = ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData();
        waitFor(() -> data.size() == 10);
        Class<?>[] screens = {GoodDetailActivity.class, FoodDetailActivity.class, HomeStayDetailActivity.class};
        // Item types 2, 3 and 4 map to screens[type - 2]: goods, food and homestay. The while loop
        // finds the first row of each type and relies on that type being among the loaded rows.
        for (int type = 2; type <= 4; type++) {
            int position = 0;
            while (((TripEntity.ComplexListBean) data.get(position)).getItemType() != type) {
                position++;
            }
            // The returned view is not used. The call comes before
            // findViewHolderForAdapterPosition, which returns null for a row with no bound holder.
            HomeTest.row(rows, position, R.id.tv_title);
            rows.findViewHolderForAdapterPosition(position).itemView.performClick();
            Intent next = HomeTest.next(main);
            assertEquals(screens[type - 2].getName(), next.getComponent().getClassName());
            // The detail screen must get the clicked row's id in the p1 extra.
            assertEquals(((TripEntity.ComplexListBean) data.get(position)).id, next.getStringExtra("p1"));
        }
    }
}
