/*
 * Seeds eight extra travellers for user "1" on the server and opens TravelActivity. It waits for a
 * first page and then for load-more to bring the list to 12. It then edits row 0 through
 * AddPeopleActivity, renames that traveller on the server and returns RESULT_OK. The list must
 * reload and show the new name.
 */
package com.dorbeza.nongbabi.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.dorbeza.nongbabi.AppTestBase;
import com.dorbeza.nongbabi.R;
import com.dorbeza.nongbabi.ui.activitydo.activity.AddPeopleActivity;
import com.dorbeza.nongbabi.ui.setting.activity.TravelActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.util.LinkedHashMap;
import java.util.Map;

/** The travellers list: paged, edited through AddPeopleActivity and reloaded on its return. */
public class TravelTest extends AppTestBase {

    /**
     * Re-arms the static ButterKnife click flag before each test.
     */
    @org.junit.Before
    public void rearm() throws Exception {
        SettingTest.rearmClicks();
    }

    @Test
    public void travellersArePagedAndReloadedAfterAnEdit() {
        SettingTest.logIn("13800000001", "123456");
        for (int i = 0; i < 8; i++) {
            Map<String, Object> t = new LinkedHashMap<>();
            // Ids "90" to "97" keep the seeded rows apart from the store's existing ones.
            t.put("travel_id", "9" + i);
            t.put("user_id", "1");
            t.put("name", "旅客" + i);
            t.put("code", "33010219900101000" + i);
            t.put("type", "1");
            server.store.table("travels").add(t);
        }
        TravelActivity activity = Robolectric.buildActivity(TravelActivity.class).setup().get();
        RecyclerView recycler = activity.findViewById(R.id.recycler);
        // Uses at least 10, since the item count may include rows beyond the data.
        waitFor(() -> recycler.getAdapter().getItemCount() >= 10);
        // Laying the list out binds rows, which triggers the second page load.
        SettingTest.row(recycler, 0);
        // 12 counts the 8 added here plus the rows the store already returns for this session.
        waitFor(() -> ((com.chad.library.adapter.base.BaseQuickAdapter) recycler.getAdapter()).getData().size() == 12);

        SettingTest.row(recycler, 0).findViewById(R.id.img_edit).performClick();
        ShadowActivity.IntentForResult edit = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(AddPeopleActivity.class.getName(), edit.intent.getComponent().getClassName());
        Bundle bundle = edit.intent.getBundleExtra("p1");
        // Row 0 is an existing traveller with id "11", not a seeded one; the bundle carries its id
        // and name.
        assertEquals("11", bundle.getString("p1"));
        assertEquals("张三", bundle.getString("p2"));

        // Renames on the server before returning, so only a real reload can show the new name.
        server.store.find("travels", "travel_id", "11").put("name", "张三丰");
        // RESULT_OK with no data is enough to make the list reload.
        shadowOf(activity).receiveResult(edit.intent, Activity.RESULT_OK, null);
        waitFor(() -> ((TextView) SettingTest.row(recycler, 0).findViewById(R.id.tv_name)).getText().toString().contains("张三丰"));
        // The reload has at least one full page again.
        assertTrue(((com.chad.library.adapter.base.BaseQuickAdapter) recycler.getAdapter()).getData().size() >= 10);
    }
}
