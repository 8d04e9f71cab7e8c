// Stand-in for AMap navi SDK AMapNavi: "calculates" a drive route as the straight legs between the given points and reports route, start and progress to its listeners on the main looper (emulated trips also arrive).
package com.amap.api.navi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.NaviInfo;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.services.core.PoiTable;

import java.util.ArrayList;
import java.util.List;

public class AMapNavi {
    static final int ERROR_START_POINT = 3;
    static final int ERROR_END_POINT = 6;
    static final int ERROR_WAY_POINT = 21;
    private static final int NAVI_TYPE_EMULATOR = 2;

    private static AMapNavi instance;
    private static int lastRouteId;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<AMapNaviListener> listeners = new ArrayList<>();
    private int emulatorSpeed = 60;
    private List<NaviLatLng> route;

    private AMapNavi() {
    }

    /**
     * The context is ignored here; the SDK uses it to set up navigation.
     */
    public static synchronized AMapNavi getInstance(Context context) {
        if (instance == null) instance = new AMapNavi();
        return instance;
    }

    public void addAMapNaviListener(final AMapNaviListener listener) {
        if (listener == null || listeners.contains(listener)) return;
        listeners.add(listener);
        main.post(new Runnable() {
            @Override
            public void run() {
                if (listeners.contains(listener)) listener.onInitNaviSuccess();
            }
        });
    }

    public void removeAMapNaviListener(AMapNaviListener listener) {
        listeners.remove(listener);
    }

    /** km/h of an emulated trip. */
    public void setEmulatorNaviSpeed(int speed) {
        emulatorSpeed = speed;
    }

    /** Strategy flags; avoiding highways and preferring them cannot both be asked. */
    public int strategyConvert(boolean avoidCongestion, boolean avoidHighway, boolean avoidCost,
                               boolean prioritiseHighway, boolean multipleRoute) {
        if (avoidHighway && prioritiseHighway) {
            throw new IllegalArgumentException("avoidHighway and prioritiseHighway cannot both be true");
        }
        // Answers plain bit flags, whereas the SDK turns the same choices into its own strategy
        // codes.
        return (avoidCongestion ? 1 : 0) | (avoidHighway ? 2 : 0) | (avoidCost ? 4 : 0)
                | (prioritiseHighway ? 8 : 0) | (multipleRoute ? 16 : 0);
    }

    /**
     * The strategy is ignored and the route is straight legs between the points, whereas the SDK
     * plans a road route over the network.
     */
    public boolean calculateDriveRoute(List<NaviLatLng> from, List<NaviLatLng> to, List<NaviLatLng> wayPoints,
                                       int strategy) {
        final List<NaviLatLng> points = new ArrayList<>();
        final int error = collect(from, to, wayPoints, points);
        final int[] ids = error == 0 ? new int[]{nextRouteId()} : new int[0];
        route = error == 0 ? points : null;
        for (final AMapNaviListener l : new ArrayList<>(listeners)) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    if (error == 0) {
                        l.onCalculateRouteSuccess(ids);
                        l.onCalculateRouteSuccess(new AMapCalcRouteResult(0, ids));
                    } else {
                        l.onCalculateRouteFailure(error);
                        l.onCalculateRouteFailure(new AMapCalcRouteResult(error, ids));
                    }
                }
            });
        }
        return true;
    }

    public boolean startNavi(final int naviType) {
        final List<NaviLatLng> r = route;
        if (r == null) return false;
        final int length = (int) Math.round(length(r));
        final int seconds = emulatorSpeed > 0 ? Math.round(length / (emulatorSpeed / 3.6f)) : 0;
        for (final AMapNaviListener l : new ArrayList<>(listeners)) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    l.onStartNavi(naviType);
                    l.onLocationChange(new AMapNaviLocation(r.get(0), System.currentTimeMillis()));
                    l.onNaviInfoUpdate(new NaviInfo(length, seconds));
                }
            });
            // An emulated trip jumps to the end after the computed time instead of moving along
            // the route as the SDK's emulator does; GPS guidance reports only the start point.
            if (naviType == NAVI_TYPE_EMULATOR) {
                main.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        l.onLocationChange(new AMapNaviLocation(r.get(r.size() - 1), System.currentTimeMillis()));
                        l.onNaviInfoUpdate(new NaviInfo(0, 0));
                        l.onArriveDestination();
                        l.onEndEmulatorNavi();
                    }
                }, seconds * 1000L);
            }
        }
        return true;
    }

    /** Puts start, way points and end into points; answers 0 or the route error code. */
    static int collect(List<NaviLatLng> from, List<NaviLatLng> to, List<NaviLatLng> ways, List<NaviLatLng> points) {
        NaviLatLng start = from == null || from.isEmpty() ? null : from.get(0);
        NaviLatLng end = to == null || to.isEmpty() ? null : to.get(to.size() - 1);
        if (!valid(start)) return ERROR_START_POINT;
        if (!valid(end)) return ERROR_END_POINT;
        points.add(start);
        if (ways != null) {
            for (NaviLatLng w : ways) {
                if (!valid(w)) return ERROR_WAY_POINT;
                points.add(w);
            }
        }
        points.add(end);
        return 0;
    }

    static double length(List<NaviLatLng> points) {
        double m = 0;
        for (int i = 1; i < points.size(); i++) {
            NaviLatLng a = points.get(i - 1), b = points.get(i);
            m += PoiTable.distance(a.getLatitude(), a.getLongitude(), b.getLatitude(), b.getLongitude());
        }
        return m;
    }

    static int nextRouteId() {
        return ++lastRouteId;
    }

    private static boolean valid(NaviLatLng p) {
        return p != null && PoiTable.inService(p.getLatitude(), p.getLongitude());
    }
}
