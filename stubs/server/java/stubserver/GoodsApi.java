// Part of the stub backend server: food, goods and homestays (api/Food/*, api/Good/*, api/Homestay/*):
// index, detail, order form, orders (stored unpaid with their amounts) and paged comments.
package stubserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class GoodsApi {
    static void install(StubServer server) {
        Store store = server.store;
        server.on("api/Good/index", r -> {
            List<Map<String, Object>> goods = goods(store);
            Map<String, Object> data = new LinkedHashMap<>();
            List<Object> top = new ArrayList<>();
            for (Map<String, Object> g : r.page(goods)) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("id", g.get("id"));
                row.put("img", firstImage(g));
                row.put("name", g.get("name"));
                row.put("price", g.get("price"));
                row.put("unit", g.get("unit"));
                row.put("type", "2");
                row.put("user_img", new ArrayList<>());
                top.add(row);
            }
            data.put("good_list", top);
            data.put("shop_list", new ArrayList<>());
            return data;
        });
        server.on("api/Good/index_about", r -> {
            // type 0: on sale now (newest first); type 1: what people buy (most sold first)
            List<Map<String, Object>> goods = new ArrayList<>(goods(store));
            if ("1".equals(r.param("type"))) {
                goods.sort((a, b) -> sold(b) - sold(a));
            } else {
                Collections.reverse(goods);
            }
            List<Object> items = new ArrayList<>();
            for (Map<String, Object> g : r.page(goods)) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("id", g.get("id"));
                row.put("name", g.get("name"));
                row.put("img", firstImage(g));
                row.put("price", g.get("price"));
                row.put("buy", String.valueOf(sold(g)));
                row.put("address", g.get("address"));
                row.put("distance", HomeApi.distance(r, g));
                row.put("type", "4");
                items.add(row);
            }
            return items;
        });
        server.on("api/Good/info", r -> {
            Map<String, Object> good = item(store, "goods", r.param("complex_id"));
            Map<String, Object> data = new LinkedHashMap<>();
            Map<String, Object> bean = detail(store, good, r);
            String viewer = r.user == null ? "" : Store.text(r.user.get("id"));
            bean.put("like", WelcomeApi.count(store, "likes", "to_id", good.get("id")));
            bean.put("is_like", WelcomeApi.exists(store, "likes", "user_id", viewer, "to_id", good.get("id")) ? 1 : 0);
            bean.put("express_price", good.get("express_price"));
            bean.put("sale", String.valueOf(sold(good)));
            bean.put("unit", good.get("unit"));
            bean.put("is_express", good.get("is_express"));
            data.put("good", bean);
            data.put("comment_list", r.page(comments(store, Store.text(good.get("id")), r.user)));
            return data;
        });
        server.on("api/Good/comment", r -> r.page(comments(store, r.param("complex_id", ""), r.user)));
        server.on("api/Food/info", r -> {
            Map<String, Object> food = item(store, "foods", r.param("complex_id"));
            Map<String, Object> bean = detail(store, food, r);
            bean.put("dining", food.get("dining"));
            Map<String, Object> data = latestComment(store, Store.text(food.get("id")));
            data.put("food", bean);
            data.put("complex_list", new ArrayList<>());
            return data;
        });
        server.on("api/Homestay/info", r -> {
            Map<String, Object> stay = item(store, "homestays", r.param("complex_id"));
            Map<String, Object> bean = detail(store, stay, r);
            for (String field : new String[]{"room_type", "check_in", "check_out", "facility"}) {
                bean.put(field, stay.get(field));
            }
            Map<String, Object> data = latestComment(store, Store.text(stay.get("id")));
            data.put("homestay", bean);
            data.put("complex_list", new ArrayList<>());
            return data;
        });
        server.on("api/Food/fix", r -> {
            Map<String, Object> user = r.requireUser();
            Map<String, Object> food = item(store, "foods", r.param("complex_id"));
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("id", food.get("id"));
            bean.put("name", food.get("name"));
            bean.put("price", food.get("price"));
            Map<String, Object> img = new LinkedHashMap<>();
            img.put("img", firstImage(food));
            bean.put("img", img);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("food", bean);
            data.put("integral", integral(store, user));
            return data;
        });
        server.on("api/Good/fix", r -> {
            Map<String, Object> user = r.requireUser();
            Map<String, Object> good = item(store, "goods", r.param("complex_id"));
            Map<String, Object> extract = new LinkedHashMap<>();
            Map<String, Object> seller = store.find("users", "id", good.get("user_id"));
            extract.put("name", seller == null ? "" : seller.get("nick_name"));
            extract.put("mobile", seller == null ? "" : seller.get("mobile"));
            for (String field : new String[]{"province", "city", "area", "address"}) {
                extract.put(field, good.get(field));
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("integral", integral(store, user));
            data.put("extract", extract);
            data.put("extract2", defaultAddress(store, Store.text(user.get("id"))));
            return data;
        });
        server.on("api/Homestay/fix", r -> {
            Map<String, Object> user = r.requireUser();
            Map<String, Object> stay = item(store, "homestays", r.param("complex_id"));
            Map<String, Object> bean = new LinkedHashMap<>();
            for (String field : new String[]{"id", "name", "price", "img", "content", "room_type", "check_out"}) {
                bean.put(field, stay.get(field));
            }
            List<Object> travellers = new ArrayList<>();
            for (Map<String, Object> t : store.table("travels")) {
                if (Store.text(user.get("id")).equals(Store.text(t.get("user_id")))) {
                    Map<String, Object> row = new LinkedHashMap<>(t);
                    row.remove("user_id");
                    travellers.add(row);
                }
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("homestay", bean);
            data.put("travel_list", travellers);
            data.put("integral", integral(store, user));
            return data;
        });
        server.on("api/Food/buy", r -> {
            if (r.param("mobile", "").length() != 11) {
                throw new StubServer.Fail(400, "手机号格式不正确");
            }
            return order(server, r, "food", item(store, "foods", r.param("complex_id")),
                    "mobile", "num", "pay_note");
        });
        server.on("api/Good/buy", r -> {
            if ("2".equals(r.param("is_express"))) {
                Map<String, Object> address = store.find("addresses", "shoping_address_id", r.param("shoping_address_id"));
                if (address == null || !Store.text(address.get("user_id")).equals(Store.text(r.requireUser().get("id")))) {
                    throw new StubServer.Fail(400, "请选择收货地址");
                }
            }
            return order(server, r, "good", item(store, "goods", r.param("complex_id")),
                    "is_express", "shoping_address_id", "num", "pay_note");
        });
        server.on("api/Homestay/buy", r -> {
            if (r.param("travel_list_id", "").isEmpty() || r.param("s_time", "").compareTo(r.param("e_time", "")) >= 0) {
                throw new StubServer.Fail(400, "请选择入住人和入住时间");
            }
            return order(server, r, "homestay", item(store, "homestays", r.param("complex_id")),
                    "travel_list_id", "mobile", "s_time", "e_time");
        });
    }

    /** The goods (the seed has enough for the lists to page). */
    static List<Map<String, Object>> goods(Store store) {
        return store.table("goods");
    }

    /** Units sold (sale, or buy in rows from other seeds). */
    static int sold(Map<String, Object> good) {
        String sold = Store.text(good.get(good.containsKey("sale") ? "sale" : "buy"));
        return sold.isEmpty() ? 0 : Integer.parseInt(sold);
    }

    static Map<String, Object> item(Store store, String table, String id) {
        Map<String, Object> row = store.find(table, "id", id);
        if (row == null) {
            throw new StubServer.Fail(400, "该内容不存在");
        }
        return row;
    }

    static String firstImage(Map<String, Object> row) {
        List<?> img = (List<?>) row.get("img");
        return img == null || img.isEmpty() ? "" : Store.text(((Map<?, ?>) img.get(0)).get("img"));
    }

    /** The detail fields food, goods and homestays share: the item, its seller and the viewer's state. */
    static Map<String, Object> detail(Store store, Map<String, Object> row, StubServer.Request r) {
        Map<String, Object> bean = new LinkedHashMap<>();
        for (String field : new String[]{"id", "name", "user_id", "price", "img", "content", "latitude",
                "longitude", "address", "province", "city", "area", "lag_list"}) {
            bean.put(field, row.get(field));
        }
        Map<String, Object> seller = store.find("users", "id", row.get("user_id"));
        bean.put("user_name", seller == null ? "" : seller.get("nick_name"));
        bean.put("user_img", seller == null ? "" : seller.get("img"));
        bean.put("category", seller == null ? 1 : seller.get("category"));
        bean.put("grade_id", seller == null ? 0 : seller.get("grade_id"));
        bean.put("distance", HomeApi.distance(r, row));
        String me = r.user == null ? "" : Store.text(r.user.get("id"));
        bean.put("is_attent", WelcomeApi.exists(store, "follows", "user_id", me, "target_id", row.get("user_id")) ? 1 : 0);
        bean.put("is_collect", WelcomeApi.exists(store, "collects", "user_id", me, "complex_id", row.get("id")) ? 1 : 0);
        return bean;
    }

    /** The comments on one item, newest first, with their writers' names and avatars, replies and is_self for the viewer. */
    static List<Map<String, Object>> comments(Store store, String complexId, Map<String, Object> viewer) {
        List<Map<String, Object>> list = TrendsApi.comments(store, complexId, viewer);
        for (Map<String, Object> row : list) {
            row.put("id", row.get("comment_id"));
        }
        return list;
    }

    /** comment (the newest) and comment_total, as the detail screens read them. */
    static Map<String, Object> latestComment(Store store, String complexId) {
        List<Map<String, Object>> list = comments(store, complexId, null);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("comment", list.isEmpty() ? null : list.get(0));
        data.put("comment_total", list.size());
        return data;
    }

    /** The integral rule with the user's own balance. */
    static Map<String, Object> integral(Store store, Map<String, Object> user) {
        Map<String, Object> rule = new LinkedHashMap<>(store.table("integral_rules").get(0));
        rule.put("integral", Store.text(user.get("integral")));
        return rule;
    }

    static Map<String, Object> defaultAddress(Store store, String userId) {
        for (Map<String, Object> a : store.table("addresses")) {
            if (userId.equals(Store.text(a.get("user_id"))) && "1".equals(Store.text(a.get("is_default")))) {
                return a;
            }
        }
        return null;
    }

    /**
     * Stores an unpaid order with its amounts and answers the payment request: WeChat's prepay
     * fields for pay_type 1, Alipay's order string for pay_type 2.
     */
    static Map<String, Object> order(StubServer server, StubServer.Request r, String kind, Map<String, Object> item,
                                     String... fields) {
        Store store = server.store;
        Map<String, Object> user = r.requireUser();
        String payType = r.param("pay_type", "");
        if (!payType.equals("1") && !payType.equals("2")) {
            throw new StubServer.Fail(400, "请选择支付方式");
        }
        int integral = r.intParam("integral", 0);
        if (integral > Integer.parseInt(Store.text(user.get("integral")))) {
            throw new StubServer.Fail(400, "积分不足");
        }
        Map<String, Object> order = new LinkedHashMap<>();
        String id = store.newId();
        order.put("order_id", id);
        order.put("kind", kind);
        order.put("user_id", user.get("id"));
        order.put("complex_id", item.get("id"));
        order.put("money", r.param("money", "0"));
        order.put("total_money", r.param("total_money", "0"));
        order.put("integral", integral);
        order.put("pay_type", payType);
        for (String field : fields) {
            order.put(field, r.param(field, ""));
        }
        order.put("order_status", 1);
        order.put("add_time", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date()));
        store.table("orders").add(order);

        Map<String, Object> pay = new LinkedHashMap<>();
        if (payType.equals("1")) {
            // Unlike WeChat Pay, which issues prepayid from its unified order call, this stub
            // takes prepayid from the order id.
            pay.put("appid", System.getProperty("nongbabi.wx.appid", "wx-stub"));
            pay.put("partnerid", "stub-partner");
            pay.put("prepayid", "prepay-" + id);
            pay.put("packagevalue", "Sign=WXPay");
            pay.put("noncestr", Long.toHexString(System.nanoTime()));
            pay.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            // sign here is only the Java hash of the order id plus money, not a WeChat Pay
            // signature over these fields, so it is never valid.
            pay.put("sign", Integer.toHexString((id + order.get("money")).hashCode()));
        } else {
            // Unlike a real Alipay app order string, which is signed and carries the app id and
            // request fields, this one has only out_trade_no, total_amount, subject and the notify
            // part.
            pay.put("data", "out_trade_no=" + id + "&total_amount=" + order.get("money")
                    + "&subject=" + item.get("name") + PayApi.notifyUrl(server));
        }
        return pay;
    }
}
