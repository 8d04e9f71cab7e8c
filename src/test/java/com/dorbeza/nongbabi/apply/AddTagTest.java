/*
 * Tests AddTagActivity's place picker. It lists places within 1000 m of AppConfig's latitude and
 * longitude, nearest first. An IME search action replaces the list with keyword results, and a
 * blank keyword keeps the nearby list. Clicking a row finishes at once with code 200 and returns
 * longitude, latitude, province, city, district and title in p1 to p6. AppConfig's fields are
 * static and shared across tests, so the keyword test puts back the three it changes in a finally.
 */
package com.dorbeza.nongbabi.apply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.amap.api.services.core.PoiItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorbeza.nongbabi.AppTestBase;
import com.dorbeza.nongbabi.R;
import com.dorbeza.nongbabi.app.AppConfig;
import com.dorbeza.nongbabi.ui.apply.activity.AddTagActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

public class AddTagTest extends AppTestBase {

    /**
     * The adapter's own data list, so reads see what the screen currently shows.
     */
    @SuppressWarnings("unchecked")
    private static List<PoiItem> rows(RecyclerView list) {
        return ((BaseQuickAdapter<PoiItem, ?>) list.getAdapter()).getData();
    }

    @Test
    public void placesNearbyThenByKeywordAndThePickGoesBackWith200() {
        ApplyTestSupport.logIn("13800000001", "123456");
        // Saved before pickAt changes them and restored even if an assertion fails.
        String[] kept = {AppConfig.latitude, AppConfig.longitude, AppConfig.city};
        try {
            pickAt();
        } finally {
            AppConfig.latitude = kept[0];
            AppConfig.longitude = kept[1];
            AppConfig.city = kept[2];
        }
    }

    @Test
    public void aBlankSearchKeepsTheNearbyPlaces() {
        // Coordinates must be set before the screen is built, since the nearby search runs at
        // startup.
        AppConfig.latitude = "30.2467";
        AppConfig.longitude = "120.1485";
        AddTagActivity activity = Robolectric.buildActivity(AddTagActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler);
        waitFor(() -> !rows(list).isEmpty());
        List<PoiItem> nearby = new ArrayList<>(rows(list));

        // a single space: the place search answers no result (invalid parameter)
        ((EditText) activity.findViewById(R.id.edit_search)).setText(" ");
        // Idling lets any text-change handling run; the screen stays open and the list is
        // unchanged.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());
        // Compared with the copy taken earlier, not the live list.
        assertEquals(nearby, rows(list));
    }

    private void pickAt() {
        AppConfig.latitude = "30.2467";
        AppConfig.longitude = "120.1485";
        AppConfig.city = "杭州市";
        AddTagActivity activity = Robolectric.buildActivity(AddTagActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler);
        waitFor(() -> !rows(list).isEmpty());
        assertEquals("西湖风景名胜区", rows(list).get(0).getTitle()); // nearest first
        for (PoiItem item : rows(list)) {
            assertTrue(item.getDistance() <= 1000);
        }

        EditText search = activity.findViewById(R.id.edit_search);
        search.setText("雷峰");
        // The search is started by the IME search action, not by the text change.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> rows(list).size() == 1);
        PoiItem place = rows(list).get(0);
        assertEquals("雷峰塔景区", place.getTitle());

        list.measure(0, 0);
        // Layout gives the list children, so getChildAt(0) is the first row.
        list.layout(0, 0, 1000, 2000);
        ApplyTestSupport.click(list.getChildAt(0));
        // Checked without waitFor: the click sets the result and finishes during the same idle.
        assertTrue(activity.isFinishing());
        assertEquals(200, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        // Longitude comes back in p1 and latitude in p2.
        assertEquals("120.1488", result.getStringExtra("p1"));
        assertEquals("30.2311", result.getStringExtra("p2"));
        assertEquals("浙江省", result.getStringExtra("p3"));
        assertEquals("杭州市", result.getStringExtra("p4"));
        assertEquals("西湖区", result.getStringExtra("p5"));
        assertEquals("雷峰塔景区", result.getStringExtra("p6"));
    }
}
