/*
 * Tests the homestay detail and the booking screen for stay 411 against the stub server. openBuy
 * returns once the title has loaded, and the tests then drive the calendar dialog, the traveller
 * list and the pay popup. month lays the dialog's month list out and returns one month's day grid.
 * days reads that grid's HomestayOption list, tapDay lays the grid out and taps a cell, and
 * firstDay finds the cell named "1" so that cells placed before it are skipped. The stay costs 199
 * a night, and the 120 points take 12 off when the percentage cap allows it.
 */
package com.dorbeza.nongbabi.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorbeza.nongbabi.R;
import com.dorbeza.nongbabi.app.AppConfig;
import com.dorbeza.nongbabi.ui.activitydo.activity.AddPeopleActivity;
import com.dorbeza.nongbabi.ui.good.activity.CommentActivity;
import com.dorbeza.nongbabi.ui.homestay.activity.HomeStayBuyActivity;
import com.dorbeza.nongbabi.ui.homestay.activity.HomeStayDetailActivity;
import com.dorbeza.nongbabi.ui.homestay.dates.HomestayOption;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

/** Homestays: the detail, and booking with dates, travellers and payment. */
public class HomeStayTest extends GoodsTestBase {

    @Test
    public void detailShowsTheStayAndLeadsToBooking() {
        login();
        HomeStayDetailActivity activity = Robolectric.buildActivity(HomeStayDetailActivity.class,
                new Intent().putExtra("p1", "411")).setup().get();
        TextView title = activity.findViewById(R.id.tv_title);
        waitFor(() -> "溪边小院".equals(title.getText().toString()));
        // The device list holds the stay's 2 facilities.
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.recycler_device)).getAdapter().getItemCount());
        assertEquals("14:00后入住", FoodTest.text(activity, R.id.tv_time_in));
        assertEquals("12:00前退房", FoodTest.text(activity, R.id.tv_time_out));
        // Read through the bound field instead of by id, since bound exists for ids that can
        // repeat inside a screen.
        assertEquals("¥199/晚", bound(activity, "tvPrice"));
        assertEquals("院子很安静", FoodTest.text(activity, R.id.tv_comment_content));

        click(activity.findViewById(R.id.tv_collection));
        waitFor(() -> stored("collects", "user_id", "1", "complex_id", "411"));
        click(activity.findViewById(R.id.tv_attention));
        waitFor(() -> "已关注".equals(FoodTest.text(activity, R.id.tv_attention)));

        click(activity.findViewById(R.id.tv_share));
        // The share dialog offers 4 list entries.
        assertEquals(4, ShadowAlertDialog.getLatestAlertDialog().getListView().getCount());
        // AppConfig coordinates are static, so they are saved and restored in finally to keep
        // other tests unaffected.
        String latitude = AppConfig.latitude;
        String longitude = AppConfig.longitude;
        AppConfig.latitude = "30.27";
        AppConfig.longitude = "120.19";
        try {
            click(activity.findViewById(R.id.lin_map));
            // the route started: its progress dialog is closed again
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        } finally {
            AppConfig.latitude = latitude;
            AppConfig.longitude = longitude;
        }

        click(activity.findViewById(R.id.tv_comment_more));
        Intent comments = shadowOf(activity).getNextStartedActivity();
        assertEquals(CommentActivity.class.getName(), comments.getComponent().getClassName());
        assertEquals("411", comments.getStringExtra("p1"));
        // The booking button passes the same stay id, 411, to HomeStayBuyActivity.
        click(activity.findViewById(R.id.fm_submit));
        Intent book = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeStayBuyActivity.class.getName(), book.getComponent().getClassName());
        assertEquals("411", book.getStringExtra("p1"));
    }

    @Test
    public void calendarTakesCheckInThenCheckOutAndPricesTheNights() {
        login();
        HomeStayBuyActivity activity = openBuy();
        // Before any dates are picked the booking is 1 night at 199.
        assertEquals("1晚", FoodTest.text(activity, R.id.tv_day_number));
        assertEquals("总额：¥199.0", FoodTest.text(activity, R.id.tv_price));

        click(activity.findViewById(R.id.parent_time));
        Dialog calendar = ShadowDialog.getLatestDialog();
        // a past day (the week's start, before today) can't be taken
        List<HomestayOption> thisMonth = days(calendar, 0);
        // The check runs only when day 0 is not already checked, and the tap must leave its tap
        // state at 0.
        if (!thisMonth.get(0).isChecked()) {
            tapDay(calendar, 0, 0);
            assertEquals(0, thisMonth.get(0).getTapState());
        }
        // Confirming with only a check-in is refused with 请选择离店时间.
        click(calendar.findViewById(R.id.tv_ok));
        assertEquals("请选择离店时间", ShadowToast.getTextOfLatestToast());

        // Group 1 is the next month, and first is the index of its day 1 cell.
        int first = firstDay(days(calendar, 1));
        // Day 5 is picked first, then day 2, which moves the check-in earlier. Day 4 then becomes
        // the check-out, tap state 2, which makes 2 nights.
        tapDay(calendar, 1, first + 4);
        // a day before the check-in moves the check-in there
        tapDay(calendar, 1, first + 1);
        tapDay(calendar, 1, first + 3);
        assertEquals(2, days(calendar, 1).get(first + 3).getTapState());
        click(calendar.findViewById(R.id.tv_ok));

        assertEquals("2晚", FoodTest.text(activity, R.id.tv_day_number));
        // 2 x 199 = 398.
        assertEquals("总额：¥398.0", FoodTest.text(activity, R.id.tv_price));
        // 20% of 398 is 79; the 120 points cover 12
        click(activity.findViewById(R.id.img_integral));
        // With integral on, 398 - 12 = 386.
        assertEquals("总额：¥386.0", FoodTest.text(activity, R.id.tv_price));
    }

    @Test
    public void travellersAreCheckedUpToTwoAndAddedFromAddPeople() {
        login();
        HomeStayBuyActivity activity = openBuy();
        RecyclerView people = activity.findViewById(R.id.recycler_people);
        // The count of travellers loaded for the account, used to find the appended one.
        int seeded = people.getAdapter().getItemCount();
        clickRow(people, 0);
        clickRow(people, 1);
        // A third check is refused with a toast and leaves row 2 unselected.
        clickRow(people, 2);
        assertEquals("最多选择2位入住人", ShadowToast.getTextOfLatestToast());
        assertFalse(people.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.img_check).isSelected());
        // Unchecking row 1 frees a slot, so row 2 can then be checked.
        clickRow(people, 1);
        clickRow(people, 2);
        assertTrue(people.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.img_check).isSelected());

        click(activity.findViewById(R.id.tv_add));
        Intent add = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddPeopleActivity.class.getName(), add.getComponent().getClassName());
        // AddPeopleActivity's answer for a saved traveller (its onPeopleSaved)
        shadowOf(activity).receiveResult(add, 200, new Intent().putExtra("p0", 0).putExtra("p1", "赵六")
                .putExtra("p2", "330102198801011234").putExtra("p3", "77").putExtra("p4", "1"));
        assertEquals(seeded + 1, people.getAdapter().getItemCount());
        assertEquals("赵六", ((BaseQuickAdapter<com.dorbeza.nongbabi.data.entity.SignUpEntity.TravelListBean, ?>)
                people.getAdapter()).getData().get(seeded).name);
    }

    @Test
    public void bookingNeedsATravellerAndAMobileThenIsOrderedAndPaid() {
        login();
        HomeStayBuyActivity activity = openBuy();
        // Submitting with no traveller is refused first. With a traveller, a 12-digit mobile is
        // refused next.
        click(activity.findViewById(R.id.tv_submit));
        assertEquals("请选择入住人", ShadowToast.getTextOfLatestToast());
        RecyclerView people = activity.findViewById(R.id.recycler_people);
        clickRow(people, 0);
        EditText mobile = activity.findViewById(R.id.edt_mobile);
        mobile.setText("138000000012");
        click(activity.findViewById(R.id.tv_submit));
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());

        mobile.setText("13800000001");
        click(activity.findViewById(R.id.tv_submit));
        PopupWindow pay = latestPopup();
        click(pay.getContentView().findViewById(R.id.fm_alipay));
        click(pay.getContentView().findViewById(R.id.btn_submit));
        // The failed payment still stores the order at 199 for traveller 0 with order_status 1,
        // and the screen stays open.
        waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        Map<String, Object> order = orders("homestay").get(0);
        assertEquals("199.0", order.get("money"));
        assertEquals(((BaseQuickAdapter<com.dorbeza.nongbabi.data.entity.SignUpEntity.TravelListBean, ?>)
                people.getAdapter()).getData().get(0).travel_id, order.get("travel_list_id"));
        assertEquals(1, order.get("order_status"));
        assertFalse(activity.isFinishing());

        PayTask.setNextResultPaid(true);
        click(pay.getContentView().findViewById(R.id.btn_submit));
        // Waiting on isFinishing first means the success toast has been shown by the time it is
        // read.
        waitFor(activity::isFinishing);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
    }

    private static HomeStayBuyActivity openBuy() {
        HomeStayBuyActivity activity = Robolectric.buildActivity(HomeStayBuyActivity.class,
                new Intent().putExtra("p1", "411")).setup().get();
        TextView title = activity.findViewById(R.id.tv_title);
        waitFor(() -> "溪边小院".equals(title.getText().toString()));
        return activity;
    }

    /**
     * Lays out the month list so group's holder exists, then returns the day grid, rv_date, inside
     * it.
     */
    private static RecyclerView month(Dialog calendar, int group) {
        RecyclerView months = calendar.findViewById(R.id.recycler);
        GoodTest.layout(months);
        return months.findViewHolderForAdapterPosition(group).itemView.findViewById(R.id.rv_date);
    }

    /**
     * The unchecked cast assumes the grid's adapter is a BaseQuickAdapter over HomestayOption.
     */
    private static List<HomestayOption> days(Dialog calendar, int group) {
        return ((BaseQuickAdapter<HomestayOption, ?>) month(calendar, group).getAdapter()).getData();
    }

    /**
     * The grid is laid out again before the tap, since a holder lookup without layout returns
     * null.
     */
    private static void tapDay(Dialog calendar, int group, int position) {
        RecyclerView days = month(calendar, group);
        GoodTest.layout(days);
        click(days.findViewHolderForAdapterPosition(position).itemView);
    }

    /**
     * Returns the index of the first cell named "1", and fails with AssertionError when the month
     * has none.
     */
    private static int firstDay(List<HomestayOption> days) {
        for (int i = 0; i < days.size(); i++) {
            if ("1".equals(days.get(i).getName())) {
                return i;
            }
        }
        throw new AssertionError("no first day");
    }
}
