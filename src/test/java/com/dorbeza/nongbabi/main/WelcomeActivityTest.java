/*
 * Builds WelcomeActivity under two setups. With nothing granted, it must request the three listed
 * permissions with code 1002, show a toast when all are denied, and still go on to GuideActivity.
 * With them granted and the guide flag set, it must request nothing and go on to MainActivity. In
 * both cases the next screen is read only after the activity finishes.
 */
package com.dorbeza.nongbabi.main;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;

import com.dorbeza.nongbabi.AppTestBase;
import com.dorbeza.nongbabi.ui.main.MainActivity;
import com.dorbeza.nongbabi.ui.main.WelcomeActivity;
import com.dorbeza.nongbabi.ui.main.activity.GuideActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** The launcher: permissions, the splash wait, then the guide on a first run or the main tabs after. */
public class WelcomeActivityTest extends AppTestBase {
    /**
     * The request is compared element by element, and the results array below lines up with it by
     * index, so the order matters.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION};

    @Test
    public void firstRunAsksPermissionsAndGoesOnToTheGuideWhenDenied() {
        // Marks the phone-state permission as one whose rationale should be shown. The test still
        // expects the request for all three.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setShouldShowRequestPermissionRationale(Manifest.permission.READ_PHONE_STATE, true);
        try (ActivityController<WelcomeActivity> controller =
                     Robolectric.buildActivity(WelcomeActivity.class).setup()) {
            WelcomeActivity activity = controller.get();
            ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
            assertEquals(1002, request.requestCode);
            assertArrayEquals(PERMISSIONS, request.requestedPermissions);
            shadowOf(activity).getNextStartedActivity(); // the system's permission dialog

            int[] denied = {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED,
                    PackageManager.PERMISSION_DENIED};
            // The result is delivered by hand, with the same code and order as the request, as if
            // the user refused each permission.
            activity.onRequestPermissionsResult(1002, PERMISSIONS, denied);
            assertEquals("权限未申请", ShadowToast.getTextOfLatestToast());

            waitFor(activity::isFinishing);
            assertEquals(GuideActivity.class.getName(),
                    shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void withPermissionsGrantedAndTheGuideSeenItOpensTheMainTabs() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        MainActivityTest.dataManager().setGuide(true);
        try (ActivityController<WelcomeActivity> controller =
                     Robolectric.buildActivity(WelcomeActivity.class).setup()) {
            WelcomeActivity activity = controller.get();
            // A null last request shows the activity did not ask when every permission was already
            // held.
            assertNull(shadowOf(activity).getLastRequestedPermission());
            waitFor(activity::isFinishing);
            assertEquals(MainActivity.class.getName(),
                    shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
