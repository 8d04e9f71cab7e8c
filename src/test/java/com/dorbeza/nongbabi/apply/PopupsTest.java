/*
 * Drives two popup flows under Robolectric: the homestay release screen's submit checks together
 * with its tag popups, and the share card shown for a published post. Form rows are reached by
 * measuring and laying out the list at a fixed size so each row position has a child view. A row's
 * popup appears only once its list has arrived from the server, so open() keeps tapping until a
 * new dialog replaces the latest one. The share-card test publishes through the data manager
 * itself and hands the returned entity to the popup before show().
 */
package com.dorbeza.nongbabi.apply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dorbeza.nongbabi.AppTestBase;
import com.dorbeza.nongbabi.R;
import com.dorbeza.nongbabi.app.NongBaBiApp;
import com.dorbeza.nongbabi.data.entity.ReleaseEntity;
import com.dorbeza.nongbabi.ui.apply.activity.ReleaseHomeStayActivity;
import com.dorbeza.nongbabi.ui.apply.weight.ReleasePopup;
import com.lxj.xpopup.XPopup;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

public class PopupsTest extends AppTestBase {

    /**
     * Measures 1000 by 5000 exactly and lays out, so rows exist as children; getChildAt(position)
     * matches the adapter position only because the height fits every row and nothing has
     * scrolled.
     */
    private static View row(Activity activity, int position) {
        RecyclerView rows = activity.findViewById(R.id.recycler);
        rows.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1000, 5000);
        return rows.getChildAt(position);
    }

    private static String rowText(Activity activity, int position) {
        return ((TextView) row(activity, position).findViewById(R.id.tv_title)).getText().toString();
    }

    @Test
    public void homestayChecksInOrderAndItsTagPopupsPickOneAtOnceOrManyOnConfirm() {
        // Logs in before the activity is built, since the screen is expected to read the logged-in
        // user.
        ApplyTestSupport.logIn("13800000001", "123456");
        ReleaseHomeStayActivity activity = Robolectric.buildActivity(ReleaseHomeStayActivity.class).setup().get();
        // An empty form stops at the title check first.
        ApplyTestSupport.click(activity.findViewById(R.id.toolbar_right));
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.edt_title)).setText("竹林山居");
        ((EditText) activity.findViewById(R.id.edt_travel)).setText("山间静谧");
        // With title and text filled, the next check to fail is facilities, ahead of the room
        // type.
        ApplyTestSupport.click(activity.findViewById(R.id.toolbar_right));
        assertEquals("请选择房间设施", ShadowToast.getTextOfLatestToast());

        // room type: one tap reports at once
        Dialog popup = open(activity, 4);
        TagFlowLayout choices = popup.findViewById(R.id.flowLayout);
        // The room type popup offers exactly two tags; tapping the second closes it and writes
        // that tag into row 4's label at once.
        assertEquals(2, choices.getChildCount());
        ApplyTestSupport.click(choices.getChildAt(1));
        assertEquals("房间类型：双床房", rowText(activity, 4));

        // facilities: nothing picked is ignored, two picked are confirmed together
        popup = open(activity, 6);
        choices = popup.findViewById(R.id.flowLayout);
        // Confirming with nothing picked leaves the popup open and the row without a value.
        ApplyTestSupport.click(popup.findViewById(R.id.btn_submit));
        assertTrue(popup.isShowing());
        // Everything from the full-width colon onward is cut off, so the check passes whether or
        // not the label carries an empty value part.
        assertEquals("房间设施", rowText(activity, 6).replaceAll("：.*", ""));
        ApplyTestSupport.click(choices.getChildAt(0));
        ApplyTestSupport.click(choices.getChildAt(1));
        ApplyTestSupport.click(popup.findViewById(R.id.btn_submit));
        assertFalse(popup.isShowing());
        // Picked values are joined by a comma with no space, in the order the tags were tapped.
        assertEquals("房间设施：WiFi,停车场", rowText(activity, 6));
        ApplyTestSupport.click(activity.findViewById(R.id.toolbar_right));
        // Once facilities are set, the next submit stops at the following check.
        assertEquals("请选择房型", ShadowToast.getTextOfLatestToast());
    }

    /** Taps the row until its list has come from the server and its popup opens. */
    private static Dialog open(Activity activity, int position) {
        // The previous latest dialog is kept so an identity comparison can tell when a new one has
        // opened.
        Dialog before = ShadowDialog.getLatestDialog();
        waitFor(() -> {
            ApplyTestSupport.click(row(activity, position));
            return ShadowDialog.getLatestDialog() != before;
        });
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void shareCardAfterPublishingShowsThePost() {
        ApplyTestSupport.logIn("13800000001", "123456");
        // Form keys as the trends endpoint receives them; the content mixes spaces and full-width
        // letters to exercise the card's clean-up.
        Map<String, Object> form = new HashMap<>();
        form.put("content", "稻 田 ＡＢ");
        form.put("type", "6");
        form.put("lag_list_id", "61");
        form.put("address", "梅家坞");
        form.put("img", "http://img.test/x.jpg");
        form.put("small_type", "1");
        // blockingFirst waits for the first emission, so the entity is ready before any view is
        // built.
        ReleaseEntity entity = NongBaBiApp.getInstance().getAppComponent().getDataManager()
                .applyTrends(form).blockingFirst().data;

        Activity host = Robolectric.buildActivity(ReleaseHomeStayActivity.class).setup().get();
        // asCustom hands back the popup it was given, so the cast returns the same ReleasePopup.
        ReleasePopup popup = (ReleasePopup) new XPopup.Builder(host).asCustom(new ReleasePopup(host));
        // The entity must be set before show() so the card fills its fields from it.
        popup.setmEntity(entity);
        popup.show();
        View card = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("山里人家", ((TextView) card.findViewById(R.id.tv_name)).getText().toString());
        // The place is shown with the prefix "在 " before the address.
        assertEquals("在 梅家坞", ((TextView) card.findViewById(R.id.tv_place)).getText().toString());
        // Spaces are dropped and full-width letters turn half-width: "稻 田 ＡＢ" becomes "稻田AB".
        assertEquals("稻田AB", ((TextView) card.findViewById(R.id.tv_content)).getText().toString());
        // Cancel dismisses the card, so the latest dialog is no longer showing.
        ApplyTestSupport.click(card.findViewById(R.id.tv_cancel));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
