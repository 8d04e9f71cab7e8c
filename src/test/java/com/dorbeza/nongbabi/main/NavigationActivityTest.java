/*
 * Opens NavigationActivity with start and end points in the p1 and p2 extras. A dynamic proxy,
 * registered as an AMapNavi listener, records which callbacks the navigation engine invokes. A
 * routable pair must produce a route success followed by navigation start; an end at (0, 0) must
 * produce a route failure and no start.
 */
package com.dorbeza.nongbabi.main;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.model.NaviLatLng;
import com.dorbeza.nongbabi.AppTestBase;
import com.dorbeza.nongbabi.ui.main.activity.NavigationActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Proxy;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The navigation screen: calculates the drive route between p1 and p2 and starts navigation on success. */
public class NavigationActivityTest extends AppTestBase {

    @Test
    public void aRouteBetweenTwoPlacesStartsNavigationAndAnUnroutableOneDoesNot() {
        List<String> calls = new CopyOnWriteArrayList<>();
        AMapNavi.getInstance(RuntimeEnvironment.getApplication()).addAMapNaviListener((AMapNaviListener)
                Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{AMapNaviListener.class},
                        (proxy, method, args) -> {
                            calls.add(method.getName());
                            // The proxy implements every listener method at once. Boolean
                            // callbacks answer false and all others get null, which void callbacks
                            // ignore.
                            return method.getReturnType() == boolean.class ? false : null;
                        }));

        open(new NaviLatLng(39.9042, 116.4074), new NaviLatLng(31.2304, 121.4737));
        assertTrue(calls.contains("onCalculateRouteSuccess"));
        assertTrue(calls.contains("onStartNavi"));

        // The listener stays registered on the shared AMapNavi instance, so the list is emptied to
        // keep the first route's calls from satisfying the second check.
        calls.clear();
        open(new NaviLatLng(39.9042, 116.4074), new NaviLatLng(0, 0));
        assertTrue(calls.contains("onCalculateRouteFailure"));
        assertFalse(calls.contains("onStartNavi"));
    }

    private static void open(NaviLatLng start, NaviLatLng end) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NavigationActivity.class)
                .putExtra("p1", start).putExtra("p2", end);
        try (ActivityController<NavigationActivity> controller =
                     Robolectric.buildActivity(NavigationActivity.class, intent).setup()) {
            // Idling the main looper runs the route callbacks before the try block closes the
            // controller.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
