/*
 * Checks the submit validation of three release screens: each tap on the toolbar's right button
 * should raise a toast naming the first field still empty. Filling that field moves the next tap
 * on to the following check, which shows the order in which each screen tests its fields.
 */
package com.dorbeza.nongbabi.apply;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.EditText;

import com.dorbeza.nongbabi.AppTestBase;
import com.dorbeza.nongbabi.R;
import com.dorbeza.nongbabi.ui.apply.activity.ReleaseActivityActivity;
import com.dorbeza.nongbabi.ui.apply.activity.ReleaseGoodActivity;
import com.dorbeza.nongbabi.ui.apply.activity.ReleaseLandscapeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** The activity, goods and scenic-spot screens stop at their first missing field, each in its own order. */
public class ReleaseChecksTest extends AppTestBase {

    /**
     * Submits and compares the latest toast, so each call checks exactly one step of the
     * validation order.
     */
    private static void expect(Activity activity, String message) {
        ApplyTestSupport.click(activity.findViewById(R.id.toolbar_right));
        assertEquals(message, ShadowToast.getTextOfLatestToast());
    }

    private static void fill(Activity activity, String title, String text) {
        ((EditText) activity.findViewById(R.id.edt_title)).setText(title);
        ((EditText) activity.findViewById(R.id.edt_travel)).setText(text);
    }

    @Test
    public void eachScreenChecksItsFieldsInItsOwnOrder() {
        ApplyTestSupport.logIn("13800000001", "123456");
        // The activity screen stops at its title, then its itinerary text, then its image.
        Activity activity = Robolectric.buildActivity(ReleaseActivityActivity.class).setup().get();
        expect(activity, "请输入活动标题");
        ((EditText) activity.findViewById(R.id.edt_title)).setText("采茶节");
        expect(activity, "请输入行程安排");
        ((EditText) activity.findViewById(R.id.edt_travel)).setText("上午采茶，下午炒茶");
        expect(activity, "请选择图片");

        // The goods screen stops at title and content before the tag, with no image check reached
        // yet.
        Activity good = Robolectric.buildActivity(ReleaseGoodActivity.class).setup().get();
        expect(good, "请输入标题");
        ((EditText) good.findViewById(R.id.edt_title)).setText("高山茶");
        expect(good, "请输入内容介绍");
        ((EditText) good.findViewById(R.id.edt_travel)).setText("明前新茶");
        expect(good, "请选择标签");

        Activity spot = Robolectric.buildActivity(ReleaseLandscapeActivity.class).setup().get();
        // With title and text both filled, the scenic-spot screen goes straight to the tag check.
        fill(spot, "竹海", "林间小路");
        expect(spot, "请选择标签");
        // Opened with no extras, the screen is in create mode and titles itself for publishing.
        assertEquals("发布景点", ((android.widget.TextView) spot.findViewById(R.id.toolbar_title)).getText().toString());
    }
}
