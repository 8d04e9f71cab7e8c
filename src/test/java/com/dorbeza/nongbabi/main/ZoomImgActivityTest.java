/*
 * Opens ZoomImgActivity on three images with index 1 selected. It checks the counter, then that
 * saving writes the shown image into the public Pictures folder byte for byte, then that tapping
 * the page closes the viewer. The selected entry's path is replaced by an upload URL on the test
 * server, whose stored bytes are the ones the saved file must match.
 */
package com.dorbeza.nongbabi.main;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.dorbeza.nongbabi.AppTestBase;
import com.dorbeza.nongbabi.R;
import com.dorbeza.nongbabi.data.entity.ImageEntity;
import com.dorbeza.nongbabi.ui.main.activity.ZoomImgActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaScannerConnection;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;

/** The image viewer: opens at the given image with "n/total", saves the (uploaded) image shown, a tap closes. */
public class ZoomImgActivityTest extends AppTestBase {

    @Test
    public void viewerShowsTheCountSavesTheImageShownAndClosesOnATap() throws Exception {
        ArrayList<ImageEntity> images = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "zoom" + i + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                // Widths of 4, 5 and 6 px give each PNG different bytes, so saving the wrong image
                // would fail the byte comparison.
                Bitmap.createBitmap(4 + i, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            ImageEntity image = new ImageEntity();
            image.img = file.getAbsolutePath();
            images.add(image);
        }
        // The one shown is an uploaded picture, fetched from the server as uploads are.
        byte[] shown = Files.readAllBytes(new File(images.get(1).img).toPath());
        // From here the entry holds an upload URL, and the test server answers that URL with the
        // bytes read just above.
        images.get(1).img = server.endPoint() + "uploads/7-zoom1.png";
        server.store.uploads.put(images.get(1).img, shown);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ZoomImgActivity.class)
                .putExtra("p1", images).putExtra("p2", 1);
        try (ActivityController<ZoomImgActivity> controller =
                     Robolectric.buildActivity(ZoomImgActivity.class, intent).setup()) {
            ZoomImgActivity activity = controller.get();
            shadowOf(Looper.getMainLooper()).idle();
            TextView number = activity.findViewById(R.id.tv_number);
            assertEquals("2/3", number.getText().toString());

            activity.findViewById(R.id.tv_save).performClick();
            waitFor(() -> !ShadowMediaScannerConnection.getSavedPaths().isEmpty());
            File saved = new File(ShadowMediaScannerConnection.getSavedPaths().iterator().next());
            assertEquals(new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_PICTURES),
                    saved.getParentFile());
            assertArrayEquals(shown, Files.readAllBytes(saved.toPath()));

            RecyclerView recycler = activity.findViewById(R.id.recycler);
            assertFalse(activity.isFinishing());
            // The tap goes to the page at position 1, the one on show.
            recycler.findViewHolderForAdapterPosition(1).itemView.performClick();
            assertTrue(activity.isFinishing());
        }
    }
}
