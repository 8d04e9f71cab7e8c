/*
 * Tests the partner's published-activity tabs, the sign-up lists and the refund review, logging in
 * through CommunityTest.loginPartner. adapter and row are shared with FarmersTest. row scrolls to
 * a position and forces a measure and layout at a fixed 480 by 800 size, so a view holder exists
 * for that position. Scrolling one past a loaded page is how these tests move on to the next page.
 * refundPage finds the refund tab by its adapter type, because the pager's pages live in separate
 * fragments.
 */
package com.dorbeza.nongbabi.partner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorbeza.nongbabi.AppTestBase;
import com.dorbeza.nongbabi.R;
import com.dorbeza.nongbabi.data.entity.ApplyItemEntity;
import com.dorbeza.nongbabi.data.entity.PartnerMyActivityEntity;
import com.dorbeza.nongbabi.ui.activitydo.activity.ActivityDetailActivity;
import com.dorbeza.nongbabi.ui.apply.activity.ReleaseActivityActivity;
import com.dorbeza.nongbabi.ui.mine.activity.MyActivityActivity;
import com.dorbeza.nongbabi.ui.mine.activity.MyActivityDetailActivity;
import com.dorbeza.nongbabi.ui.partner.activity.PartnerActivityMsgActivity;
import com.dorbeza.nongbabi.ui.partner.activity.PartnerActivityMsgInfoActivity;
import com.dorbeza.nongbabi.ui.partner.activity.PartnerMyActivityActivity;
import com.dorbeza.nongbabi.ui.partner.adapter.RefundActivityAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import stubserver.Store;

/** The partner's published activities, their sign-ups and refund requests. */
public class MyActivitiesTest extends AppTestBase {

    static BaseQuickAdapter<?, ?> adapter(View root) {
        // findViewById returns the first recycler under root. Under a ViewPager holding several
        // pages, that need not be the shown tab, which is why the refund tab goes through
        // refundPage.
        return (BaseQuickAdapter<?, ?>) ((RecyclerView) root.findViewById(R.id.recycler)).getAdapter();
    }

    /** The row view of an adapter position, scrolled into view and laid out. */
    static View row(View root, int position) {
        RecyclerView recycler = root.findViewById(R.id.recycler);
        recycler.scrollToPosition(position);
        recycler.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 480, 800);
        // findViewHolderForAdapterPosition returns null for a position that was not laid out, and
        // reading itemView then throws a NullPointerException.
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Counts the activities whose owner, as text, is user 2.
     */
    private static int partnersActivities() {
        int n = 0;
        for (Map<String, Object> a : server.store.table("activities")) {
            n += "2".equals(Store.text(a.get("user_id"))) ? 1 : 0;
        }
        return n;
    }

