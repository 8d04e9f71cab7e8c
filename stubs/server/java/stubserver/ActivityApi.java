// Part of the stub backend server: rural activities (api/Activity/*, api/Trip/being*), their travellers
// (api/User_setting/del_travel) and refunds (api/User_activity/refund).
package stubserver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class ActivityApi {
    static void install(StubServer server) {
        Store store = server.store;
        server.on("api/Activity/index", r -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("trip_list", strip(store));
            List<Map<String, Object>> all = activities(store);
            data.put("activity_list", r.page(items(r, all)));
            data.put("activity_num", filter(all, "2", null).size());
            return data;
        });
        // type (the tab + 1): 1 all, 2 ongoing, 3 signing up
        server.on("api/Activity/index_about", r ->
                r.page(items(r, filter(activities(store), status(r.param("type", "1"), "2", "1", null), null))));
        // type (the tab + 1): 1 all, 2 ongoing, 3 history, 4 signing up
        server.on("api/Activity/lag", r -> {
            Map<String, Object> lag = store.find("lags", "lags_id", r.param("lag_id"));
            if (lag == null || !"1".equals(Store.text(lag.get("type")))) {
                throw new StubServer.Fail(400, "标签不存在");
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("img", "http://img.test/lag" + Store.text(lag.get("lags_id")) + ".jpg");
            data.put("activity_list", r.page(items(r, filter(activities(store),
                    status(r.param("type", "1"), "2", "3", "1"), r.param("lag_id")))));
            return data;
        });
        server.on("api/Trip/being", r -> being(store, r, null));
        server.on("api/Trip/being_about", r -> being(store, r, r.param("lags_id", "")));
        server.on("api/Activity/info", r -> {
            Map<String, Object> a = activity(store, r.param("complex_id"));
            String userId = r.user == null ? "" : Store.text(r.user.get("id"));
            Map<String, Object> act = new LinkedHashMap<>(a);
            act.put("img", images(a));
            act.put("lag_list", lagNames(store, a));
            act.put("max_number", Store.text(a.get("max_number")));
            act.put("total_num", (int) Double.parseDouble(Store.text(a.get("total_num"))));
            Map<String, Object> owner = store.find("users", "id", a.get("user_id"));
            act.put("user_name", owner == null ? "" : owner.get("nick_name"));
            act.put("user_img", owner == null ? "" : owner.get("img"));
            act.put("category", owner == null ? 1 : owner.get("category"));
            act.put("grade_id", owner == null ? 0 : owner.get("grade_id"));
            act.put("is_attent", WelcomeApi.exists(store, "follows", "user_id", userId, "target_id", a.get("user_id")) ? 1 : 0);
            act.put("is_collect", WelcomeApi.exists(store, "collects", "user_id", userId, "complex_id", a.get("id")) ? 1 : 0);
            act.put("is_like", WelcomeApi.exists(store, "likes", "user_id", userId, "to_id", a.get("id")) ? 1 : 0);
            act.put("like", WelcomeApi.count(store, "likes", "to_id", a.get("id")));
            act.put("distance", HomeApi.distance(r, a));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("activity", act);
            List<Map<String, Object>> comments = new ArrayList<>();
            for (Map<String, Object> c : store.table("comments")) {
                if (Store.text(a.get("id")).equals(Store.text(c.get("complex_id")))) {
                    comments.add(c);
                }
            }
            data.put("comment_total", comments.size());
            data.put("comment", comments.isEmpty() ? null : comments.get(comments.size() - 1));
            data.put("dynamic_list", new ArrayList<>());
            return data;
        });
        server.on("api/Activity/signup_list", r -> {
            Map<String, Object> user = r.requireUser();
            Map<String, Object> a = activity(store, r.param("complex_id"));
            Map<String, Object> act = new LinkedHashMap<>(a);
            act.put("img", images(a));
            act.put("max_number", (int) Double.parseDouble(Store.text(a.get("max_number"))));
            act.put("lag_list", lagNames(store, a));
            act.put("distance", HomeApi.distance(r, a));
            Map<String, Object> integral = new LinkedHashMap<>();
            integral.put("integral", Store.text(user.get("integral")));
            integral.put("percent_b", "10");
            integral.put("consume", "10");
            integral.put("discount", 100);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("activity", act);
            data.put("integral", integral);
            data.put("travel_list", travels(store, Store.text(user.get("id"))));
            return data;
        });
        server.on("api/Activity/signup", r -> {
            Map<String, Object> user = r.requireUser();
            Map<String, Object> a = activity(store, r.param("complex_id"));
            List<String> ids = Arrays.asList(r.param("travel_list_id", "").split(","));
            if (Store.text(r.param("mobile")).length() != 11) {
                throw new StubServer.Fail(400, "手机号格式不正确");
            }
            for (String id : ids) {
                Map<String, Object> t = store.find("travels", "travel_id", id);
                if (t == null || !Store.text(t.get("user_id")).equals(Store.text(user.get("id")))) {
                    throw new StubServer.Fail(400, "请选择出行人");
                }
            }
            if (!"1".equals(Store.text(a.get("status")))) {
                throw new StubServer.Fail(400, "活动已截止报名");
            }
            if (Double.parseDouble(Store.text(a.get("total_num"))) + ids.size()
                    > Double.parseDouble(Store.text(a.get("max_number")))) {
                throw new StubServer.Fail(400, "报名人数已达上限");
            }
            Map<String, Object> order = new LinkedHashMap<>();
            String orderId = store.newId();
            order.put("order_id", orderId);
            order.put("user_id", Store.text(user.get("id")));
            order.put("complex_id", Store.text(a.get("id")));
            order.put("travel_list_id", r.param("travel_list_id"));
            order.put("mobile", r.param("mobile"));
            order.put("remark", r.param("remark", ""));
            order.put("money", r.param("money"));
            order.put("total_money", r.param("total_money"));
            order.put("integral", r.param("integral", "0"));
            order.put("pay_type", r.param("pay_type"));
            order.put("paid", false);
            order.put("refund_reason", "");
            store.table("activity_orders").add(order);
            Map<String, Object> pay = new LinkedHashMap<>();
            if ("1".equals(r.param("pay_type"))) {
                // WeChat Pay hands out prepayid from its unified order call and expects sign to be
                // a signature computed over these fields by the merchant, but this stub builds
                // prepayid and sign from the order id, so they are never valid WeChat values.
                pay.put("appid", "wx-stub-app");
                pay.put("partnerid", "stub-partner");
                pay.put("prepayid", "prepay-" + orderId);
                pay.put("packagevalue", "Sign=WXPay");
                pay.put("noncestr", Long.toHexString(System.nanoTime()));
                pay.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
                pay.put("sign", "stub-sign-" + orderId);
            } else {
                // A real Alipay app order string is signed and carries the app id and request
                // fields, but this one holds only out_trade_no, total_amount and whatever
                // PayApi.notifyUrl appends.
                pay.put("data", "out_trade_no=" + orderId + "&total_amount=" + r.param("money") + PayApi.notifyUrl(server));
            }
            return pay;
        });
        server.on("api/Activity/add_travel", r -> {
            Map<String, Object> user = r.requireUser();
            Map<String, Object> t = new LinkedHashMap<>();
            String id = store.newId();
            t.put("travel_id", id);
            t.put("user_id", Store.text(user.get("id")));
            fillTravel(t, r);
            store.table("travels").add(t);
            return id;
        });
        server.on("api/Activity/edit_travel", r -> {
            fillTravel(ownTravel(store, r), r);
            return null;
        });
        server.on("api/User_setting/del_travel", r -> {
            store.table("travels").remove(ownTravel(store, r));
            return null;
        });
        server.on("api/User_activity/refund", r -> {
            Map<String, Object> user = r.requireUser();
            Map<String, Object> order = store.find("activity_orders", "order_id", r.param("order_id"));
            if (order == null || !Store.text(order.get("user_id")).equals(Store.text(user.get("id")))) {
                throw new StubServer.Fail(400, "订单不存在");
            }
            if (!Boolean.TRUE.equals(order.get("paid")) || !Store.text(order.get("refund_reason")).isEmpty()) {
                throw new StubServer.Fail(400, "该订单不能退款");
            }
            if (r.param("reason", "").isEmpty()) {
                throw new StubServer.Fail(400, "请选择退款原因");
            }
            order.put("refund_reason", r.param("reason"));
            return null;
        });
    }

    /** The activities table (shared with the home lists). */
    static List<Map<String, Object>> activities(Store store) {
        return store.table("activities");
    }

    private static Map<String, Object> activity(Store store, String id) {
        Map<String, Object> a = store.find("activities", "id", id);
        if (a == null) {
            throw new StubServer.Fail(400, "活动不存在");
        }
        return a;
    }

    /** The status (1 signing up, 2 ongoing, 3 past) a type asks for: "1" all (null), "2", "3", "4" the given ones. */
    private static String status(String type, String two, String three, String four) {
        switch (type) {
            case "2": return two;
            case "3": return three;
            case "4": return four;
            default: return null;
        }
    }

    /** Activities in the status (any when null) carrying any of the comma-separated tags (any when empty). */
    private static List<Map<String, Object>> filter(List<Map<String, Object>> rows, String status, String lags) {
        List<String> wanted = lags == null || lags.isEmpty() ? null : Arrays.asList(lags.split(","));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> a : rows) {
            if (status != null && !status.equals(Store.text(a.get("status")))) {
                continue;
            }
            if (wanted != null && Collections.disjoint(wanted, Arrays.asList(Store.text(a.get("lag")).split(",")))) {
                continue;
            }
            out.add(a);
        }
        return out;
    }

    /** List rows in the shape of ItemEntity / InProgressEntity.ActivityListBean. */
    private static List<Map<String, Object>> items(StubServer.Request r, List<Map<String, Object>> rows) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> a : rows) {
            Map<String, Object> item = new LinkedHashMap<>();
            for (String key : new String[] {"id", "name", "s_time", "e_time", "travel_arrangements", "address", "status"}) {
                item.put(key, Store.text(a.get(key)));
            }
            item.put("img", images(a).get(0).get("img"));
            item.put("type", "3");
            item.put("price", Store.text(a.get("adult_price")));
            item.put("distance", HomeApi.distance(r, a));
            out.add(item);
        }
        return out;
    }

    private static Object being(Store store, StubServer.Request r, String lags) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("ads", "http://img.test/being.jpg");
        List<Map<String, Object>> tags = new ArrayList<>();
        for (Map<String, Object> lag : store.table("lags")) {
            if (!"1".equals(Store.text(lag.get("type")))) {
                continue;
            }
            Map<String, Object> tag = new LinkedHashMap<>();
            tag.put("lags_id", lag.get("lags_id"));
            tag.put("name", lag.get("name"));
            tags.add(tag);
        }
        data.put("lags_list", tags);
        data.put("trip_list", strip(store));
        data.put("activity_list", r.page(items(r, filter(activities(store), "2", lags))));
        return data;
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> images(Map<String, Object> a) {
        return (List<Map<String, Object>>) a.get("img");
    }

    /** The names of an activity's tags, comma-separated, as the detail shows them. */
    private static String lagNames(Store store, Map<String, Object> a) {
        List<String> names = new ArrayList<>();
        for (String id : Store.text(a.get("lag")).split(",")) {
            Map<String, Object> lag = store.find("lags", "lags_id", id);
            if (lag != null) {
                names.add(Store.text(lag.get("name")));
            }
        }
        return String.join(",", names);
    }

    /** The scenic spots (table trips) in the shape of TopListEntity, with the avatars of those who liked them. */
    private static List<Map<String, Object>> strip(Store store) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> t : store.table("trips")) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", Store.text(t.get("id")));
            row.put("name", t.get("name"));
            row.put("img", t.get("img") instanceof List ? images(t).get(0).get("img") : t.get("img"));
            row.put("type", Store.text(t.get("type")));
            row.put("price", "");
            row.put("unit", "");
            List<Map<String, Object>> likers = new ArrayList<>();
            for (Map<String, Object> like : store.table("likes")) {
                Map<String, Object> user = store.find("users", "id", like.get("user_id"));
                if (user != null && Store.text(t.get("id")).equals(Store.text(like.get("to_id")))) {
                    Map<String, Object> img = new LinkedHashMap<>();
                    img.put("img", user.get("img"));
                    likers.add(img);
                }
            }
            row.put("user_img", likers);
            out.add(row);
        }
        return out;
    }

    private static List<Map<String, Object>> travels(Store store, String userId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> t : store.table("travels")) {
            if (userId.equals(Store.text(t.get("user_id")))) {
                out.add(t);
            }
        }
        return out;
    }

    private static Map<String, Object> ownTravel(Store store, StubServer.Request r) {
        Map<String, Object> user = r.requireUser();
        Map<String, Object> t = store.find("travels", "travel_id", r.param("travel_id"));
        if (t == null || !Store.text(t.get("user_id")).equals(Store.text(user.get("id")))) {
            throw new StubServer.Fail(400, "出行人不存在");
        }
        return t;
    }

    private static void fillTravel(Map<String, Object> t, StubServer.Request r) {
        String name = r.param("name", "");
        String code = r.param("code", "");
        if (name.isEmpty() || (code.length() != 15 && code.length() != 18)) {
            throw new StubServer.Fail(400, "请填写姓名和正确的身份证号");
        }
        t.put("name", name);
        t.put("code", code);
        t.put("type", "2".equals(r.param("type")) ? "2" : "1");
    }
}
