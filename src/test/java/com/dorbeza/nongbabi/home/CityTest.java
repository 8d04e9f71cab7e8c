/*
 * Tests the city picker screen against the app's test server and the location given through two
 * system properties. One test sets a position, picks a city out of the filtered list and checks
 * that the home page, the saved preference and the app's latitude all follow it. The other test
 * types into the search box and checks which cities each kind of key leaves in the list. The
 * `names` helper reads the list through its adapter so both tests compare plain city names.
 */
package com.dorbeza.nongbabi.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.dorbeza.nongbabi.AppTestBase;
import com.dorbeza.nongbabi.R;
import com.dorbeza.nongbabi.app.AppConfig;
import com.dorbeza.nongbabi.ui.city.bean.CityItem;
import com.dorbeza.nongbabi.ui.home.activity.CityActivity;
import com.dorbeza.nongbabi.ui.main.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The city picker: pinyin-sorted list, search filter, current location, picking a city for the home page. */
public class CityTest extends AppTestBase {

    /**
     * Runs after each test so that a later test builds its screens with no position set;
     * `failedFixStillLoadsAndANewerVersionIsOffered` in `HomeTest` expects "未知" in that case.
     */
    @After
    public void clearPlace() {
        System.clearProperty("amap.latitude");
        System.clearProperty("amap.longitude");
    }

    /**
     * Returns the visible city names in list order, leaving out header rows.
     */
    static List<String> names(ListView list) {
        ListAdapter adapter = list.getAdapter();
        List<String> names = new ArrayList<>();
        // With headers added, the list's adapter counts the headers first, so adapter positions
        // start after them; starting at 0 would cast a header item to `CityItem`.
        for (int i = list.getHeaderViewsCount(); i < adapter.getCount(); i++) {
            names.add(((CityItem) adapter.getItem(i)).getName());
        }
        return names;
    }

    @Test
    public void pickingACityMovesTheHomePageThere() {
        MainActivity main = HomeTest.openHome();
        // The position must be set before the activity is built, because the located label is
        // filled from it.
        System.setProperty("amap.latitude", "30.2590");
        System.setProperty("amap.longitude", "120.1517");
        CityActivity city = Robolectric.buildActivity(CityActivity.class).setup().get();
        TextView located = city.findViewById(R.id.tv_tizhi);
        waitFor(() -> located.getText().length() > 0);
        assertTrue(located.getText().toString().startsWith("杭州市西湖区"));

        ListView list = city.findViewById(R.id.country_lvcountry);
        List<String> all = names(list);
        assertEquals("阿坝", all.get(0));
        ((EditText) city.findViewById(R.id.filter_edit)).setText("杭州");
        // `performItemClick` takes a list position, which includes the headers, so the header
        // count is added back to the index among names.
        int hangzhou = names(list).indexOf("杭州") + list.getHeaderViewsCount();
        list.performItemClick(null, hangzhou, 0);
        waitFor(() -> "杭州".equals(((TextView) main.findViewById(R.id.tv_city)).getText().toString()));
        // The choice is kept under `city_name` in the `city_prefs` preferences; the empty default
        // means a missing key fails the check.
        assertEquals("杭州", city.getSharedPreferences("city_prefs", Context.MODE_PRIVATE).getString("city_name", ""));
        // The tolerance of 0.2 accepts any latitude from 30.0 to 30.4, so only the city's rough
        // latitude is checked, not an exact number.
        assertEquals(30.2, Double.parseDouble(AppConfig.latitude), 0.2);
        // If the activity is already finishing, `waitFinished` is skipped; otherwise it waits for
        // the finish.
        assertTrue(city.isFinishing() || waitFinished(city));
    }

    /**
     * Returns true after the wait so that it can be the right-hand side of the `||` in an
     * assertion.
     */
    static boolean waitFinished(CityActivity city) {
        waitFor(city::isFinishing);
        return true;
    }

    @Test
    public void searchFiltersByProvinceCityTextPinyinAndCounty() {
        CityActivity city = Robolectric.buildActivity(CityActivity.class).setup().get();
        ListView list = city.findViewById(R.id.country_lvcountry);
        EditText box = city.findViewById(R.id.filter_edit);

        box.setText("浙江");          // a province lists its cities
        assertTrue(names(list).contains("杭州") && names(list).contains("温州") && !names(list).contains("苏州"));
        box.setText("杭州");          // a city lists itself and its counties
        assertTrue(names(list).contains("杭州") && names(list).contains("桐庐"));
        box.setText("州");            // part of a name
        assertTrue(names(list).contains("杭州") && names(list).contains("苏州") && !names(list).contains("宁波"));
        box.setText("nin");           // pinyin prefix
        assertTrue(names(list).contains("宁波") && !names(list).contains("杭州"));
        box.setText("桐");            // no city: counties starting with it
        assertTrue(names(list).contains("桐庐"));
        // A key that matches nothing empties the list and shows the warning toast.
        box.setText("xyz没有");
        assertEquals(0, names(list).size());
        assertEquals("您输入的关键字有误，请重新输入！", ShadowToast.getTextOfLatestToast());
        // Clearing the box brings back the whole list, which holds more than 300 entries.
        box.setText("");
        assertTrue(names(list).size() > 300);
    }
}
