// Stand-in for the AMap search cloud: the places it knows, read from amap-pois.tsv on the class path.
package com.amap.api.services.core;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PoiTable {

    public static final class Entry {
        public final String id, name, type, province, city, district, township, street, number, address;
        public final double latitude, longitude;

        Entry(String[] c) {
            id = c[0]; name = c[1]; type = c[2]; province = c[3]; city = c[4]; district = c[5];
            township = c[6]; street = c[7]; number = "-".equals(c[8]) ? "" : c[8]; address = c[9];
            latitude = Double.parseDouble(c[10]); longitude = Double.parseDouble(c[11]);
        }

        public double distanceTo(double lat, double lon) {
            return distance(latitude, longitude, lat, lon);
        }

        public PoiItem toPoiItem(double fromLat, double fromLon, boolean withDistance) {
            PoiItem item = new PoiItem(id, new LatLonPoint(latitude, longitude), name, address);
            item.setProvinceName(province);
            item.setCityName(city);
            item.setAdName(district);
            item.setDistance(withDistance ? (int) Math.round(distanceTo(fromLat, fromLon)) : -1);
            return item;
        }
    }

    private static List<Entry> entries;

    private PoiTable() {
    }

    public static synchronized List<Entry> all() {
        if (entries == null) {
            List<Entry> list = new ArrayList<>();
            InputStream in = PoiTable.class.getResourceAsStream("/amap-pois.tsv");
            if (in != null) {
                try (BufferedReader r = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
                    String line;
                    while ((line = r.readLine()) != null) {
                        if (line.trim().isEmpty() || line.startsWith("#")) continue;
                        String[] c = line.split("\t");
                        if (c.length >= 12) list.add(new Entry(c));
                    }
                } catch (Exception e) {
                    throw new IllegalStateException("amap-pois.tsv unreadable", e);
                }
            }
            entries = Collections.unmodifiableList(list);
        }
        return entries;
    }

    public static Entry nearest(double lat, double lon) {
        Entry best = null;
        for (Entry e : all()) {
            if (best == null || e.distanceTo(lat, lon) < best.distanceTo(lat, lon)) best = e;
        }
        return best;
    }

    /** Great-circle distance in meters. */
    public static double distance(double lat1, double lon1, double lat2, double lon2) {
        double p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2);
        double dp = p2 - p1, dl = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 2 * 6371000.0 * Math.asin(Math.min(1, Math.sqrt(a)));
    }

    /** True for a point the China-only map services can route or geocode. */
    public static boolean inService(double lat, double lon) {
        return lat >= 3.8 && lat <= 53.6 && lon >= 73.5 && lon <= 135.1;
    }
}
