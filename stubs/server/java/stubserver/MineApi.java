// Part of the stub backend server: the "Me" tab's calls (my posts, shop orders, activity sign-ups, wallet and
// records, withdrawals, favourites, history, follows/fans, team), computed from the logged-in user's rows.
package stubserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * install registers one handler per path on the given StubServer; each handler reads the logged-in
 * user through requireUser, then reads or changes rows of the shared Store tables in place, so
 * later calls see earlier changes. Order and sign-up handlers check the current status before
 * moving it on (pay and cancel need 1, confirm-receipt needs 3) and throw StubServer.Fail when the
 * row is missing, not the user's, or in the wrong state. List handlers filter rows, usually
 * reverse them, and pass them to r.page. pay builds its fields from the order id and clock without
 * contacting WeChat or Alipay.
 */
final class MineApi {
    private static final String[] ORDER_NAMES = {"", "待付款", "待发货", "待收货", "待评价", "已取消", "已完成", "退款中", "已退款", "退款失败"};
    private static final String[] ACTIVITY_NAMES = {"", "待付款", "待参加", "待参加", "待评价", "已完成", "已取消", "退款中", "已退款", "退款失败"};
    /** Shop order tabs (type 1..6): 全部, 待付款, 待发货, 待收货, 待评价, 退款/售后 (0 = any status, 7 = 7..9). */
    private static final int[] ORDER_TABS = {-1, 0, 1, 2, 3, 4, 7};
    /** Activity order tabs (type 1..5): 全部, 待付款, 待参加, 待评价, 退款/售后. */
    private static final int[] ACTIVITY_TABS = {-1, 0, 1, 2, 4, 7};

    static void install(StubServer server) {
        Store store = server.store;
        server.on("api/User/index", r -> {
            Map<String, Object> user = r.requireUser();
            String me = Store.text(user.get("id"));
            int type = r.intParam("type", 6);
            String isDelete = r.param("is_delete", "");
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> row : rows(store, type)) {
                String deleted = "0".equals(Store.text(row.get("status"))) ? "1" : "0";
                if (me.equals(Store.text(row.get("user_id"))) && (isDelete.isEmpty() || isDelete.equals(deleted))) {
                    Map<String, Object> bean = complex(row, type);
                    bean.put("is_delete", deleted);
                    list.add(bean);
                }
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("item", base(store, user));
            data.put("complex_list", r.page(list));
            return data;
        });

        // Shop orders (table orders, shared with the buy calls and the merchant's calls).
        server.on("api/User_order/lists", r -> {
            String me = Store.text(r.requireUser().get("id"));
            int type = r.intParam("type", 1);
            int wanted = type >= 1 && type < ORDER_TABS.length ? ORDER_TABS[type] : -1;
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> o : orders(store)) {
                int status = PartnerApi.status(o);
                if (me.equals(Store.text(o.get("user_id"))) && inTab(status, wanted)) {
                    out.add(orderRow(store, o, status));
                }
            }
            Collections.reverse(out);
            return r.page(out);
        });
        server.on("api/User_order/order_info", r -> orderInfo(store, myOrder(store, r)));
        server.on("api/User_merchant/order_info", r -> {
            String me = Store.text(r.requireUser().get("id"));
            Map<String, Object> o = store.find("orders", "order_id", r.param("order_id"));
            Map<String, Object> item = o == null ? null : HomeApi.item(store, Store.text(o.get("complex_id")));
            if (item == null || !me.equals(Store.text(item.get("user_id")))) {
                throw new StubServer.Fail(404, "订单不存在");
            }
            return orderInfo(store, o);
        });
        // type 1 cancels an unpaid order, type 2 deletes a closed one.
        server.on("api/User_order/deal", r -> {
            Map<String, Object> o = myOrder(store, r);
            int status = PartnerApi.status(o);
            if (r.intParam("type", 0) == 1) {
                if (status != 1) {
                    throw new StubServer.Fail(400, "该订单不能取消");
                }
                o.put("order_status", 5);
                return null;
            }
            if (status != 5 && status != 6 && status < 7) {
                throw new StubServer.Fail(400, "该订单不能删除");
            }
            store.table("orders").remove(o);
            return null;
        });
        server.on("api/User_order/to_sure", r -> {
            Map<String, Object> o = myOrder(store, r);
            if (PartnerApi.status(o) != 3) {
                throw new StubServer.Fail(400, "该订单不能确认收货");
            }
            o.put("order_status", 4);
            return null;
        });
        server.on("api/User_order/refund", r -> {
            Map<String, Object> o = myOrder(store, r);
            if (PartnerApi.status(o) != 2) {
                throw new StubServer.Fail(400, "该订单不能退款");
            }
            o.put("order_status", 7);
            return null;
        });
        server.on("api/User_order/pay", r -> {
            Map<String, Object> o = myOrder(store, r);
            if (PartnerApi.status(o) != 1) {
                throw new StubServer.Fail(400, "订单已支付");
            }
            return pay(Store.text(o.get("order_id")), Store.text(o.get("money")), r.param("pay_type", ""), PayApi.notifyUrl(server));
        });
        // The merchant (order_status 8 agrees, 9 refuses with a reason) answers a refund request of a shop order or
        // of an activity sign-up.
        server.on("api/Refund/deal", r -> {
            String me = Store.text(r.requireUser().get("id"));
            Map<String, Object> o = store.find("orders", "order_id", r.param("order_id"));
            if (o == null) {
                o = store.find("activity_orders", "order_id", r.param("order_id"));
            }
            Map<String, Object> item = o == null ? null : HomeApi.item(store, Store.text(o.get("complex_id")));
            if (item == null || !me.equals(Store.text(item.get("user_id")))) {
                throw new StubServer.Fail(404, "订单不存在");
            }
            int status = r.intParam("order_status", 0);
            if (status != 8 && status != 9) {
                throw new StubServer.Fail(400, "参数错误");
            }
            if (status == 9 && r.param("content", "").isEmpty()) {
                throw new StubServer.Fail(400, "请填写拒绝原因");
            }
            o.put("order_status", status);
            o.put("refuse_reason", r.param("content", ""));
            return null;
        });

