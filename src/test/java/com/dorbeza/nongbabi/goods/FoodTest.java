/*
 * Tests the food screens against the stub server: the index strip and its tabs, the detail's
 * follow and collect toggles and its links, and the buy screen's price arithmetic and order and
 * payment flow. The buy tests go through openBuy, which returns only once the title shows the
 * loaded food. Payment outcomes come from PayTask: the first attempt, made without
 * setNextResultPaid, ends in 支付失败, and after it is set the payment succeeds. Writes are read back
 * from the server's store through the GoodsTestBase helpers stored and orders.
 */
package com.dorbeza.nongbabi.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.dorbeza.nongbabi.R;
import com.dorbeza.nongbabi.app.AppConfig;
import com.dorbeza.nongbabi.ui.food.activity.FoodBuyActivity;
import com.dorbeza.nongbabi.ui.food.activity.FoodDetailActivity;
import com.dorbeza.nongbabi.ui.food.activity.FoodIndexActivity;
import com.dorbeza.nongbabi.ui.good.activity.CommentActivity;
import com.dorbeza.nongbabi.ui.personal.activity.PersonalHomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

/** Food: index, detail, and buying a meal with or without integral, paid through Alipay. */
public class FoodTest extends GoodsTestBase {

    @Test
    public void indexFillsTheTopStripAndItsTabsAndOpensAFood() {
        FoodIndexActivity activity = Robolectric.buildActivity(FoodIndexActivity.class).setup().get();
        RecyclerView strip = activity.findViewById(R.id.recycler);
        // Nothing is asserted until the strip has items, which shows the index data has arrived.
        waitFor(() -> strip.getAdapter().getItemCount() > 0);

        // The scroll container must be visible once loaded, and the pager must hold exactly 2
        // tabs, the first titled 正在热卖.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.parent_scroll).getVisibility());
        ViewPager pager = activity.findViewById(R.id.viewpager);
        assertEquals("正在热卖", pager.getAdapter().getPageTitle(0));
        assertEquals(2, pager.getAdapter().getCount());

        // clickRow lays the strip out first, so row 0 has a view to tap.
        clickRow(strip, 0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(FoodDetailActivity.class.getName(), next.getComponent().getClassName());
        assertNotNull(next.getStringExtra("p1"));
    }

    @Test
    public void detailShowsTheFoodAndFollowsCollectsAndLeadsOn() {
        login();
        // Fixed coordinates make the distance label against the seeded food come out as the exact
        // 距您1.0km asserted below.
        AppConfig.latitude = "30.25";
        AppConfig.longitude = "120.15";
        FoodDetailActivity activity = Robolectric.buildActivity(FoodDetailActivity.class,
                new Intent().putExtra("p1", "311")).setup().get();
        TextView title = activity.findViewById(R.id.tv_title);
        // The title text is the signal that the detail response has been bound; the later field
        // checks rely on it.
        waitFor(() -> "农家土鸡宴".equals(title.getText().toString()));

        assertEquals("1/2", text(activity, R.id.tv_img_number));
        assertEquals("套餐价格： ¥88", text(activity, R.id.tv_price));
        assertEquals("浙江省杭州市临安区青山村1号", text(activity, R.id.tv_address));
        assertEquals("距您1.0km", text(activity, R.id.tv_distance));
        assertEquals("鸡汤很鲜", text(activity, R.id.tv_comment_content));
        TextView attention = activity.findViewById(R.id.tv_attention);
        assertEquals("关注", attention.getText().toString());

        // The first tap must show 已关注, select the view and store a follows row from user 1 to user
        // 2; the second tap turns it back to 关注.
        click(attention);
        waitFor(() -> "已关注".equals(attention.getText().toString()));
        assertTrue(attention.isSelected());
        assertTrue(stored("follows", "user_id", "1", "target_id", "2"));
        click(attention);
        waitFor(() -> "关注".equals(attention.getText().toString()));

        click(activity.findViewById(R.id.tv_collection));
        waitFor(() -> stored("collects", "user_id", "1", "complex_id", "311"));

        // Each started intent is consumed by getNextStartedActivity in order, so each check has to
        // follow its own click before the next tap starts another activity.
        click(activity.findViewById(R.id.tv_comment_more));
        Intent comments = shadowOf(activity).getNextStartedActivity();
        assertEquals(CommentActivity.class.getName(), comments.getComponent().getClassName());
        assertEquals("311", comments.getStringExtra("p1"));
        click(activity.findViewById(R.id.img_icon));
        assertEquals(PersonalHomeActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        click(activity.findViewById(R.id.tv_submit));
        Intent buy = shadowOf(activity).getNextStartedActivity();
        assertEquals(FoodBuyActivity.class.getName(), buy.getComponent().getClassName());
        assertEquals("311", buy.getStringExtra("p1"));
    }

    @Test
    public void buyPriceFollowsQuantityDiscountAndIntegral() {
        login();
        FoodBuyActivity activity = openBuy();
        TextView total = activity.findViewById(R.id.tv_total_money);
        // One meal at 88, integral off.
        assertEquals("总额：¥88.0", total.getText().toString());
        // 120 points at 10 a yuan cover 12 yuan; 20% of 88 allows 17: the smaller, 12, is used
        assertEquals("可用120积分抵扣12元", text(activity, R.id.tv_integral));
        // Turning integral on deducts the 12 yuan: 88 - 12 = 76.
        click(activity.findViewById(R.id.img_integral));
        assertEquals("总额：¥76.0", total.getText().toString());

        // Subtracting at quantity 1 leaves it at 1, so the quantity never goes below 1.
        click(activity.findViewById(R.id.tv_subtract));
        assertEquals("1", text(activity, R.id.tv_number));
        // Integral is switched off before adding, so 2 x 88 = 176 shows with no deduction.
        click(activity.findViewById(R.id.img_integral));
        click(activity.findViewById(R.id.tv_add));
        assertEquals("2", text(activity, R.id.tv_number));
        assertEquals("总额：¥176.0", total.getText().toString());
        // Back on: 176 - 12 = 164.
        click(activity.findViewById(R.id.img_integral));
        // 20% of 176 is 35, more than the 12 the points cover
        assertEquals("总额：¥164.0", total.getText().toString());
    }

    @Test
    public void buyRefusesABadMobileThenOrdersAndPays() {
        login();
        FoodBuyActivity activity = openBuy();
        EditText mobile = activity.findViewById(R.id.edt_mobile);
        // A 7-digit number is refused with a toast, and no pay popup is opened.
        mobile.setText("1380000");
        click(activity.findViewById(R.id.tv_submit));
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        assertEquals(null, latestPopup());

        mobile.setText("13800000001");
        // Integral is on, so the order is expected to carry money 76.0 from total 88.0 and use 120
        // points.
        click(activity.findViewById(R.id.img_integral));
        click(activity.findViewById(R.id.tv_submit));
        PopupWindow pay = latestPopup();
        assertTrue(pay.isShowing());
        click(pay.getContentView().findViewById(R.id.fm_alipay));
        click(pay.getContentView().findViewById(R.id.btn_submit));
        // The failed payment still leaves one food order stored, with order_status 1.
        waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        List<Map<String, Object>> orders = orders("food");
        assertEquals(orders.toString(), 1, orders.size());
        assertEquals("76.0", orders.get(0).get("money"));
        assertEquals("88.0", orders.get(0).get("total_money"));
        assertEquals(120, orders.get(0).get("integral"));
        assertEquals(1, orders.get(0).get("order_status"));

        // After a successful payment the screen finishes, and a second food order exists, so each
        // submit from the popup records a new order.
        PayTask.setNextResultPaid(true);
        click(pay.getContentView().findViewById(R.id.btn_submit));
        waitFor(() -> "支付成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(activity.isFinishing());
        assertEquals(2, orders("food").size());
    }

    /**
     * Waits on the title so the food price is loaded before any total is read or tapped.
     */
    private static FoodBuyActivity openBuy() {
        FoodBuyActivity activity = Robolectric.buildActivity(FoodBuyActivity.class,
                new Intent().putExtra("p1", "311")).setup().get();
        TextView title = activity.findViewById(R.id.tv_title);
        waitFor(() -> "农家土鸡宴".equals(title.getText().toString()));
        return activity;
    }

    /**
     * Shared with the other goods tests to read a view's text by id.
     */
    static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
