/*
 * Posts a sticky MineScrollEvent with code 6, carrying a ReleaseEntity, to a running MainActivity.
 * It then checks the dialog that appears: the nickname, and the address shown with a prefix.
 * Finally it checks that tapping save writes a non-empty PNG that is handed to the media scanner.
 */
package com.dorbeza.nongbabi.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import com.dorbeza.nongbabi.AppTestBase;
import com.dorbeza.nongbabi.R;
import com.dorbeza.nongbabi.data.entity.ImageEntity;
import com.dorbeza.nongbabi.data.entity.ReleaseEntity;
import com.dorbeza.nongbabi.event.MineScrollEvent;
import com.dorbeza.nongbabi.ui.main.MainActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

/** After publishing, the main tabs show the share card of the new post, which can be saved. */
public class ReleasePopupTest extends AppTestBase {

    @Test
    public void theReleaseEventShowsTheShareCardAndSaveWritesItToTheGallery() {
        EventBus.getDefault().removeAllStickyEvents();
        try (ActivityController<MainActivity> controller =
                     Robolectric.buildActivity(MainActivity.class, new Intent()).setup()) {
            MainActivity activity = controller.get();
            // The activity manager is made to report MainActivity as the top activity of the only
            // running task, so any check of the foreground screen before showing the card finds
            // it.
            ActivityManager.RunningTaskInfo top = new ActivityManager.RunningTaskInfo();
            top.topActivity = new ComponentName(activity, MainActivity.class);
            shadowOf((ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE))
                    .setTasks(Collections.singletonList(top));

            ReleaseEntity entity = new ReleaseEntity();
            entity.nick_name = "山里人家";
            entity.address = "黄山市黟县";
            entity.content = "西递 宏村　一日游";
            // Each field the card reads is set: strings for the text, empty strings for the
            // pictures, and a single image entry.
            entity.qrcode = "";
            entity.user_img = "";
            entity.img = new ArrayList<>();
            entity.img.add(new ImageEntity());
            entity.img.get(0).img = "";
            // Posted sticky so the activity still receives it if its subscriber runs after the
            // post. Idling one second of looper time then runs any delayed work before the dialog
            // is read.
            EventBus.getDefault().postSticky(new MineScrollEvent(6, entity));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            assertEquals("山里人家", ((TextView) dialog.findViewById(R.id.tv_name)).getText().toString());
            assertEquals("在 黄山市黟县", ((TextView) dialog.findViewById(R.id.tv_place)).getText().toString());

            // The public Pictures directory is created first so the save has a folder to write
            // into.
            new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_PICTURES).mkdirs();
            dialog.findViewById(R.id.tv_save).performClick();
            // The media scanner shadow records every path the app asks it to scan; the first one
            // is taken as the saved card.
            waitFor(() -> !ShadowMediaScannerConnection.getSavedPaths().isEmpty());
            File saved = new File(ShadowMediaScannerConnection.getSavedPaths().iterator().next());
            assertTrue(saved.getName().endsWith(".png") && saved.length() > 0);
        }
    }
}
