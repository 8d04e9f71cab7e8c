/*
 * Edits an existing scenic spot: the screen loads post 591 from the test server, shows its two
 * stored images plus a "+" footer, adds and removes new pictures, then saves. The saved record is
 * checked for the kept server URLs in order followed by a single uploaded file. The helpers lay
 * out the horizontal image strip wide enough for every row to exist and find the footer by its
 * missing view id.
 */
package com.dorbeza.nongbabi.apply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dorbeza.nongbabi.AppTestBase;
import com.dorbeza.nongbabi.R;
import com.dorbeza.nongbabi.ui.apply.activity.ReleaseLandscapeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

public class ReleaseEditTest extends AppTestBase {

    /** Lays a horizontal strip out wide enough that every row has its view. */
    static void layoutWide(RecyclerView list) {
        // 4000 by 400 exactly, so a horizontal strip has room for every image row and the footer
        // at once.
        list.measure(View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 4000, 400);
    }

    /** The "+" image the screens add as the strip's footer. */
    static View footer(RecyclerView list) {
        // Lays out first; without it the strip has no children to search.
        layoutWide(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            View first = ((ViewGroup) list.getChildAt(i)).getChildAt(0);
            // The footer's first child has no id, while image rows' first children do, which tells
            // the two apart.
            if (first.getId() == View.NO_ID) {
                return first;
            }
        }
        // Reports the child count to show how many rows were laid out when no footer was found.
        throw new AssertionError("no footer among " + list.getChildCount());
    }

    @Test
    public void editKeepsServerImagesDropsTheDeletedNewOneAndUploadsBeforeSaving() throws Exception {
        ApplyTestSupport.logIn("13800000001", "123456");
        // "p1" carries the post id and "p2" the value the screen takes as edit mode.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReleaseLandscapeActivity.class)
                .putExtra("p1", "591").putExtra("p2", 1);
        ReleaseLandscapeActivity activity = Robolectric.buildActivity(ReleaseLandscapeActivity.class, intent)
                .setup().get();
        EditText title = activity.findViewById(R.id.edt_title);
        // The title arrives from the server asynchronously, so the test waits for it before
        // looking at the image strip.
        waitFor(() -> "竹海步道".equals(title.getText().toString()));
        assertEquals("编辑景点", ((TextView) activity.findViewById(R.id.toolbar_title)).getText().toString());
        RecyclerView images = activity.findViewById(R.id.recycler_img);
        assertEquals(2 + 1, images.getAdapter().getItemCount()); // two server images and the "+"

        // two new pictures follow the server ones; deleting the first new one removes that picture
        ApplyTestSupport.click(footer(images));
        // Request code 23 is the one the picker result is answered on.
        ApplyTestSupport.answerPicker(activity, 23, ApplyTestSupport.jpeg("a.jpg", 640, 480));
        ApplyTestSupport.click(footer(images));
        ApplyTestSupport.answerPicker(activity, 23, ApplyTestSupport.jpeg("b.jpg", 640, 480));
        // Two server images, two new ones and the footer make 4 + 1.
        assertEquals(4 + 1, images.getAdapter().getItemCount());
        layoutWide(images);
        // Positions 0 and 1 are the server images, so position 2 is the first new picture.
        ApplyTestSupport.click(images.getChildAt(2).findViewById(R.id.img_delete));
        assertEquals(3 + 1, images.getAdapter().getItemCount());

        title.setText("竹海步道（新）");
        ApplyTestSupport.click(activity.findViewById(R.id.toolbar_right));
        // The screen finishes only after the save succeeded, which makes it the signal to read the
        // store.
        waitFor(activity::isFinishing);
        Map<String, Object> trip = server.store.find("trips", "id", "591");
        assertEquals("竹海步道（新）", trip.get("name"));
        List<Map<String, Object>> img = (List<Map<String, Object>>) trip.get("img");
        // Three images: the two server URLs in their original order, then the one remaining new
        // picture.
        assertEquals(3, img.size());
        assertEquals("http://img.test/t591a.jpg", img.get(0).get("img"));
        assertEquals("http://img.test/t591b.jpg", img.get(1).get("img"));
        // Only one upload took place, so server images are not sent again and the deleted picture
        // never goes up.
        assertTrue(((String) img.get(2).get("img")).endsWith(".jpg") && server.store.uploads.size() == 1);
        // Clears sticky events so nothing posted here reaches a later test.
        org.greenrobot.eventbus.EventBus.getDefault().removeAllStickyEvents();
    }
}
