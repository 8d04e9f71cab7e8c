/*
 * Covers the shipping address list and editor against the stub server: adding an address with the
 * region picker and required fields, editing one into the default and deleting it, and picking one
 * for a purchase. openList builds the list from a given intent and waits until the first row is
 * bound. The click helper idles the main looper, so each validation toast can be asserted right
 * after a save attempt. Results are checked both in the UI and in the stub store's addresses
 * table.
 */
package com.dorbeza.nongbabi.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import com.dorbeza.nongbabi.AppTestBase;
import com.dorbeza.nongbabi.R;
import com.dorbeza.nongbabi.ui.setting.activity.EditShippngActivity;
import com.dorbeza.nongbabi.ui.setting.activity.ShippngAddressActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** Shipping addresses: list, add (region picker, empty fields refused), edit, default, delete, pick. */
public class AddressTest extends AppTestBase {

    @org.junit.Before
    public void rearm() throws Exception {
        SettingTest.rearmClicks();
    }

    @Before
    public void logIn() {
        SettingTest.logIn("13800000001", "123456");
    }

    private static ShippngAddressActivity openList(Intent intent) {
        ShippngAddressActivity list = Robolectric.buildActivity(ShippngAddressActivity.class, intent).setup().get();
        RecyclerView recycler = list.findViewById(R.id.recycler);
        // Checks that the first row view has its name field as well as a positive count, so row
        // reads below find bound views.
        waitFor(() -> recycler.getAdapter().getItemCount() > 0
                && SettingTest.row(recycler, 0).findViewById(R.id.tv_name) != null);
        return list;
    }

    private static View row(Activity list, int index) {
        return SettingTest.row(list.findViewById(R.id.recycler), index);
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void addingAnAddressPicksARegionAndRefusesEmptyFields() {
        ShippngAddressActivity list = openList(new Intent());
        assertEquals("李大山", ((TextView) row(list, 0).findViewById(R.id.tv_name)).getText().toString());
        assertTrue(((TextView) row(list, 0).findViewById(R.id.tv_content)).getText().toString()
                .endsWith("浙江省杭州市西湖区文三路10号"));

        // The toolbar's right button opens the editor with "p1" of 0, which is add mode; the
        // delete button stays hidden there.
        click(list, R.id.toolbar_right);
        Intent add = shadowOf(list).getNextStartedActivity();
        assertEquals(0, add.getIntExtra("p1", -1));
        EditShippngActivity edit = Robolectric.buildActivity(EditShippngActivity.class, add).setup().get();
        assertEquals(View.GONE, edit.findViewById(R.id.tv_delete).getVisibility());
        // Each save reports the first missing field in a fixed order: region, detail address,
        // consignee name, mobile.
        click(edit, R.id.toolbar_right);
        assertEquals("请选择地区", ShadowToast.getTextOfLatestToast());

        click(edit, R.id.tv_area);
        // The picker's content holds a bar of buttons; clicking its second child confirms the
        // initial selection, written into the area field one level per line.
        ViewGroup picker = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        ViewGroup bar = (ViewGroup) ((ViewGroup) picker.getChildAt(0)).getChildAt(0);
        bar.getChildAt(1).performClick();
        assertEquals("北京\n北京\n东城", ((TextView) edit.findViewById(R.id.tv_area)).getText().toString());

        click(edit, R.id.toolbar_right);
        assertEquals("请输入详细地址", ShadowToast.getTextOfLatestToast());
        type(edit, R.id.edt_address, "东四十条1号");
        click(edit, R.id.toolbar_right);
        assertEquals("请输入收货人姓名", ShadowToast.getTextOfLatestToast());
        type(edit, R.id.edt_name, "王小北");
        click(edit, R.id.toolbar_right);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(edit, R.id.edt_mobile, "13911112222");
        click(edit, R.id.toolbar_right);
        waitFor(edit::isFinishing);

        Map<String, Object> added = server.store.find("addresses", "name", "王小北");
        assertEquals("北京", added.get("province"));
        assertEquals("东城", added.get("area"));
        // An address added without touching the switch is stored as not default.
        assertEquals("0", String.valueOf(added.get("is_default")));
    }

    @Test
    public void editingMakesTheAddressDefaultAndDeletingRemovesIt() {
        ShippngAddressActivity list = openList(new Intent());
        // The edit button opens the editor filled from the first address, with the default switch
        // on and delete visible.
        row(list, 0).findViewById(R.id.btn_edit).performClick();
        Intent editIntent = shadowOf(list).getNextStartedActivity();
        EditShippngActivity edit = Robolectric.buildActivity(EditShippngActivity.class, editIntent).setup().get();
        assertEquals("李大山", ((EditText) edit.findViewById(R.id.edt_name)).getText().toString());
        assertTrue(((Switch) edit.findViewById(R.id.switch_default)).isChecked());
        assertEquals(View.VISIBLE, edit.findViewById(R.id.tv_delete).getVisibility());

        // Resets the stored default flag directly, so the 1 asserted after saving proves the save
        // wrote the switch state back.
        server.store.table("addresses").get(0).put("is_default", 0);
        type(edit, R.id.edt_address, "文三路20号");
        click(edit, R.id.toolbar_right);
        waitFor(edit::isFinishing);
        Map<String, Object> saved = server.store.find("addresses", "shoping_address_id", "901");
        assertEquals("文三路20号", saved.get("address"));
        assertEquals("1", String.valueOf(saved.get("is_default")));

        // The first editor has finished, so a second one is built from the same intent to test
        // delete.
        EditShippngActivity delete = Robolectric.buildActivity(EditShippngActivity.class, editIntent).setup().get();
        click(delete, R.id.tv_delete);
        waitFor(delete::isFinishing);
        assertNull(server.store.find("addresses", "shoping_address_id", "901"));
    }

    @Test
    public void pickingAnAddressForAPurchaseReturnsIt() {
        // "p1" of 1000 puts the list in pick mode: tapping a row finishes with result code 1000
        // and returns id, name and full address in "p1", "p2" and "p4".
        Intent intent = new Intent().putExtra("p1", 1000);
        ShippngAddressActivity list = openList(intent);
        row(list, 0).performClick();
        assertTrue(list.isFinishing());
        assertEquals(1000, shadowOf(list).getResultCode());
        Intent result = shadowOf(list).getResultIntent();
        assertEquals("901", result.getStringExtra("p1"));
        assertEquals("李大山", result.getStringExtra("p2"));
        assertEquals("浙江省杭州市西湖区文三路10号", result.getStringExtra("p4"));
    }
}
