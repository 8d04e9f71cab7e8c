/*
 * Tests the goods screens against the stub server. They cover the index and its two paged tabs,
 * the detail with its quantity popup that hands a Bundle to GoodBuyActivity, and the buy screen's
 * delivery modes. The longest test places a mailed order after picking an address, pays it, and
 * finds it under 待发货 in OrderActivity. openBuy builds the same Bundle keys the detail popup sends:
 * p1 quantity, p2 unit price, p4, p8 good id and p9 delivery mode, with quantity fixed at 2.
 * layout is also used by CommentTest and HomeStayTest to bind a list's load-more row.
 */
package com.dorbeza.nongbabi.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorbeza.nongbabi.R;
import com.dorbeza.nongbabi.app.AppConfig;
import com.dorbeza.nongbabi.data.entity.ItemEntity;
import com.dorbeza.nongbabi.data.entity.OrderListEntity;
import com.dorbeza.nongbabi.ui.good.activity.CommentActivity;
import com.dorbeza.nongbabi.ui.good.activity.GoodBuyActivity;
import com.dorbeza.nongbabi.ui.good.activity.GoodDetailActivity;
import com.dorbeza.nongbabi.ui.good.activity.GoodIndexActivity;
import com.dorbeza.nongbabi.ui.good.fragment.GoodScrollFragment;
import com.dorbeza.nongbabi.ui.mine.activity.OrderActivity;
import com.dorbeza.nongbabi.ui.mine.fragment.OrderlFragment;
import com.dorbeza.nongbabi.ui.setting.activity.ShippngAddressActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

/** Goods: the index and its two paged tabs, the detail with its buy popup, and the order screen. */
public class GoodTest extends GoodsTestBase {

