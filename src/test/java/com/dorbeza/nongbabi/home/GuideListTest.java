/*
 * Tests the "more" guide list screen, where the extra `p1` picks the category: 5 gives the scenery
 * list and 3 gives the food list. Each test waits for the first load to reach a count taken from
 * the matching server table, then acts on the screen. One test searches by keyword and opens the
 * single match. The other confirms the price filter with no range and checks that the list is
 * loaded again from the server.
 */
package com.dorbeza.nongbabi.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorbeza.nongbabi.AppTestBase;
import com.dorbeza.nongbabi.R;
import com.dorbeza.nongbabi.ui.home.activity.GuideListActivity;
import com.dorbeza.nongbabi.ui.landscape.activity.LandscapeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** The "more" guide lists (api/Guide/*): keyword, tags, item clicks. */
public class GuideListTest extends AppTestBase {

    @Test
    public void sceneryListFiltersByKeywordAndOpensTheSpot() {
        GuideListActivity activity = Robolectric.buildActivity(GuideListActivity.class,
                new Intent().putExtra("p1", 5)).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // The first load holds at most 10 rows, so the expected count is capped at 10 trips.
        int trips = Math.min(10, server.store.table("trips").size());
        waitFor(() -> adapter.getData().size() == trips);

        EditText box = activity.findViewById(R.id.edt_search);
        box.setText("断桥");
        // The search runs only on the keyboard's search action, not on each typed character.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> adapter.getData().size() == 1);
        // Waits until row 0 is laid out; without this, the view holder looked up next can still be
        // null.
        HomeTest.row(list, 0, R.id.tv_title);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent spot = shadowOf(activity).getNextStartedActivity();
        assertEquals(LandscapeActivity.class.getName(), spot.getComponent().getClassName());
        // The spot id travels as a string extra; "502" is the trip that the keyword matches.
        assertEquals("502", spot.getStringExtra("p1"));
    }

    @Test
    public void priceFilterConfirmedWithNoPriceReloadsTheWholeList() {
        GuideListActivity activity = Robolectric.buildActivity(GuideListActivity.class,
                new Intent().putExtra("p1", 3)).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // No cap of 10 is applied here, so the expected count assumes the whole foods table
        // arrives in the first load.
        int foods = server.store.table("foods").size();
        waitFor(() -> adapter.getData().size() == foods);

        // The row is removed on the server only, so a count of `foods - 1` can come only from a
        // new request and not from the rows already shown.
        server.store.table("foods").remove(0); // the reload shows it
        activity.findViewById(R.id.tv_filter_tag).performClick();
        Dialog popup = ShadowDialog.getLatestDialog();
        popup.findViewById(R.id.tv_sure).performClick(); // no price range picked
        waitFor(() -> adapter.getData().size() == foods - 1);
        // Confirming the filter also closes the popup.
        assertFalse(popup.isShowing());
    }
}
