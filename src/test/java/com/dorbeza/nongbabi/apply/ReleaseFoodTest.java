/*
 * Fills the food release screen field by field, checking after each step that submit stops at the
 * next missing field: title, content, tag, image, address, dining count, price, then farmer. Rows
 * of the form list are tapped by position after a fixed layout, and each opens a picker, a text
 * popup or another activity whose result is fed back. After the final submit the test reads the
 * new food record from the test server and the sticky event the screen posts.
 */
package com.dorbeza.nongbabi.apply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dorbeza.nongbabi.AppTestBase;
import com.dorbeza.nongbabi.R;
import com.dorbeza.nongbabi.event.MineScrollEvent;
import com.dorbeza.nongbabi.ui.apply.activity.ReleaseFoodActivity;
import com.dorbeza.nongbabi.ui.partner.activity.FarmerActivity;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

public class ReleaseFoodTest extends AppTestBase {

    /**
     * One submit plus a check of the latest toast, so each call confirms exactly one step of the
     * order.
     */
    private static void submitExpecting(Activity activity, String message) {
        ApplyTestSupport.click(activity.findViewById(R.id.toolbar_right));
        assertEquals(message, ShadowToast.getTextOfLatestToast());
    }

    /** Taps a row of the form list, the picker or popup it opens then shows. */
    private static void row(Activity activity, int position) {
        // Row positions used below: 0 region, 1 place, 2 price, 3 dining count, 4 farmer.
        ApplyTestSupport.click(rowView(activity, position));
    }

    private static View rowView(Activity activity, int position) {
        RecyclerView rows = activity.findViewById(R.id.recycler);
        // 1000 by 5000 exactly, tall enough that every form row is laid out and getChildAt matches
        // the position.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1000, 5000);
        return rows.getChildAt(position);
    }

    private static void input(String value) {
        // Types into the text popup the last row tap opened and confirms it.
        Dialog popup = ShadowDialog.getLatestDialog();
        ((EditText) popup.findViewById(R.id.edt)).setText(value);
        ApplyTestSupport.click(popup.findViewById(R.id.tv_sure));
    }

    @Test
    public void newFoodIsCheckedFieldByFieldThenPublished() throws Exception {
        ApplyTestSupport.logIn("13800000001", "123456");
        ReleaseFoodActivity activity = Robolectric.buildActivity(ReleaseFoodActivity.class).setup().get();
        TagFlowLayout tags = activity.findViewById(R.id.flowLayout);
        // Tags come from the server; the tag check can only be passed once both have loaded.
        waitFor(() -> tags.getChildCount() == 2);

        submitExpecting(activity, "请输入标题");
        ((EditText) activity.findViewById(R.id.edt_title)).setText("农家土鸡煲");
        submitExpecting(activity, "请输入内容介绍");
        ((EditText) activity.findViewById(R.id.edt_travel)).setText("散养土鸡，柴火慢炖");
        submitExpecting(activity, "请选择标签");
        ApplyTestSupport.click(tags.getChildAt(0));
        submitExpecting(activity, "请选择图片");
        RecyclerView images = activity.findViewById(R.id.recycler_img);
        // With no images yet the strip holds only the "+" footer, so its first row's first child
        // opens the picker.
        ApplyTestSupport.click(((ViewGroup) images.getChildAt(0)).getChildAt(0));
        ApplyTestSupport.answerPicker(activity, 23, ApplyTestSupport.jpeg("food.jpg", 800, 600));
        submitExpecting(activity, "请选择地址");

        row(activity, 0); // region picker from assets/city.json: confirm the first entries
        // Confirming without scrolling keeps the first entries, which the test later expects to
        // give "北京" as province.
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), activity.getString(android.R.string.ok));
        row(activity, 1);
        ApplyTestSupport.answerPlace(activity, "120.12", "30.23", "龙井村口");
        // Place is set but dining count is still empty, so that check follows the address.
        submitExpecting(activity, "请输入用餐人数");
        row(activity, 3);
        input("6");
        // Price is checked after the dining count even though its row sits above it.
        submitExpecting(activity, "请输入价格");
        row(activity, 2);
        input("128");
        assertEquals("价格：128", ((TextView) rowView(activity, 2).findViewById(R.id.tv_title)).getText().toString());
        submitExpecting(activity, "请选择所属农户");

        row(activity, 4);
        // The farmer row starts FarmerActivity for a result instead of opening a popup.
        Intent asked = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(FarmerActivity.class.getName(), asked.getComponent().getClassName());
        // Result code 1000 with "p1" as farmer id and "p2" as name is what the screen takes as a
        // chosen farmer.
        shadowOf(activity).receiveResult(asked, 1000, new Intent().putExtra("p1", "9").putExtra("p2", "老王"));

        // Counted before submitting so exactly one new food can be asserted.
        int before = server.store.table("foods").size();
        ApplyTestSupport.click(activity.findViewById(R.id.toolbar_right));
        waitFor(activity::isFinishing);
        List<Map<String, Object>> foods = server.store.table("foods");
        assertEquals(before + 1, foods.size());
        Map<String, Object> food = foods.get(foods.size() - 1);
        assertEquals("农家土鸡煲", food.get("name"));
        assertEquals("128", food.get("price"));
        assertEquals("6", food.get("dining"));
        assertEquals("9", food.get("farmer_id"));
        assertEquals("北京", food.get("province"));
        assertEquals("龙井村口", food.get("address"));
        // The logged-in user's id from logIn above.
        assertEquals("1", food.get("user_id"));
        String url = (String) ((List<Map<String, Object>>) food.get("img")).get(0).get("img");
        // The image URL stored on the food must be one the upload step produced.
        assertTrue(server.store.uploads.containsKey(url));
        // removeStickyEvent returns the event and clears it, so later tests start without it.
        assertEquals(3, EventBus.getDefault().removeStickyEvent(MineScrollEvent.class).type);
    }

    static void clickText(View root, String text) {
        // contentEquals compares the CharSequence directly; every matching view in the tree is
        // clicked, not only the first.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            ApplyTestSupport.click(root);
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                clickText(((ViewGroup) root).getChildAt(i), text);
            }
        }
    }
}
