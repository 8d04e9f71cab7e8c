/*
 * Tests the home tab of `MainActivity` against the app's test server. The helpers here are shared
 * by the other home tests: `openHome` opens the main screen once the guide list has items, `logIn`
 * and `logOut` set and clear the token in both places the app reads it, `row` waits for a list
 * row, `withText` finds a view by its text, and `next` reads the activity that was started last.
 * The position comes from two system properties that are cleared after each test. The tests cover
 * the load after a location fix, the clicks that open other screens, the category and tag
 * switches, the version prompt, and the position headers added by the HTTP client.
 */
package com.dorbeza.nongbabi.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorbeza.nongbabi.AppTestBase;
import com.dorbeza.nongbabi.R;
import com.dorbeza.nongbabi.app.AppConfig;
import com.dorbeza.nongbabi.app.NongBaBiApp;
import com.dorbeza.nongbabi.dagger.modules.NetworkModule;
import com.dorbeza.nongbabi.data.DataManager;
import com.dorbeza.nongbabi.ui.activitydo.activity.ActivityLabelActivity;
import com.dorbeza.nongbabi.ui.home.activity.CityActivity;
import com.dorbeza.nongbabi.ui.home.activity.GuideListActivity;
import com.dorbeza.nongbabi.ui.landscape.activity.LandscapeActivity;
import com.dorbeza.nongbabi.ui.main.MainActivity;
import com.dorbeza.nongbabi.ui.search.activity.SearchActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The home tab (MainActivity tab 0): location, api/Index/index, guide categories and tags, clicks. */
public class HomeTest extends AppTestBase {

    @After
    public void clearPlace() {
        System.clearProperty("amap.latitude");
        System.clearProperty("amap.longitude");
    }

    /**
     * The version check compares the server's version with this `versionName`, so setting it makes
     * the prompt depend only on the `versions` table.
     */
    static MainActivity openHome() {
        // the installed version, as the manifest names it
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo("com.dorbeza.nongbabi").versionName = "1.0";
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView guide = main.findViewById(R.id.recycler);
        // Returns only once the guide list has at least one item.
        waitFor(() -> guide.getAdapter() != null && guide.getAdapter().getItemCount() > 0);
        return main;
    }

    /** Logs in through the server as the app does (api/Login/login, then the token where the app keeps it). */
    static void logIn(String mobile, String password) {
        // The token is stored in both `AppConfig` and the data manager, and `logOut` clears both.
        DataManager dataManager = NongBaBiApp.getInstance().getAppComponent().getDataManager();
        // `blockingFirst` waits for the login reply, so the token is set before the caller builds
        // any screen.
        String token = dataManager.login("1", mobile, password, "", "").blockingFirst().data.token;
        AppConfig.token = token;
        dataManager.setToken(token);
    }

    @After
    public void logOut() {
        AppConfig.token = "";
        NongBaBiApp.getInstance().getAppComponent().getDataManager().setToken("");
    }

