/*
 * Exercises the activity sign-up screens against the stub server's activity_orders table. The list
 * test opens MyActivityActivity and reads pager tabs 0, 1 and 3. From those rows it tries to pay
 * for unpaid sign-up 711, opens and cancels it, and opens the review screen for 712. The detail
 * test opens MyActivityDetailActivity with an order id in extra p1 and a status string in p2. It
 * covers a cancel, a refund request and a partner's approval. Progress is judged by order_status
 * in the store: a cancel leaves 6 and an approved refund leaves 8.
 */
package com.dorbeza.nongbabi.mine;

import static com.dorbeza.nongbabi.mine.Mine.text;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.PopupWindow;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorbeza.nongbabi.R;
import com.dorbeza.nongbabi.data.entity.MyActivityListEntity;
import com.dorbeza.nongbabi.ui.activitydo.activity.AddActivityCommentActivity;
import com.dorbeza.nongbabi.ui.activitydo.activity.RefundActivity;
import com.dorbeza.nongbabi.ui.mine.activity.MyActivityActivity;
import com.dorbeza.nongbabi.ui.mine.activity.MyActivityDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

/** My activity sign-ups (api/User_activity/join by status) and one sign-up (api/User_activity/order_info). */
public class MyActivitiesTest extends Mine {

    /**
     * Reads order_status of one sign-up from the store as text, so waits can compare it with "6"
     * or "8".
     */
    private static String status(String orderId) {
        return Store.text(server.store.find("activity_orders", "order_id", orderId).get("order_status"));
    }

    /**
     * Clicks the given pay button, then picks Alipay in the latest popup and submits. The wait is
     * on the failure toast, so the sign-up stays unpaid and can still be cancelled afterwards.
     */
    private static void payWithAlipay(android.view.View evaluation) {
        evaluation.performClick();
        PopupWindow popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.fm_alipay).performClick();
        popup.getContentView().findViewById(R.id.btn_submit).performClick();
        waitFor(() -> "支付失败".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void signUpsListByStatusAndEachRowOffersItsAction() {
        Mine.logIn("13800000001", "123456");
        MyActivityActivity screen = Robolectric.buildActivity(MyActivityActivity.class).setup().get();
        ViewPager pager = screen.findViewById(R.id.viewpager);
        // Tab 0 must list every sign-up of user 1 in the store; this count is the size the wait
        // expects.
        long mine = server.store.table("activity_orders").stream().filter(o -> "1".equals(o.get("user_id"))).count();
        BaseQuickAdapter<?, ?> all = Mine.page(pager, 0, R.id.recycler);
        waitFor(() -> all.getData().size() == mine);

        @SuppressWarnings("unchecked")
        BaseQuickAdapter<MyActivityListEntity, ?> unpaid = (BaseQuickAdapter<MyActivityListEntity, ?>) Mine.page(pager, 1, R.id.recycler);
        // Tab 1 is expected to hold just the one unpaid sign-up, 711.
        waitFor(() -> unpaid.getData().size() == 1);
        assertEquals("711", unpaid.getData().get(0).order_id);
        RecyclerView unpaidRows = Mine.list(pager, 1, R.id.recycler);
        payWithAlipay(Mine.row(unpaidRows, 0).findViewById(R.id.tv_evaluation));
        // Clicking the row body opens the detail screen, with the order id and status "1" as
        // string extras.
        Intent detail = Mine.click(screen, unpaidRows, 0);
        assertEquals(MyActivityDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("711", detail.getStringExtra("p1"));
        assertEquals("1", detail.getStringExtra("p2"));
        // On an unpaid row, tv_delete cancels the sign-up; the server records this as status 6.
        Mine.row(unpaidRows, 0).findViewById(R.id.tv_delete).performClick();
        waitFor(() -> "6".equals(status("711")));

        @SuppressWarnings("unchecked")
        BaseQuickAdapter<MyActivityListEntity, ?> toReview = (BaseQuickAdapter<MyActivityListEntity, ?>) Mine.page(pager, 3, R.id.recycler);
        waitFor(() -> toReview.getData().size() == 1);
        Mine.row(Mine.list(pager, 3, R.id.recycler), 0).findViewById(R.id.tv_evaluation).performClick();
        Intent review = Shadows.shadowOf(screen).getNextStartedActivity();
        assertEquals(AddActivityCommentActivity.class.getName(), review.getComponent().getClassName());
        assertEquals("712", review.getBundleExtra("p1").getString("p1"));
    }

    /**
     * Builds the detail screen from string extras and waits for a non-empty title, which shows
     * that the sign-up's data has been bound.
     */
    private static MyActivityDetailActivity openDetail(String orderId, String status) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyActivityDetailActivity.class)
                .putExtra("p1", orderId).putExtra("p2", status);
        MyActivityDetailActivity screen = Robolectric.buildActivity(MyActivityDetailActivity.class, intent).setup().get();
        waitFor(() -> !text(screen.getWindow().getDecorView(), R.id.tv_title).isEmpty());
        return screen;
    }

    @Test
    public void theDetailPaysAsksForARefundAndThePartnerApprovesOne() {
        Mine.logIn("13800000001", "123456");
        MyActivityDetailActivity unpaid = openDetail("711", "1");
        assertEquals("春季采茶节", text(unpaid.getWindow().getDecorView(), R.id.tv_title));
        payWithAlipay(unpaid.findViewById(R.id.tv_evaluation));
        unpaid.findViewById(R.id.tv_delete).performClick(); // 取消订单; the list row still passes "1"
        waitFor(() -> "6".equals(status("711")));
        // A fresh detail screen is opened with the same stale status "1" and now shows the delete
        // label. This shows that the button follows the server's status, not the extra.
        assertEquals("删除订单", text(openDetail("711", "1").getWindow().getDecorView(), R.id.tv_delete));

        // Paid sign-up 701 offers a refund. Clicking it only starts RefundActivity and does not
        // change the store.
        MyActivityDetailActivity paid = openDetail("701", "2");
        assertEquals("申请退款", text(paid.getWindow().getDecorView(), R.id.tv_delete));
        paid.findViewById(R.id.tv_delete).performClick();
        Intent refund = Shadows.shadowOf(paid).getNextStartedActivity();
        assertEquals(RefundActivity.class.getName(), refund.getComponent().getClassName());

        // The partner (user 2) reviews the refund asked for order 702 of their activity.
        Mine.logIn("13800000002", "654321");
        // With status "100" the partner's view offers approval on tv_evaluation. Approving sets
        // 702 to 8 and closes the screen.
        MyActivityDetailActivity review = openDetail("702", "100");
        assertEquals("同意", text(review.getWindow().getDecorView(), R.id.tv_evaluation));
        review.findViewById(R.id.tv_evaluation).performClick();
        waitFor(() -> "8".equals(status("702")));
        waitFor(review::isFinishing);
    }
}
