// Part of the stub backend server: api/Welcome/* calls shared by many screens (like, follow, collect,
// comment, tags, version check).
package stubserver;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class WelcomeApi {
    static void install(StubServer server) {
        Store store = server.store;
        // Toggles the user's like of an item: 204 liked, 203 unliked, data = the item's like count.
        server.on("api/Welcome/like", r -> {
            String userId = Store.text(r.requireUser().get("id"));
            String toId = r.param("to_id", "");
            String type = r.param("type", "1");
            boolean liked = toggle(store.table("likes"), "user_id", userId, "to_id", toId, "type", type);
            int count = count(store, "likes", "to_id", toId);
            throw new StubServer.Fail(liked ? 204 : 203, liked ? "点赞成功" : "取消点赞", count);
        });
        // Toggles following a user (type 2): 204 now following, 203 no longer.
        server.on("api/Welcome/attent", r -> {
            String userId = Store.text(r.requireUser().get("id"));
            String toId = r.param("to_id", "");
            if (toId.equals(userId)) {
                throw new StubServer.Fail(400, "不能关注自己");
            }
            boolean on = toggle(store.table("follows"), "user_id", userId, "target_id", toId, null, null);
            throw new StubServer.Fail(on ? 204 : 203, on ? "关注成功" : "取消关注");
        });
        // Toggles collecting an item: 204 collected, 203 not.
        server.on("api/Welcome/collect", r -> {
            String userId = Store.text(r.requireUser().get("id"));
            String id = r.param("complex_id", "");
            if (HomeApi.item(store, id) == null) {
                throw new StubServer.Fail(404, "内容不存在");
            }
            boolean on = toggle(store.table("collects"), "user_id", userId, "complex_id", id, null, null);
            throw new StubServer.Fail(on ? 204 : 203, on ? "收藏成功" : "取消收藏");
        });
        // Adds a comment to an item; data = the item's comment count.
        server.on("api/Welcome/comment", r -> {
            Map<String, Object> user = r.requireUser();
            String content = r.param("content", "");
            if (content.trim().isEmpty()) {
                throw new StubServer.Fail(400, "评论内容不能为空");
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("comment_id", store.newId());
            row.put("complex_id", r.param("complex_id", ""));
            row.put("type", r.param("type", ""));
            row.put("user_id", Store.text(user.get("id")));
            row.put("content", content);
            List<Map<String, Object>> imgs = new ArrayList<>();
            imgs.addAll(ReleaseApi.images(r.param("img", "")));
            row.put("img", imgs);
            row.put("add_time", HomeApi.today());
            store.table("comments").add(row);
            return count(store, "comments", "complex_id", row.get("complex_id"));
        });
        // Tags of one kind (1 activity, 2 goods, 3 food, 4 homestay, 5 scenery).
        server.on("api/Welcome/nature", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> lag : store.table("lags")) {
                if (Store.text(lag.get("type")).equals(r.param("type", ""))) {
                    Map<String, Object> tag = new LinkedHashMap<>();
                    tag.put("lags_id", lag.get("lags_id"));
                    tag.put("name", lag.get("name"));
                    out.add(tag);
                }
            }
            return out;
        });
        // The newest version for a platform (type 2 = Android).
        server.on("api/Welcome/update", r -> {
            Map<String, Object> v = store.find("versions", "type", r.param("type", "2"));
            if (v == null) {
                throw new StubServer.Fail(404, "没有版本信息");
            }
            Map<String, Object> data = new LinkedHashMap<>(v);
            data.remove("type");
            return data;
        });
    }

    /** Removes the matching row and answers false, or adds it (with its add time) and answers true. */
    static boolean toggle(List<Map<String, Object>> table, String f1, String v1, String f2, String v2,
                          String f3, String v3) {
        synchronized (table) {
            for (Iterator<Map<String, Object>> it = table.iterator(); it.hasNext(); ) {
                Map<String, Object> row = it.next();
                if (v1.equals(Store.text(row.get(f1))) && v2.equals(Store.text(row.get(f2)))
                        && (f3 == null || v3.equals(Store.text(row.get(f3))))) {
                    it.remove();
                    return false;
                }
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put(f1, v1);
            row.put(f2, v2);
            if (f3 != null) {
                row.put(f3, v3);
            }
            row.put("add_time", ReleaseApi.now());
            table.add(row);
            return true;
        }
    }

    static int count(Store store, String table, String field, Object value) {
        int n = 0;
        for (Map<String, Object> row : store.table(table)) {
            if (Store.text(value).equals(Store.text(row.get(field)))) {
                n++;
            }
        }
        return n;
    }

    static boolean exists(Store store, String table, String f1, Object v1, String f2, Object v2) {
        for (Map<String, Object> row : store.table(table)) {
            if (Store.text(v1).equals(Store.text(row.get(f1))) && Store.text(v2).equals(Store.text(row.get(f2)))) {
                return true;
            }
        }
        return false;
    }
}
