/*
 * Tests SettingActivity row by row, addressing each row by its position in the list. Positions 0
 * to 12 therefore fix the menu order, and reordering rows breaks these tests. It also checks
 * NotificationActivity's two switches. The file provides helpers the other tests in this package
 * share. rearmClicks re-enables ButterKnife clicks, logIn stores a real session token, and row
 * lays a RecyclerView out fully so that any position has a view.
 */
package com.dorbeza.nongbabi.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.dorbeza.nongbabi.AppTestBase;
import com.dorbeza.nongbabi.R;
import com.dorbeza.nongbabi.app.AppConfig;
import com.dorbeza.nongbabi.app.NongBaBiApp;
import com.dorbeza.nongbabi.data.DataManager;
import com.dorbeza.nongbabi.ui.main.MainActivity;
import com.dorbeza.nongbabi.ui.setting.activity.AccountBindActivity;
import com.dorbeza.nongbabi.ui.setting.activity.ApplyPartnerActivity;
import com.dorbeza.nongbabi.ui.setting.activity.EditPersonalActivity;
import com.dorbeza.nongbabi.ui.setting.activity.FeedbackActivity;
import com.dorbeza.nongbabi.ui.setting.activity.NotificationActivity;
import com.dorbeza.nongbabi.ui.setting.activity.SettingActivity;
import com.dorbeza.nongbabi.ui.setting.activity.ShippngAddressActivity;
import com.dorbeza.nongbabi.ui.setting.activity.TravelActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/** The settings menu: each row's screen, clearing the cache, the version check, sharing, logging out. */
public class SettingTest extends AppTestBase {

