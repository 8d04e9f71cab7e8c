// Stand-in for AMap search SDK PoiSearch: keyword / category / nearby search over the places in amap-pois.tsv.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.PoiTable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class PoiSearch {
    private static final int SUCCESS = 1000;
    private static final int INVALID_PARAMETER = 1901;

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        private final String keyword;
        private final String category;
        private final String city;
        private int pageSize = 20;
        private int pageNum = 0;
        private boolean distanceSort = true;

        public Query(String keyword, String category, String city) {
            this.keyword = keyword == null ? "" : keyword.trim();
            this.category = category == null ? "" : category.trim();
            this.city = city == null ? "" : city.trim();
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        /** Pages count from 0. */
        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public void setDistanceSort(boolean distanceSort) {
            this.distanceSort = distanceSort;
        }
    }

    public static class SearchBound {
        private final LatLonPoint center;
        private final int radius;

        public SearchBound(LatLonPoint center, int radiusInMeters) {
            this.center = center;
            this.radius = radiusInMeters;
        }
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    /**
     * The context is ignored here, whereas the SDK uses it to reach its search service.
     */
    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void searchPOIAsyn() {
        final SearchBound b = bound;
        // The matching and sorting run on the main thread when this posted task runs, whereas the
        // SDK searches on a worker thread and only delivers the callback on the main thread.
        main.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) return;
                if (query == null || (query.keyword.isEmpty() && query.category.isEmpty() && b == null)
                        || (b != null && b.center == null) || query.pageNum < 0 || query.pageSize <= 0) {
                    listener.onPoiSearched(null, INVALID_PARAMETER);
                    return;
                }
                listener.onPoiSearched(search(query, b), SUCCESS);
            }
        });
    }

    private static PoiResult search(final Query q, final SearchBound b) {
        String kw = q.keyword.toLowerCase();
        List<String> cats = new ArrayList<>();
        for (String c : q.category.split("\\|")) {
            if (!c.trim().isEmpty()) cats.add(c.trim());
        }
        List<PoiTable.Entry> hits = new ArrayList<>();
        for (PoiTable.Entry e : PoiTable.all()) {
            if (!kw.isEmpty() && !(e.name + "\t" + e.address + "\t" + e.type + "\t" + e.district + "\t" + e.street)
                    .toLowerCase().contains(kw)) continue;
            if (!cats.isEmpty() && !inCategories(e.type, cats)) continue;
            if (b != null && e.distanceTo(b.center.getLatitude(), b.center.getLongitude()) > b.radius) continue;
            hits.add(e);
        }
        if (b != null && q.distanceSort) {
            Collections.sort(hits, new Comparator<PoiTable.Entry>() {
                @Override
                public int compare(PoiTable.Entry x, PoiTable.Entry y) {
                    return Double.compare(x.distanceTo(b.center.getLatitude(), b.center.getLongitude()),
                            y.distanceTo(b.center.getLatitude(), b.center.getLongitude()));
                }
            });
        } else if (b == null && !q.city.isEmpty()) {
            // The city ranks its own places first; others still follow.
            Collections.sort(hits, new Comparator<PoiTable.Entry>() {
                @Override
                public int compare(PoiTable.Entry x, PoiTable.Entry y) {
                    return Boolean.compare(!inCity(x, q.city), !inCity(y, q.city));
                }
            });
        }
        int from = Math.min(hits.size(), q.pageNum * q.pageSize);
        int to = Math.min(hits.size(), from + q.pageSize);
        ArrayList<PoiItem> page = new ArrayList<>();
        for (PoiTable.Entry e : hits.subList(from, to)) {
            page.add(b == null ? e.toPoiItem(0, 0, false)
                    : e.toPoiItem(b.center.getLatitude(), b.center.getLongitude(), true));
        }
        return new PoiResult(q, page, (hits.size() + q.pageSize - 1) / q.pageSize);
    }

    private static boolean inCategories(String type, List<String> cats) {
        for (String c : cats) {
            if (c.contains(type) || type.contains(c)) return true;
        }
        return false;
    }

    private static boolean inCity(PoiTable.Entry e, String city) {
        return e.city.startsWith(city) || city.startsWith(e.city) || e.province.startsWith(city);
    }
}
