// Part of the stub backend server: the partner's tools (community grades and upgrade, published
// activities and their sign-ups, merchant orders with pickup codes and shipping, farmers).
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class PartnerApi {
    static void install(StubServer server) {
        Store store = server.store;
        // Grades with the button each shows the user: 1 lower (not payable), 2 upgrade, 4 renew.
        server.on("api/User_community/index", r -> {
            Map<String, Object> user = r.requireUser();
            int mine = Integer.parseInt(Store.text(user.get("grade_id")).isEmpty() ? "0" : Store.text(user.get("grade_id")));
            List<Map<String, Object>> grades = new ArrayList<>();
            for (Map<String, Object> g : store.table("partner_grades")) {
                Map<String, Object> row = new LinkedHashMap<>(g);
                int id = Integer.parseInt(Store.text(g.get("grade_id")));
                row.put("grade_id", Store.text(g.get("grade_id")));
                row.put("button", id < mine ? 1 : id == mine ? 4 : 2);
                grades.add(row);
            }
            int team = 0;
            for (Map<String, Object> u : store.table("users")) {
                if (Store.text(user.get("invite_code")).equals(Store.text(u.get("invited_by")))) {
                    team++;
                }
            }
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("grade_id", mine);
            item.put("category", user.get("category"));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("grade_list", grades);
            data.put("team", team);
            data.put("item", item);
            data.put("article", "成为社区合伙人，分享乡村好物，享受活动、土货、美食和民宿佣金。");
            return data;
        });
        // An unpaid upgrade order for a grade; the answer is the payment request of the pay type.
        server.on("api/User_community/pay", r -> {
            Map<String, Object> user = r.requireUser();
            Map<String, Object> grade = store.find("partner_grades", "grade_id", r.param("grade_id"));
            if (grade == null) {
                throw new StubServer.Fail(400, "请选择等级");
            }
            String payType = r.param("pay_type", "");
            if (!payType.equals("1") && !payType.equals("2")) {
                throw new StubServer.Fail(400, "请选择支付方式");
            }
            Map<String, Object> order = new LinkedHashMap<>();
            String id = store.newId();
            order.put("order_id", id);
            order.put("user_id", Store.text(user.get("id")));
            order.put("grade_id", Store.text(grade.get("grade_id")));
            order.put("money", grade.get("money"));
            order.put("pay_type", payType);
            order.put("paid", false);
            store.table("partner_pays").add(order);
            Map<String, Object> pay = new LinkedHashMap<>();
            if (payType.equals("1")) {
                pay.put("appid", System.getProperty("nongbabi.wx.appid", "wx-stub"));
                pay.put("partnerid", "stub-partner");
                pay.put("prepayid", "prepay-" + id);
                pay.put("packagevalue", "Sign=WXPay");
                pay.put("noncestr", Long.toHexString(System.nanoTime()));
                pay.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
                // The sign is only a hex string hash of the order id and amount, unlike WeChat
                // Pay, whose app payment sign is computed over appid, partnerid, prepayid,
                // package, noncestr and timestamp with the merchant's key.
                pay.put("sign", Integer.toHexString((id + grade.get("money")).hashCode()));
            } else {
                // This order string carries only the trade number, amount, subject and notify URL,
                // with no signature, unlike Alipay's app payment order string, which also holds
                // app_id, method, charset, sign_type, timestamp, version and an RSA sign.
                pay.put("data", "out_trade_no=" + id + "&total_amount=" + grade.get("money") + "&subject=" + grade.get("name") + PayApi.notifyUrl(server));
            }
            return pay;
        });
        // Activities the partner published: type 1 all, 2 ongoing, 3 history (ended or taken
        // down), 4 signing up, 5 sign-ups asking for a refund (not yet decided).
        server.on("api/User_activity/release", r -> {
            String me = Store.text(r.requireUser().get("id"));
            int type = r.intParam("type", 1);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> a : store.table("activities")) {
                if (!me.equals(Store.text(a.get("user_id")))) {
                    continue;
                }
                if (type == 5) {
                    for (Map<String, Object> o : store.table("activity_orders")) {
                        if (Store.text(o.get("complex_id")).equals(Store.text(a.get("id")))
                                && MineApi.activityStatus(o) == 7) {
                            Map<String, Object> row = activityRow(a);
                            Map<String, Object> buyer = store.find("users", "id", o.get("user_id"));
                            row.put("order_id", Store.text(o.get("order_id")));
                            row.put("user_name", buyer == null ? "" : buyer.get("nick_name"));
                            row.put("user_img", buyer == null ? "" : buyer.get("img"));
                            out.add(row);
                        }
                    }
                    continue;
                }
                // Status 1 signing up, 2 ongoing, 3 past; api/Welcome/shelf (TrendsApi) takes an item down by
                // setting its status to 0.
                String status = Store.text(a.get("status"));
                if (type == 1 || (type == 2 && status.equals("2")) || (type == 4 && status.equals("1"))
                        || (type == 3 && (status.equals("3") || status.equals("0")))) {
                    out.add(activityRow(a));
                }
            }
            return r.page(out);
        });
        // Paid sign-ups of one of the partner's activities.
        server.on("api/User_activity/signup", r -> {
            Map<String, Object> a = ownActivity(store, r, r.param("complex_id"));
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> o : store.table("activity_orders")) {
                if (Store.text(o.get("complex_id")).equals(Store.text(a.get("id"))) && Boolean.TRUE.equals(o.get("paid"))) {
                    Map<String, Object> buyer = store.find("users", "id", o.get("user_id"));
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("signup_id", Store.text(o.get("order_id")));
                    row.put("user_id", Store.text(o.get("user_id")));
                    row.put("user_name", buyer == null ? "" : buyer.get("nick_name"));
                    row.put("img", buyer == null ? "" : buyer.get("img"));
                    row.put("s_time", a.get("s_time"));
                    row.put("e_time", a.get("e_time"));
                    row.put("address", a.get("address"));
                    row.put("add_time", o.get("add_time") == null ? "" : o.get("add_time"));
                    out.add(row);
                }
            }
            return r.page(out);
        });
        server.on("api/User_activity/signup_info", r -> {
            Map<String, Object> o = store.find("activity_orders", "order_id", r.param("signup_id"));
            if (o == null) {
                throw new StubServer.Fail(404, "报名不存在");
            }
            ownActivity(store, r, Store.text(o.get("complex_id")));
            return signupInfo(store, Store.text(o.get("order_id")));
        });
        // Orders of the merchant's goods / food / homestays, by tab (type 1 = all).
        server.on("api/User_merchant/my_good", r -> merchantOrders(store, r, "good", "goods"));
        server.on("api/User_merchant/my_food", r -> merchantOrders(store, r, "food", "foods"));
        server.on("api/User_merchant/my_homestay", r -> merchantOrders(store, r, "homestay", "homestays"));
        // Checks the buyer's pickup code of a paid food/homestay order: it becomes consumed.
        server.on("api/User_merchant/check", r -> {
            Map<String, Object> o = ownOrder(store, r);
            if (status(o) != 2 || "good".equals(o.get("kind"))) {
                throw new StubServer.Fail(400, "订单不可核销");
            }
            if (!Store.text(o.get("check_code")).equals(r.param("check_code", "-"))) {
                throw new StubServer.Fail(400, "核销码错误");
            }
            o.put("order_status", 4);
            throw new StubServer.Fail(200, "核销成功");
        });
        // Ships a paid goods order with a courier company and tracking number.
        server.on("api/User_merchant/to_release", r -> {
            Map<String, Object> o = ownOrder(store, r);
            if (status(o) != 2 || !"good".equals(o.get("kind"))) {
                throw new StubServer.Fail(400, "订单不可发货");
            }
            if (store.find("express", "name", r.param("shipping_type")) == null) {
                throw new StubServer.Fail(400, "请选择快递公司");
            }
            if (r.param("shipping_other", "").trim().isEmpty()) {
                throw new StubServer.Fail(400, "请输入快递单号");
            }
            o.put("shipping_type", r.param("shipping_type"));
            o.put("shipping_other", r.param("shipping_other"));
            o.put("order_status", 3);
            throw new StubServer.Fail(200, "发货成功");
        });
        server.on("api/Welcome/express", r -> store.table("express"));
        server.on("api/Release/farmer", r -> {
            String me = Store.text(r.requireUser().get("id"));
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> f : store.table("farmers")) {
                if (me.equals(Store.text(f.get("user_id")))) {
                    out.add(f);
                }
            }
            return out;
        });
        server.on("api/Release/farmer_add", r -> {
            Map<String, Object> f = new LinkedHashMap<>();
            f.put("farmer_id", store.newId());
            f.put("user_id", Store.text(r.requireUser().get("id")));
            fillFarmer(f, r);
            store.table("farmers").add(f);
            return null;
        });
        server.on("api/Release/farmer_edit", r -> {
            Map<String, Object> f = store.find("farmers", "farmer_id", r.param("farmer_id"));
            if (f == null || !Store.text(r.requireUser().get("id")).equals(Store.text(f.get("user_id")))) {
                throw new StubServer.Fail(404, "农户不存在");
            }
            fillFarmer(f, r);
            return null;
        });
    }

    /** One sign-up: its contact and the travellers it signed up. */
    static Map<String, Object> signupInfo(Store store, String orderId) {
        Map<String, Object> o = store.find("activity_orders", "order_id", orderId);
        if (o == null) {
            throw new StubServer.Fail(404, "报名不存在");
        }
        Map<String, Object> signup = new LinkedHashMap<>();
        signup.put("id", Store.text(o.get("order_id")));
        signup.put("remark", o.get("remark") == null ? "" : o.get("remark"));
        signup.put("mobile", o.get("mobile"));
        List<Map<String, Object>> people = new ArrayList<>();
        for (String id : Store.text(o.get("travel_list_id")).split(",")) {
            Map<String, Object> t = store.find("travels", "travel_id", id);
            if (t != null) {
                Map<String, Object> p = new LinkedHashMap<>();
                p.put("code", t.get("code"));
                p.put("name", t.get("name"));
                p.put("type", Store.text(t.get("type")));
                people.add(p);
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("activity_signup", signup);
        data.put("activity_mynumber_list", people);
        return data;
    }

    private static void fillFarmer(Map<String, Object> f, StubServer.Request r) {
        String name = r.param("name", "").trim();
        String mobile = r.param("mobile", "").trim();
        if (name.isEmpty()) {
            throw new StubServer.Fail(400, "请输入农户姓名");
        }
        if (mobile.length() != 11) {
            throw new StubServer.Fail(400, "手机号格式不正确");
        }
        f.put("name", name);
        f.put("mobile", mobile);
        f.put("remark", r.param("remark", ""));
    }

    private static Map<String, Object> activityRow(Map<String, Object> a) {
        Map<String, Object> row = new LinkedHashMap<>();
        for (String key : new String[] {"id", "s_time", "e_time", "name", "travel_arrangements", "address"}) {
            row.put(key, Store.text(a.get(key)));
        }
        row.put("img", a.get("img") instanceof String ? a.get("img") : "");
        row.put("type", "1");
        row.put("status", Integer.parseInt(Store.text(a.get("status")).isEmpty() ? "0" : Store.text(a.get("status"))));
        row.put("add_time", Store.text(a.get("add_time")));
        row.put("is_delete", "0".equals(Store.text(a.get("status"))) ? 1 : 0);
        return row;
    }

    private static Map<String, Object> ownActivity(Store store, StubServer.Request r, String id) {
        Map<String, Object> a = store.find("activities", "id", id);
        if (a == null || !Store.text(r.requireUser().get("id")).equals(Store.text(a.get("user_id")))) {
            throw new StubServer.Fail(404, "活动不存在");
        }
        return a;
    }

    /**
     * The app's order status: 1 unpaid, 2 paid (to ship / to consume), 3 shipped, 4 consumed, 7
     * refund asked. Orders made by the buy calls carry only paid-or-not until a merchant acts.
     */
    static int status(Map<String, Object> o) {
        if (o.get("order_status") != null) {
            return Integer.parseInt(Store.text(o.get("order_status")));
        }
        return "1".equals(Store.text(o.get("status"))) || Boolean.TRUE.equals(o.get("paid")) ? 2 : 1;
    }

    private static Map<String, Object> ownOrder(Store store, StubServer.Request r) {
        String me = Store.text(r.requireUser().get("id"));
        Map<String, Object> o = store.find("orders", "order_id", r.param("order_id"));
        Map<String, Object> item = o == null ? null
                : store.find(o.get("kind") + "s", "id", o.get("complex_id"));
        if (item == null || !me.equals(Store.text(item.get("user_id")))) {
            throw new StubServer.Fail(404, "订单不存在");
        }
        return o;
    }

    private static final String[] NAMES = {"", "待支付", "待发货", "已发货", "已完成", "", "", "退款中"};

    private static Object merchantOrders(Store store, StubServer.Request r, String kind, String table) {
        String me = Store.text(r.requireUser().get("id"));
        int type = r.intParam("type", 1);
        // Tabs: goods 全部/待支付/待发货/退款; food and homestays 全部/待支付/待消费/已消费/退款.
        int[] tabs = kind.equals("good") ? new int[] {0, 0, 1, 2, 7} : new int[] {0, 0, 1, 2, 4, 7};
        int wanted = type >= 1 && type < tabs.length ? tabs[type] : -1;
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> o : store.table("orders")) {
            Map<String, Object> item = kind.equals(o.get("kind")) ? store.find(table, "id", o.get("complex_id")) : null;
            if (item == null || !me.equals(Store.text(item.get("user_id")))) {
                continue;
            }
            int status = status(o);
            if (wanted != 0 && status != wanted) {
                continue;
            }
            Map<String, Object> buyer = store.find("users", "id", o.get("user_id"));
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("order_id", Store.text(o.get("order_id")));
            row.put("add_time", o.get("add_time") == null ? "" : o.get("add_time"));
            row.put("user_img", buyer == null ? "" : buyer.get("img"));
            row.put("user_name", buyer == null ? "" : buyer.get("nick_name"));
            Object img = item.get("img");
            row.put("img", img instanceof List && !((List<?>) img).isEmpty() ? imgUrl(((List<?>) img).get(0)) : "");
            row.put("price", Store.text(item.get("price")));
            row.put("name", item.get("name"));
            row.put("order_money", Store.text(o.get("money")));
            row.put("order_status_name", status < NAMES.length ? NAMES[status] : "");
            row.put("order_status", status);
            row.put("num", o.get("num") == null || Store.text(o.get("num")).isEmpty() ? "1" : Store.text(o.get("num")));
            row.put("type", kind.equals("good") ? "2" : kind.equals("food") ? "3" : "4");
            row.put("complex_id", Store.text(item.get("id")));
            out.add(row);
        }
        return r.page(out);
    }

    private static Object imgUrl(Object img) {
        return img instanceof Map ? ((Map<?, ?>) img).get("img") : img;
    }
}
