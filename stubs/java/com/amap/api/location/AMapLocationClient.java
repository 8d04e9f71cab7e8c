// Stand-in for AMap location SDK AMapLocationClient: reports the place set in system properties amap.latitude, amap.longitude, amap.province, amap.city, amap.district, amap.address (error 13 when amap.latitude is unset), on the main looper, once or every interval as the option asks.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.PoiTable;

public class AMapLocationClient {
    /** Street, number and area name come from a known place this close to the fix. */
    private static final double STREET_METERS = 1000;

    private final Handler main = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean started;
    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            if (!started) return;
            AMapLocationClientOption o = option;
            if (o.once()) started = false;
            else main.postDelayed(this, o.interval());
            if (listener != null) listener.onLocationChanged(locate(o.needAddress()));
        }
    };

    /**
     * The context is ignored in this stub, unlike AMap's client, which uses it to reach the
     * device's location services.
     */
    public AMapLocationClient(Context context) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option == null ? new AMapLocationClientOption() : option;
    }

    public void startLocation() {
        main.removeCallbacks(report);
        started = true;
        main.post(report);
    }

    public void stopLocation() {
        started = false;
        main.removeCallbacks(report);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private static AMapLocation locate(boolean needAddress) {
        AMapLocation loc = new AMapLocation("lbs");
        String lat = System.getProperty("amap.latitude");
        String lon = System.getProperty("amap.longitude");
        double la, lo;
        try {
            la = Double.parseDouble(lat.trim());
            lo = lon == null || lon.trim().isEmpty() ? Double.NaN : Double.parseDouble(lon.trim());
        } catch (RuntimeException e) {
            la = lo = Double.NaN;
        }
        if (Double.isNaN(la) || Double.isNaN(lo)) {
            loc.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_NOWIFIANDAP);
            loc.setErrorInfo("定位失败，没有可用的位置来源 (amap.latitude / amap.longitude unset)");
            return loc;
        }
        loc.setLatitude(la);
        loc.setLongitude(lo);
        // Accuracy is fixed at 30 metres and the time is the host's clock, unlike AMap, which
        // reports each fix's measured accuracy and time.
        loc.setAccuracy(30f);
        loc.setTime(System.currentTimeMillis());
        if (!needAddress) return loc;
        PoiTable.Entry near = PoiTable.nearest(la, lo);
        boolean close = near != null && near.distanceTo(la, lo) <= STREET_METERS;
        loc.setProvince(System.getProperty("amap.province", close ? near.province : ""));
        loc.setCity(System.getProperty("amap.city", close ? near.city : ""));
        loc.setDistrict(System.getProperty("amap.district", close ? near.district : ""));
        if (close) {
            loc.setStreet(near.street);
            loc.setNumber(near.number);
            loc.setAoiName(near.name);
        }
        loc.setAddress(System.getProperty("amap.address",
                loc.getProvince() + loc.getCity() + loc.getDistrict() + loc.getStreet() + loc.getStreetNum()));
        return loc;
    }
}
