/*
 * Exercises the sign-up screen against the test server's store: choosing travellers changes the
 * total, limits and checks refuse a submit, and each accepted submit adds an order row and opens a
 * pay popup. The payment choice and PayTask's next result decide whether the order ends paid, and
 * a paid one opens SignSuccessActivity. open() logs in as the first user and waits for the four
 * stored travellers. pick() lays out the list before clicking a row, because view holders exist
 * only after layout. Other tests follow a re-published activity from release through detail into
 * sign-up, and a traveller added through AddPeopleActivity back into the list.
 */
package com.dorbeza.nongbabi.activitydo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.dorbeza.nongbabi.R;
import com.dorbeza.nongbabi.data.entity.SignUpEntity;
import com.dorbeza.nongbabi.event.SingUpActivityEvent;
import com.dorbeza.nongbabi.ui.activitydo.activity.ActivityDetailActivity;
import com.dorbeza.nongbabi.ui.activitydo.activity.AddPeopleActivity;
import com.dorbeza.nongbabi.ui.activitydo.activity.SignSuccessActivity;
import com.dorbeza.nongbabi.ui.activitydo.activity.SignUpActivity;
import com.dorbeza.nongbabi.ui.apply.activity.ReleaseActivityActivity;

import io.rong.imkit.RongIM;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

/** 活动报名: travellers and prices, the refusals, the sign-up and its payment. */
public class SignUpTest extends ActivitydoTestBase {
    /**
     * Last SingUpActivityEvent seen while registered; the first test checks its name.
     */
    private SingUpActivityEvent posted;

    @Subscribe
    public void onEvent(SingUpActivityEvent event) {
        posted = event;
    }

    /**
     * Waits for exactly four rows; later tests click positions 0 to 3 and expect an added
     * traveller at index 4.
     */
    private SignUpActivity open() {
        logIn("13800000001", "123456");
        SignUpActivity activity = Robolectric.buildActivity(SignUpActivity.class,
                new Intent().putExtra("p1", "1")).setup().get();
        RecyclerView people = activity.findViewById(R.id.recycler_people);
        waitFor(() -> people.getAdapter().getItemCount() == 4);
        return activity;
    }

    /**
     * A click toggles the row: clicking position 1 a second time drops its price from the total.
     */
    private static void pick(SignUpActivity activity, int position) {
        RecyclerView people = activity.findViewById(R.id.recycler_people);
        people.measure(0, 0);
        people.layout(0, 0, 1080, 1920);
        click(people.findViewHolderForAdapterPosition(position).itemView);
    }

    /**
     * Full label text, including the "合计：¥" prefix and two decimals.
     */
    private static String total(SignUpActivity activity) {
        return ((TextView) activity.findViewById(R.id.tv_total_money)).getText().toString();
    }

