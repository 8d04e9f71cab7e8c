/*
 * Tests the account-binding screen against the stub server: WeChat bind and unbind, setting a pay
 * password, a new login password, and a new mobile number. Each test starts logged in as user 1,
 * with the screen already showing the bound mobile and the WeChat test user cleared before and
 * after. The click helpers idle the main looper after each click, so a validation toast can be
 * asserted at once; server replies are awaited with waitFor. Where an SMS code is needed, the test
 * requests it, waits for the stub store's smsCodes entry and the success toast, and types that
 * code back.
 */
package com.dorbeza.nongbabi.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.EditText;
import android.widget.TextView;

import com.dorbeza.nongbabi.AppTestBase;
import com.dorbeza.nongbabi.R;
import com.dorbeza.nongbabi.app.AppConfig;
import com.dorbeza.nongbabi.ui.main.MainActivity;
import com.dorbeza.nongbabi.ui.setting.activity.AccountBindActivity;
import com.dorbeza.nongbabi.ui.setting.activity.ChangeMobileActivity;
import com.dorbeza.nongbabi.ui.setting.activity.ChangePwdActivity;
import com.dorbeza.nongbabi.ui.setting.fragment.BindNewMobileFragment;
import com.dorbeza.nongbabi.ui.setting.fragment.VerifyOldMobileFragment;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

/** Account bindings: WeChat bind/unbind, pay and login passwords, change of mobile. */
public class AccountTest extends AppTestBase {

    /**
     * Calls SettingTest.rearmClicks before each test; JUnit 4 sets no order between this method
     * and openAccount.
     */
    @org.junit.Before
    public void rearm() throws Exception {
        SettingTest.rearmClicks();
    }
    /**
     * Built fresh in openAccount for every test, so no test sees another's screen state.
     */
    private AccountBindActivity account;

    @Before
    public void openAccount() {
        // With no WeChat test user set, the first bind click in a test fails, which
        // weChatIsBoundThroughTheSignInAndUnbound relies on.
        UMShareAPI.setTestPlatformUser(SHARE_MEDIA.WEIXIN, null);
        SettingTest.logIn("13800000001", "123456");
        account = Robolectric.buildActivity(AccountBindActivity.class).setup().get();
        TextView mobile = account.findViewById(R.id.tv_mobile);
        // The bound-mobile label is filled from the server reply, so waiting for it means the
        // profile has loaded before any test clicks.
        waitFor(() -> "已绑定13800000001".equals(mobile.getText().toString()));
    }

    @After
    public void signOutOfWeChat() {
        UMShareAPI.setTestPlatformUser(SHARE_MEDIA.WEIXIN, null);
    }

    /**
     * Idling the main looper runs the work the click posted, so the toast it shows is already
     * there when the next line reads it.
     */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Looks the id up in the fragment's own view rather than the activity's.
     */
    private static void click(Fragment fragment, int id) {
        fragment.getView().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void weChatIsBoundThroughTheSignInAndUnbound() {
        // Without a signed-in WeChat user, the click shows the platform's not-signed-in toast and
        // the server's wx_openid stays empty.
        assertEquals("绑定", text(account, R.id.tv_bind_wechat));
        click(account, R.id.tv_bind_wechat);
        assertEquals("not signed in to WEIXIN", ShadowToast.getTextOfLatestToast());
        assertEquals("", server.store.find("users", "id", "1").get("wx_openid"));

        // Once a test user with an openid exists, the same button binds it, then relabels itself
        // to unbind; a third click clears wx_openid again.
        UMShareAPI.setTestPlatformUser(SHARE_MEDIA.WEIXIN, Collections.singletonMap("openid", "wx-user-1"));
        click(account, R.id.tv_bind_wechat);
        waitFor(() -> "解除绑定".equals(text(account, R.id.tv_bind_wechat)));
        assertEquals("wx-user-1", server.store.find("users", "id", "1").get("wx_openid"));

        click(account, R.id.tv_bind_wechat);
        waitFor(() -> "绑定".equals(text(account, R.id.tv_bind_wechat)));
        assertEquals("", server.store.find("users", "id", "1").get("wx_openid"));
    }

    @Test
    public void payPasswordIsCheckedThenSetWithTheSmsCode() {
        click(account, R.id.tv_change_pay);
        Intent intent = shadowOf(account).getNextStartedActivity();
        assertEquals(ChangePwdActivity.class.getName(), intent.getComponent().getClassName());
        // "p1" of 1 opens the password screen in pay-password mode, with the mobile prefilled.
        assertEquals(1, intent.getIntExtra("p1", 0));
        ChangePwdActivity pay = Robolectric.buildActivity(ChangePwdActivity.class, intent).setup().get();
        assertEquals("13800000001", text(pay, R.id.edt_mobile));

        // A code typed before any was requested still gets the enter-code prompt.
        type(pay, R.id.edt_code, "123");
        click(pay, R.id.btn);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        click(pay, R.id.btn_code);
        waitFor(() -> server.store.smsCodes.containsKey("13800000001"));
        waitFor(() -> "成功".equals(ShadowToast.getTextOfLatestToast()));
        type(pay, R.id.edt_code, server.store.smsCodes.get("13800000001"));
        // The checks run in order: a five-digit pay password is refused for not being six digits,
        // then a mismatch with the confirmation is refused, and only matching six-digit entries
        // save and close.
        type(pay, R.id.edt_new_pwd, "12345");
        click(pay, R.id.btn);
        assertEquals("支付密码长度为6位", ShadowToast.getTextOfLatestToast());
        type(pay, R.id.edt_new_pwd, "246810");
        type(pay, R.id.edt_new_pwd_sure, "246811");
        click(pay, R.id.btn);
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());

        type(pay, R.id.edt_new_pwd_sure, "246810");
        click(pay, R.id.btn);
        waitFor(pay::isFinishing);
        assertEquals("246810", server.store.find("users", "id", "1").get("pay_password"));
    }

