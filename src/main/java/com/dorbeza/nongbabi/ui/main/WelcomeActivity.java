/*
 * Shows a portrait splash image and, on Android 6.0 and later, asks for any missing runtime
 * permissions. It then waits two seconds on a background thread before opening either the guide or
 * the main screen. Control goes from onCreate either to requestPermissions or straight to
 * startSplash. A permission request comes back through onRequestPermissionsResult, which starts
 * the splash whatever the user chose. navigateNext reads a stored guide flag to pick the target
 * and finishes this screen, and onDestroy interrupts the wait so that leaving early skips
 * navigation.
 */
package com.dorbeza.nongbabi.ui.main;

import android.Manifest;
import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorbeza.nongbabi.R;
import com.dorbeza.nongbabi.app.NongBaBiApp;
import com.dorbeza.nongbabi.ui.main.activity.GuideActivity;
import com.dorbeza.nongbabi.utils.CommonUtils;
import com.dorbeza.nongbabi.utils.NavigationHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Welcome screen, shown briefly before opening the guide or the main screen
 */
public class WelcomeActivity extends Activity {
    @BindView(R.id.img)
    ImageView img;
    private Thread splashThread;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        ButterKnife.bind(this);
        // Below API 23 permissions are granted at install time, so the splash starts at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions();
        } else {
            startSplash();
        }
    }

    /**
     * Collects only the permissions not yet granted. When all three are already granted the list
     * is empty and no dialog appears.
     */
    private void requestPermissions() {
        List<String> perms = new ArrayList<>();
        //READ_PHONE_STATE
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            perms.add(Manifest.permission.READ_PHONE_STATE);
        }
        //WRITE_EXTERNAL_STORAGE
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            perms.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        //ACCESS_FINE_LOCATION
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            perms.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        // The request code 1002 used below must match the case in onRequestPermissionsResult, the
        // only path that starts the splash after a request.
        if (perms.isEmpty()) {
            //All authorized
            startSplash();
        } else {
            //Request permission
            ActivityCompat.requestPermissions(this, perms.toArray(new String[perms.size()]), 1002);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 1002: {
                // A toast is shown for a denied permission only when the system reports that a
                // rationale should be shown. Either way the loop does not stop the flow.
                for (int i = 0; i < grantResults.length; i++) {
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        if (ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i])) {
                            CommonUtils.showToast(this, "权限未申请");
                        }
                    }
                }
                // Runs even when permissions were denied, so the app continues without them.
                startSplash();
                break;
            }
            default:
                break;
        }
    }

    private void startSplash() {
        // The thread is stored in a field so onDestroy can interrupt it.
        splashThread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    //Show the welcome picture for a few seconds
                    Thread.sleep(2000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    // An interrupt during the sleep ends the thread here without navigating
                    // anywhere.
                    return;
                }
                navigateNext();
            }
        });
        splashThread.start();
    }

    private void navigateNext() {
        // A false guide flag opens GuideActivity. GuideActivity sets the flag to true when its UI
        // is built, so later launches go straight to MainActivity.
        if (!NongBaBiApp.getInstance().getAppComponent().getDataManager().getGuide()) {
            NavigationHelper.startActivity(this, GuideActivity.class);
        } else {
            NavigationHelper.startActivity(this, MainActivity.class);
        }
        // Finishing removes the splash from the back stack.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // splashThread is still null if the activity is destroyed while the permission dialog is
        // showing.
        if (splashThread != null) {
            //In case the user exits during the splash screen, you should stop this thread
            splashThread.interrupt();
        }
    }
}