        // Activity sign-ups (table activity_orders, shared with api/Activity/signup).
        server.on("api/User_activity/join", r -> {
            String me = Store.text(r.requireUser().get("id"));
            int type = r.intParam("type", 1);
            int wanted = type >= 1 && type < ACTIVITY_TABS.length ? ACTIVITY_TABS[type] : -1;
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> o : store.table("activity_orders")) {
                int status = activityStatus(o);
                if (me.equals(Store.text(o.get("user_id"))) && inTab(status == 3 ? 2 : status, wanted)) {
                    Map<String, Object> a = HomeApi.item(store, Store.text(o.get("complex_id")));
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("order_id", Store.text(o.get("order_id")));
                    row.put("order_money", Store.text(o.get("money")));
                    row.put("order_status", String.valueOf(status));
                    row.put("order_status_name", ACTIVITY_NAMES[status]);
                    row.put("name", a == null ? "" : a.get("name"));
                    row.put("travel_arrangements", a == null ? "" : a.get("travel_arrangements"));
                    row.put("add_time", Store.text(o.get("add_time")));
                    row.put("complex_id", Store.text(o.get("complex_id")));
                    row.put("img", a == null ? "" : HomeApi.cover(a));
                    out.add(row);
                }
            }
            return r.page(out);
        });
        server.on("api/User_activity/order_info", r -> {
            Map<String, Object> o = store.find("activity_orders", "order_id", r.param("order_id"));
            Map<String, Object> a = o == null ? null : HomeApi.item(store, Store.text(o.get("complex_id")));
            String me = Store.text(r.requireUser().get("id"));
            if (a == null || !(me.equals(Store.text(o.get("user_id"))) || me.equals(Store.text(a.get("user_id"))))) {
                throw new StubServer.Fail(404, "订单不存在");
            }
            int status = activityStatus(o);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("order_id", Store.text(o.get("order_id")));
            data.put("order_sn", "SN" + Store.text(o.get("order_id")));
            data.put("pay_time", Store.text(o.get("add_time")));
            data.put("pay_type", Store.text(o.get("pay_type")));
            data.put("integral", Store.text(o.get("integral")));
            data.put("order_money", Store.text(o.get("money")));
            data.put("order_status", String.valueOf(status));
            data.put("order_status_name", ACTIVITY_NAMES[status]);
            data.put("reason", Store.text(o.get("refund_reason")));
            data.put("add_time", Store.text(o.get("add_time")));
            data.put("complex_id", Store.text(o.get("complex_id")));
            data.put("content", Store.text(o.get("refuse_reason")));
            Map<String, Object> owner = store.find("users", "id", a.get("user_id"));
            data.put("merchant_mobile", owner == null ? "" : owner.get("mobile"));
            Map<String, Object> complex = new LinkedHashMap<>();
            for (String f : new String[]{"name", "s_time", "e_time", "adult_price", "child_price",
                    "travel_arrangements", "precautions", "address"}) {
                complex.put(f, Store.text(a.get(f)));
            }
            data.put("complex", complex);
            Map<String, Object> signup = new LinkedHashMap<>();
            signup.put("id", Store.text(o.get("order_id")));
            signup.put("mobile", Store.text(o.get("mobile")));
            signup.put("remark", Store.text(o.get("remark")));
            data.put("activity_signup", signup);
            List<Map<String, Object>> people = new ArrayList<>();
            for (String id : Store.text(o.get("travel_list_id")).split(",")) {
                Map<String, Object> t = store.find("travels", "travel_id", id);
                if (t != null) {
                    Map<String, Object> p = new LinkedHashMap<>();
                    p.put("name", t.get("name"));
                    p.put("code", t.get("code"));
                    p.put("type", t.get("type"));
                    people.add(p);
                }
            }
            data.put("activity_mynumber", people);
            return data;
        });
        // type 1 cancels an unpaid sign-up, type 2 deletes a closed one.
        server.on("api/User_activity/deal", r -> {
            Map<String, Object> o = store.find("activity_orders", "order_id", r.param("order_id"));
            if (o == null || !Store.text(r.requireUser().get("id")).equals(Store.text(o.get("user_id")))) {
                throw new StubServer.Fail(404, "订单不存在");
            }
            int status = activityStatus(o);
            if ("1".equals(r.param("type"))) {
                if (status != 1) {
                    throw new StubServer.Fail(400, "该订单不能取消");
                }
                o.put("order_status", 6);
            } else {
                if (status < 4 || status == 7) {
                    throw new StubServer.Fail(400, "该订单不能删除");
                }
                store.table("activity_orders").remove(o);
            }
            return null;
        });
        server.on("api/User_activity/pay", r -> {
            Map<String, Object> o = store.find("activity_orders", "order_id", r.param("order_id"));
            if (o == null || !Store.text(r.requireUser().get("id")).equals(Store.text(o.get("user_id")))) {
                throw new StubServer.Fail(404, "订单不存在");
            }
            if (activityStatus(o) != 1) {
                throw new StubServer.Fail(400, "订单已支付");
            }
            return pay(Store.text(o.get("order_id")), Store.text(o.get("money")), r.param("pay_type", ""), PayApi.notifyUrl(server));
        });

        // Wallet, records and withdrawals.
        server.on("api/User/wallet", r -> {
            Map<String, Object> user = r.requireUser();
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("balance", Store.text(user.get("balance")));
            data.put("integral", Integer.parseInt(Store.text(user.get("integral")).isEmpty() ? "0" : Store.text(user.get("integral"))));
            data.put("is_pay_pwd", Store.text(user.get("pay_password")).isEmpty() ? 0 : 1);
            data.put("is_weixin", Store.text(user.get("wx_openid")).isEmpty() ? 0 : 1);
            data.put("content", "每100积分可兑换1元余额，提现金额需大于100元");
            return data;
        });
        // Exchanges whole hundreds of points for balance (100 points = 1 yuan).
        server.on("api/User/exchange", r -> {
            Map<String, Object> user = r.requireUser();
            int integral = (int) HomeApi.number(user.get("integral"));
            if (integral < 100) {
                throw new StubServer.Fail(400, "积分不足100");
            }
            int yuan = integral / 100;
            user.put("integral", integral - yuan * 100);
            user.put("balance", money(HomeApi.number(user.get("balance")) + yuan));
            record(store, user, "integral", "积分兑换", "-" + yuan * 100, "");
            record(store, user, "award", "积分兑换", "", "+" + yuan);
            return null;
        });
        server.on("api/User/award", r -> records(store, r, "award"));
        server.on("api/User/integral", r -> records(store, r, "integral"));
        server.on("api/User/withdrwalt_record", r -> records(store, r, "withdraw"));
        server.on("api/User/withdrwalt", r -> {
            Map<String, Object> user = r.requireUser();
            if (Store.text(user.get("wx_openid")).isEmpty()) {
                throw new StubServer.Fail(400, "请先绑定微信");
            }
            String pwd = Store.text(user.get("pay_password"));
            if (pwd.isEmpty() || !pwd.equals(r.param("pay_pwd"))) {
                throw new StubServer.Fail(400, "支付密码错误");
            }
            double amount = HomeApi.number(r.param("money"));
            double balance = HomeApi.number(user.get("balance"));
            if (Double.isNaN(amount) || amount < 100) {
                throw new StubServer.Fail(400, "提现金额需要大于100元");
            }
            if (amount > balance) {
                throw new StubServer.Fail(400, "余额不足");
            }
            user.put("balance", money(balance - amount));
            record(store, user, "withdraw", "余额提现", "", money(amount));
            return null;
        });

        // Favourites, history, likes.
        server.on("api/User/collect", r -> {
            String me = Store.text(r.requireUser().get("id"));
            int type = r.intParam("type", 0);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> c : store.table("collects")) {
                String id = Store.text(c.get("complex_id"));
                int itemType = itemType(store, id);
                if (me.equals(Store.text(c.get("user_id"))) && itemType > 0 && (type == 0 || type == itemType)) {
                    Map<String, Object> bean = owned(store, r, HomeApi.item(store, id), itemType);
                    bean.put("to_id", id);
                    bean.put("collect", 1);
                    out.add(bean);
                }
            }
            Collections.reverse(out);
            return r.page(out);
        });
        server.on("api/User/view", r -> mine(store, r, "views", "complex_id"));
        server.on("api/User/like", r -> mine(store, r, "likes", "to_id"));

        // Follows and fans.
        server.on("api/User/attent", r -> people(store, r, "user_id", "target_id"));
        server.on("api/User/fans", r -> people(store, r, "target_id", "user_id"));

        // The partner's invited users: valid ones (is_effect 1) and the others.
        server.on("api/User_community/team", r -> {
            Map<String, Object> user = r.requireUser();
            String code = Store.text(user.get("invite_code"));
            int effect = r.intParam("is_effect", 1);
            List<Map<String, Object>> valid = new ArrayList<>();
            List<Map<String, Object>> invalid = new ArrayList<>();
            for (Map<String, Object> u : members(store)) {
                if (!code.isEmpty() && code.equals(Store.text(u.get("invited_by")))) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("nick_name", u.get("nick_name"));
                    row.put("img", u.get("img"));
                    row.put("category", (int) HomeApi.number(u.get("category")));
                    row.put("grade_id", (int) HomeApi.number(u.get("grade_id") == null ? 0 : u.get("grade_id")));
                    row.put("mobile", u.get("mobile"));
                    row.put("user_id", Store.text(u.get("id")));
                    row.put("add_time", Store.text(u.get("add_time")));
                    ("1".equals(Store.text(u.get("effective"))) ? valid : invalid).add(row);
                }
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("effective", valid.size());
            data.put("invalid", invalid.size());
            data.put("invite_list", r.page(effect == 1 ? valid : invalid));
            return data;
        });
    }

    /** The header fields shared with api/User/base. */
    private static Map<String, Object> base(Store store, Map<String, Object> user) {
        String id = Store.text(user.get("id"));
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("category", (int) HomeApi.number(user.get("category")));
        item.put("img", user.get("img"));
        item.put("nick_name", user.get("nick_name"));
        item.put("integral", Store.text(user.get("integral")));
        item.put("grade_id", (int) HomeApi.number(user.get("grade_id") == null ? 0 : user.get("grade_id")));
        item.put("signature", user.get("sign"));
        item.put("balance", Store.text(user.get("balance")));
        item.put("attent", String.valueOf(UserApi.count(store, "user_id", id)));
        item.put("fans", String.valueOf(UserApi.count(store, "target_id", id)));
        return item;
    }

    private static List<Map<String, Object>> rows(Store store, int type) {
        return type > 0 && type < HomeApi.TABLES.length ? store.table(HomeApi.TABLES[type]) : new ArrayList<>();
    }

    /** The type (1 activity .. 6 post) of an item by its id, 0 when there is none. */
    private static int itemType(Store store, String id) {
        for (int t = 1; t < HomeApi.TABLES.length; t++) {
            if (store.find(HomeApi.TABLES[t], "id", id) != null) {
                return t;
            }
        }
        return 0;
    }

    /** An item as the lists show it (MineEntity/MyCollectionEntity/TripEntity rows share these names). */
    private static Map<String, Object> complex(Map<String, Object> row, int type) {
        Map<String, Object> bean = new LinkedHashMap<>();
        for (String f : new String[]{"id", "name", "content", "address", "city", "area", "price", "add_time",
                "user_id", "s_time", "e_time", "travel_arrangements", "view_times", "room_type"}) {
            bean.put(f, row.get(f) == null ? "" : Store.text(row.get(f)));
        }
        List<Map<String, Object>> images = HomeApi.images(row);
        bean.put("type", String.valueOf(type));
        bean.put("small_type", (int) HomeApi.number(row.get("small_type") == null ? 1 : row.get("small_type")));
        bean.put("img_list", images);
        bean.put("img", images);
        bean.put("total_img", images.size());
        return bean;
    }

    /** An item with its publisher's name and avatar, its like and comment counts, its distance from the user. */
    private static Map<String, Object> owned(Store store, StubServer.Request r, Map<String, Object> item, int type) {
        Map<String, Object> bean = complex(item, type);
        bean.put("distance", HomeApi.distance(r, item));
        Map<String, Object> owner = store.find("users", "id", item.get("user_id"));
        bean.put("user_name", owner == null ? "" : owner.get("nick_name"));
        bean.put("user_img", owner == null ? "" : owner.get("img"));
        bean.put("like", String.valueOf(WelcomeApi.count(store, "likes", "to_id", item.get("id"))));
        bean.put("comment", String.valueOf(WelcomeApi.count(store, "comments", "complex_id", item.get("id"))));
        return bean;
    }

    /** The user's rows of a table (views, likes) turned into the items they point at, newest first. */
    private static Object mine(Store store, StubServer.Request r, String table, String field) {
        Map<String, Object> user = r.requireUser();
        String me = Store.text(user.get("id"));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> v : store.table(table)) {
            String id = Store.text(v.get(field));
            int type = itemType(store, id);
            if (me.equals(Store.text(v.get("user_id"))) && type > 0) {
                Map<String, Object> bean = owned(store, r, HomeApi.item(store, id), type);
                bean.put("is_like", store.find("likes", "to_id", id) != null && "likes".equals(table) ? 1 : 0);
                out.add(bean);
            }
        }
        Collections.reverse(out);
        return r.page(out);
    }

    /** The users on the other side of the user's follows: mine = my column, other = theirs. */
    private static Object people(Store store, StubServer.Request r, String mine, String other) {
        String me = Store.text(r.requireUser().get("id"));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> f : store.table("follows")) {
            Map<String, Object> u = me.equals(Store.text(f.get(mine))) ? store.find("users", "id", f.get(other)) : null;
            if (u != null) {
                Map<String, Object> row = new LinkedHashMap<>();
                String id = Store.text(u.get("id"));
                row.put("user_id", id);
                row.put("is_attent", follows(store, me, id) ? 1 : 0);
                row.put("img", u.get("img"));
                row.put("nick_name", u.get("nick_name"));
                row.put("signature", u.get("sign"));
                out.add(row);
            }
        }
        return r.page(out);
    }

    private static boolean follows(Store store, String from, String to) {
        for (Map<String, Object> f : store.table("follows")) {
            if (from.equals(Store.text(f.get("user_id"))) && to.equals(Store.text(f.get("target_id")))) {
                return true;
            }
        }
        return false;
    }

    private static boolean inTab(int status, int wanted) {
        return wanted == 0 || status == wanted || (wanted == 7 && status >= 7);
    }

    /** The orders (the seed has closed ones of user 1 for paging). */
    private static List<Map<String, Object>> orders(Store store) {
        return store.table("orders");
    }

    /** The users (the seed has valid members invited by user 2 for paging). */
    private static List<Map<String, Object>> members(Store store) {
        return store.table("users");
    }

    private static Map<String, Object> myOrder(Store store, StubServer.Request r) {
        Map<String, Object> o = store.find("orders", "order_id", r.param("order_id"));
        if (o == null || !Store.text(r.requireUser().get("id")).equals(Store.text(o.get("user_id")))) {
            throw new StubServer.Fail(404, "订单不存在");
        }
        return o;
    }

    private static String typeOf(Map<String, Object> o) {
        String kind = Store.text(o.get("kind"));
        return kind.equals("good") ? "2" : kind.equals("food") ? "3" : "4";
    }

    private static Map<String, Object> orderRow(Store store, Map<String, Object> o, int status) {
        Map<String, Object> item = HomeApi.item(store, Store.text(o.get("complex_id")));
        Map<String, Object> seller = item == null ? null : store.find("users", "id", item.get("user_id"));
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("order_id", Store.text(o.get("order_id")));
        row.put("add_time", Store.text(o.get("add_time")));
        row.put("user_img", seller == null ? "" : seller.get("img"));
        row.put("user_name", seller == null ? "" : seller.get("nick_name"));
        row.put("img", item == null ? "" : HomeApi.cover(item));
        row.put("price", item == null ? "" : Store.text(item.get("price")));
        row.put("name", item == null ? "" : item.get("name"));
        row.put("order_money", Store.text(o.get("money")));
        row.put("order_status_name", ORDER_NAMES[status]);
        row.put("order_status", status);
        row.put("num", Store.text(o.get("num")).isEmpty() ? "1" : Store.text(o.get("num")));
        row.put("type", typeOf(o));
        row.put("complex_id", Store.text(o.get("complex_id")));
        return row;
    }

    private static Map<String, Object> orderInfo(Store store, Map<String, Object> o) {
        int status = PartnerApi.status(o);
        Map<String, Object> item = HomeApi.item(store, Store.text(o.get("complex_id")));
        Map<String, Object> seller = item == null ? null : store.find("users", "id", item.get("user_id"));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("order_id", Store.text(o.get("order_id")));
        data.put("order_sn", "SN" + Store.text(o.get("order_id")));
        data.put("add_time", Store.text(o.get("add_time")));
        data.put("num", Store.text(o.get("num")).isEmpty() ? "1" : Store.text(o.get("num")));
        data.put("integral", Store.text(o.get("integral")));
        data.put("mobile", Store.text(o.get("mobile")));
        data.put("shipping_type", Store.text(o.get("shipping_type")));
        data.put("shipping_other", Store.text(o.get("shipping_other")));
        data.put("order_status_name", ORDER_NAMES[status]);
        data.put("order_status", status);
        data.put("content", Store.text(o.get("refuse_reason")));
        data.put("merchant_mobile", seller == null ? "" : seller.get("mobile"));
        Map<String, Object> complex = new LinkedHashMap<>();
        complex.put("name", item == null ? "" : item.get("name"));
        complex.put("price", item == null ? "" : Store.text(item.get("price")));
        complex.put("img", item == null ? "" : HomeApi.cover(item));
        complex.put("user_name", seller == null ? "" : seller.get("nick_name"));
        complex.put("user_img", seller == null ? "" : seller.get("img"));
        data.put("complex", complex);
        boolean express = item != null && "2".equals(Store.text(item.get("is_express")));
        Map<String, Object> address = store.find("addresses", "shoping_address_id", o.get("shoping_address_id"));
        if (address == null && express) {
            address = store.find("addresses", "user_id", o.get("user_id"));
        }
        if (address == null) {
            // Picked up at the seller's.
            address = new LinkedHashMap<>();
            for (String f : new String[]{"province", "city", "area", "address"}) {
                address.put(f, item == null ? "" : Store.text(item.get(f)));
            }
            address.put("name", seller == null ? "" : seller.get("nick_name"));
            address.put("mobile", seller == null ? "" : seller.get("mobile"));
        }
        data.put("shoping_address", address);
        Map<String, Object> stay = new LinkedHashMap<>();
        stay.put("id", Store.text(o.get("order_id")));
        stay.put("s_time", Store.text(o.get("s_time")));
        stay.put("e_time", Store.text(o.get("e_time")));
        stay.put("mobile", Store.text(o.get("mobile")));
        data.put("homestay_signup", stay);
        data.put("shoping_address_id", Store.text(o.get("shoping_address_id")));
        data.put("pay_type", Store.text(o.get("pay_type")));
        data.put("type", typeOf(o));
        data.put("order_money", Store.text(o.get("money")));
        data.put("add_time2", Store.text(o.get("add_time")));
        data.put("is_express", item == null ? "" : Store.text(item.get("is_express")));
        data.put("complex_id", Store.text(o.get("complex_id")));
        data.put("check_code", Store.text(o.get("check_code")));
        data.put("use_time", "");
        data.put("end_time", "");
        data.put("homestay_mynumber", new ArrayList<>());
        return data;
    }

    /** Activity sign-up status: as set by the calls above, else from paid / refund asked. */
    static int activityStatus(Map<String, Object> o) {
        if (o.get("order_status") != null) {
            return (int) HomeApi.number(o.get("order_status"));
        }
        if (!Boolean.TRUE.equals(o.get("paid"))) {
            return 1;
        }
        return Store.text(o.get("refund_reason")).isEmpty() ? 2 : 7;
    }

    /** The payment request: WeChat's prepay fields for pay_type 1, Alipay's order string for 2. */
    private static Map<String, Object> pay(String orderId, String money, String payType, String notifyUrl) {
        Map<String, Object> pay = new LinkedHashMap<>();
        if ("1".equals(payType)) {
            pay.put("appid", "wx-stub-app");
            pay.put("partnerid", "stub-partner");
            pay.put("prepayid", "prepay-" + orderId);
            pay.put("packagevalue", "Sign=WXPay");
            pay.put("noncestr", Long.toHexString(System.nanoTime()));
            pay.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            pay.put("sign", "stub-sign-" + orderId);
        } else if ("2".equals(payType)) {
            pay.put("data", "out_trade_no=" + orderId + "&total_amount=" + money + notifyUrl);
        } else {
            throw new StubServer.Fail(400, "请选择支付方式");
        }
        return pay;
    }

    private static Object records(Store store, StubServer.Request r, String kind) {
        String me = Store.text(r.requireUser().get("id"));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> row : store.table("balance_records")) {
            if (me.equals(Store.text(row.get("user_id"))) && kind.equals(row.get("kind"))) {
                out.add(row);
            }
        }
        Collections.reverse(out);
        return r.page(out);
    }

    private static void record(Store store, Map<String, Object> user, String kind, String cause,
                               String integral, String money) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("user_id", Store.text(user.get("id")));
        row.put("kind", kind);
        row.put("type", cause);
        row.put("cause", cause);
        row.put("status", "withdraw".equals(kind) ? "审核中" : "");
        row.put("state", "withdraw".equals(kind) ? "1" : "");
        row.put("add_time", HomeApi.today());
        row.put("content", "withdraw".equals(kind) ? "提现至微信" : cause);
        row.put("integral", integral);
        row.put("money", money);
        store.table("balance_records").add(row);
    }

    private static String money(double value) {
        return String.format("%.2f", value);
    }
}