    @Test
    public void aNewLoginPasswordEndsTheSession() {
        click(account, R.id.tv_change_pwd);
        Intent intent = shadowOf(account).getNextStartedActivity();
        // "p1" of 2 selects login-password mode.
        assertEquals(2, intent.getIntExtra("p1", 0));
        ChangePwdActivity change = Robolectric.buildActivity(ChangePwdActivity.class, intent).setup().get();
        click(change, R.id.btn);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        click(change, R.id.btn_code);
        waitFor(() -> server.store.smsCodes.containsKey("13800000001"));
        waitFor(() -> "成功".equals(ShadowToast.getTextOfLatestToast()));
        type(change, R.id.edt_code, server.store.smsCodes.get("13800000001"));
        // With a valid code but no new password, the screen asks for the new password.
        click(change, R.id.btn);
        assertEquals("请输入新密码", ShadowToast.getTextOfLatestToast());
        type(change, R.id.edt_new_pwd, "abcdefg");
        type(change, R.id.edt_new_pwd_sure, "abcdefg");
        click(change, R.id.btn);
        // Saving a login password clears AppConfig.token and starts MainActivity, so the user must
        // sign in again.
        waitFor(() -> "".equals(AppConfig.token));
        assertEquals("abcdefg", server.store.find("users", "id", "1").get("password"));
        assertEquals(MainActivity.class.getName(),
                shadowOf(change).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theMobileIsChangedAfterTheOldOneIsVerified() {
        click(account, R.id.tv_modify_mobile);
        Intent intent = shadowOf(account).getNextStartedActivity();
        assertEquals(ChangeMobileActivity.class.getName(), intent.getComponent().getClassName());
        ChangeMobileActivity change = Robolectric.buildActivity(ChangeMobileActivity.class, intent).setup().get();
        // The first step shows the current mobile and needs a code for it before moving on.
        Fragment verify = change.findFragment(VerifyOldMobileFragment.class);
        assertEquals("13800000001", ((TextView) verify.getView().findViewById(R.id.tv_mobile)).getText().toString());

        click(verify, R.id.btn_next);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        click(verify, R.id.tv_get_code);
        waitFor(() -> server.store.smsCodes.containsKey("13800000001"));
        waitFor(() -> "成功".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) verify.getView().findViewById(R.id.edt_code)).setText(server.store.smsCodes.get("13800000001"));
        click(verify, R.id.btn_next);
        // The swap to the new-number fragment follows the server's check of the code, so it is
        // awaited.
        waitFor(() -> change.findFragment(BindNewMobileFragment.class) != null);

        Fragment bind = change.findFragment(BindNewMobileFragment.class);
        EditText phone = bind.getView().findViewById(R.id.edt_phone);
        // A seven-digit number is refused locally before a code can be sent for it.
        phone.setText("1390000");
        click(bind, R.id.btn_sure);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        phone.setText("13900000007");
        click(bind, R.id.tv_get_code);
        waitFor(() -> server.store.smsCodes.containsKey("13900000007"));
        waitFor(() -> "成功".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) bind.getView().findViewById(R.id.edt_code)).setText(server.store.smsCodes.get("13900000007"));
        click(bind, R.id.btn_sure);
        waitFor(change::isFinishing);
        assertEquals("13900000007", server.store.find("users", "id", "1").get("mobile"));
        // After the change, no user row still carries the old mobile.
        assertTrue(server.store.find("users", "mobile", "13800000001") == null);
    }
}
