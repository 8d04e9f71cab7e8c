/*
 * Tests the partner's farmer list, the add and edit form, and the pick mode used when the release
 * screen opens the list for a result. open logs in as the partner, can mark ReleaseFoodActivity as
 * the caller, and waits for the two seeded farmers. submit builds AddFarmerActivity from the
 * intent the list started, fills in name and mobile, and taps submit without waiting, so callers
 * pick their own wait. Rows and the adapter are reached through MyActivitiesTest's helpers.
 */
package com.dorbeza.nongbabi.partner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dorbeza.nongbabi.AppTestBase;
import com.dorbeza.nongbabi.R;
import com.dorbeza.nongbabi.ui.apply.activity.ReleaseFoodActivity;
import com.dorbeza.nongbabi.ui.partner.activity.AddFarmerActivity;
import com.dorbeza.nongbabi.ui.partner.activity.FarmerActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** The partner's farmers: list, add, edit (FarmerActivity, AddFarmerActivity) and picking one for a release. */
public class FarmersTest extends AppTestBase {

    private static FarmerActivity open(boolean forResult) {
        CommunityTest.loginPartner();
        ActivityController<FarmerActivity> c = Robolectric.buildActivity(FarmerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FarmerActivity.class));
        if (forResult) {
            // The caller is set on the shadow before setup(), so it is in place from the
            // activity's first lifecycle call.
            shadowOf(c.get()).setCallingActivity(new ComponentName(RuntimeEnvironment.getApplication(), ReleaseFoodActivity.class));
        }
        FarmerActivity a = c.setup().get();
        View root = a.getWindow().getDecorView();
        waitFor(() -> MyActivitiesTest.adapter(root).getData().size() == 2);
        return a;
    }

    private static AddFarmerActivity submit(Intent intent, String name, String mobile) {
        AddFarmerActivity add = Robolectric.buildActivity(AddFarmerActivity.class, intent).setup().get();
        ((EditText) add.findViewById(R.id.edt_name)).setText(name);
        ((EditText) add.findViewById(R.id.edt_mobile)).setText(mobile);
        add.findViewById(R.id.tv_submit).performClick();
        return add;
    }

    @Test
    public void farmersAreListedAddedAndEdited() {
        FarmerActivity list = open(false);
        View root = list.getWindow().getDecorView();
        View first = MyActivitiesTest.row(root, 0);
        // Each row shows the farmer's name and mobile joined by a space.
        assertEquals("王大伯 13900000001", ((TextView) first.findViewById(R.id.tv_value)).getText().toString());

        list.findViewById(R.id.toolbar_right).performClick();
        Intent addIntent = shadowOf(list).getNextStartedActivity();
        // p1 is 0 when adding and 1 when editing.
        assertEquals(0, addIntent.getIntExtra("p1", -1));
        // A seven-digit mobile is refused with a toast, and the form stays open.
        AddFarmerActivity add = submit(addIntent, "张三", "1390000");
        waitFor(() -> "手机号格式不正确".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(add.isFinishing());
        waitFor(() -> true);
        ((EditText) add.findViewById(R.id.edt_mobile)).setText("13900000003");
        add.findViewById(R.id.tv_submit).performClick();
        waitFor(add::isFinishing);
        assertEquals(3, server.store.table("farmers").size());

        // first is the row view fetched before the add. Tapping it opens the edit form for farmer
        // 801.
        first.performClick();
        Intent editIntent = shadowOf(list).getNextStartedActivity();
        assertEquals(AddFarmerActivity.class.getName(), editIntent.getComponent().getClassName());
        assertEquals(1, editIntent.getIntExtra("p1", -1));
        AddFarmerActivity edit = submit(editIntent, "王大伯伯", "13900000009");
        waitFor(edit::isFinishing);
        Map<String, Object> farmer = server.store.find("farmers", "farmer_id", "801");
        assertEquals("王大伯伯", farmer.get("name"));
        assertEquals("13900000009", farmer.get("mobile"));
        // The edit changes name and mobile but keeps the stored remark, which the form never
        // filled in.
        assertEquals("种茶三十年", farmer.get("remark"));
        assertFalse(list.isFinishing());
    }

    @Test
    public void openedForAReleaseATapReturnsTheFarmer() {
        FarmerActivity list = open(true);
        MyActivitiesTest.row(list.getWindow().getDecorView(), 1).performClick();
        assertTrue(list.isFinishing());
        // In pick mode a tap finishes the list with result code 1000. The chosen farmer's id goes
        // in p1 and name in p2.
        assertEquals(1000, shadowOf(list).getResultCode());
        Intent result = shadowOf(list).getResultIntent();
        assertEquals("802", result.getStringExtra("p1"));
        assertEquals("李阿姨", result.getStringExtra("p2"));
    }
}
