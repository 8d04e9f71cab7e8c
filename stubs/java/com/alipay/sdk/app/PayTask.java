// Stand-in for the Alipay SDK (com.alipay.sdk.app.PayTask): no wallet on this host, so a payment answers unpaid (6001, cancelled) unless a test's own call set the next one paid.
// A paid one also plays the provider's part: its async notice of the trade goes to the order string's notify_url.
package com.alipay.sdk.app;

import android.app.Activity;
import android.text.TextUtils;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static boolean nextPaid;
    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /** For a test's own call: the next payV2 with an order answers paid (9000). */
    public static synchronized void setNextResultPaid(boolean paid) {
        nextPaid = paid;
    }

    private static synchronized boolean takeNextPaid() {
        boolean paid = nextPaid;
        nextPaid = false;
        return paid;
    }

    /** Posts the provider's notice of the paid trade (out_trade_no, total_amount, trade_status) to the order's notify_url. */
    private static void notifyPaid(String orderInfo) {
        Map<String, String> order = new HashMap<>();
        for (String pair : orderInfo.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                order.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        if (order.get("notify_url") == null) {
            return;
        }
        String notice = "notify_type=trade_status_sync&trade_status=TRADE_SUCCESS"
                + "&trade_no=" + System.currentTimeMillis()
                + "&out_trade_no=" + URLEncoder.encode(String.valueOf(order.get("out_trade_no")), StandardCharsets.UTF_8)
                + "&total_amount=" + URLEncoder.encode(String.valueOf(order.get("total_amount")), StandardCharsets.UTF_8);
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(order.get("notify_url")).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=utf-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(notice.getBytes(StandardCharsets.UTF_8));
            }
            connection.getInputStream().close();
            connection.disconnect();
        } catch (IOException e) {
            throw new IllegalStateException("payment notice not delivered", e);
        }
    }

    /** resultStatus 9000 (paid, result = the order), 6001 (cancelled) or 4000 (no order). */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        if (TextUtils.isEmpty(orderInfo)) {
            result.put("resultStatus", "4000");
            result.put("result", "");
            result.put("memo", "订单支付失败");
        } else if (takeNextPaid()) {
            notifyPaid(orderInfo);
            result.put("resultStatus", "9000");
            result.put("result", orderInfo);
            result.put("memo", "");
        } else {
            result.put("resultStatus", "6001");
            result.put("result", "");
            result.put("memo", "用户中途取消");
        }
        return result;
    }
}
