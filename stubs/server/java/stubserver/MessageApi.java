// Part of the stub backend server: api/Message/* (the message tab: likes, comments and follows the
// logged-in user received, from the likes and comments on their items, and notices addressed to them,
// with read flags).
package stubserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class MessageApi {
    /** What an item is called in a received like or comment, by type code (HomeApi.TABLES). */
    private static final String[] NOUNS = {"", "活动", "特产", "美食", "民宿", "风景", "动态"};

    static void install(StubServer server) {
        Store store = server.store;
        // Summary: the newest notice of each kind (is_read 1 while some of that kind is unread) and
        // the counts of unread likes, comments and follows.
        server.on("api/Message/index", r -> {
            String me = Store.text(r.requireUser().get("id"));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("message", card(store, me, "message"));
            data.put("activity", card(store, me, "activity"));
            data.put("order", card(store, me, "order"));
            data.put("like", unread(received(store, me, "like")));
            data.put("comment", unread(received(store, me, "comment")));
            data.put("attent", unread(follows(store, me)));
            return data;
        });
        server.on("api/Message/like", r -> receivedPage(store, r, "like"));
        server.on("api/Message/comment", r -> receivedPage(store, r, "comment"));
        // Users following the logged-in user, newest first; is_attent tells whether they are
        // followed back.
        server.on("api/Message/attent", r -> {
            String me = Store.text(r.requireUser().get("id"));
            List<Map<String, Object>> rows = r.page(follows(store, me));
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> f : rows) {
                f.put("is_read", 1);
                String from = Store.text(f.get("user_id"));
                Map<String, Object> row = sender(store, me, from);
                row.put("message_id", "f" + from);
                row.put("type", "");
                row.put("complex_id", "");
                row.put("content", "关注了你");
                row.put("comment", "");
                row.put("small_type", 0);
                row.put("add_time", Store.text(f.get("add_time")));
                out.add(row);
            }
            return out;
        });
        server.on("api/Message/message", r -> noticePage(store, r, "message"));
        server.on("api/Message/activity", r -> noticePage(store, r, "activity"));
        server.on("api/Message/order", r -> noticePage(store, r, "order"));
        // How many members an IM group (rongy_id) has, for the group chat's title.
        server.on("api/Group/get_group_num", r -> {
            r.requireUser();
            if (store.find("groups", "rongy_id", r.param("rongy_id", "-")) == null) {
                throw new StubServer.Fail(404, "群组不存在");
            }
            return rows(store, "group_members", "rongy_id", r.param("rongy_id"), null, null).size();
        });
        // The sign-up an activity notice tells of.
        server.on("api/Message/activity_info", r -> {
            String me = Store.text(r.requireUser().get("id"));
            Map<String, Object> n = store.find("notices", "message_id", r.param("message_id"));
            if (n == null || !me.equals(Store.text(n.get("user_id")))) {
                throw new StubServer.Fail(404, "消息不存在");
            }
            return PartnerApi.signupInfo(store, Store.text(n.get("signup_id")));
        });
    }

    private static Object receivedPage(Store store, StubServer.Request r, String kind) {
        String me = Store.text(r.requireUser().get("id"));
        List<Map<String, Object>> out = new ArrayList<>();
        boolean like = kind.equals("like");
        for (Map<String, Object> m : r.page(received(store, me, kind))) {
            m.put("is_read", 1);
            String from = Store.text(m.get("user_id"));
            String complexId = Store.text(m.get(like ? "to_id" : "complex_id"));
            Map<String, Object> item = HomeApi.item(store, complexId);
            String type = HomeApi.typeOf(store, item);
            Map<String, Object> row = sender(store, me, from);
            row.put("message_id", like ? "l" + from + "-" + complexId : m.get("comment_id"));
            row.put("type", type);
            row.put("complex_id", complexId);
            row.put("content", (like ? "赞了你的" : "评论了你的")
                    + ("2".equals(Store.text(item.get("small_type"))) ? "视频" : NOUNS[Integer.parseInt(type)]));
            row.put("comment", like ? "" : m.get("content"));
            row.put("small_type", item.get("small_type") == null ? 0 : Integer.parseInt(Store.text(item.get("small_type"))));
            row.put("add_time", Store.text(m.get("add_time")));
            out.add(row);
        }
        return out;
    }

    private static Object noticePage(Store store, StubServer.Request r, String kind) {
        String me = Store.text(r.requireUser().get("id"));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> n : r.page(notices(store, me, kind))) {
            n.put("is_read", 1);
            Map<String, Object> row = sender(store, me, Store.text(n.get("from")));
            row.put("message_id", n.get("message_id"));
            row.put("content", n.get("content"));
            row.put("add_time", n.get("add_time"));
            row.put("type", Integer.parseInt(Store.text(n.get("type"))));
            out.add(row);
        }
        return out;
    }

    /** user_img, user_name and to_id of the sender, and whether the viewer follows them. */
    private static Map<String, Object> sender(Store store, String me, String from) {
        Map<String, Object> row = new LinkedHashMap<>();
        Map<String, Object> user = store.find("users", "id", from);
        row.put("user_img", user == null ? "" : user.get("img"));
        row.put("user_name", user == null ? "" : user.get("nick_name"));
        row.put("to_id", from);
        boolean followed = false;
        for (Map<String, Object> f : store.table("follows")) {
            followed |= me.equals(Store.text(f.get("user_id"))) && from.equals(Store.text(f.get("target_id")));
        }
        row.put("is_attent", followed ? 1 : 0);
        return row;
    }

    private static Map<String, Object> card(Store store, String me, String kind) {
        List<Map<String, Object>> rows = notices(store, me, kind);
        Map<String, Object> card = new LinkedHashMap<>();
        card.put("content", rows.isEmpty() ? "" : rows.get(0).get("content"));
        card.put("add_time", rows.isEmpty() ? "" : rows.get(0).get("add_time"));
        card.put("is_read", unread(rows) > 0 ? 1 : 0);
        return card;
    }

    private static int unread(List<Map<String, Object>> rows) {
        int n = 0;
        for (Map<String, Object> row : rows) {
            if (!"1".equals(Store.text(row.get("is_read")))) {
                n++;
            }
        }
        return n;
    }

    /** The likes (kind like) or comments (kind comment) others made on the user's items, newest first. */
    private static List<Map<String, Object>> received(Store store, String me, String kind) {
        boolean like = kind.equals("like");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> m : store.table(like ? "likes" : "comments")) {
            Map<String, Object> item = HomeApi.item(store, Store.text(m.get(like ? "to_id" : "complex_id")));
            if (item != null && me.equals(Store.text(item.get("user_id"))) && !me.equals(Store.text(m.get("user_id")))) {
                rows.add(m);
            }
        }
        rows.sort((a, b) -> Store.text(b.get("add_time")).compareTo(Store.text(a.get("add_time"))));
        return rows;
    }

    private static List<Map<String, Object>> notices(Store store, String me, String kind) {
        return rows(store, "notices", "user_id", me, "kind", kind);
    }

    /** Follows of the user, newest (added last) first. */
    private static List<Map<String, Object>> follows(Store store, String me) {
        List<Map<String, Object>> rows = rows(store, "follows", "target_id", me, null, null);
        Collections.reverse(rows);
        return rows;
    }

    private static List<Map<String, Object>> rows(Store store, String table, String field, String value,
            String field2, String value2) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> row : store.table(table)) {
            if (value.equals(Store.text(row.get(field)))
                    && (field2 == null || value2.equals(Store.text(row.get(field2))))) {
                out.add(row);
            }
        }
        return out;
    }
}
