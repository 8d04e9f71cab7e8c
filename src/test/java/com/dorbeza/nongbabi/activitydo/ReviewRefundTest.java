/*
 * Drives the review and refund screens under Robolectric and checks the rows they leave in the
 * test server's store. Each screen gets its order as a Bundle built by order() under the "p1"
 * extra. The review test feeds photo paths in as a picker result and submits twice: once logged
 * out, which sends the user to login, then logged in, which finishes the screen and stores the
 * review. The refund test chooses a reason row and submits with and without a remark. The test
 * object listens on EventBus only around the accepted refund submit, keeping the event in told.
 */
package com.dorbeza.nongbabi.activitydo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.dorbeza.nongbabi.R;
import com.dorbeza.nongbabi.event.MyActivityPayEvent;
import com.dorbeza.nongbabi.ui.activitydo.activity.AddActivityCommentActivity;
import com.dorbeza.nongbabi.ui.activitydo.activity.RefundActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** 发表评价 with photos, and 申请退款. */
public class ReviewRefundTest extends ActivitydoTestBase {
    /**
     * Last MyActivityPayEvent delivered while this test is registered; stays null if none arrives.
     */
    private MyActivityPayEvent told;

    @Subscribe
    public void onEvent(MyActivityPayEvent event) {
        told = event;
    }

    /**
     * Positional Bundle whose four values mean different things per screen: in the review test p1
     * "3" and p4 "1" come back as the stored comment's complex_id and type.
     */
    private static Bundle order(String id, String second, String third, String fourth) {
        Bundle bundle = new Bundle();
        bundle.putString("p1", id);
        bundle.putString("p2", second);
        bundle.putString("p3", third);
        bundle.putString("p4", fourth);
        return bundle;
    }

    /**
     * Writes a real 40x30 JPEG into the app cache and returns its path, so the picker result
     * points at files that can be read and uploaded.
     */
    private static String photo(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff336699);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file.getPath();
    }

    @Test
    public void reviewUploadsPickedPhotosOnceAndPostsTheReview() throws Exception {
        // Storage and camera permissions are granted before the screen is built, since the photo
        // flow below relies on them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        AddActivityCommentActivity activity = Robolectric.buildActivity(AddActivityCommentActivity.class,
                new Intent().putExtra("p1", order("3", "秋收稻田行", "", "1"))).setup().get();
        // With no content typed, the submit stops at a toast, before any photo is sent.
        click(activity.findViewById(R.id.btn_submit));
        assertEquals("请输入评价内容", ShadowToast.getTextOfLatestToast());

        RecyclerView photos = activity.findViewById(R.id.recycler);
        // Measure and layout are needed before findViewHolderForAdapterPosition, which returns
        // null until the RecyclerView has laid out its children.
        photos.measure(0, 0);
        photos.layout(0, 0, 1080, 400);
        click(((android.view.ViewGroup) photos.findViewHolderForAdapterPosition(0).itemView).getChildAt(0)); // the add footer
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        // Clearing the picker launch means the later peek sees only the login screen, not this
        // earlier intent.
        shadowOf(activity).clearNextStartedActivities();
        ArrayList<String> paths = new ArrayList<>();
        paths.add(photo("a.jpg"));
        paths.add(photo("b.jpg"));
        // Answers the picker with two paths under the selection key; the adapter then holds two
        // photos, as the next line checks.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("extra_result_selection_path", paths));
        assertEquals(2, ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) photos.getAdapter()).getData().size());

        // logged out: the photos go up but the review is refused, sending the user to log in
        ((EditText) activity.findViewById(R.id.edt_content)).setText("稻田很美");
        click(activity.findViewById(R.id.btn_submit));
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertTrue(shadowOf(activity).getNextStartedActivity().getComponent().getClassName().contains("Login"));
        // Both photos were uploaded even though the logged-out review was refused.
        assertEquals(2, server.store.uploads.size());

        logIn("13800000001", "123456");
        click(activity.findViewById(R.id.btn_submit));
        waitFor(activity::isFinishing);
        // Still 2 after the second submit: the photos from the first attempt are reused rather
        // than sent again.
        assertEquals(2, server.store.uploads.size());
        Map<String, Object> review = server.store.find("comments", "content", "稻田很美");
        assertEquals("3", review.get("complex_id"));
        assertEquals("1", review.get("type"));
        assertEquals(2, ((List<?>) review.get("img")).size());
        // Each img entry is a map whose "img" value is a key of the uploads map, tying the review
        // to an uploaded file.
        assertTrue(server.store.uploads.containsKey(((Map<?, ?>) ((List<?>) review.get("img")).get(0)).get("img")));
    }

    @Test
    public void refundNeedsAReasonAndIsRecorded() {
        logIn("13800000001", "123456");
        RefundActivity activity = Robolectric.buildActivity(RefundActivity.class,
                new Intent().putExtra("p1", order("701", "3", "秋收稻田行", "割稻体验"))).setup().get();
        RecyclerView reasons = activity.findViewById(R.id.recycler);
        reasons.measure(0, 0);
        reasons.layout(0, 0, 1080, 1920);
        // This reason row, as the checks show, needs a typed remark before the submit goes
        // through.
        click(reasons.findViewHolderForAdapterPosition(3).itemView); // 其他原因
        click(activity.findViewById(R.id.tv_submit));
        assertEquals("请输入原因", ShadowToast.getTextOfLatestToast());
        // The refused submit leaves order 701's refund_reason empty.
        assertEquals("", server.store.find("activity_orders", "order_id", "701").get("refund_reason"));

        ((EditText) activity.findViewById(R.id.edt_remark)).setText("临时有事");
        // Registered only around the submit; the finally unregisters even if waitFor fails, so
        // this subscriber never outlives the test.
        EventBus.getDefault().register(this);
        try {
        click(activity.findViewById(R.id.tv_submit));
            waitFor(activity::isFinishing);
        } finally {
            EventBus.getDefault().unregister(this);
        }
        assertEquals(2, told.type); // the order lists reload
        assertEquals("临时有事", server.store.find("activity_orders", "order_id", "701").get("refund_reason"));
        // An accepted refund just finishes the screen and starts no other.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
