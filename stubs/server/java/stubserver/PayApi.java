// Part of the stub backend server: the payment provider's notice of a paid trade (Alipay's async notify,
// posted to the notify_url of the order string the pay calls hand out), which marks that order paid.
package stubserver;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Random;

final class PayApi {
    static void install(StubServer server) {
        Store store = server.store;
        server.on("api/Pay/alipay_notify", r -> {
            String id = r.param("out_trade_no");
            String trade = r.param("trade_status", "");
            Map<String, Object> o = null;
            if (trade.equals("TRADE_SUCCESS") || trade.equals("TRADE_FINISHED")) {
                if ((o = store.find("orders", "order_id", id)) != null) {
                    // Goods, food and homestay orders: paid; food and homestays get the pickup code the merchant checks.
                    if (PartnerApi.status(o) == 1) {
                        o.put("order_status", 2);
                        if (!"good".equals(o.get("kind"))) {
                            o.put("check_code", String.valueOf(1000 + new Random().nextInt(9000)));
                        }
                    }
                } else if ((o = store.find("activity_orders", "order_id", id)) != null) {
                    // A paid sign-up counts its travellers in the activity's sign-up count.
                    Map<String, Object> a = store.find("activities", "id", o.get("complex_id"));
                    if (!Boolean.TRUE.equals(o.get("paid")) && a != null) {
                        a.put("total_num", (int) Double.parseDouble(Store.text(a.get("total_num")))
                                + Store.text(o.get("travel_list_id")).split(",").length);
                    }
                    o.put("paid", true);
                } else if ((o = store.find("partner_pays", "order_id", id)) != null) {
                    // An upgrade: the user takes the paid grade, and a plain member becomes a community partner.
                    o.put("paid", true);
                    Map<String, Object> user = store.find("users", "id", o.get("user_id"));
                    user.put("grade_id", Integer.parseInt(Store.text(o.get("grade_id"))));
                    if ("1".equals(Store.text(user.get("category")))) {
                        user.put("category", 3);
                    }
                }
            }
            // The provider stops resending a notice once it is answered "success".
            return new StubServer.Raw("text/plain; charset=utf-8",
                    (o == null ? "fail" : "success").getBytes(StandardCharsets.UTF_8));
        });
    }

    /** The order string's notify_url field, as it follows out_trade_no etc. in the pay calls' answers. */
    static String notifyUrl(StubServer server) {
        return "&notify_url=" + URLEncoder.encode(server.endPoint() + "api/Pay/alipay_notify", StandardCharsets.UTF_8);
    }
}
