/*
 * Tests the tabbed order lists of OrderActivity against the stub server's orders table, all as
 * user 1. The activity and pager fields are filled by the first open call, which logs in and
 * builds the screen. Later open and list calls reuse them, so list must not run before open. mine
 * counts the store's orders per status and gives the size each tab should reach: tabs 1 to 4 show
 * statuses 1 to 4, tab 0 shows all of them and tab 5 shows none. The second test pays, cancels and
 * confirms single orders and checks both the store's status and the list contents.
 */
package com.dorbeza.nongbabi.mine;

import static com.dorbeza.nongbabi.mine.Mine.row;
import static org.junit.Assert.assertEquals;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;

import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorbeza.nongbabi.R;
import com.dorbeza.nongbabi.data.entity.OrderListEntity;
import com.dorbeza.nongbabi.ui.mine.activity.OrderActivity;
import com.dorbeza.nongbabi.ui.mine.fragment.OrderlFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import stubserver.Store;

/** My orders (api/User_order/lists by tab, paged) and the actions their rows offer. */
public class MyOrdersTest extends Mine {
    /**
     * JUnit makes a new instance for each test, so every test starts with no activity and logs in
     * again.
     */
    private OrderActivity activity;
    private ViewPager pager;

    private BaseQuickAdapter<OrderListEntity, ?> open(int tab) {
        if (activity == null) {
            Mine.logIn("13800000001", "123456");
            activity = Robolectric.buildActivity(OrderActivity.class).setup().get();
            pager = activity.findViewById(R.id.viewpager);
        }
        // The pager is moved to the tab before the page is instantiated, so that page is built and
        // loads its list.
        pager.setCurrentItem(tab);
        OrderlFragment page = (OrderlFragment) pager.getAdapter().instantiateItem(pager, tab);
        waitFor(() -> page.getView() != null && ((RecyclerView) page.getView().findViewById(R.id.recycler)).getAdapter() != null);
        @SuppressWarnings("unchecked")
        BaseQuickAdapter<OrderListEntity, ?> adapter = (BaseQuickAdapter<OrderListEntity, ?>)
                ((RecyclerView) page.getView().findViewById(R.id.recycler)).getAdapter();
        return adapter;
    }

    private RecyclerView list(int tab) {
        OrderlFragment page = (OrderlFragment) pager.getAdapter().instantiateItem(pager, tab);
        return page.getView().findViewById(R.id.recycler);
    }

    /**
     * Status 0 counts all of user 1's orders. Otherwise order_status is parsed through Double, so
     * stored text such as "2" or "2.0" both compare as 2.
     */
    private static long mine(int status) {
        return server.store.table("orders").stream().filter(o -> "1".equals(Store.text(o.get("user_id")))
                && (status == 0 || status == (int) Double.parseDouble(Store.text(o.get("order_status"))))).count();
    }

    private static Map<String, Object> order(String id) {
        return server.store.find("orders", "order_id", id);
    }

    @Test
    public void allOrdersArriveOverSeveralPagesAndEachTabShowsItsStatus() {
        BaseQuickAdapter<OrderListEntity, ?> all = open(0);
        // The first response fills 10 rows, one page.
        waitFor(() -> all.getData().size() == 10);
        // Laying the list out shows its last row, which asks for the next page.
        row(list(0), 0);
        // The check that mine(0) is above 10 makes sure a second page was really needed, so the
        // full count proves paging worked.
        waitFor(() -> all.getData().size() == mine(0) && mine(0) > 10);

        // Tab index and order status coincide; tab 0 maps to 0, which mine treats as all.
        int[] statusOfTab = {0, 1, 2, 3, 4};
        for (int tab = 1; tab < statusOfTab.length; tab++) {
            BaseQuickAdapter<OrderListEntity, ?> page = open(tab);
            long expected = mine(statusOfTab[tab]);
            waitFor(() -> page.getData().size() == expected);
            for (OrderListEntity o : page.getData()) {
                assertEquals(statusOfTab[tab], o.order_status);
            }
        }
        // Tab 5 must come back empty once its adapter exists.
        assertEquals(0, open(5).getData().size());
    }

    @Test
    public void anUnpaidOrderIsPaidThroughAlipayAnotherCancelledAndAShippedOneConfirmed() {
        BaseQuickAdapter<OrderListEntity, ?> unpaid = open(1);
        waitFor(() -> unpaid.getData().size() == mine(1));
        // 801 must be among the unpaid rows; position gives -1 otherwise and the row lookup then
        // fails.
        int at = position(unpaid.getData(), "801");

        // Alipay answers unpaid unless the test says otherwise.
        row(list(1), at).findViewById(R.id.tv_evaluation).performClick();
        PopupWindow popup = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.fm_alipay).performClick();
        popup.getContentView().findViewById(R.id.btn_submit).performClick();
        waitFor(() -> "支付失败".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));

        // After this call the second payment attempt ends on the success toast instead of the
        // failure one.
        PayTask.setNextResultPaid(true);
        row(list(1), at).findViewById(R.id.tv_evaluation).performClick();
        // A new popup opens for the second attempt, so the latest one is fetched again.
        popup = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.fm_alipay).performClick();
        popup.getContentView().findViewById(R.id.btn_submit).performClick();
        waitFor(() -> "支付成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // The provider's notice reached the server: the reloaded list no longer has it unpaid.
        waitFor(() -> position(unpaid.getData(), "801") < 0);
        // Once paid, 801 moves to status 2 in the store, which tab 2 lists.
        assertEquals("2", Store.text(order("801").get("order_status")));

        // Cancelling 902 sets status 5, and the unpaid list reloads without it.
        row(list(1), position(unpaid.getData(), "902")).findViewById(R.id.tv_cancel).performClick();
        waitFor(() -> "5".equals(Store.text(order("902").get("order_status"))));
        waitFor(() -> position(unpaid.getData(), "902") < 0);

        BaseQuickAdapter<OrderListEntity, ?> shipped = open(3);
        waitFor(() -> position(shipped.getData(), "803") >= 0);
        View confirm = row(list(3), position(shipped.getData(), "803")).findViewById(R.id.tv_evaluation);
        assertEquals("确认收货", ((android.widget.TextView) confirm).getText().toString());
        confirm.performClick();
        waitFor(() -> "4".equals(Store.text(order("803").get("order_status"))));
        // Confirming receipt sets 803 to 4. The shipped tab then empties, which holds only while
        // 803 is user 1's only order with status 3.
        waitFor(() -> shipped.getData().isEmpty());
    }

    /**
     * A linear search by order_id that returns -1 when absent, so waits can test for both presence
     * and removal.
     */
    static int position(List<OrderListEntity> rows, String id) {
        for (int i = 0; i < rows.size(); i++) {
            if (id.equals(rows.get(i).order_id)) {
                return i;
            }
        }
        return -1;
    }
}