    @Test
    public void indexTabsPageUntilAShortPageShowDistancesAndOpenTheDetail() {
        // Fixed coordinates give the exact 距您1.0km label asserted for the first row of both tabs.
        AppConfig.latitude = "30.25";
        AppConfig.longitude = "120.15";
        GoodIndexActivity activity = Robolectric.buildActivity(GoodIndexActivity.class).setup().get();
        RecyclerView strip = activity.findViewById(R.id.recycler);
        waitFor(() -> strip.getAdapter().getItemCount() > 0);

        // tab finds the fragment whose param1 argument is 0.
        RecyclerView hot = tab(activity, 0);
        BaseQuickAdapter<ItemEntity, ?> adapter = (BaseQuickAdapter<ItemEntity, ?>) hot.getAdapter();
        // The first page is 10. After one layout the adapter must reach the whole goods table, so
        // the rest arrives in one page. A second layout and idle must add nothing, which shows
        // that paging stops after the short page.
        waitFor(() -> adapter.getData().size() == 10);
        int total = server.store.table("goods").size();
        layout(hot);
        waitFor(() -> adapter.getData().size() == total);
        layout(hot);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(total, adapter.getData().size());
        assertEquals("距您1.0km", distance(hot));

        // 大家在买: most sold first
        ((android.support.v4.view.ViewPager) activity.findViewById(R.id.viewpager)).setCurrentItem(1);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        RecyclerView bought = tab(activity, 1);
        BaseQuickAdapter<ItemEntity, ?> second = (BaseQuickAdapter<ItemEntity, ?>) bought.getAdapter();
        waitFor(() -> second.getData().size() == 10);
        // The 大家在买 tab is ordered by most sold, so 土蜂蜜 must come first.
        assertEquals("土蜂蜜", second.getData().get(0).name);

        clickRow(bought, 0);
        // The distance is read after clickRow because clickRow's layout is what binds the holder
        // at position 0 in this tab.
        assertEquals("距您1.0km", distance(bought));
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(GoodDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The tapped row is good 212, which is passed on as p1.
        assertEquals("212", detail.getStringExtra("p1"));
    }

    @Test
    public void detailShowsTheGoodAndItsPopupHandsTheOrderOn() {
        login();
        GoodDetailActivity activity = Robolectric.buildActivity(GoodDetailActivity.class,
                new Intent().putExtra("p1", "211")).setup().get();
        TextView title = activity.findViewById(R.id.tv_title);
        waitFor(() -> "高山云雾茶".equals(title.getText().toString()));
        assertEquals("¥68", FoodTest.text(activity, R.id.tv_price));
        assertEquals("乡村合伙人", FoodTest.text(activity, R.id.tv_name));

        click(activity.findViewById(R.id.tv_collection));
        // Selection is waited for because it changes only after the server answers; the collects
        // row is then checked in the store.
        waitFor(() -> activity.findViewById(R.id.tv_collection).isSelected());
        assertTrue(stored("collects", "user_id", "1", "complex_id", "211"));
        click(activity.findViewById(R.id.tv_comment_more));
        Intent comments = shadowOf(activity).getNextStartedActivity();
        assertEquals(CommentActivity.class.getName(), comments.getComponent().getClassName());
        // The goods comment screen is opened with p2 set to 1, matching how CommentTest opens it.
        assertEquals(1, comments.getIntExtra("p2", 0));

        click(activity.findViewById(R.id.tv_submit));
        Dialog popup = ShadowDialog.getLatestDialog();
        // Subtracting at 1 keeps the quantity at 1. Two adds then give 3, and 3 x 68 = 204 in the
        // popup total.
        click(popup.findViewById(R.id.tv_subtract));
        assertEquals("1", ((TextView) popup.findViewById(R.id.tv_number)).getText().toString());
        click(popup.findViewById(R.id.tv_add));
        click(popup.findViewById(R.id.tv_add));
        assertEquals("合计：¥204.0", ((TextView) popup.findViewById(R.id.tv_total_money)).getText().toString());
        click(popup.findViewById(R.id.btn_submit));
        Intent buy = shadowOf(activity).getNextStartedActivity();
        assertEquals(GoodBuyActivity.class.getName(), buy.getComponent().getClassName());
        Bundle bundle = buy.getBundleExtra("p1");
        // The handed-on Bundle carries quantity 3, unit price 68, good id 211 and delivery mode
        // "0".
        assertEquals(3, bundle.getInt("p1"));
        assertEquals(68f, bundle.getFloat("p2"), 0f);
        assertEquals("211", bundle.getString("p8"));
        assertEquals("0", bundle.getString("p9"));
    }

    @Test
    public void deliveryModesFollowWhatTheGoodAllows() {
        login();
        // pickup only
        GoodBuyActivity pickup = openBuy("212", "1", 45f);
        // With p9 "1" the name line shows the pickup phone, and choosing mailing is refused with a
        // toast.
        assertEquals("自取电话：13800000002", FoodTest.text(pickup, R.id.tv_name));
        click(pickup.findViewById(R.id.tv_mailing));
        assertEquals("该交易只限自取", ShadowToast.getTextOfLatestToast());
        // mail only
        GoodBuyActivity mail = openBuy("213", "2", 32f);
        assertEquals("收货人：李大山", FoodTest.text(mail, R.id.tv_name));
        click(mail.findViewById(R.id.tv_self));
        assertEquals("该交易只限邮寄", ShadowToast.getTextOfLatestToast());
        // both: switches between them
        GoodBuyActivity both = openBuy("211", "0", 68f);
        click(both.findViewById(R.id.tv_self));
        // With p9 "0" each tap switches the address line between the pickup address and the
        // mailing address.
        assertEquals("自取地址：浙江省杭州市临安区茶山路2号", FoodTest.text(both, R.id.tv_address));
        click(both.findViewById(R.id.tv_mailing));
        assertEquals("收货地址：浙江省杭州市西湖区文三路10号", FoodTest.text(both, R.id.tv_address));
    }

    @Test
    public void aHomeGoodBoughtFromItsDetailIsPickedUpAtTheSellers() {
        login();
        GoodDetailActivity detail = Robolectric.buildActivity(GoodDetailActivity.class,
                new Intent().putExtra("p1", "201")).setup().get();
        TextView title = detail.findViewById(R.id.tv_title);
        waitFor(() -> "龙井茶".equals(title.getText().toString()));
        click(detail.findViewById(R.id.tv_submit));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_submit));
        // The intent the detail popup started is fed into buildActivity, so the buy screen gets
        // the detail's own Bundle instead of one built here.
        GoodBuyActivity buy = Robolectric.buildActivity(GoodBuyActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        TextView integral = buy.findViewById(R.id.tv_integral);
        // A filled integral line shows the buy screen has loaded. Choosing pickup must then show
        // the seller's address for good 201.
        waitFor(() -> integral.getText().length() > 0);
        click(buy.findViewById(R.id.tv_self));
        assertEquals("自取地址：浙江省杭州市西湖区龙井村", FoodTest.text(buy, R.id.tv_address));
    }

