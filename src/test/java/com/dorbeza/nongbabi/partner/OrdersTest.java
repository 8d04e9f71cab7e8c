/*
 * Drives the merchant order list screen against the stub server through two flows: a food order
 * consumed with its pickup code, and a goods order shipped with a courier and a tracking number.
 * openOrders logs in as a partner, builds the screen with the category in extra "p1" and waits for
 * the page's adapter to fill. position and order then find an order by its id in that adapter's
 * data, so the tests don't depend on row order. Each test clicks through the row, a dialog or a
 * follow-up activity, then checks the list entity's order_status and, for shipping, the stub
 * server's stored row.
 */
package com.dorbeza.nongbabi.partner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dorbeza.nongbabi.AppTestBase;
import com.dorbeza.nongbabi.R;
import com.dorbeza.nongbabi.data.entity.OrderListEntity;
import com.dorbeza.nongbabi.message.ChatTest;
import com.dorbeza.nongbabi.ui.mine.activity.OrderActivity;
import com.dorbeza.nongbabi.ui.mine.activity.OrderDetailActivity;
import com.dorbeza.nongbabi.ui.partner.activity.PartnerOrderActivity;
import com.dorbeza.nongbabi.ui.partner.activity.ShipSureActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

/** The merchant's orders (PartnerOrderActivity p1 0 goods / 1 food / 2 homestays), code check and shipping. */
public class OrdersTest extends AppTestBase {

    /**
     * Hands the built activity back through out[0] and returns the view pager, because a Java
     * method returns only one value; callers pass a one-element array.
     */
    private static View openOrders(PartnerOrderActivity[] out, int category) {
        CommunityTest.loginPartner();
        PartnerOrderActivity screen = Robolectric.buildActivity(PartnerOrderActivity.class,
                new Intent().putExtra("p1", category)).setup().get();
        out[0] = screen;
        View page = screen.findViewById(R.id.viewpager);
        // The list loads asynchronously, so this blocks until the adapter holds at least one
        // order; a category with no orders would never satisfy the wait.
        waitFor(() -> MyActivitiesTest.adapter(page).getData().size() > 0);
        return page;
    }

    /**
     * Scans the adapter data comparing order_id; an unknown id fails the test with an
     * AssertionError instead of returning -1, so callers never index with a bad position.
     */
    private static int position(View page, String orderId) {
        for (int i = 0; i < MyActivitiesTest.adapter(page).getData().size(); i++) {
            if (orderId.equals(((OrderListEntity) MyActivitiesTest.adapter(page).getData().get(i)).order_id)) {
                return i;
            }
        }
        throw new AssertionError("no order " + orderId);
    }

    /**
     * Reads the entity again on each call, so a waitFor polling it sees the status after the list
     * refreshes.
     */
    private static OrderListEntity order(View page, String orderId) {
        return (OrderListEntity) MyActivitiesTest.adapter(page).getData().get(position(page, orderId));
    }

    @Test
    public void aFoodOrderIsConsumedWithItsPickupCodeOnly() {
        PartnerOrderActivity[] screen = new PartnerOrderActivity[1];
        View page = openOrders(screen, 1);
        View row = MyActivitiesTest.row(page, position(page, "903"));
        TextView verify = row.findViewById(R.id.tv_evaluation);
        assertEquals("验证消费", verify.getText().toString());

        // Tapping the row opens the order detail with the id in "p1" and 2 in "p2", checked below.
        row.performClick();
        Intent next = shadowOf(screen[0]).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("903", next.getStringExtra("p1"));
        assertEquals(2, next.getIntExtra("p2", 0));
        screen[0].findViewById(R.id.toolbar_right).performClick();
        assertEquals(OrderActivity.class.getName(), shadowOf(screen[0]).getNextStartedActivity().getComponent().getClassName());

        verify.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText code = dialog.findViewById(R.id.edt);
        // With the field empty, the empty-content toast appears at once, before any server call.
        dialog.findViewById(R.id.tv_sure).performClick();
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        // A wrong code gets the server's wrong-code toast, and the dialog must stay open so the
        // merchant can retry.
        code.setText("0000");
        dialog.findViewById(R.id.tv_sure).performClick();
        waitFor(() -> "核销码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(dialog.isShowing());

        code.setText("5821");
        dialog.findViewById(R.id.tv_sure).performClick();
        // Dismissal and the list refresh both follow the server reply, so one wait covers both;
        // status 4 is what the list shows after a successful check.
        waitFor(() -> !dialog.isShowing() && order(page, "903").order_status == 4);
        assertEquals("核销成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aGoodsOrderShipsWithACourierAndATrackingNumber() {
        PartnerOrderActivity[] screen = new PartnerOrderActivity[1];
        View page = openOrders(screen, 0);
        View row = MyActivitiesTest.row(page, position(page, "901"));
        assertEquals("去发货", ((TextView) row.findViewById(R.id.tv_evaluation)).getText().toString());
        row.findViewById(R.id.tv_evaluation).performClick();
        Intent next = shadowOf(screen[0]).getNextStartedActivity();
        assertEquals(ShipSureActivity.class.getName(), next.getComponent().getClassName());

        // The shipping screen is built from the exact intent the row started, so it receives
        // whatever extras identify order 901.
        ShipSureActivity ship = Robolectric.buildActivity(ShipSureActivity.class, next).setup().get();
        // The click is repeated inside the wait until a dialog is showing, so the test does not
        // depend on when the courier picker becomes available.
        waitFor(() -> {
            ship.findViewById(R.id.tv_company).performClick();
            return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
        });
        Dialog picker = ShadowDialog.getLatestDialog();
        View board = picker.getWindow().getDecorView();
        // Finds the picker's confirm button by its platform OK text in the dialog's decor view;
        // confirming without moving the wheel selects the courier the assertion below expects.
        for (TextView b : ChatTest.views(board, TextView.class)) {
            if (b.getText().toString().equals(ship.getString(android.R.string.ok))) {
                b.performClick();
            }
        }
        assertEquals("顺丰速运", ((TextView) ship.findViewById(R.id.tv_company)).getText().toString());

        waitFor(() -> true);
        // Submitting without a tracking number must toast and leave the screen open.
        ship.findViewById(R.id.tv_submit).performClick();
        waitFor(() -> "请输入快递单号".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ship.isFinishing());
        ((EditText) ship.findViewById(R.id.edt_number)).setText("ZT20261216");
        waitFor(() -> true);
        ship.findViewById(R.id.tv_submit).performClick();
        waitFor(ship::isFinishing);

        // After the screen finishes, the list reloads to status 3, and the server row holds the
        // chosen courier in shipping_type; Store.text turns the stored status into a string for
        // the comparison.
        waitFor(() -> order(page, "901").order_status == 3);
        assertEquals("顺丰速运", server.store.find("orders", "order_id", "901").get("shipping_type"));
        assertEquals("3", Store.text(server.store.find("orders", "order_id", "901").get("order_status")));
    }
}
