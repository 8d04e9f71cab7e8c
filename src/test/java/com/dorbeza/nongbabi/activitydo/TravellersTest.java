/*
 * Drives AddPeopleActivity in add mode (no extra) and in edit mode (a Bundle under "p1" holding
 * id, name, id card and type in p1 to p4). It checks both the "travels" table and the result
 * intent. Every case shown finishes with code 200. p0 is 0 after an add, 1 after an edit and 2
 * after a delete, and p1 to p4 carry name, id card, travel_id and type.
 */
package com.dorbeza.nongbabi.activitydo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.dorbeza.nongbabi.R;
import com.dorbeza.nongbabi.ui.activitydo.activity.AddPeopleActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** 出行人: add (with its checks), edit and delete, each handing the traveller back to the caller. */
public class TravellersTest extends ActivitydoTestBase {

    /**
     * Logs in as the first user; a null bundle opens the screen in add mode.
     */
    private static AddPeopleActivity open(Bundle edit) {
        logIn("13800000001", "123456");
        Intent intent = new Intent();
        if (edit != null) {
            intent.putExtra("p1", edit);
        }
        return Robolectric.buildActivity(AddPeopleActivity.class, intent).setup().get();
    }

    private static void fill(AddPeopleActivity activity, String name, String idCard) {
        ((EditText) activity.findViewById(R.id.edt_name)).setText(name);
        ((EditText) activity.findViewById(R.id.edt_id_card)).setText(idCard);
    }

    @Test
    public void addRefusesAnEmptyNameOrABadIdCardThenSavesAndReturnsTheTraveller() {
        AddPeopleActivity activity = open(null);
        // Row count kept to prove the refused submits store nothing.
        int before = server.store.table("travels").size();
        fill(activity, "", "330102199501011234");
        click(activity.findViewById(R.id.btn_submit));
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        // A ten-digit id card is refused.
        fill(activity, "孙七", "3301021995");
        click(activity.findViewById(R.id.btn_submit));
        assertEquals("请输入正确的身份证号", ShadowToast.getTextOfLatestToast());
        assertEquals(before, server.store.table("travels").size());

        fill(activity, "孙七", "330102199501011234");
        click(activity.findViewById(R.id.btn_submit));
        waitFor(activity::isFinishing);
        Map<String, Object> saved = server.store.find("travels", "name", "孙七");
        // No type radio was clicked, and the traveller is saved with type "1".
        assertEquals("1", saved.get("type"));
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(200, shadowOf(activity).getResultCode());
        assertEquals(0, result.getIntExtra("p0", -1));
        assertEquals("孙七", result.getStringExtra("p1"));
        assertEquals("330102199501011234", result.getStringExtra("p2"));
        assertEquals(saved.get("travel_id"), result.getStringExtra("p3"));
        assertEquals("1", result.getStringExtra("p4"));
    }

    @Test
    public void editAndDeleteChangeTheStoredTraveller() {
        // Edit bundle for stored traveller 12, currently type "2".
        Bundle edit = new Bundle();
        edit.putString("p1", "12");
        edit.putString("p2", "张小三");
        edit.putString("p3", "330102201501011234");
        edit.putString("p4", "2");
        AddPeopleActivity activity = open(edit);
        assertEquals("张小三", ((EditText) activity.findViewById(R.id.edt_name)).getText().toString());
        ((EditText) activity.findViewById(R.id.edt_name)).setText("张小四");
        // Switching to adult changes the stored type to "1".
        click(activity.findViewById(R.id.radio_adult));
        // In edit mode the save is toolbar_right, not btn_submit.
        click(activity.findViewById(R.id.toolbar_right));
        waitFor(activity::isFinishing);
        Map<String, Object> row = server.store.find("travels", "travel_id", "12");
        assertEquals("张小四", row.get("name"));
        assertEquals("1", row.get("type"));
        assertEquals(1, shadowOf(activity).getResultIntent().getIntExtra("p0", -1));
        assertEquals("12", shadowOf(activity).getResultIntent().getStringExtra("p3"));

        // Reopens with the same bundle, which still holds the old name; only the id matters for
        // the delete.
        AddPeopleActivity again = open(edit);
        click(again.findViewById(R.id.tv_delete));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The delete takes effect only after the dialog's confirm.
        click(dialog.findViewById(R.id.tv_sure));
        waitFor(again::isFinishing);
        assertNull(server.store.find("travels", "travel_id", "12"));
        assertEquals(2, shadowOf(again).getResultIntent().getIntExtra("p0", -1));
        // Traveller 11 is left in place, so the delete touched only row 12.
        assertTrue(server.store.find("travels", "travel_id", "11") != null);
    }
}