    /** ButterKnife drops clicks until a posted runnable re-arms it; a test that ended first left it unarmed. */
    public static void rearmClicks() throws Exception {
        // Writes the static field through reflection, hence the null target. If the class or field
        // is renamed, forName or getDeclaredField throws, and every @Before in the package fails.
        java.lang.reflect.Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener")
                .getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /**
     * Re-arms before each test so the first click in it is not dropped.
     */
    @org.junit.Before
    public void rearm() throws Exception {
        rearmClicks();
    }

    /** Logs in through the server as the app does, and keeps the session as LoginPresenter does. */
    static void logIn(String mobile, String password) {
        DataManager dataManager = NongBaBiApp.getInstance().getAppComponent().getDataManager();
        // Blocks on the login call and takes the token from its response; it fails if the server
        // refuses the credentials.
        String token = dataManager.login("1", mobile, password, "", "").blockingFirst().data.token;
        dataManager.setToken(token);
        // The token goes both to the data manager and to AppConfig, the two places the logout test
        // checks are cleared.
        AppConfig.token = token;
    }

    private static SettingActivity open() {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Idles so data the screen posts during setup is bound before rows are read.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The row's view, after laying the list out at full height. */
    static android.view.View row(RecyclerView recycler, int index) {
        // An unspecified height lets the list measure all its rows. Laying out at least that tall
        // then gives every position a view holder. Otherwise an off-screen row's holder is null
        // and itemView throws.
        recycler.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(0, android.view.View.MeasureSpec.UNSPECIFIED));
        recycler.layout(0, 0, 1080, Math.max(1920, recycler.getMeasuredHeight()));
        return recycler.findViewHolderForAdapterPosition(index).itemView;
    }

    /**
     * Idles after the click so the toasts, dialogs and started activities it posts are visible to
     * the assertions.
     */
    private static void clickRow(SettingActivity activity, int index) {
        row(activity.findViewById(R.id.recycler), index).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * tv_right is the row's value text, such as the cache size or the app version.
     */
    private static TextView rowValue(SettingActivity activity, int index) {
        return row(activity.findViewById(R.id.recycler), index).findViewById(R.id.tv_right);
    }

    @Test
    public void eachRowOpensItsScreenAndPartnersCannotApplyAgain() {
        logIn("13800000001", "123456");
        // Category 1 allows the partner application at row 3; category 3, set later, forbids it.
        AppConfig.category = 1;
        SettingActivity activity = open();
        // Rows 0 to 6 in order. Rows 5 and 6 both open NotificationActivity and differ only by
        // their extra.
        Class<?>[] screens = {EditPersonalActivity.class, TravelActivity.class, ShippngAddressActivity.class,
                ApplyPartnerActivity.class, AccountBindActivity.class, NotificationActivity.class,
                NotificationActivity.class};
        for (int i = 0; i < screens.length; i++) {
            clickRow(activity, i);
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
            if (i >= 5) {
                // Row 5 passes 0 (notification settings) and row 6 passes 1 (privacy), the two
                // modes the last test opens.
                assertEquals(i - 5, started.getIntExtra("p1", -1));
            }
        }
        clickRow(activity, 9);
        assertEquals(FeedbackActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        clickRow(activity, 8);
        AlertDialog board = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(board.isShowing());
        // Row 8 opens a list dialog with four entries instead of starting an activity.
        assertEquals(4, board.getListView().getAdapter().getCount());

        AppConfig.category = 3;
        clickRow(activity, 3);
        assertEquals("社区合伙人不能申请", ShadowToast.getTextOfLatestToast());
        // A refused application starts no activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void clearingTheCacheShowsTheNewSize() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        try (FileOutputStream out = new FileOutputStream(new File(app.getCacheDir(), "img.cache"))) {
            // 2048 bytes shows as "2.0KB" (2048 / 1024 = 2.0), assuming the rest of the cache is
            // empty.
            out.write(new byte[2048]);
        }
        SettingActivity activity = open();
        // Row 7 is the cache row.
        assertEquals("2.0KB", rowValue(activity, 7).getText().toString());

        clickRow(activity, 7);
        assertEquals("清理完成", ShadowToast.getTextOfLatestToast());
        // After clearing, the size is recomputed and shown as "0.0B", and the file is gone.
        assertEquals("0.0B", rowValue(activity, 7).getText().toString());
        assertFalse(new File(app.getCacheDir(), "img.cache").exists());
    }

    @Test
    public void versionCheckOffersANewerVersionOnly() {
        // Sets the installed versionName through Robolectric's package manager, which the version
        // row and check read.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName())
                .versionName = "1.0";
        SettingActivity activity = open();
        // Row 11 shows the installed version with a "v" prefix.
        assertEquals("v1.0", rowValue(activity, 11).getText().toString());
        clickRow(activity, 11);
        waitFor(() -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast()));

        // Raising the server's version for type "2" above 1.0 turns the same click into an update
        // offer.
        server.store.find("versions", "type", "2").put("version_num", "1.2.0");
        clickRow(activity, 11);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof android.support.v7.app.AlertDialog);
        android.app.Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(offer.isShowing());
        // The offer's message is the server's release notes.
        assertEquals("修复已知问题", ((TextView) offer.findViewById(android.R.id.message)).getText().toString());

        // parts compare as numbers: 1.10.0 is newer than 1.9.0
        offer.dismiss();
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName())
                .versionName = "1.9.0";
        // Compared number by number, 10 > 9 makes 1.10.0 newer; a plain string compare would rank
        // it older, since '1' sorts before '9'.
        server.store.find("versions", "type", "2").put("version_num", "1.10.0");
        clickRow(activity, 11);
        // Requires a new showing dialog, not the dismissed one.
        waitFor(() -> ShadowDialog.getLatestDialog() != offer && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void logOutClearsTheSessionAndReturnsToTheMainScreen() {
        logIn("13800000001", "123456");
        SettingActivity activity = open();
        ((android.view.ViewGroup) row(activity.findViewById(R.id.recycler), 12)).getChildAt(0).performClick();

        // Row 12's first child logs out synchronously, so both token stores are already empty
        // without idling.
        assertEquals("", AppConfig.token);
        assertEquals("", NongBaBiApp.getInstance().getAppComponent().getDataManager().getToken());
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        // CLEAR_TASK makes MainActivity the only screen left after logout.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    @Test
    public void notificationAndPrivacySwitchesAreStoredSeparately() {
        DataManager dataManager = NongBaBiApp.getInstance().getAppComponent().getDataManager();
        // Records notice2 first, to show that toggling the notification switch leaves it alone.
        boolean notice2 = dataManager.getNotice2();
        NotificationActivity notices = Robolectric.buildActivity(NotificationActivity.class,
                new Intent().putExtra("p1", 0)).setup().get();
        assertEquals("通知设置", ((TextView) notices.findViewById(R.id.toolbar_title)).getText().toString());
        android.widget.Switch toggle = notices.findViewById(R.id.set_switch);
        // setChecked fires the switch's listener, which writes notice1 at once.
        toggle.setChecked(!toggle.isChecked());
        assertEquals(toggle.isChecked(), dataManager.getNotice1());
        assertEquals(notice2, dataManager.getNotice2());

        // Mode 1 opens the privacy screen, whose switch is backed by notice2.
        NotificationActivity privacy = Robolectric.buildActivity(NotificationActivity.class,
                new Intent().putExtra("p1", 1)).setup().get();
        assertEquals("允许别人通过手机号找到我", ((TextView) privacy.findViewById(R.id.tv_title)).getText().toString());
        android.widget.Switch find = privacy.findViewById(R.id.set_switch);
        assertEquals(notice2, find.isChecked());
        find.setChecked(!notice2);
        assertEquals(!notice2, dataManager.getNotice2());
        // Toggling the privacy switch leaves notice1 as the first screen set it.
        assertEquals(toggle.isChecked(), dataManager.getNotice1());
    }
}
