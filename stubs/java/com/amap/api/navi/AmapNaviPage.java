// Stand-in for AMap navi SDK AmapNaviPage: instead of opening the vendor's route page, works out the route between the given points (start null = the phone's place from amap.latitude / amap.longitude) and starts GPS guidance, reporting through the callback on the main looper; a bad point fails the route and leaves the page.
package com.amap.api.navi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.model.Poi;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.NaviLatLng;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AmapNaviPage {
    private static final int NAVI_TYPE_GPS = 1;
    private static final int PAGE_ROUTE = 0;
    private static AmapNaviPage instance;

    private final Handler main = new Handler(Looper.getMainLooper());

    public static synchronized AmapNaviPage getInstance() {
        if (instance == null) instance = new AmapNaviPage();
        return instance;
    }

    /**
     * Opens no activity, unlike the SDK, which shows its route page; params.type is ignored.
     */
    public void showRouteActivity(Context context, final AmapNaviParams params, final INaviInfoCallback callback) {
        if (callback == null) return;
        if (context == null || params == null) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    callback.onInitNaviFailure();
                }
            });
            return;
        }
        List<NaviLatLng> ways = new ArrayList<>();
        if (params.ways != null) {
            for (Poi p : params.ways) ways.add(point(p));
        }
        final List<NaviLatLng> points = new ArrayList<>();
        final int error = AMapNavi.collect(Collections.singletonList(params.start == null ? here() : point(params.start)),
                Collections.singletonList(point(params.end)), ways, points);
        final int[] ids = error == 0 ? new int[]{AMapNavi.nextRouteId()} : new int[0];
        main.post(new Runnable() {
            @Override
            public void run() {
                if (error != 0) {
                    callback.onCalculateRouteFailure(error);
                    callback.onExitPage(PAGE_ROUTE);
                    return;
                }
                callback.onCalculateRouteSuccess(ids);
                callback.onStartNavi(NAVI_TYPE_GPS);
                callback.onLocationChange(new AMapNaviLocation(points.get(0), System.currentTimeMillis()));
            }
        });
    }

    private static NaviLatLng point(Poi poi) {
        return poi == null || poi.getCoordinate() == null ? null
                : new NaviLatLng(poi.getCoordinate().latitude, poi.getCoordinate().longitude);
    }

    /**
     * The start comes from the amap.latitude and amap.longitude system properties here, not from
     * the device's location as in the SDK.
     */
    private static NaviLatLng here() {
        try {
            return new NaviLatLng(Double.parseDouble(System.getProperty("amap.latitude")),
                    Double.parseDouble(System.getProperty("amap.longitude")));
        } catch (RuntimeException e) {
            return null;
        }
    }
}
