// Part of the stub backend server: a post's detail with its comments and replies (api/Dynamic/*), replying to and
// deleting comments, deleting (shelving) one's own item, and the video feeds (api/Guide/video, api/User/video).
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class TrendsApi {
    static void install(StubServer server) {
        Store store = server.store;
        server.on("api/Dynamic/info", r -> {
            Map<String, Object> post = post(store, r.param("complex_id"));
            List<Map<String, Object>> comments = comments(store, Store.text(post.get("id")), r.user);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("dynamic", dynamic(store, post, r));
            data.put("comment_total", comments.size());
            data.put("comment_list", r.page(comments));
            return data;
        });
        server.on("api/Dynamic/info_comment",
                r -> r.page(comments(store, Store.text(post(store, r.param("complex_id")).get("id")), r.user)));
        server.on("api/Welcome/reply_comment", r -> {
            Map<String, Object> user = r.requireUser();
            Map<String, Object> comment = store.find("comments", "comment_id", r.param("comment_id"));
            if (comment == null) {
                throw new StubServer.Fail(404, "评论不存在");
            }
            if (r.param("content", "").trim().isEmpty()) {
                throw new StubServer.Fail(400, "回复内容不能为空");
            }
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("comment_id", comment.get("comment_id"));
            reply.put("complex_id", comment.get("complex_id"));
            reply.put("user_id", Store.text(user.get("id")));
            reply.put("content", r.param("content"));
            reply.put("add_time", ReleaseApi.now());
            store.table("replies").add(reply);
            return null;
        });
        // Deletes one's own comment; data = the comments left on its item.
        server.on("api/Welcome/comment_del", r -> {
            String userId = Store.text(r.requireUser().get("id"));
            Map<String, Object> comment = store.find("comments", "comment_id", r.param("comment_id"));
            if (comment == null) {
                throw new StubServer.Fail(404, "评论不存在");
            }
            if (!userId.equals(Store.text(comment.get("user_id")))) {
                throw new StubServer.Fail(403, "只能删除自己的评论");
            }
            store.table("comments").remove(comment);
            return comments(store, Store.text(comment.get("complex_id")), null).size();
        });
        // A post of one's own is deleted; another item of one's own goes off / on the shelf (status 0 / 1).
        server.on("api/Welcome/shelf", r -> {
            String userId = Store.text(r.requireUser().get("id"));
            String id = r.param("complex_id", "");
            for (String table : new String[]{"posts", "activities", "goods", "foods", "homestays", "trips"}) {
                Map<String, Object> row = store.find(table, "id", id);
                if (row == null) {
                    continue;
                }
                if (!userId.equals(Store.text(row.get("user_id")))) {
                    throw new StubServer.Fail(403, "只能操作自己发布的内容");
                }
                if (table.equals("posts")) {
                    store.table(table).remove(row);
                } else {
                    row.put("status", "0".equals(Store.text(row.get("status"))) ? 1 : 0);
                }
                return null;
            }
            throw new StubServer.Fail(404, "内容不存在");
        });
        // All video posts (of one user when user_id is given), the opened one first.
        server.on("api/Guide/video", r -> videos(store, r, r.param("user_id", "")));
        // The logged-in user's own video posts, the opened one first.
        server.on("api/User/video", r -> videos(store, r, Store.text(r.requireUser().get("id"))));
    }

    private static Map<String, Object> post(Store store, String id) {
        Map<String, Object> post = store.find("posts", "id", id);
        if (post == null) {
            throw new StubServer.Fail(404, "动态不存在");
        }
        return post;
    }

    private static Map<String, Object> dynamic(Store store, Map<String, Object> post, StubServer.Request r) {
        Map<String, Object> d = new LinkedHashMap<>(post);
        String id = Store.text(post.get("id"));
        String viewerId = r.user == null ? "" : Store.text(r.user.get("id"));
        Map<String, Object> writer = store.find("users", "id", post.get("user_id"));
        d.put("user_name", writer == null ? "" : writer.get("nick_name"));
        d.put("user_img", writer == null ? "" : writer.get("img"));
        d.put("grade_id", writer == null ? 0 : writer.get("grade_id"));
        d.put("category", writer == null ? 1 : writer.get("category"));
        d.put("small_type", Store.text(post.get("small_type")));
        d.put("lag_list", ReleaseApi.names(store, "lags", "lags_id", post.get("lag")));
        d.put("like", WelcomeApi.count(store, "likes", "to_id", id));
        d.put("is_like", WelcomeApi.exists(store, "likes", "user_id", viewerId, "to_id", id) ? 1 : 0);
        d.put("is_collect", WelcomeApi.exists(store, "collects", "user_id", viewerId, "complex_id", id) ? 1 : 0);
        d.put("is_attent", WelcomeApi.exists(store, "follows", "user_id", viewerId, "target_id",
                post.get("user_id")) ? 1 : 0);
        d.put("is_self", viewerId.equals(Store.text(post.get("user_id"))) ? 1 : 0);
        d.put("distance", HomeApi.distance(r, post));
        if (!d.containsKey("img")) {
            d.put("img", new ArrayList<>());
        }
        return d;
    }

    /** The comments on an item, newest first, each with all its replies. */
    static List<Map<String, Object>> comments(Store store, String complexId, Map<String, Object> viewer) {
        String viewerId = viewer == null ? "" : Store.text(viewer.get("id"));
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> c : store.table("comments")) {
            if (!complexId.equals(Store.text(c.get("complex_id")))) {
                continue;
            }
            Map<String, Object> row = new LinkedHashMap<>(c);
            named(store, row, viewerId);
            List<Map<String, Object>> replies = new ArrayList<>();
            for (Map<String, Object> reply : store.table("replies")) {
                if (Store.text(c.get("comment_id")).equals(Store.text(reply.get("comment_id")))) {
                    Map<String, Object> copy = new LinkedHashMap<>(reply);
                    named(store, copy, viewerId);
                    replies.add(copy);
                }
            }
            row.put("reply_comment", replies);
            row.put("reply_comment_total", replies.size());
            list.add(row);
        }
        list.sort((a, b) -> Store.text(b.get("add_time")).compareTo(Store.text(a.get("add_time"))));
        return list;
    }

    private static void named(Store store, Map<String, Object> row, String viewerId) {
        Map<String, Object> writer = store.find("users", "id", row.get("user_id"));
        row.put("user_name", writer == null ? "" : writer.get("nick_name"));
        row.put("user_img", writer == null ? "" : writer.get("img"));
        row.put("is_self", viewerId.equals(Store.text(row.get("user_id"))) ? 1 : 0);
    }

    private static List<Map<String, Object>> videos(Store store, StubServer.Request r, String userId) {
        String first = r.param("complex_id", "");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> post : store.table("posts")) {
            if (Store.text(post.get("small_type")).equals("2")
                    && (userId.isEmpty() || userId.equals(Store.text(post.get("user_id"))))) {
                Map<String, Object> d = dynamic(store, post, r);
                List<?> imgs = (List<?>) d.get("img");
                d.put("img", imgs.isEmpty() ? "" : ((Map<?, ?>) imgs.get(0)).get("img"));
                d.put("comment", String.valueOf(comments(store, Store.text(post.get("id")), null).size()));
                rows.add(first.equals(Store.text(post.get("id"))) ? 0 : rows.size(), d);
            }
        }
        return r.page(rows);
    }
}
