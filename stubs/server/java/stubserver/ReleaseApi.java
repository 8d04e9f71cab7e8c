// Part of the stub backend server: api/Release/* (publish a post, publish / edit / read back an activity, good,
// food, homestay or scenic spot) and the pick lists the release screens read (room types, facilities).
package stubserver;

import com.google.gson.reflect.TypeToken;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class ReleaseApi {
    /** Release kinds by type 1..5, and the tables their items live in. */
    private static final String[] KINDS = {"activity", "good", "food", "homestay", "trip"};
    private static final String[] TABLES = {"activities", "goods", "foods", "homestays", "trips"};
    /** Form fields that are not stored as they come. */
    private static final List<String> SPECIAL = java.util.Arrays.asList("id", "img", "latitude2", "longitude2", "type");

    static void install(StubServer server) {
        Store store = server.store;
        // A post (type 6) with images (small_type 1) or a video and its cover (small_type 2).
        server.on("api/Release/dynamic", r -> {
            Map<String, Object> user = r.requireUser();
            if (r.param("content", "").trim().isEmpty()) {
                throw new StubServer.Fail(400, "请输入描述");
            }
            Map<String, Object> post = new LinkedHashMap<>();
            post.put("id", store.newId());
            post.put("type", "6");
            post.put("user_id", Store.text(user.get("id")));
            fill(store, post, r);
            post.put("small_type", r.intParam("small_type", 1));
            post.put("video", r.param("video", ""));
            post.put("add_time", now());
            store.table("posts").add(post);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("qrcode", server.endPoint() + "api/dynamic.html?app=1&complex_id=" + post.get("id"));
            data.put("small_type", Store.text(post.get("small_type")));
            data.put("user_img", user.get("img"));
            data.put("nick_name", user.get("nick_name"));
            for (String field : new String[]{"content", "address", "province", "city", "area", "img"}) {
                data.put(field, post.get(field));
            }
            return data;
        });
        for (int i = 0; i < KINDS.length; i++) {
            final String table = TABLES[i];
            final String type = String.valueOf(i + 1);
            server.on("api/Release/" + KINDS[i], r -> {
                Map<String, Object> user = r.requireUser();
                if (r.param("name", "").trim().isEmpty()) {
                    throw new StubServer.Fail(400, "请输入标题");
                }
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("id", store.newId());
                row.put("type", type);
                row.put("user_id", Store.text(user.get("id")));
                row.put("view_times", "0");
                row.put("add_time", now());
                if (table.equals("activities")) {
                    // A new activity signs people up, none so far.
                    row.put("status", 1);
                    row.put("total_num", 0);
                }
                fill(store, row, r);
                store.table(table).add(row);
                return null;
            });
            server.on("api/Release/" + KINDS[i] + "_edit", r -> {
                fill(store, own(store, table, r.param("id"), r.requireUser()), r);
                return null;
            });
            server.on("api/Release/" + KINDS[i] + "_info", r -> {
                Map<String, Object> row = own(store, table, r.param("complex_id"), r.requireUser());
                Map<String, Object> data = new LinkedHashMap<>(row);
                data.put("lag_list_id", Store.text(row.get("lag")));
                data.put("lag_list", names(store, "lags", "lags_id", row.get("lag")));
                data.put("facility_list", names(store, "facilities", "facility_id", row.get("facility_list_id")));
                data.put("room_type", names(store, "room_types", "room_type_id", row.get("room_type_id")));
                Map<String, Object> farmer = store.find("farmers", "farmer_id", row.get("farmer_id"));
                data.put("farmer_name", farmer == null ? "" : farmer.get("name"));
                return data;
            });
        }
        server.on("api/Welcome/room_type", r -> store.table("room_types"));
        server.on("api/Welcome/facility", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> f : store.table("facilities")) {
                if (Store.text(f.get("type")).equals(r.param("type", ""))) {
                    out.add(f);
                }
            }
            return out;
        });
    }

    /**
     * Stores the form: fields as sent, the place from latitude2/longitude2, tags as lag, images as a list, and
     * the picked room type and facilities as the detail reads them (room_type a name, facility name/img rows).
     */
    private static void fill(Store store, Map<String, Object> row, StubServer.Request r) {
        for (Map.Entry<String, String> e : r.params.entrySet()) {
            if (!SPECIAL.contains(e.getKey())) {
                row.put(e.getKey(), e.getValue());
            }
        }
        row.put("latitude", r.param("latitude2", Store.text(row.get("latitude"))));
        row.put("longitude", r.param("longitude2", Store.text(row.get("longitude"))));
        if (r.param("lag_list_id") != null) {
            row.put("lag", r.param("lag_list_id"));
        }
        if (r.param("img") != null) {
            row.put("img", images(r.param("img")));
        }
        if (r.param("room_type_id") != null) {
            row.put("room_type", names(store, "room_types", "room_type_id", r.param("room_type_id")));
        }
        if (r.param("facility_list_id") != null) {
            List<Map<String, Object>> facility = new ArrayList<>();
            for (String id : r.param("facility_list_id").split(",")) {
                Map<String, Object> f = store.find("facilities", "facility_id", id.trim());
                if (f != null) {
                    facility.add(f);
                }
            }
            row.put("facility", facility);
        }
    }

    /** The user's own item, or 404 / 403. */
    private static Map<String, Object> own(Store store, String table, String id, Map<String, Object> user) {
        Map<String, Object> row = store.find(table, "id", id);
        if (row == null) {
            throw new StubServer.Fail(404, "内容不存在");
        }
        if (!Store.text(row.get("user_id")).equals(Store.text(user.get("id")))) {
            throw new StubServer.Fail(403, "只能编辑自己发布的内容");
        }
        return row;
    }

    /** An img field as the app sends it: the upload's JSON image list, or image URLs joined by commas. */
    static List<Map<String, Object>> images(String img) {
        if (img.trim().startsWith("[")) {
            return StubServer.GSON.fromJson(img, new TypeToken<List<Map<String, Object>>>() { }.getType());
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (String url : img.split(",")) {
            if (!url.trim().isEmpty()) {
                Map<String, Object> image = new LinkedHashMap<>();
                image.put("img", url.trim());
                image.put("scale", "1.0");
                list.add(image);
            }
        }
        return list;
    }

    /** The names of the rows whose key is among the comma-joined ids, comma-joined. */
    static String names(Store store, String table, String key, Object ids) {
        List<String> names = new ArrayList<>();
        for (String id : Store.text(ids).split(",")) {
            Map<String, Object> row = store.find(table, key, id.trim());
            if (row != null) {
                names.add(Store.text(row.get("name")));
            }
        }
        return String.join(",", names);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
