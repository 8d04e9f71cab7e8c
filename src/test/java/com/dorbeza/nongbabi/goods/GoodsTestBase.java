package com.dorbeza.nongbabi.goods;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;

import com.dorbeza.nongbabi.AppTestBase;
import com.dorbeza.nongbabi.app.AppConfig;
import com.dorbeza.nongbabi.app.NongBaBiApp;
import com.dorbeza.nongbabi.data.DataManager;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Logs in as the seeded user, clicks, and reads orders back from the stub server's store. */
abstract class GoodsTestBase extends AppTestBase {

    /** Logs in as user 1 (120 integral points) the way the login screen does. */
    static void login() {
        DataManager dataManager = NongBaBiApp.getInstance().getAppComponent().getDataManager();
        String token = dataManager.login("1", "13800000001", "123456", "", "").blockingFirst().data.token;
        AppConfig.token = token;
        dataManager.setToken(token);
    }

    /** A click, then the looper runs (ButterKnife's debounce re-enables clicks on it). */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void clickRow(RecyclerView recycler, int position) {
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        recycler.layout(0, 0, 1080, 1920);
        click(recycler.findViewHolderForAdapterPosition(position).itemView);
    }

    /** The text of a view the screen bound to a field (ids can repeat inside its tab pages). */
    static String bound(Object screen, String field) {
        try {
            java.lang.reflect.Field f = screen.getClass().getDeclaredField(field);
            f.setAccessible(true);
            return ((android.widget.TextView) f.get(screen)).getText().toString();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    static PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    static boolean stored(String table, String field1, String value1, String field2, String value2) {
        for (Map<String, Object> row : server.store.table(table)) {
            if (value1.equals(String.valueOf(row.get(field1))) && value2.equals(String.valueOf(row.get(field2)))) {
                return true;
            }
        }
        return false;
    }

    /** The orders placed through the app (the seed's other orders left aside). */
    static List<Map<String, Object>> orders(String kind) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> order : server.store.table("orders")) {
            if (kind.equals(order.get("kind")) && order.containsKey("total_money")) {
                list.add(order);
            }
        }
        return list;
    }
}