    /** The view with the id in the list's row at the position, once that row is laid out. */
    static View row(RecyclerView list, int position, int id) {
        // Scrolls first, so a row beyond the screen gets a view holder at all.
        list.scrollToPosition(position);
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null
                && list.findViewHolderForAdapterPosition(position).itemView.findViewById(id) != null);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    /**
     * Depth-first search of the tree under `root`; it returns the first `TextView` whose whole
     * text equals `text`, or null if there is none.
     */
    static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Robolectric removes the intent it returns, so each call gives the next activity started and
     * null when there are none left.
     */
    static Intent next(android.app.Activity activity) {
        waitFor(() -> true);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void homeLoadsAfterTheLocationFixAndItsClicksOpenTheirScreens() {
        System.setProperty("amap.latitude", "30.2590");
        System.setProperty("amap.longitude", "120.1517");
        MainActivity main = openHome();
        assertEquals("西湖区", ((TextView) main.findViewById(R.id.tv_city)).getText().toString());
        // The set value "30.2590" is kept as "30.259", without the trailing zero.
        assertEquals("30.259", AppConfig.currentLatitude);
        int running = 0;
        for (Map<String, Object> a : server.store.table("activities")) {
            // The status may be stored as a number, so `2.0` becomes "2.0", then "2" after
            // `replace`, and still matches; only status 2 is counted.
            running += "2".equals(String.valueOf(a.get("status")).replace(".0", "")) ? 1 : 0;
        }
        assertEquals(main.getString(R.string.activity_number, running + ""),
                ((TextView) main.findViewById(R.id.tv_activity_number)).getText().toString());
        assertEquals("#春茶#", ((TextView) main.findViewById(R.id.tv_plate_left)).getText().toString());
        RecyclerView plates = main.findViewById(R.id.recycler_main_plate);
        assertEquals(4, plates.getAdapter().getItemCount());
        RecyclerView guide = main.findViewById(R.id.recycler);
        // Before a category is picked, the guide list shows every trip.
        assertEquals(server.store.table("trips").size(), guide.getAdapter().getItemCount());

        main.findViewById(R.id.tv_city).performClick();
        assertEquals(CityActivity.class.getName(), next(main).getComponent().getClassName());
        main.findViewById(R.id.tv_search).performClick();
        assertEquals(SearchActivity.class.getName(), next(main).getComponent().getClassName());
        main.findViewById(R.id.plate_left).performClick();
        Intent label = next(main);
        assertEquals(ActivityLabelActivity.class.getName(), label.getComponent().getClassName());
        assertEquals("11", label.getStringExtra("p1")); // 春茶 lists the tag 农事体验
        guide.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent spot = next(main);
        assertEquals(LandscapeActivity.class.getName(), spot.getComponent().getClassName());
        assertEquals("501", spot.getStringExtra("p1"));

        // 美食 reloads the guide through api/Index/country; its tags filter it; look-more passes the category
        withText(main.findViewById(R.id.magic_indicator), "美食").performClick();
        // The food rows replace the trips, so the count becomes the size of the foods table.
        waitFor(() -> guide.getAdapter().getItemCount() == server.store.table("foods").size());
        RecyclerView tags = main.findViewById(R.id.tag_recycler);
        // lays the tag list out again so its rows show the new tags
        tags.measure(View.MeasureSpec.makeMeasureSpec(tags.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(tags.getHeight(), View.MeasureSpec.EXACTLY));
        tags.layout(tags.getLeft(), tags.getTop(), tags.getRight(), tags.getBottom());
        assertEquals(2, tags.getAdapter().getItemCount());
        assertNotNull(withText(tags.findViewHolderForAdapterPosition(0).itemView, "杭帮菜"));
        tags.findViewHolderForAdapterPosition(0).itemView.performClick();
        waitFor(() -> guide.getAdapter().getItemCount() == 1);
        main.findViewById(R.id.look_more).performClick();
        Intent more = next(main);
        assertEquals(GuideListActivity.class.getName(), more.getComponent().getClassName());
        // Category 3 is the one `GuideListTest` uses to open the food list.
        assertEquals(3, more.getIntExtra("p1", 0));

        // pull-to-refresh goes back to 美景
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) main.findViewById(R.id.refresh)).autoRefresh();
        waitFor(() -> guide.getAdapter().getItemCount() == server.store.table("trips").size());
    }

    @Test
    public void failedFixStillLoadsAndANewerVersionIsOffered() {
        // A version far above the installed "1.0" makes the app offer an update.
        server.store.table("versions").get(0).put("version_num", "99.0.0");
        MainActivity main = openHome();
        // No position properties are set in this test, so locating fails and the city label shows
        // "未知".
        assertEquals("未知", ((TextView) main.findViewById(R.id.tv_city)).getText().toString());
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("修复已知问题", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void callsCarryTheKnownPositionInTheLatitudeAndLongitudeHeaders() throws Exception {
        List<okhttp3.Request> sent = new ArrayList<>();
        // The recording interceptor is added as a network interceptor, so it sees requests after
        // the module's client has added its headers.
        okhttp3.OkHttpClient client = new NetworkModule(server.endPoint()).provideOkHttpClient(
                new okhttp3.OkHttpClient.Builder().addNetworkInterceptor(chain -> {
                    sent.add(chain.request());
                    return chain.proceed(chain.request());
                }));
        okhttp3.Request index = new okhttp3.Request.Builder().url(server.endPoint() + "api/Index/index").build();
        // "0" is what the home screen keeps when locating fails
        AppConfig.latitude = "0";
        AppConfig.longitude = "0";
        client.newCall(index).execute().close();
        AppConfig.latitude = "30.259";
        AppConfig.longitude = "120.1517";
        client.newCall(index).execute().close();
        // The values are reset before the checks, so a failed assertion cannot leave a position
        // for later tests.
        AppConfig.latitude = "0";
        AppConfig.longitude = "0";
        assertNull(sent.get(0).header("latitude"));
        assertNull(sent.get(0).header("longitude"));
        assertEquals("30.259", sent.get(1).header("latitude"));
        assertEquals("120.1517", sent.get(1).header("longitude"));
    }

    @Test
    public void sameVersionOffersNoUpdate() {
        // The `versions` table is left as it is, so the server's version is not newer than "1.0".
        MainActivity main = openHome();
        waitFor(() -> true);
        assertNull(ShadowDialog.getLatestDialog());
    }
}