    @Test
    public void signUpStoresAnUnpaidOrderAndAPaidAlipayOpensSignSuccess() {
        SignUpActivity activity = open();
        // orders reflects rows the server adds later, which is what lets the waitFor conditions
        // below see new orders.
        List<Map<String, Object>> orders = server.store.table("activity_orders");
        int before = orders.size();
        // Position 0 is the adult priced 100 whose travel_list_id is "11", as the order checks
        // show.
        pick(activity, 0);
        ((EditText) activity.findViewById(R.id.edt_mobile)).setText("13800000001");
        click(activity.findViewById(R.id.btn_submit));
        // The submit opens the pay popup; its buttons are reached through its content view.
        PopupWindow pay = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        EventBus.getDefault().register(this);
        try {
            click(pay.getContentView().findViewById(R.id.fm_wechat)); // no WeChat here: stays unpaid
            click(pay.getContentView().findViewById(R.id.btn_submit));
            // Waits for both the new order row and the posted event before switching payment.
            waitFor(() -> orders.size() == before + 1 && posted != null);
            // Each submit from the popup adds another order row; with Alipay and no paid result
            // set, the toast reads 支付失败.
            click(pay.getContentView().findViewById(R.id.fm_alipay));
            click(pay.getContentView().findViewById(R.id.btn_submit));
            waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            EventBus.getDefault().unregister(this);
        }
        assertEquals("春季采茶节", posted.name);
        assertEquals("春季采茶节", RongIM.getInstance().getGroupInfo("1").getName());
        assertEquals(before + 2, orders.size());
        // The WeChat order carries pay_type "1" and the Alipay one "2".
        assertEquals("1", orders.get(before).get("pay_type"));
        Map<String, Object> order = orders.get(before + 1);
        assertEquals("2", order.get("pay_type"));
        assertEquals("11", order.get("travel_list_id"));
        assertEquals("100.0", order.get("money"));
        assertEquals(false, order.get("paid"));
        assertNull(shadowOf(activity).getNextStartedActivity());

        // A third submit after this call adds row before + 2, which ends paid.
        PayTask.setNextResultPaid(true);
        click(pay.getContentView().findViewById(R.id.btn_submit));
        waitFor(() -> "支付成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(true, orders.get(before + 2).get("paid")); // the provider's notice reached the server
        Intent success = shadowOf(activity).getNextStartedActivity();
        assertEquals(SignSuccessActivity.class.getName(), success.getComponent().getClassName());
        // Building the started intent shows the success screen opens from what sign-up passed it.
        SignSuccessActivity done = Robolectric.buildActivity(SignSuccessActivity.class, success).setup().get();
        assertEquals("报名成功", ((TextView) done.findViewById(R.id.toolbar_title)).getText().toString());
    }

    @Test
    public void travellerLimitPricesIntegralAndRefusals() {
        SignUpActivity activity = open();
        // Row count kept to show that the refused submits below add no order.
        int orders = server.store.table("activity_orders").size();
        click(activity.findViewById(R.id.btn_submit));
        assertEquals("请选择出行人", ShadowToast.getTextOfLatestToast());

        pick(activity, 0); // adult 100
        pick(activity, 1); // child 50
        // Adult 100 plus child 50 gives 150.00.
        assertEquals("合计：¥150.00", total(activity));
        pick(activity, 2);
        pick(activity, 3); // max_number is 3
        assertEquals("最多只能选择3位出行人", ShadowToast.getTextOfLatestToast());
        // Position 2 adds another 100 (150 + 100 = 250); the fourth pick is refused, so the total
        // stays 250.
        assertEquals("合计：¥250.00", total(activity));
        pick(activity, 1);
        // Clicking the child again deselects it: 250 − 50 = 200.
        assertEquals("合计：¥200.00", total(activity));

        // 120 points at 10 a yuan, at most 10% of the money: 12 yuan off
        click(activity.findViewById(R.id.img_integral));
        // 120 points / 10 = 12 yuan, under the cap of 10% × 200 = 20, so 200 − 12 = 188.
        assertEquals("合计：¥188.00", total(activity));

        ((EditText) activity.findViewById(R.id.edt_mobile)).setText("1380000");
        click(activity.findViewById(R.id.btn_submit));
        // A seven-digit mobile is refused before the popup opens, so no popup and no new order.
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        assertEquals(orders, server.store.table("activity_orders").size());
    }

    @Test
    public void aPublishedActivityOpensForSignUpAndTakesOne() {
        // The second user re-publishes activity "1"; the release screen fills the form from it, so
        // the test waits for the title first.
        logIn("13800000002", "654321");
        ReleaseActivityActivity release = Robolectric.buildActivity(ReleaseActivityActivity.class,
                new Intent().putExtra("p1", "1").putExtra("p2", 2)).setup().get(); // 再次发布
        EditText title = release.findViewById(R.id.edt_title);
        waitFor(() -> "春季采茶节".equals(title.getText().toString()));
        List<Map<String, Object>> activities = server.store.table("activities");
        int before = activities.size();
        // Publishing adds a new activities row, and its id is read from the store.
        click(release.findViewById(R.id.toolbar_right));
        waitFor(() -> activities.size() == before + 1);
        String id = String.valueOf(activities.get(before).get("id"));

        ActivityDetailActivity detail = Robolectric.buildActivity(ActivityDetailActivity.class,
                new Intent().putExtra("p1", id)).setup().get();
        TextView button = detail.findViewById(R.id.btn_submit);
        // The detail button is clicked only once it is selected; then it starts SignUpActivity.
        waitFor(button::isSelected);
        click(button);
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(SignUpActivity.class.getName(), next.getComponent().getClassName());
        SignUpActivity signUp = Robolectric.buildActivity(SignUpActivity.class, next).setup().get();
        RecyclerView people = signUp.findViewById(R.id.recycler_people);
        // For the second user the new activity's sign-up lists one traveller.
        waitFor(() -> people.getAdapter().getItemCount() == 1);
        pick(signUp, 0);
        ((EditText) signUp.findViewById(R.id.edt_mobile)).setText("13800000002");
        click(signUp.findViewById(R.id.btn_submit));
        PopupWindow pay = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(pay.getContentView().findViewById(R.id.fm_alipay));
        // Set before the submit so this payment comes back paid.
        PayTask.setNextResultPaid(true);
        click(pay.getContentView().findViewById(R.id.btn_submit));
        waitFor(() -> "支付成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, activities.get(before).get("total_num")); // the paid sign-up counts
    }

    @Test
    public void anAddedTravellerComesBackIntoTheList() {
        SignUpActivity activity = open();
        // tv_add starts AddPeopleActivity for a result.
        click(activity.findViewById(R.id.tv_add));
        Intent add = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(AddPeopleActivity.class.getName(), add.getComponent().getClassName());

        AddPeopleActivity people = Robolectric.buildActivity(AddPeopleActivity.class, add).setup().get();
        ((EditText) people.findViewById(R.id.edt_name)).setText("孙七");
        ((EditText) people.findViewById(R.id.edt_id_card)).setText("330102199501011234");
        click(people.findViewById(R.id.radio_child));
        click(people.findViewById(R.id.btn_submit));
        waitFor(people::isFinishing);
        // The add screen finishes with code 200, not RESULT_OK, and the same 200 is passed back
        // below.
        assertEquals(200, shadowOf(people).getResultCode());

        // Hands the add screen's result back to sign-up, which appends the traveller.
        shadowOf(activity).receiveResult(add, 200, shadowOf(people).getResultIntent());
        RecyclerView list = activity.findViewById(R.id.recycler_people);
        @SuppressWarnings("unchecked")
        List<SignUpEntity.TravelListBean> travellers =
                ((com.chad.library.adapter.base.BaseQuickAdapter<SignUpEntity.TravelListBean, ?>) list.getAdapter()).getData();
        // Index 4: appended after the four loaded travellers.
        SignUpEntity.TravelListBean added = travellers.get(4);
        assertEquals("孙七", added.name);
        assertEquals("330102199501011234", added.code);
        // Choosing the child radio stores type "2".
        assertEquals("2", added.type);
        assertEquals(added.travel_id, server.store.find("travels", "name", "孙七").get("travel_id"));
        assertFalse(added.travel_id.isEmpty());
    }
}
