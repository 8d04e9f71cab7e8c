/*
 * Follows profile editing end to end: fields are prefilled from the server, the nickname is
 * capped, and an avatar is picked, cropped, uploaded and saved. The avatar path runs through two
 * activity results: picker request 23 returns a Matisse selection, which starts a crop request 2
 * on that file. The test writes a file at the crop's output path before returning OK, so the later
 * upload has something to send. Saving then updates the server's user row and the AppConfig
 * fields.
 */
package com.dorbeza.nongbabi.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.EditText;

import com.dorbeza.nongbabi.AppTestBase;
import com.dorbeza.nongbabi.R;
import com.dorbeza.nongbabi.app.AppConfig;
import com.dorbeza.nongbabi.ui.setting.activity.EditPersonalActivity;
import com.zhihu.matisse.Matisse;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

/** Edit profile: prefilled from the server, nickname limit, avatar picked, cropped, uploaded and saved. */
public class EditPersonalTest extends AppTestBase {

    @org.junit.Before
    public void rearm() throws Exception {
        SettingTest.rearmClicks();
    }

    @Test
    public void theProfileIsPrefilledAndAPickedAvatarIsCroppedUploadedAndSaved() throws Exception {
        SettingTest.logIn("13800000001", "123456");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        EditPersonalActivity activity = Robolectric.buildActivity(EditPersonalActivity.class).setup().get();
        EditText name = activity.findViewById(R.id.tv_name);
        waitFor(() -> "山里人家".equals(name.getText().toString()));
        assertEquals("爱走乡村小路", ((EditText) activity.findViewById(R.id.tv_signature)).getText().toString());

        // Eleven characters are cut to the first ten with the limit toast; a second over-long
        // entry toasts once more and is cut to the same ten.
        name.setText("一二三四五六七八九十百");
        assertEquals("一二三四五六七八九十", name.getText().toString());
        assertEquals("最大长度为20个字符或10个汉字！", ShadowToast.getTextOfLatestToast());
        int toasts = ShadowToast.shownToastCount();
        name.setText("一二三四五六七八九十百千万亿兆");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertEquals("一二三四五六七八九十", name.getText().toString());

        activity.findViewById(R.id.tv_img).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.IntentForResult picker = shadow.getNextStartedActivityForResult();
        // 23 is the request code the picker is started with; returning the selection should start
        // the crop below.
        assertEquals(23, picker.requestCode);
        File picked = image(new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.jpg"));
        Intent chosen = new Intent().putStringArrayListExtra(Matisse.EXTRA_RESULT_SELECTION_PATH,
                new ArrayList<>(Arrays.asList(picked.getPath())));
        shadow.receiveResult(picker.intent, Activity.RESULT_OK, chosen);

        ShadowActivity.IntentForResult crop = shadow.getNextStartedActivityForResult();
        assertEquals(2, crop.requestCode);
        assertEquals(Uri.fromFile(picked), crop.intent.getData());
        Uri output = crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The crop output file is created by the test, because no real crop activity runs under
        // Robolectric.
        image(new File(output.getPath()));
        shadow.receiveResult(crop.intent, Activity.RESULT_OK, new Intent());

        name.setText("新名字");
        activity.findViewById(R.id.toolbar_right).performClick();
        // The upload finishes asynchronously; an avatar URL under the stub server's uploads path
        // means the file was stored, and the user row and AppConfig then carry the same URL and
        // the new nickname.
        waitFor(() -> AppConfig.avatar != null && AppConfig.avatar.startsWith(server.endPoint() + "uploads/"));
        assertNotNull(server.store.uploads.get(AppConfig.avatar));
        Map<String, Object> user = server.store.find("users", "id", "1");
        assertEquals("新名字", user.get("nick_name"));
        assertEquals(AppConfig.avatar, user.get("img"));
        assertEquals("新名字", AppConfig.nickName);
        assertTrue(AppConfig.userInfoChanged);
    }

    /**
     * Creates parent directories first, since the crop output path's directory may not exist yet,
     * then writes a few fixed bytes.
     */
    private static File image(File file) throws Exception {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        }
        return file;
    }
}
