/*
 * Publishes a photo post: the screen refuses an empty post, takes a picked photo into its image
 * strip, requires a tag, takes a place, then compresses and uploads the photo before sending the
 * post. The test checks the new post row on the test server, that the stored upload is smaller
 * than the source file, and the sticky event the screen posts.
 */
package com.dorbeza.nongbabi.apply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.dorbeza.nongbabi.AppTestBase;
import com.dorbeza.nongbabi.R;
import com.dorbeza.nongbabi.event.MineScrollEvent;
import com.dorbeza.nongbabi.ui.apply.activity.ReleaseTrendsActivity;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

public class ReleaseTrendsTest extends AppTestBase {

    @Test
    public void postWithImagesIsCompressedUploadedThenPublished() throws Exception {
        ApplyTestSupport.logIn("13800000001", "123456");
        // Storage and camera permissions are granted before the activity is built so the picker
        // and place steps can run.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA);
        ReleaseTrendsActivity activity = Robolectric.buildActivity(ReleaseTrendsActivity.class).setup().get();
        TagFlowLayout tags = activity.findViewById(R.id.tag_flowLayout);
        // The two tags load from the server; index 1 is expected to map to lag "62".
        waitFor(() -> tags.getChildCount() == 2);

        // an empty post is refused before anything is sent
        ApplyTestSupport.click(activity.findViewById(R.id.toolbar_right));
        assertEquals("请输入描述", ShadowToast.getTextOfLatestToast());

        RecyclerView images = activity.findViewById(R.id.recycler_view);
        ((android.view.ViewGroup) images.getChildAt(0)).getChildAt(0).performClick(); // the "+" footer
        String photo = ApplyTestSupport.jpeg("trend.jpg", 900, 700);
        ApplyTestSupport.answerPicker(activity, 23, photo);
        // The picked photo plus the "+" footer make two items.
        assertEquals(2, images.getAdapter().getItemCount());

        ((EditText) activity.findViewById(R.id.edt_content)).setText("稻田里的秋天");
        ApplyTestSupport.click(activity.findViewById(R.id.toolbar_right));
        // With text present, the tag is the next check.
        assertEquals("请选择标签", ShadowToast.getTextOfLatestToast());
        tags.getChildAt(1).performClick();

        ApplyTestSupport.click(activity.findViewById(R.id.tv_add_address));
        ApplyTestSupport.answerPlace(activity, "120.10", "30.20", "梅家坞");
        // The place name chosen in the answer becomes the label of the address button.
        assertEquals("梅家坞", ((TextView) activity.findViewById(R.id.tv_add_address)).getText().toString());

        // Counted before submitting so exactly one new post can be asserted.
        int before = server.store.table("posts").size();
        ApplyTestSupport.click(activity.findViewById(R.id.toolbar_right));
        waitFor(activity::isFinishing);

        List<Map<String, Object>> posts = server.store.table("posts");
        assertEquals(before + 1, posts.size());
        Map<String, Object> post = posts.get(posts.size() - 1);
        assertEquals("稻田里的秋天", post.get("content"));
        assertEquals("62", post.get("lag"));
        assertEquals("梅家坞", post.get("address"));
        // The second argument given to answerPlace ends up as the latitude.
        assertEquals("30.20", post.get("latitude"));
        assertEquals("1", String.valueOf(post.get("user_id")));
        // the image went up first (compressed by Luban), and the post carries its URL
        String url = (String) ((List<Map<String, Object>>) post.get("img")).get(0).get("img");
        byte[] uploaded = server.store.uploads.get(url);
        // A stored length above zero and below the original file's size shows the uploaded bytes
        // were compressed, not copied.
        assertTrue(uploaded.length > 0 && uploaded.length < new java.io.File(photo).length());
        MineScrollEvent event = EventBus.getDefault().removeStickyEvent(MineScrollEvent.class);
        // Type 6 and the chosen place travel on the sticky event; removing it keeps later tests
        // clean.
        assertEquals(6, event.type);
        assertEquals("梅家坞", event.entity.address);
    }
}
