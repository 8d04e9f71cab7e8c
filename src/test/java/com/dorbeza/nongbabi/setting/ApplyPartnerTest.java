/*
 * Tests the partner application form: validation of each field in order, upload of both ID photos
 * for a new application, and a resubmission allowed only after a refusal that uploads just the
 * photo that changed. pickPhoto clicks a photo slot, takes the picker intent that click started,
 * writes a small file to the cache dir and returns it as a Matisse selection. The stub server
 * records each uploaded file in its uploads map, whose size shows whether unchanged photos were
 * sent again.
 */
package com.dorbeza.nongbabi.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dorbeza.nongbabi.AppTestBase;
import com.dorbeza.nongbabi.R;
import com.dorbeza.nongbabi.ui.setting.activity.ApplyPartnerActivity;
import com.zhihu.matisse.Matisse;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** Apply to be a partner: checks, ID photos uploaded (only the changed ones), reapply only when refused. */
public class ApplyPartnerTest extends AppTestBase {

    @org.junit.Before
    public void rearm() throws Exception {
        SettingTest.rearmClicks();
    }

    /**
     * Grants camera and storage permissions up front so that clicking a photo slot starts the
     * picker activity pickPhoto reads back.
     */
    @Before
    public void grantPhotos() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Must run after the click has started a picker; receiveResult hands the file path back to
     * that same intent, so the activity treats it as its own result.
     */
    private static void pickPhoto(ApplyPartnerActivity activity, int id, String name) throws Exception {
        click(activity, id);
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Writes a few fixed bytes so the picked file exists and is not empty when the
            // activity uploads it.
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        }
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra(Matisse.EXTRA_RESULT_SELECTION_PATH, new ArrayList<>(Collections.singletonList(file.getPath()))));
    }

    @Test
    public void aNewApplicationChecksEachFieldAndUploadsBothPhotos() throws Exception {
        SettingTest.logIn("13800000001", "123456");
        ApplyPartnerActivity activity = Robolectric.buildActivity(ApplyPartnerActivity.class).setup().get();
        // No earlier application: the server answers no data, and the form stays open and empty.
        waitFor(() -> ShadowToast.shownToastCount() > 0);
        assertEquals("", ((EditText) activity.findViewById(R.id.edt_name)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_apply).getVisibility());

        // Each row is an optional field id name and value, then the toast expected after pressing
        // apply; the toast is always the last element. The first row has no field, so only its
        // toast is read. For example, the 16-digit ID is still refused, and the 18-digit one moves
        // the prompt on to the mobile number.
        String[][] steps = {
                {null, "请输入姓名"},
                {"edt_name", "李大山", "请输入正确的身份证号"},
                {"edt_id_card", "3301021990010112", "请输入正确的身份证号"},
                {"edt_id_card", "330102199001011234", "请输入正确的手机号"},
                {"edt_mobile", "13800000001", "请输入家庭住址"},
                {"edt_address", "浙江省杭州市", "请输入银行卡号"},
                {"edt_bank_card", "6222020000000000001", "请输入开户行"},
                {"edt_bank_name", "农业银行", "请上传身份证照片"},
        };
        for (String[] step : steps) {
            if (step[0] != null) {
                // Turns the id name from the table into its R.id value at run time.
                type(activity, activity.getResources().getIdentifier(step[0], "id", activity.getPackageName()), step[1]);
            }
            click(activity, R.id.btn_apply);
            assertEquals(step[step.length - 1], ShadowToast.getTextOfLatestToast());
        }
        // One photo alone still gets the photo prompt; the form submits only once both slots hold
        // a file.
        pickPhoto(activity, R.id.img_up, "up.jpg");
        click(activity, R.id.btn_apply);
        assertEquals("请上传身份证照片", ShadowToast.getTextOfLatestToast());
        pickPhoto(activity, R.id.img_down, "down.jpg");
        click(activity, R.id.btn_apply);
        waitFor(activity::isFinishing);

        Map<String, Object> apply = server.store.find("applies", "user_id", "1");
        assertEquals("1", apply.get("status"));
        assertEquals("330102199001011234", apply.get("code"));
        assertTrue(String.valueOf(apply.get("up_img")).endsWith("up.jpg"));
        assertTrue(String.valueOf(apply.get("down_img")).endsWith("down.jpg"));
        // Exactly two uploads, one per photo.
        assertEquals(2, server.store.uploads.size());
    }

    @Test
    public void onlyARefusedApplicationCanBeSentAgainAndOnlyTheNewPhotoIsUploaded() throws Exception {
        // User 2 already has an approved application, so the toolbar shows the approved label and
        // the apply button is hidden.
        SettingTest.logIn("13800000002", "654321");
        ApplyPartnerActivity passed = Robolectric.buildActivity(ApplyPartnerActivity.class).setup().get();
        waitFor(() -> "审核通过".equals(((TextView) passed.findViewById(R.id.toolbar_right)).getText().toString()));
        assertEquals(View.GONE, passed.findViewById(R.id.btn_apply).getVisibility());

        // Copies user 2's row into a new map so the stored row itself is untouched, then turns the
        // copy into a refused application for user 1 with old image URLs.
        Map<String, Object> refused = new LinkedHashMap<>(server.store.find("applies", "user_id", "2"));
        refused.put("user_id", "1");
        refused.put("status", "2");
        refused.put("up_img", "http://img.test/up-old.jpg");
        refused.put("down_img", "http://img.test/down-old.jpg");
        server.store.table("applies").add(refused);
        SettingTest.logIn("13800000001", "123456");
        ApplyPartnerActivity activity = Robolectric.buildActivity(ApplyPartnerActivity.class).setup().get();
        TextView button = activity.findViewById(R.id.btn_apply);
        // A refused application relabels the button to reapply, shows it, and prefills the form
        // from the stored row.
        waitFor(() -> "重新申请".equals(button.getText().toString()));
        assertEquals(View.VISIBLE, button.getVisibility());
        assertEquals("审核未通过", ((TextView) activity.findViewById(R.id.toolbar_right)).getText().toString());
        assertEquals("王合伙", ((EditText) activity.findViewById(R.id.edt_name)).getText().toString());

        // Only the front photo is replaced: resubmission sets status 1, stores the new front
        // image, keeps the old back URL, and uploads one file.
        pickPhoto(activity, R.id.img_up, "up-new.jpg");
        click(activity, R.id.btn_apply);
        waitFor(activity::isFinishing);
        Map<String, Object> apply = server.store.find("applies", "user_id", "1");
        assertEquals("1", apply.get("status"));
        assertTrue(String.valueOf(apply.get("up_img")).endsWith("up-new.jpg"));
        assertEquals("http://img.test/down-old.jpg", apply.get("down_img"));
        assertEquals(1, server.store.uploads.size());
    }
}
