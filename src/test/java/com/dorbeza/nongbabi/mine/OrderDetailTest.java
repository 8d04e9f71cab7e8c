/*
 * Opens OrderDetailActivity for one order at a time, with the order id in extra p1 and an int mode
 * in p2. Mode 1 is used for the buyer and 2 for the merchant. It checks the screen's labels and
 * actions against order_status in the stub store. The statuses reached here are 7 after a refund
 * request, 4 after a confirmed receipt and 5 after a cancel. A merchant's agreement leads to 8 and
 * a refusal with a reason leads to 9. Both merchant tests first set order 805 to 7 so that a
 * refund request is pending.
 */
package com.dorbeza.nongbabi.mine;

import static com.dorbeza.nongbabi.mine.Mine.text;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.dorbeza.nongbabi.R;
import com.dorbeza.nongbabi.ui.mine.activity.OrderDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Store;

/** One order (api/User_order/order_info, or the merchant's) and the actions its status offers. */
public class OrderDetailTest extends Mine {

    /**
     * A non-empty status label under the content view shows that the order's data has been bound.
     */
    private static OrderDetailActivity open(String orderId, int mode) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class)
                .putExtra("p1", orderId).putExtra("p2", mode);
        OrderDetailActivity activity = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
        waitFor(() -> !text(activity.findViewById(android.R.id.content), R.id.tv_order_type).isEmpty());
        return activity;
    }

    private static String status(String orderId) {
        return Store.text(server.store.find("orders", "order_id", orderId).get("order_status"));
    }

    @Test
    public void theBuyerSeesTheActionsOfEachStatusAndAsksForARefundOrConfirmsReceipt() {
        Mine.logIn("13800000001", "123456");
        OrderDetailActivity unpaid = open("801", 1);
        assertEquals("待付款", text(unpaid.getWindow().getDecorView(), R.id.tv_order_type));
        assertEquals("龙井茶", text(unpaid.getWindow().getDecorView(), R.id.tv_title));
        assertEquals(View.VISIBLE, unpaid.findViewById(R.id.tv_evaluation).getVisibility());
        assertEquals("去支付", text(unpaid.getWindow().getDecorView(), R.id.tv_evaluation));
        assertEquals("取消订单", text(unpaid.getWindow().getDecorView(), R.id.tv_cancel));

        // The paid order 805 offers only a refund, on tv_sure. Clicking it sets status 7 and
        // changes the status label in place.
        OrderDetailActivity paid = open("805", 1);
        assertEquals("退款", text(paid.getWindow().getDecorView(), R.id.tv_sure));
        assertEquals(View.GONE, paid.findViewById(R.id.tv_evaluation).getVisibility());
        paid.findViewById(R.id.tv_sure).performClick();
        waitFor(() -> "退款中".equals(text(paid.getWindow().getDecorView(), R.id.tv_order_type)));
        assertEquals("7", status("805"));

        // The shipped order 803 confirms receipt on tv_sure, which moves it to status 4.
        OrderDetailActivity shipped = open("803", 1);
        assertEquals("确认收货", text(shipped.getWindow().getDecorView(), R.id.tv_sure));
        shipped.findViewById(R.id.tv_sure).performClick();
        waitFor(() -> "待评价".equals(text(shipped.getWindow().getDecorView(), R.id.tv_order_type)));
        assertEquals("4", status("803"));

        // Cancelling closes the screen.
        unpaid.findViewById(R.id.tv_cancel).performClick();
        waitFor(unpaid::isFinishing);
        assertEquals("5", status("801"));
    }

    @Test
    public void theMerchantAgreesToARefundAsked() {
        server.store.find("orders", "order_id", "805").put("order_status", 7);
        Mine.logIn("13800000002", "654321");
        OrderDetailActivity detail = open("805", 2);
        assertEquals("拒绝", text(detail.getWindow().getDecorView(), R.id.tv_cancel));
        assertEquals("同意", text(detail.getWindow().getDecorView(), R.id.tv_sure));
        detail.findViewById(R.id.tv_sure).performClick();
        waitFor(() -> "8".equals(status("805")));
    }

    @Test
    public void theMerchantRefusesARefundWithAReason() {
        server.store.find("orders", "order_id", "805").put("order_status", 7);
        Mine.logIn("13800000002", "654321");
        OrderDetailActivity detail = open("805", 2);
        // Refusing opens a dialog for the reason. The typed text is stored as refuse_reason along
        // with status 9.
        detail.findViewById(R.id.tv_cancel).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("请输入拒绝原因", text(dialog.getWindow().getDecorView(), R.id.tv_title));
        ((EditText) dialog.findViewById(R.id.edt)).setText("商品已拆封");
        dialog.findViewById(R.id.tv_sure).performClick();
        waitFor(() -> "9".equals(status("805")));
        assertEquals("商品已拆封", server.store.find("orders", "order_id", "805").get("refuse_reason"));
    }
}