    @Test
    public void mailingNeedsAnAddressThenTheOrderIsPlacedAndPaidAsMyOrdersShow() {
        login();
        // With no addresses stored, the screen shows tv_add_address and submitting is refused with
        // 请选择收货地址.
        server.store.table("addresses").clear();
        GoodBuyActivity activity = openBuy("211", "0", 68f);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_add_address).getVisibility());
        click(activity.findViewById(R.id.btn_submit));
        assertEquals("请选择收货地址", ShadowToast.getTextOfLatestToast());

        click(activity.findViewById(R.id.tv_add_address));
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShippngAddressActivity.class.getName(), pick.getComponent().getClassName());
        // The picker is started with p1 1000, and receiveResult below answers with request code
        // 1000 and the same intent.
        assertEquals(1000, pick.getIntExtra("p1", 0));
        Map<String, Object> address = new java.util.LinkedHashMap<>();
        address.put("shoping_address_id", "950");
        address.put("user_id", "1");
        // The address row is added to the store before the result is delivered, so the order's
        // shoping_address_id 950 names a stored row.
        server.store.table("addresses").add(address);
        // The result's p1 to p4 carry the address id, receiver, phone and address, and the
        // receiver is shown at once.
        shadowOf(activity).receiveResult(pick, 1000, new Intent().putExtra("p1", "950")
                .putExtra("p2", "赵一").putExtra("p3", "13900000009").putExtra("p4", "浙江省杭州市余杭区良渚路1号"));
        assertEquals("收货人：赵一", FoodTest.text(activity, R.id.tv_name));

        // 2 x 68 = 136; the 120 points cover 12 yuan, less than 20% of 136
        click(activity.findViewById(R.id.img_integral));
        assertEquals("合计：¥124.0", FoodTest.text(activity, R.id.tv_total_money));
        click(activity.findViewById(R.id.btn_submit));
        // The first submit comes before fm_alipay is tapped, and that order is stored with
        // pay_type "1", is_express "2" for mailing and order_status 1.
        PopupWindow pay = latestPopup();
        click(pay.getContentView().findViewById(R.id.btn_submit));
        waitFor(() -> orders("good").size() == 1);
        Map<String, Object> order = orders("good").get(0);
        assertEquals("124.0", order.get("money"));
        assertEquals("136.0", order.get("total_money"));
        assertEquals("950", order.get("shoping_address_id"));
        assertEquals("2", order.get("is_express"));
        assertEquals("1", order.get("pay_type"));
        assertEquals(1, order.get("order_status"));

        // After switching to Alipay and paying successfully, the second order row carries pay_type
        // "2" and the screen finishes.
        click(pay.getContentView().findViewById(R.id.fm_alipay));
        PayTask.setNextResultPaid(true);
        click(pay.getContentView().findViewById(R.id.btn_submit));
        waitFor(() -> "支付成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(activity.isFinishing());
        List<Map<String, Object>> orders = orders("good");
        assertEquals("2", orders.get(1).get("pay_type"));

        // My orders lists it as paid: under 待发货.
        String id = String.valueOf(orders.get(1).get("order_id"));
        OrderActivity mine = Robolectric.buildActivity(OrderActivity.class).setup().get();
        ViewPager pager = mine.findViewById(R.id.viewpager);
        pager.setCurrentItem(2);
        // instantiateItem returns the fragment at page 2, the 待发货 tab, that the pager set up when
        // it moved there.
        OrderlFragment toShip = (OrderlFragment) pager.getAdapter().instantiateItem(pager, 2);
        // Both the fragment's view and its recycler's adapter are waited for before the adapter is
        // cast and read.
        waitFor(() -> toShip.getView() != null && ((RecyclerView) toShip.getView().findViewById(R.id.recycler)).getAdapter() != null);
        BaseQuickAdapter<OrderListEntity, ?> list = (BaseQuickAdapter<OrderListEntity, ?>)
                ((RecyclerView) toShip.getView().findViewById(R.id.recycler)).getAdapter();
        // The list loads asynchronously, so the test waits until some entry carries the paid
        // order's id.
        waitFor(() -> list.getData().stream().anyMatch(o -> id.equals(o.order_id)));
    }

    /**
     * Waits until the integral line has text, showing the user's points have loaded, before any
     * tap.
     */
    private static GoodBuyActivity openBuy(String id, String delivery, float price) {
        Bundle bundle = new Bundle();
        bundle.putInt("p1", 2);
        bundle.putFloat("p2", price);
        bundle.putString("p4", "商品");
        bundle.putString("p8", id);
        bundle.putString("p9", delivery);
        GoodBuyActivity activity = Robolectric.buildActivity(GoodBuyActivity.class,
                new Intent().putExtra("p1", bundle)).setup().get();
        TextView integral = activity.findViewById(R.id.tv_integral);
        waitFor(() -> integral.getText().length() > 0);
        return activity;
    }

    /**
     * Needs a prior layout; without one findViewHolderForAdapterPosition returns null and this
     * throws.
     */
    private static String distance(RecyclerView list) {
        return ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_distance)).getText().toString();
    }

    /**
     * Scans the added fragments for the GoodScrollFragment whose param1 is position, and returns
     * its list, id normal. If no fragment matches, it fails with AssertionError.
     */
    private static RecyclerView tab(GoodIndexActivity activity, int position) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof GoodScrollFragment
                    && fragment.getArguments().getInt("param1") == position) {
                return fragment.getView().findViewById(R.id.normal);
            }
        }
        throw new AssertionError("no tab " + position);
    }

    /** Lays the list out in full, so its load-more row is bound as when scrolled to the end. */
    static void layout(RecyclerView recycler) {
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // The height is the measured content height, so no row is left unbound by a short
        // viewport.
        recycler.layout(0, 0, 1080, recycler.getMeasuredHeight());
    }
}
