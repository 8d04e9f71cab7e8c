/*
 * Logs in users of different categories, opens MainActivity and taps the publish tab. That shows a
 * dialog whose RecyclerView lists the publish entries. The tests check how many entries each
 * category gets and which screen or picker each tapped entry starts. Storage, camera and audio
 * permissions are granted up front. openMenu is called again before each tap, so every tap goes to
 * a freshly shown dialog.
 */
package com.dorbeza.nongbabi.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.RadioButton;

import com.dorbeza.nongbabi.AppTestBase;
import com.dorbeza.nongbabi.R;
import com.dorbeza.nongbabi.app.AppConfig;
import com.dorbeza.nongbabi.event.ApplyImageEvent;
import com.dorbeza.nongbabi.ui.apply.activity.RecordActivity;
import com.dorbeza.nongbabi.ui.apply.activity.ReleaseGoodActivity;
import com.dorbeza.nongbabi.ui.apply.activity.ReleaseTrendsActivity;
import com.dorbeza.nongbabi.ui.main.MainActivity;
import com.zhihu.matisse.Matisse;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;

/** The publish menu of the main tabs: its items by user category, and where each one leads. */
public class PublishMenuTest extends AppTestBase {

    @Before
    public void loggedInWithPermissions() {
        // Dropping old sticky events matters here because the first test asserts on a sticky
        // ApplyImageEvent, which must come from this run.
        EventBus.getDefault().removeAllStickyEvents();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO);
    }

    @After
    public void loggedOut() {
        MainActivityTest.logOut();
    }

    @Test
    public void menuItemsOpenThePickerTheRecorderAndTheReleaseScreens() {
        MainActivityTest.logIn("13800000501", "123456");
        try (ActivityController<MainActivity> controller =
                     Robolectric.buildActivity(MainActivity.class, new Intent()).setup()) {
            MainActivity activity = controller.get();
            // The category is set asynchronously after setup. The menu is opened only once it
            // reads 2, the category whose menu is expected to hold seven entries.
            waitFor(() -> AppConfig.category == 2);
            RecyclerView items = openMenu(activity);
            assertEquals(7, items.getAdapter().getItemCount());
            // Opening the menu must not move the tab selection: home stays checked and the publish
            // tab does not.
            assertTrue(((RadioButton) activity.findViewById(R.id.rbtn_main_index)).isChecked());
            assertFalse(((RadioButton) activity.findViewById(R.id.rbtn_main_apply)).isChecked());
            items.findViewHolderForAdapterPosition(3).itemView.performClick();
            assertEquals(ReleaseGoodActivity.class.getName(), nextStarted(activity));

            openMenu(activity).findViewHolderForAdapterPosition(1).itemView.performClick();
            assertEquals(RecordActivity.class.getName(), nextStarted(activity));

            openMenu(activity).findViewHolderForAdapterPosition(0).itemView.performClick();
            // Entry 0 starts a picker for a result instead of going straight to a screen. The
            // result below is delivered against this same intent.
            ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
            assertEquals(23, pick.requestCode);
            assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
            ArrayList<String> paths = new ArrayList<>(Arrays.asList("/sdcard/DCIM/a.jpg", "/sdcard/DCIM/b.jpg"));
            // Feeding back two selected paths under the picker's selection key must start
            // ReleaseTrendsActivity and post those same paths as a sticky ApplyImageEvent.
            shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK,
                    new Intent().putStringArrayListExtra(Matisse.EXTRA_RESULT_SELECTION_PATH, paths));
            assertEquals(ReleaseTrendsActivity.class.getName(), nextStarted(activity));
            assertEquals(paths, EventBus.getDefault().getStickyEvent(ApplyImageEvent.class).list);
        }
    }

    @Test
    public void aPlainUserGetsPhotosAndVideoAndAPartnerActivitiesToo() {
        // The user logged in first must reach category 1 and get two entries. The second user's
        // stored record is raised to category 3 on the test server before its login, so it must
        // get three.
        assertMenuSize("13800000001", "123456", 1, 2);
        server.store.find("users", "id", "2").put("category", 3);
        assertMenuSize("13800000002", "654321", 3, 3);
    }

    private static void assertMenuSize(String mobile, String password, int category, int items) {
        MainActivityTest.logIn(mobile, password);
        try (ActivityController<MainActivity> controller =
                     Robolectric.buildActivity(MainActivity.class, new Intent()).setup()) {
            // AppConfig.category is static and survives between activities, so waiting for the
            // exact value keeps the count from being read against the previous login's category.
            waitFor(() -> AppConfig.category == category);
            assertEquals(items, openMenu(controller.get()).getAdapter().getItemCount());
        }
    }

    private static RecyclerView openMenu(MainActivity activity) {
        activity.findViewById(R.id.rbtn_main_apply).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The latest dialog is taken as the publish menu, so no other dialog may appear between
        // the click and this read.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog.findViewById(R.id.recycler);
    }

    private static String nextStarted(MainActivity activity) {
        // getNextStartedActivity consumes the intent, so each call reports only the screen started
        // since the previous one.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }
}
