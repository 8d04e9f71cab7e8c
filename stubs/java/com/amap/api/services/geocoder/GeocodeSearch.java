// Stand-in for AMap search SDK GeocodeSearch: geocodes and reverse-geocodes against the places in amap-pois.tsv.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiTable;

import java.util.ArrayList;
import java.util.List;

public class GeocodeSearch {
    public static final String AMAP = "autonavi";
    public static final String GPS = "gps";
    static final int SUCCESS = 1000;
    static final int INVALID_PARAMETER = 1901;
    /** Beyond this the nearest known place says nothing about the administrative area. */
    private static final double REGION_METERS = 50000;

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private OnGeocodeSearchListener listener;

    /**
     * The context is ignored here, whereas the SDK uses it to reach its search service.
     */
    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(final RegeocodeQuery query) {
        // The lookup itself runs on the main thread when this posted task runs, whereas the SDK
        // searches on a worker thread and only delivers the callback on the main thread.
        main.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) return;
                LatLonPoint p = query == null ? null : query.getPoint();
                if (p == null || Double.isNaN(p.getLatitude()) || Math.abs(p.getLatitude()) > 90
                        || Double.isNaN(p.getLongitude()) || Math.abs(p.getLongitude()) > 180) {
                    listener.onRegeocodeSearched(null, INVALID_PARAMETER);
                    return;
                }
                // Only the point and radius reach the lookup; the query's coordinate type (AMAP or
                // GPS) is ignored, whereas the SDK treats GPS input as a different coordinate
                // system from its own.
                listener.onRegeocodeSearched(new RegeocodeResult(query, regeocode(p, query.getRadius())), SUCCESS);
            }
        });
    }

    public void getFromLocationNameAsyn(final GeocodeQuery query) {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) return;
                String name = query == null || query.getLocationName() == null ? "" : query.getLocationName().trim();
                if (name.isEmpty()) {
                    listener.onGeocodeSearched(null, INVALID_PARAMETER);
                    return;
                }
                listener.onGeocodeSearched(new GeocodeResult(query, geocode(name, query.getCity())), SUCCESS);
            }
        });
    }

    private static RegeocodeAddress regeocode(LatLonPoint p, float radius) {
        double lat = p.getLatitude(), lon = p.getLongitude();
        PoiTable.Entry e = PoiTable.inService(lat, lon) ? PoiTable.nearest(lat, lon) : null;
        if (e == null || e.distanceTo(lat, lon) > REGION_METERS) {
            return new RegeocodeAddress("", "", "", "", "");
        }
        String format = e.province + e.city + e.district + e.township;
        if (e.distanceTo(lat, lon) <= radius) {
            format += e.street + e.number + e.name;
        }
        return new RegeocodeAddress(format, e.province, e.city, e.district, e.township);
    }

    private static List<GeocodeAddress> geocode(String name, String city) {
        List<PoiTable.Entry> scope = new ArrayList<>();
        for (PoiTable.Entry e : PoiTable.all()) {
            if (city == null || city.trim().isEmpty() || names(city.trim(), e.city) || names(city.trim(), e.province)) {
                scope.add(e);
            }
        }
        // A name that is an area (杭州 / 杭州市 / 西湖区) answers with the center of its known places.
        List<GeocodeAddress> found = center(scope, name, true);
        if (!found.isEmpty()) return found;
        for (PoiTable.Entry e : scope) {
            if (name.contains(e.name) || (name.length() >= 2 && e.name.contains(name))) {
                found.add(new GeocodeAddress(new LatLonPoint(e.latitude, e.longitude)));
            }
        }
        if (!found.isEmpty()) return found;
        // No place of that name: the finest area the text mentions.
        return center(scope, name, false);
    }

    private static List<GeocodeAddress> center(List<PoiTable.Entry> scope, String name, boolean exact) {
        List<GeocodeAddress> found = new ArrayList<>();
        for (int level = 0; level < 3; level++) {
            double lat = 0, lon = 0;
            int n = 0;
            for (PoiTable.Entry e : scope) {
                String area = level == 0 ? e.district : level == 1 ? e.city : e.province;
                if (exact ? isArea(name, area) : names(name, area)) {
                    lat += e.latitude;
                    lon += e.longitude;
                    n++;
                }
            }
            if (n > 0) {
                found.add(new GeocodeAddress(new LatLonPoint(lat / n, lon / n)));
                return found;
            }
        }
        return found;
    }

    /** True when the text is the area's name, with or without its one-character suffix. */
    private static boolean isArea(String text, String area) {
        return area != null && !area.isEmpty() && (area.equals(text)
                || (area.length() == text.length() + 1 && area.startsWith(text)));
    }

    /** True when the text names the area, with or without its suffix (杭州 / 杭州市). */
    private static boolean names(String text, String area) {
        if (area == null || area.isEmpty()) return false;
        return text.contains(area) || (text.length() >= 2 && area.startsWith(text));
    }
}
