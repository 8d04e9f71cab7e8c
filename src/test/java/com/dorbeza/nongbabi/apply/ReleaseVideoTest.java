/*
 * Covers the video route into the trends release screen. A 4096-byte clip picked from the album in
 * RecordActivity, or a recording stopped after at least five seconds, leads to
 * ReleaseTrendsActivity with the clip's path and finishes the record screen. Publishing stores the
 * clip under a "VID_" key in the bucket, uploads a cover taken from a frame the shadowed media
 * retriever returns at time 1, and saves a post with small_type 2. Mounted external storage is set
 * first in both tests.
 */
package com.dorbeza.nongbabi.apply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.dorbeza.nongbabi.AppTestBase;
import com.dorbeza.nongbabi.R;
import com.dorbeza.nongbabi.ui.apply.activity.RecordActivity;
import com.dorbeza.nongbabi.ui.apply.activity.ReleaseTrendsActivity;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;
import java.util.Map;

public class ReleaseVideoTest extends AppTestBase {

    @Test
    public void pickedVideoGoesToStorageItsCoverIsUploadedThenThePostIsPublished() throws Exception {
        ApplyTestSupport.logIn("13800000001", "123456");
        // 4096 zero bytes stand in for the clip; only its size is checked after upload.
        File video = new File(RuntimeEnvironment.getApplication().getCacheDir(), "clip.mp4");
        try (FileOutputStream out = new FileOutputStream(video)) {
            out.write(new byte[4096]);
        }
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        // the device's decoder gives this frame for the clip
        ShadowMediaMetadataRetriever.addFrame(video.getPath(), 1,
                Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888));

        RecordActivity record = Robolectric.buildActivity(RecordActivity.class).setup().get();
        ApplyTestSupport.click(record.findViewById(R.id.btn_album));
        ApplyTestSupport.answerPicker(record, 23, video.getPath());
        // Picking a video starts the release screen right away and finishes the record screen.
        Intent next = shadowOf(record).getNextStartedActivity();
        assertEquals(ReleaseTrendsActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(record.isFinishing());

        // The started intent is passed on unchanged, so the release screen receives the clip path
        // as the record screen sent it.
        ReleaseTrendsActivity activity = Robolectric.buildActivity(ReleaseTrendsActivity.class, next).setup().get();
        TagFlowLayout tags = activity.findViewById(R.id.tag_flowLayout);
        waitFor(() -> tags.getChildCount() == 2);
        ((EditText) activity.findViewById(R.id.edt_content)).setText("竹林里的风");
        ApplyTestSupport.click(tags.getChildAt(0));
        ApplyTestSupport.click(activity.findViewById(R.id.tv_add_address));
        ApplyTestSupport.answerPlace(activity, "119.87", "30.60", "莫干山");
        ApplyTestSupport.click(activity.findViewById(R.id.toolbar_right));
        waitFor(activity::isFinishing);

        List<Map<String, Object>> posts = server.store.table("posts");
        Map<String, Object> post = posts.get(posts.size() - 1);
        assertEquals("竹林里的风", post.get("content"));
        // small_type is compared as the integer 2, not a string.
        assertEquals(2, post.get("small_type"));
        // Only the last path segment of the video URL is kept as the storage key.
        String key = ((String) post.get("video")).replaceFirst(".*/", "");
        assertTrue(key.startsWith("VID_"));
        // The whole 4096-byte clip is stored under the endpoint, the bucket name and the key.
        assertEquals(4096, server.store.uploads.get(server.endPoint() + "example-bucket/" + key).length);
        String cover = (String) ((List<Map<String, Object>>) post.get("img")).get(0).get("img");
        assertTrue(server.store.uploads.containsKey(cover));
        org.greenrobot.eventbus.EventBus.getDefault().removeAllStickyEvents();
    }

    @Test
    public void aRecordingStoppedAfterFiveSecondsGoesOnToTheReleaseScreen() {
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        RecordActivity record = Robolectric.buildActivity(RecordActivity.class).setup().get();
        ApplyTestSupport.click(record.findViewById(R.id.btn_take));
        // the device's decoder gives this frame for the file being recorded
        String clip = ReflectionHelpers.getField(record.findViewById(R.id.surface_view), "videoPath");
        ShadowMediaMetadataRetriever.addFrame(clip, 1, Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888));
        // Three seconds are not enough: stopping now raises the five-second toast and starts
        // nothing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        ApplyTestSupport.click(record.findViewById(R.id.btn_take));
        assertEquals("至少录制5秒钟", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(record).getNextStartedActivity());

        // Three more seconds give six, shown on the timer as "00:06".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("00:06", ((TextView) record.findViewById(R.id.tv_time)).getText().toString());
        ApplyTestSupport.click(record.findViewById(R.id.btn_take));
        Intent next = shadowOf(record).getNextStartedActivity();
        assertEquals(ReleaseTrendsActivity.class.getName(), next.getComponent().getClassName());
        // The path travels in a bundle under "p1", with the path itself under "p2".
        assertEquals(clip, next.getBundleExtra("p1").getString("p2"));
        assertTrue(record.isFinishing());
    }
}