    @Test
    public void publishedActivitiesPageOpenAndTakeDown() {
        CommunityTest.loginPartner();
        // Paging is expected to stop at 20, two pages of ten. With 25 activities the list reaches
        // 20, and with 14 it reaches 14.
        int all = Math.min(20, partnersActivities());
        PartnerMyActivityActivity screen = Robolectric.buildActivity(PartnerMyActivityActivity.class).setup().get();
        View page = screen.findViewById(R.id.viewpager);
        waitFor(() -> adapter(page).getData().size() == 10);
        // Laying out position 10, one past the first page, comes before the wait for the remaining
        // rows.
        row(page, 10);
        waitFor(() -> adapter(page).getData().size() == all);

        PartnerMyActivityEntity first = (PartnerMyActivityEntity) adapter(page).getData().get(0);
        row(page, 0).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(ActivityDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(first.id, next.getStringExtra("p1"));
        assertEquals(1, next.getIntExtra("p2", 0));
        row(page, 0).findViewById(R.id.tv_sign_up_people).performClick();
        next = shadowOf(screen).getNextStartedActivity();
        assertEquals(PartnerActivityMsgActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(first.id, next.getStringExtra("p1"));
        screen.findViewById(R.id.toolbar_right).performClick();
        assertEquals(MyActivityActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        // Taking the first activity down removes it from this tab. The store keeps the activity,
        // with its status set to "0".
        row(page, 0).findViewById(R.id.tv_delete).performClick();
        waitFor(() -> adapter(page).getData().size() == all - 1);
        assertNotEquals(first.id, ((PartnerMyActivityEntity) adapter(page).getData().get(0)).id);
        assertEquals("0", Store.text(server.store.find("activities", "id", first.id).get("status")));
    }

    @Test
    public void anActivityThatIsUpOpensItsGroupChatAndATakenDownOneItsReleaseScreen() {
        CommunityTest.loginPartner();
        PartnerMyActivityActivity screen = Robolectric.buildActivity(PartnerMyActivityActivity.class).setup().get();
        View page = screen.findViewById(R.id.viewpager);
        waitFor(() -> adapter(page).getData().size() == 10);
        PartnerMyActivityEntity first = (PartnerMyActivityEntity) adapter(page).getData().get(0);
        // An activity that is up offers the group chat on this view.
        TextView chat = row(page, 0).findViewById(R.id.tv_chat_or_edit);
        assertEquals("参与群聊", chat.getText().toString());
        chat.performClick();
        Intent room = shadowOf(screen).getNextStartedActivity();
        // The chat opens through an ACTION_VIEW URI ending in chatroom, with the activity's id and
        // name as query parameters.
        assertEquals(Intent.ACTION_VIEW, room.getAction());
        assertEquals("chatroom", room.getData().getLastPathSegment());
        assertEquals(first.id, room.getData().getQueryParameter("targetId"));
        assertEquals(first.name, room.getData().getQueryParameter("title"));

        // Waits until the taken-down activity has left the first row.
        row(page, 0).findViewById(R.id.tv_delete).performClick();
        waitFor(() -> !first.id.equals(((PartnerMyActivityEntity) adapter(page).getData().get(0)).id));
        ((SmartRefreshLayout) page.findViewById(R.id.normal)).autoRefresh(); // 全部 lists it again, taken down
        waitFor(() -> first.id.equals(((PartnerMyActivityEntity) adapter(page).getData().get(0)).id));
        TextView edit = row(page, 0).findViewById(R.id.tv_chat_or_edit);
        // Once taken down, the same view offers re-editing and opens the release screen with p2
        // set to 1.
        assertEquals("重新编辑", edit.getText().toString());
        edit.performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(ReleaseActivityActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("p2", 0));
        ReleaseActivityActivity release = Robolectric.buildActivity(ReleaseActivityActivity.class, next).setup().get();
        EditText title = release.findViewById(R.id.edt_title);
        // The release screen loads the activity itself, so its title fills in asynchronously.
        waitFor(() -> first.name.equals(title.getText().toString()));
        assertEquals("采茶体验日", first.name);
        assertEquals("浙江省杭州市西湖区", ((ApplyItemEntity) adapter(release.getWindow().getDecorView()).getData().get(0)).title);
    }

    @Test
    public void signUpsListThePeopleAndOneSignUpShowsItsTravellers() {
        CommunityTest.loginPartner();
        PartnerActivityMsgActivity list = Robolectric.buildActivity(PartnerActivityMsgActivity.class,
                new Intent().putExtra("p1", "1")).setup().get();
        View root = list.getWindow().getDecorView();
        waitFor(() -> adapter(root).getData().size() == 1);
        assertEquals("山里人家", ((TextView) row(root, 0).findViewById(R.id.tv_name)).getText().toString());

        row(root, 0).performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        // The info screen's extras come as a bundle under p1, with the order id under p0.
        Bundle bundle = next.getBundleExtra("p1");
        assertEquals("702", bundle.getString("p0"));
        PartnerActivityMsgInfoActivity info = Robolectric.buildActivity(PartnerActivityMsgInfoActivity.class, next).setup().get();
        View infoRoot = info.getWindow().getDecorView();
        // Order 702 has two travellers, and its remark is shown alongside them.
        waitFor(() -> adapter(infoRoot).getData().size() == 2);
        assertEquals("两位成人", ((TextView) info.findViewById(R.id.tv_remark)).getText().toString());
    }

    @Test
    public void aRefundRequestOpensTheOrderForReviewWhereARefusalKeepsItsReason() {
        CommunityTest.loginPartner();
        PartnerMyActivityActivity screen = Robolectric.buildActivity(PartnerMyActivityActivity.class).setup().get();
        ((ViewPager) screen.findViewById(R.id.viewpager)).setCurrentItem(3);
        // The refund tab's page may not exist right after setCurrentItem, so the wait also covers
        // refundPage returning null.
        waitFor(() -> refundPage(screen) != null && adapter(refundPage(screen)).getData().size() == 1);
        View page = refundPage(screen);
        assertEquals("山里人家", ((TextView) row(page, 0).findViewById(R.id.tv_user_name)).getText().toString());

        row(page, 0).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(MyActivityDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("702", next.getStringExtra("p1"));
        // The review screen gets the order id as p1 and "100" as p2.
        assertEquals("100", next.getStringExtra("p2"));

        MyActivityDetailActivity review = Robolectric.buildActivity(MyActivityDetailActivity.class, next).setup().get();
        // The review loads before its delete view turns into the refuse button.
        waitFor(() -> "拒绝".equals(((TextView) review.findViewById(R.id.tv_delete)).getText().toString()));
        review.findViewById(R.id.tv_delete).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edt)).setText("活动已开始");
        // Confirming the refusal stores order status 9 and the typed reason, then closes the
        // review.
        dialog.findViewById(R.id.tv_sure).performClick();
        waitFor(review::isFinishing);
        Map<String, Object> order = server.store.find("activity_orders", "order_id", "702");
        assertEquals("9", Store.text(order.get("order_status")));
        assertEquals("活动已开始", order.get("refuse_reason"));
        ((SmartRefreshLayout) page.findViewById(R.id.normal)).autoRefresh(); // decided: leaves 退款售后
        waitFor(() -> adapter(page).getData().isEmpty());
    }

    /** The page of the refund tab (the one listing with RefundActivityAdapter), once created. */
    private static View refundPage(PartnerMyActivityActivity screen) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            // Fragments without a created view are skipped. If no page lists through
            // RefundActivityAdapter yet, the method returns null.
            if (f.getView() != null && adapter(f.getView()) instanceof RefundActivityAdapter) {
                return f.getView();
            }
        }
        return null;
    }
}
