// Part of the stub backend server: home, guide lists, search, trip feed, related lists and the
// scenic-spot detail (api/Index/*, api/Guide/*, api/Search/*, api/Travel/index, api/Welcome/about,
// api/Trip/info), computed from the item tables activities/goods/foods/homestays/trips/posts.
package stubserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class HomeApi {
    /** Item tables by the app's type code: 1 activity, 2 goods, 3 food, 4 homestay, 5 scenery, 6 post. */
    static final String[] TABLES = {null, "activities", "goods", "foods", "homestays", "trips", "posts"};
    /** Price bands of the food/homestay price filter (index 1..6). */
    private static final double[] PRICE_BANDS = {0, 0, 150, 300, 500, 800, 1500, Double.MAX_VALUE};
    /** Distance filter index 1..4 in km; 0 or empty is "all". */
    private static final double[] DISTANCES = {0, 5, 10, 20, 30};

    static void install(StubServer server) {
        Store store = server.store;
        server.on("api/Index/index", r -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("carousel", store.table("carousels"));
            data.put("plate", store.table("plates"));
            data.put("category", r.user == null ? 0 : r.user.get("category"));
            data.put("theme", store.table("themes"));
            data.put("refund", "");
            Map<String, Object> temperature = new LinkedHashMap<>();
            temperature.put("tempDay", "18");
            temperature.put("tempNight", "9");
            data.put("temperature", temperature);
            int inProgress = 0;
            for (Map<String, Object> a : store.table("activities")) {
                if ("2".equals(Store.text(a.get("status")))) {
                    inProgress++;
                }
            }
            data.put("activity_num", inProgress);
            putGuide(store, data, "5", "");
            data.put("complex_list", new ArrayList<>());
            return data;
        });
        server.on("api/Index/country", r -> {
            Map<String, Object> data = new LinkedHashMap<>();
            putGuide(store, data, r.param("country_type", "5"), r.param("lags_id", ""));
            return data;
        });
        // Feed tabs: 1 follows (login), 2 recommended, 3 activities, 4 goods, 5 nearby, 6 videos.
        server.on("api/Index/recommend", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> row : r.page(feed(store, r, r.intParam("type", 2)))) {
                out.add(flat(store, r, row));
            }
            return out;
        });
        for (String kind : new String[] {"trip", "homestay", "food", "good"}) {
            int type = kind.equals("trip") ? 5 : kind.equals("homestay") ? 4 : kind.equals("food") ? 3 : 2;
            server.on("api/Guide/" + kind, r -> {
                List<Map<String, Object>> rows = filter(store, r, items(store, type), type == 3 || type == 4);
                List<Map<String, Object>> list = new ArrayList<>();
                for (Map<String, Object> row : r.page(rows)) {
                    list.add(flat(store, r, row));
                }
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("keyword", r.param("keyword", ""));
                data.put("limit", r.intParam("limit", 0));
                data.put("lags_id", new ArrayList<>());
                data.put("trip_list", list);
                return data;
            });
        }
        server.on("api/Search/index", r -> store.table("hot_words"));
        // Search: type 0 is grouped (scenery, activities, goods, posts), 1 activities, 2 goods,
        // 3 posts, 4 videos, 5 everything (nearby).
        server.on("api/Search/search", r -> {
            String keyword = r.param("keyword", "");
            int type = r.intParam("type", 0);
            Map<String, Object> data = new LinkedHashMap<>();
            if (type == 0) {
                data.put("trip_list", firstMatches(store, r, items(store, 5), keyword));
                data.put("activity_list", firstMatches(store, r, items(store, 1), keyword));
                data.put("good_list", firstMatches(store, r, items(store, 2), keyword));
                data.put("dynamic_list", firstMatches(store, r, items(store, 6), keyword));
                return data;
            }
            List<Map<String, Object>> rows = type == 1 ? items(store, 1) : type == 2 ? items(store, 2)
                    : type == 3 ? posts(store, 1) : type == 4 ? posts(store, 2) : all(store);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> row : r.page(matches(rows, keyword))) {
                list.add(complex(store, r, row));
            }
            data.put("complex_list", list);
            return data;
        });
        // Trip tab: 1 follows (login), 2 recommended, 3 scenery, 4 activities, 5 nearby, 6 videos.
        server.on("api/Travel/index", r -> {
            int type = r.intParam("type", 2);
            List<Map<String, Object>> rows = type == 3 ? items(store, 5) : type == 4 ? items(store, 1)
                    : feed(store, r, type == 6 ? 6 : type == 1 ? 1 : 2);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> row : r.page(filter(store, r, rows, false))) {
                list.add(complex(store, r, row));
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("keyword", "");
            data.put("complex_list", list);
            return data;
        });
        // Related items of one type, nearest to longitude1/latitude1 first.
        server.on("api/Welcome/about", r -> {
            List<Map<String, Object>> rows = items(store, r.intParam("type", 5));
            double lat = number(r.param("latitude1")), lon = number(r.param("longitude1"));
            rows.sort(Comparator.comparingDouble(row -> km(lat, lon, row)));
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> row : r.page(rows)) {
                list.add(complex(store, r, row));
            }
            return list;
        });
        server.on("api/Trip/info", r -> {
            Map<String, Object> row = store.find("trips", "id", r.param("complex_id", "-"));
            if (row == null) {
                throw new StubServer.Fail(404, "景点不存在");
            }
            Map<String, Object> trip = complex(store, r, row);
            Map<String, Object> owner = store.find("users", "id", row.get("user_id"));
            trip.put("latitude", row.get("latitude"));
            trip.put("longitude", row.get("longitude"));
            trip.put("province", row.get("province"));
            trip.put("city", row.get("city"));
            trip.put("area", row.get("area"));
            trip.put("category", owner == null ? 1 : owner.get("category"));
            trip.put("like", WelcomeApi.count(store, "likes", "to_id", row.get("id")));
            trip.put("is_collect", r.user != null && WelcomeApi.exists(store, "collects", "user_id",
                    r.user.get("id"), "complex_id", row.get("id")) ? 1 : 0);
            trip.put("lag_list", lagNames(store, row));
            trip.put("matching", "");
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("trip", trip);
            List<Map<String, Object>> comments = comments(store, r, row.get("id"));
            data.put("comment", comments.isEmpty() ? null : comments.get(0));
            data.put("comment_total", comments.size());
            List<Map<String, Object>> near = items(store, 1);
            double lat = number(row.get("latitude")), lon = number(row.get("longitude"));
            near.sort(Comparator.comparingDouble(a -> km(lat, lon, a)));
            List<Map<String, Object>> activities = new ArrayList<>();
            for (Map<String, Object> a : near.subList(0, Math.min(3, near.size()))) {
                activities.add(flat(store, r, a));
            }
            data.put("activity_list", activities);
            return data;
        });
    }

    /** The guide part of the home page: tags of one category and its items, filtered by a tag. */
    private static void putGuide(Store store, Map<String, Object> data, String type, String lagsId) {
        List<Map<String, Object>> lags = new ArrayList<>();
        for (Map<String, Object> lag : store.table("lags")) {
            if (type.equals(Store.text(lag.get("type")))) {
                Map<String, Object> l = new LinkedHashMap<>();
                l.put("lags_id", lag.get("lags_id"));
                l.put("name", lag.get("name"));
                lags.add(l);
            }
        }
        List<Map<String, Object>> guide = new ArrayList<>();
        for (Map<String, Object> row : items(store, Integer.parseInt(type))) {
            if (lagsId.isEmpty() || lagsId.equals(Store.text(row.get("lag")))) {
                Map<String, Object> g = new LinkedHashMap<>();
                g.put("img", cover(row));
                g.put("name", row.get("name"));
                g.put("type", type);
                g.put("id", row.get("id"));
                g.put("lag", lagNames(store, row));
                guide.add(g);
            }
        }
        data.put("country_lags", lags);
        data.put("country_guide_list", guide);
    }

    /** Feed rows: 1 by followed users (login needed), 3 activities, 4 goods, 6 videos, else all. */
    private static List<Map<String, Object>> feed(Store store, StubServer.Request r, int type) {
        if (type == 1) {
            String me = Store.text(r.requireUser().get("id"));
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> row : all(store)) {
                if (WelcomeApi.exists(store, "follows", "user_id", me, "target_id", row.get("user_id"))) {
                    rows.add(row);
                }
            }
            return rows;
        }
        return type == 3 ? items(store, 1) : type == 4 ? items(store, 2) : type == 6 ? posts(store, 2) : all(store);
    }

    static List<Map<String, Object>> items(Store store, int type) {
        return type > 0 && type < TABLES.length ? new ArrayList<>(store.table(TABLES[type])) : new ArrayList<>();
    }

    /** Every item of every table, newest first. */
    static List<Map<String, Object>> all(Store store) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (int t = 1; t < TABLES.length; t++) {
            rows.addAll(store.table(TABLES[t]));
        }
        rows.sort((a, b) -> Store.text(b.get("add_time")).compareTo(Store.text(a.get("add_time"))));
        return rows;
    }

    private static List<Map<String, Object>> posts(Store store, int smallType) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> row : store.table("posts")) {
            if (Store.text(row.get("small_type")).equals(String.valueOf(smallType))) {
                rows.add(row);
            }
        }
        return rows;
    }

    /** The type code of the table a row is in ("" when in none). */
    static String typeOf(Store store, Map<String, Object> row) {
        for (int t = 1; t < TABLES.length; t++) {
            if (store.table(TABLES[t]).contains(row)) {
                return String.valueOf(t);
            }
        }
        return "";
    }

    /** An item of any table by its id, or null. */
    static Map<String, Object> item(Store store, String id) {
        for (int t = 1; t < TABLES.length; t++) {
            Map<String, Object> row = store.find(TABLES[t], "id", id);
            if (row != null) {
                return row;
            }
        }
        return null;
    }

    private static List<Map<String, Object>> matches(List<Map<String, Object>> rows, String keyword) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> row : rows) {
            if (Store.text(row.get("name")).contains(keyword) || Store.text(row.get("content")).contains(keyword)) {
                out.add(row);
            }
        }
        return out;
    }

    private static List<Map<String, Object>> firstMatches(Store store, StubServer.Request r,
                                                          List<Map<String, Object>> rows, String keyword) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> row : matches(rows, keyword)) {
            if (out.size() < 3) {
                out.add(flat(store, r, row));
            }
        }
        return out;
    }

    /** keyword, lags_id (comma list) or price band, distance index and sort (limit) of the lists. */
    private static List<Map<String, Object>> filter(Store store, StubServer.Request r,
                                                    List<Map<String, Object>> rows, boolean byPrice) {
        String keyword = r.param("keyword", "");
        String tag = r.param(byPrice ? "price" : "lags_id", "");
        int distance = r.intParam("distance", 0);
        double lat = r.latitude, lon = r.longitude;
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> row : matches(rows, keyword)) {
            if (!tag.isEmpty()) {
                if (byPrice) {
                    int band = Integer.parseInt(tag);
                    double price = number(row.get("price"));
                    if (price < PRICE_BANDS[band] || price >= PRICE_BANDS[band + 1]) {
                        continue;
                    }
                } else if (!Arrays.asList(tag.split(",")).contains(Store.text(row.get("lag")))) {
                    continue;
                }
            }
            if (distance > 0 && distance < DISTANCES.length && !Double.isNaN(lat)
                    && km(lat, lon, row) > DISTANCES[distance]) {
                continue;
            }
            out.add(row);
        }
        switch (r.intParam("limit", -1)) {
            case 0:
                out.sort(Comparator.comparingDouble(row -> km(lat, lon, row)));
                break;
            case 1:
                out.sort((a, b) -> Double.compare(number(b.get("view_times")), number(a.get("view_times"))));
                break;
            case 2:
                out.sort((a, b) -> WelcomeApi.count(store, "comments", "complex_id", b.get("id"))
                        - WelcomeApi.count(store, "comments", "complex_id", a.get("id")));
                break;
            case 3:
                out.sort((a, b) -> WelcomeApi.count(store, "likes", "to_id", b.get("id"))
                        - WelcomeApi.count(store, "likes", "to_id", a.get("id")));
                break;
            default:
                break;
        }
        return out;
    }

    /** A row as the list entities with an image list read it (TripEntity.ComplexListBean). */
    static Map<String, Object> complex(Store store, StubServer.Request r, Map<String, Object> row) {
        Map<String, Object> out = new LinkedHashMap<>(row);
        Object id = row.get("id");
        out.put("type", typeOf(store, row));
        Map<String, Object> owner = store.find("users", "id", row.get("user_id"));
        out.put("user_name", owner == null ? "" : owner.get("nick_name"));
        out.put("user_img", owner == null ? "" : owner.get("img"));
        out.put("grade_id", owner == null ? 0 : owner.get("grade_id"));
        out.put("like", String.valueOf(WelcomeApi.count(store, "likes", "to_id", id)));
        out.put("is_like", r.user != null && WelcomeApi.exists(store, "likes", "user_id", r.user.get("id"),
                "to_id", id) ? 1 : 0);
        out.put("is_attent", r.user != null && WelcomeApi.exists(store, "follows", "user_id", r.user.get("id"),
                "target_id", row.get("user_id")) ? 1 : 0);
        int comments = WelcomeApi.count(store, "comments", "complex_id", id);
        out.put("total_comment", comments);
        out.put("comment", String.valueOf(comments));
        out.put("comment_list", new ArrayList<>());
        out.put("total_img", images(row).size());
        out.put("img", images(row));
        out.put("lag", lagNames(store, row));
        out.put("distance", distance(r, row));
        if ("2".equals(out.get("type"))) {
            out.put("buy", String.valueOf(GoodsApi.sold(row)));
        }
        return out;
    }

    /** A row as the list entities with one cover image read it (HomeEntity/GuideListEntity/SearchEntity). */
    static Map<String, Object> flat(Store store, StubServer.Request r, Map<String, Object> row) {
        Map<String, Object> out = complex(store, r, row);
        out.put("img", cover(row));
        out.put("scale", images(row).isEmpty() ? "1" : Store.text(images(row).get(0).get("scale")));
        out.put("homestay_img", images(row));
        out.put("signup_img", new ArrayList<>());
        out.remove("comment_list");
        return out;
    }

    private static List<Map<String, Object>> comments(Store store, StubServer.Request r, Object complexId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : store.table("comments")) {
            if (Store.text(complexId).equals(Store.text(c.get("complex_id")))) {
                Map<String, Object> o = new LinkedHashMap<>(c);
                Map<String, Object> u = store.find("users", "id", c.get("user_id"));
                o.put("user_name", u == null ? "" : u.get("nick_name"));
                o.put("user_img", u == null ? "" : u.get("img"));
                o.put("is_self", r.user != null && Store.text(r.user.get("id")).equals(Store.text(c.get("user_id")))
                        ? 1 : 0);
                out.add(0, o);
            }
        }
        return out;
    }

    /** The names of a row's tags (lag: tag ids, comma-separated), comma-separated. */
    private static String lagNames(Store store, Map<String, Object> row) {
        return ReleaseApi.names(store, "lags", "lags_id", row.get("lag"));
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> images(Map<String, Object> row) {
        Object img = row.get("img");
        return img instanceof List ? (List<Map<String, Object>>) img : new ArrayList<>();
    }

    static String cover(Map<String, Object> row) {
        List<Map<String, Object>> imgs = images(row);
        return imgs.isEmpty() ? "" : Store.text(imgs.get(0).get("img"));
    }

    static Map<String, Object> image(String url) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("img", url);
        m.put("scale", "1.0");
        return m;
    }

    static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    static double number(Object value) {
        try {
            return Double.parseDouble(Store.text(value));
        } catch (RuntimeException e) {
            return Double.NaN;
        }
    }

    /** Distance in km (one decimal) from the user's position to a row's coordinates; "" when either is unknown. */
    static String distance(StubServer.Request r, Map<String, Object> row) {
        boolean known = !Double.isNaN(r.latitude + r.longitude + number(row.get("latitude")) + number(row.get("longitude")));
        return known ? String.format(java.util.Locale.ROOT, "%.1f", km(r.latitude, r.longitude, row)) : "";
    }

    /** Great-circle distance in km from a point to a row's latitude/longitude (0 when either is unknown). */
    static double km(double lat, double lon, Map<String, Object> row) {
        double la = number(row.get("latitude")), lo = number(row.get("longitude"));
        if (Double.isNaN(lat) || Double.isNaN(lon) || Double.isNaN(la) || Double.isNaN(lo)) {
            return 0;
        }
        double p1 = Math.toRadians(lat), p2 = Math.toRadians(la);
        double dp = p2 - p1, dl = Math.toRadians(lo - lon);
        double a = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
