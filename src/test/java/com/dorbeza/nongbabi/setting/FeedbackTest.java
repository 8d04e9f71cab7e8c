/*
 * Drives FeedbackActivity against the AppTestBase server through two failed submits and one that
 * succeeds. A submit with no image only toasts. Picking two images fills the grid. A submit with
 * images but no text uploads both images and then toasts for content. A submit with text uploads
 * them again and finishes the activity. The upload counter and the stored feedback row show that
 * each attempt re-uploads its images and saves the text with their paths.
 */
package com.dorbeza.nongbabi.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorbeza.nongbabi.AppTestBase;
import com.dorbeza.nongbabi.R;
import com.dorbeza.nongbabi.ui.setting.activity.FeedbackActivity;
import com.zhihu.matisse.Matisse;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Map;

/** Feedback: at least one image, images uploaded once per attempt, then the text and their URLs. */
public class FeedbackTest extends AppTestBase {

    /**
     * ButterKnife's debounce flag is static, so every test class in this package re-arms it before
     * each test.
     */
    @org.junit.Before
    public void rearm() throws Exception {
        SettingTest.rearmClicks();
    }

    @Test
    public void feedbackNeedsAnImageAndARetryUploadsTheImagesOnce() throws Exception {
        // Logs in first, so the uploads and the feedback row are made under a session.
        SettingTest.logIn("13800000001", "123456");
        // Grants camera and storage access up front, so no permission request stands between the
        // add tile's click and the picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        activity.findViewById(R.id.btn_submit).performClick();
        // Idles the main looper so the toast posted by the click exists before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请选择图片", ShadowToast.getTextOfLatestToast());

        RecyclerView recycler = activity.findViewById(R.id.recycler);
        ((ViewGroup) SettingTest.row(recycler, 0)).getChildAt(0).performClick();
        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.IntentForResult picker = shadow.getNextStartedActivityForResult();
        assertEquals(23, picker.requestCode);
        // Asserting null proves the click started exactly one picker.
        assertNull(shadow.getNextStartedActivityForResult());
        ArrayList<String> paths = new ArrayList<>();
        for (String name : new String[]{"a.jpg", "b.jpg"}) {
            File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
            try (FileOutputStream out = new FileOutputStream(file)) {
                // Writes a tiny real file so each returned path exists on disk.
                out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
            }
            paths.add(file.getPath());
        }
        // Hands back the selection the way Matisse does, as a string list under its path extra.
        shadow.receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(Matisse.EXTRA_RESULT_SELECTION_PATH, paths));
        // The adapter's data holds only the chosen paths, two here.
        assertEquals(2, ((BaseQuickAdapter) recycler.getAdapter()).getData().size());

        activity.findViewById(R.id.btn_submit).performClick();
        // Waits because the upload runs off the main thread before the empty-text toast.
        waitFor(() -> "请输入反馈内容".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
        // Both images were uploaded even though this attempt was refused for its text.
        assertEquals(2, server.store.uploads.size());

        ((EditText) activity.findViewById(R.id.edt)).setText("地图加载慢");
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.btn_submit).performClick();
        waitFor(activity::isFinishing);
        // 4 is the 2 uploads from the refused attempt plus 2 more, so uploads from an earlier
        // attempt are not reused.
        assertEquals(4, server.store.uploads.size());
        Map<String, Object> feedback = server.store.table("feedbacks").get(0);
        assertEquals("地图加载慢", feedback.get("content"));
        String img = String.valueOf(feedback.get("img"));
        // Counts occurrences of "uploads/": k occurrences split into k+1 pieces, and the -1 limit
        // keeps a trailing empty piece. For example, "uploads/a,uploads/b" gives ["", "a,", "b"],
        // so 3 - 1 = 2.
        assertEquals(2, img.split("uploads/", -1).length - 1);
    }
}
