/*
 * Exercises LoginActivity's forms against the stub server: password and SMS login, WeChat sign-in
 * with mobile binding, registration and password reset. The server's store exposes issued tokens,
 * sent SMS codes and user rows, so results can be checked. Each test starts from a fresh
 * LoginActivity with an empty AppConfig.token, reconnectFlag 0 and no WeChat test user. Fields are
 * filled with type() and buttons pressed with click(). Success shows up as the activity finishing
 * and the store mapping the new AppConfig.token to the user's id, while a refusal shows up as the
 * latest toast text.
 */
package com.dorbeza.nongbabi.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dorbeza.nongbabi.AppTestBase;
import com.dorbeza.nongbabi.R;
import com.dorbeza.nongbabi.app.AppConfig;
import com.dorbeza.nongbabi.ui.login.activity.LoginActivity;
import com.dorbeza.nongbabi.ui.login.fragment.BindMobileFragment;
import com.dorbeza.nongbabi.ui.login.fragment.ForgetPwdFragment;
import com.dorbeza.nongbabi.ui.login.fragment.LoginFragment;
import com.dorbeza.nongbabi.ui.login.fragment.RegisterFragment;
import com.dorbeza.nongbabi.ui.main.MainActivity;
import com.dorbeza.nongbabi.ui.setting.activity.ArticleActivity;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import io.rong.imkit.RongIM;

import stubserver.Store;

/** Log in with a password, an SMS code or WeChat; register; reset the password. */
public class LoginTest extends AppTestBase {

    /**
     * Runs SettingTest's rearmClicks helper before every test. JUnit gives no fixed order between
     * this method and openLogin.
     */
    @org.junit.Before
    public void rearm() throws Exception {
        com.dorbeza.nongbabi.setting.SettingTest.rearmClicks();
    }
    private LoginActivity activity;

    @Before
    public void openLogin() {
        // The session globals are static and outlive a test, so they are cleared before the
        // activity is built. An empty token is the logged-out state, which the wrong-password test
        // checks at its end.
        AppConfig.token = "";
        AppConfig.reconnectFlag = 0;
        // With no WeChat user set, the WeChat button fails, as the first click in the binding test
        // shows.
        UMShareAPI.setTestPlatformUser(SHARE_MEDIA.WEIXIN, null);
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /**
     * Clears the WeChat user again so that one set by a test does not reach the next.
     */
    @After
    public void signOutOfWeChat() {
        UMShareAPI.setTestPlatformUser(SHARE_MEDIA.WEIXIN, null);
    }

    @Test
    public void passwordLoginStoresTheSessionAndCloses() {
        Fragment login = activity.findFragment(LoginFragment.class);
        type(login, R.id.tv_phone, "13800000001");
        type(login, R.id.edt_pwd, "123456");
        click(login, R.id.btn_login);
        waitFor(activity::isFinishing);

        // The store maps each issued token to a user id, and the mobile 13800000001 belongs to
        // user 1.
        assertEquals(server.store.tokens.get(AppConfig.token), "1");
        assertEquals("山里人家", AppConfig.name);
        assertEquals("I1", AppConfig.inviteCode);
        // Only the Rong token's prefix is checked: the user id 1 followed by a colon.
        assertTrue(AppConfig.rongToken.startsWith("1:"));
        // The same session values must also be written to this preference file under these keys.
        SharedPreferences prefs = RuntimeEnvironment.getApplication()
                .getSharedPreferences("my_shared_preference", Context.MODE_PRIVATE);
        assertEquals(AppConfig.token, prefs.getString("token", ""));
        assertEquals(AppConfig.rongToken, prefs.getString("rong_token", ""));
        assertEquals("山里人家", prefs.getString("name", ""));
        assertEquals("I1", prefs.getString("Invite", ""));
    }

    @Test
    public void aLoginFromTheMainTabsConnectsImAndReloadsHomeWithTheUsersCategory() {
        try (ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup()) {
            RecyclerView guide = main.get().findViewById(R.id.recycler);
            // Waits until the home list has rows before the 我 tab is pressed.
            waitFor(() -> guide.getAdapter() != null && guide.getAdapter().getItemCount() > 0);
            main.get().findViewById(R.id.rbtn_main_me).performClick();
            // Without a login, the 我 tab starts LoginActivity, and that same intent is used to
            // build the login screen.
            android.content.Intent intent = shadowOf(main.get()).getNextStartedActivity();
            // Main is paused and stopped while the login screen is in front and restarted
            // afterwards, so the checks below run after main's restart path.
            main.pause().stop();
            LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
            Fragment form = login.findFragment(LoginFragment.class);
            type(form, R.id.tv_phone, "13800000001");
            type(form, R.id.edt_pwd, "123456");
            click(form, R.id.btn_login);
            waitFor(login::isFinishing);

            main.restart().resume();
            // After the restart, the IM client is connected as user 1, and the home data is loaded
            // again until category becomes 1.
            assertEquals("1", RongIM.getInstance().getCurrentUserId());
            waitFor(() -> AppConfig.category == 1);
            main.get().findViewById(R.id.rbtn_main_apply).performClick();
            // Idling shows the dialog opened by the apply tab before ShadowDialog reads it, and
            // this user's category gives it two entries.
            shadowOf(android.os.Looper.getMainLooper()).idle();
            RecyclerView items = ShadowDialog.getLatestDialog().findViewById(R.id.recycler);
            assertEquals(2, items.getAdapter().getItemCount());
        }
    }

    @Test
    public void passwordLoginRefusesAShortMobileAnEmptyPasswordAndAWrongPassword() {
        Fragment login = activity.findFragment(LoginFragment.class);
        // Ten digits fail the mobile check before any request is made, so the toast can be read at
        // once without waitFor.
        type(login, R.id.tv_phone, "1380000000");
        type(login, R.id.edt_pwd, "123456");
        click(login, R.id.btn_login);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());

        type(login, R.id.tv_phone, "13800000001");
        type(login, R.id.edt_pwd, "");
        click(login, R.id.btn_login);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());

        // A wrong password does reach the server, so its toast arrives later. Afterwards the form
        // stays open, no binding form appears and no token is stored.
        type(login, R.id.edt_pwd, "wrong1");
        click(login, R.id.btn_login);
        waitFor(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
        assertNull(activity.findFragment(BindMobileFragment.class));
        assertEquals("", AppConfig.token);
    }

    @Test
    public void smsLoginWithTheCodeTheServerSent() {
        Fragment login = activity.findFragment(LoginFragment.class);
        TextView getCode = login.getView().findViewById(R.id.tv_get_code);
        // Switching the login type turns the password field into a code field: the get-code button
        // appears and the hint changes.
        click(login, R.id.tv_login_type);
        assertEquals(View.VISIBLE, getCode.getVisibility());
        assertEquals("请输入验证码", ((EditText) login.getView().findViewById(R.id.edt_pwd)).getHint().toString());

        type(login, R.id.tv_phone, "13800000001");
        click(login, R.id.btn_login);
        // With no code typed, the refusal comes before any request.
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());

        click(login, R.id.tv_get_code);
        // The store records the code sent to each mobile, and the test reads it there in place of
        // an SMS.
        waitFor(() -> server.store.smsCodes.containsKey("13800000001"));
        waitFor(() -> "成功".equals(ShadowToast.getTextOfLatestToast()));
        // The get-code button is disabled after a successful send.
        waitFor(() -> !getCode.isEnabled());
        String code = server.store.smsCodes.get("13800000001");
        // Picks a code that is certain to be wrong: 1111 if the real code is 0000, otherwise 0000.
        String wrong = code.equals("0000") ? "1111" : "0000";
        type(login, R.id.edt_pwd, wrong);
        click(login, R.id.btn_login);
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());

        click(login, R.id.tv_get_code);
        waitFor(() -> server.store.smsCodes.containsKey("13800000001"));
        waitFor(() -> "成功".equals(ShadowToast.getTextOfLatestToast()));
        // The code is read from the store when it is typed, so the latest value stored for this
        // mobile is used.
        type(login, R.id.edt_pwd, server.store.smsCodes.get("13800000001"));
        click(login, R.id.btn_login);
        waitFor(activity::isFinishing);
        assertEquals("1", server.store.tokens.get(AppConfig.token));
    }

    @Test
    public void weChatSignInBindsAMobileWhenTheAccountIsNew() {
        Fragment login = activity.findFragment(LoginFragment.class);
        // No WeChat user is set yet, so sign-in fails at once with a toast.
        click(login, R.id.img_wechat);
        assertEquals("登录失败", ShadowToast.getTextOfLatestToast());

        Map<String, String> user = new HashMap<>();
        user.put("openid", "wx-new-9");
        user.put("name", "微信用户");
        user.put("iconurl", "");
        // A new openid leads to the binding form, which shows the WeChat name.
        UMShareAPI.setTestPlatformUser(SHARE_MEDIA.WEIXIN, user);
        click(login, R.id.img_wechat);
        waitFor(() -> activity.findFragment(BindMobileFragment.class) != null);
        Fragment bind = activity.findFragment(BindMobileFragment.class);
        assertEquals("微信用户", ((TextView) bind.getView().findViewById(R.id.tv_name)).getText().toString());

        // The binding form checks the mobile and then the code before any request: first ten
        // digits, then a missing code.
        type(bind, R.id.edt_phone, "1390000000");
        click(bind, R.id.btn_register);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        type(bind, R.id.edt_phone, "13900000009");
        click(bind, R.id.btn_register);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());

        click(bind, R.id.tv_get_code);
        waitFor(() -> server.store.smsCodes.containsKey("13900000009"));
        waitFor(() -> "成功".equals(ShadowToast.getTextOfLatestToast()));
        type(bind, R.id.edt_code, server.store.smsCodes.get("13900000009"));
        click(bind, R.id.btn_register);
        waitFor(activity::isFinishing);
        // The user found by the WeChat openid now has the bound mobile, and the session token
        // belongs to that user.
        Map<String, Object> bound = server.store.find("users", "wx_openid", "wx-new-9");
        assertEquals("13900000009", bound.get("mobile"));
        assertEquals(Store.text(bound.get("id")), server.store.tokens.get(AppConfig.token));
        assertEquals("微信用户", AppConfig.name);
    }

    @Test
    public void weChatSignInOfABoundAccountLogsStraightIn() {
        // The store maps this openid to user 2, so no binding form appears and the activity
        // finishes straight away.
        Map<String, String> user = new HashMap<>();
        user.put("openid", "wx-partner-2");
        user.put("name", "乡村合伙人");
        UMShareAPI.setTestPlatformUser(SHARE_MEDIA.WEIXIN, user);
        click(activity.findFragment(LoginFragment.class), R.id.img_wechat);
        waitFor(activity::isFinishing);
        assertEquals("2", server.store.tokens.get(AppConfig.token));
    }

    @Test
    public void registerChecksEachFieldThenLogsIn() {
        click(activity.findFragment(LoginFragment.class), R.id.tv_to_register);
        Fragment register = activity.findFragment(RegisterFragment.class);
        // Three digits fail the mobile check both for the code request and for the register
        // button.
        type(register, R.id.edt_phone, "139");
        click(register, R.id.tv_get_code);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        click(register, R.id.btn_register);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());

        type(register, R.id.edt_phone, "13900000005");
        click(register, R.id.btn_register);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        click(register, R.id.tv_get_code);
        waitFor(() -> server.store.smsCodes.containsKey("13900000005"));
        waitFor(() -> "成功".equals(ShadowToast.getTextOfLatestToast()));
        type(register, R.id.edt_code, server.store.smsCodes.get("13900000005"));
        // Passwords of 5 and 19 characters are refused, and the six-character abc123 is accepted
        // further on.
        type(register, R.id.edt_pwd, "12345");
        click(register, R.id.btn_register);
        assertEquals("密码的长度需大于6位小于18位", ShadowToast.getTextOfLatestToast());
        type(register, R.id.edt_pwd, "1234567890123456789");
        click(register, R.id.btn_register);
        assertEquals("密码的长度需大于6位小于18位", ShadowToast.getTextOfLatestToast());
        type(register, R.id.edt_pwd, "abc123");
        // The confirmation differs by one character, so the mismatch toast comes before any
        // request.
        type(register, R.id.edt_pwd_sure, "abc124");
        click(register, R.id.btn_register);
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());

        type(register, R.id.edt_pwd_sure, "abc123");
        // The invite code I2 is stored as invited_by on the new user.
        type(register, R.id.edt_pwd_invite_code, "I2");
        click(register, R.id.btn_register);
        waitFor(activity::isFinishing);
        // Registering sets reconnectFlag to 1, up from the 0 set in openLogin.
        assertEquals(1, AppConfig.reconnectFlag);
        Map<String, Object> created = server.store.find("users", "mobile", "13900000005");
        // The store keeps the password exactly as typed.
        assertEquals("abc123", created.get("password"));
        assertEquals("I2", created.get("invited_by"));
        assertEquals(Store.text(created.get("id")), server.store.tokens.get(AppConfig.token));
    }

    @Test
    public void theAgreementLinkOpensTheServersAgreementPage() throws Exception {
        click(activity.findFragment(LoginFragment.class), R.id.tv_to_register);
        click(activity.findFragment(RegisterFragment.class), R.id.tv_agreement);
        // The agreement link starts ArticleActivity, and that intent is then used to build it.
        android.content.Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ArticleActivity.class.getName(), intent.getComponent().getClassName());

        ArticleActivity article = Robolectric.buildActivity(ArticleActivity.class, intent).setup().get();
        assertEquals("注册协议", ((TextView) article.findViewById(R.id.toolbar_title)).getText().toString());
        String url = shadowOf((android.webkit.WebView) article.findViewById(R.id.webView)).getLastLoadedUrl();
        // The WebView loads the protocol page from the stub server's endpoint. The page is then
        // fetched over a real connection so its text can be checked.
        assertEquals(server.endPoint() + "api/Article/protocol", url);
        try (java.util.Scanner page = new java.util.Scanner(new java.net.URL(url).openStream(), "UTF-8")) {
            // Delimiting on \A, the start of input, makes next() return the whole page at once.
            assertTrue(page.useDelimiter("\\A").next().contains("用户注册协议"));
        }
    }

    @Test
    public void resetPasswordChecksEachFieldThenTheNewPasswordLogsIn() {
        Fragment login = activity.findFragment(LoginFragment.class);
        click(login, R.id.tv_forget);
        Fragment forget = activity.findFragment(ForgetPwdFragment.class);
        // Each check fires in turn before any request: mobile, password, confirmation, then code.
        type(forget, R.id.edt_phone, "1380000000");
        click(forget, R.id.btn_register);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        type(forget, R.id.edt_phone, "13800000001");
        click(forget, R.id.btn_register);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        type(forget, R.id.edt_pwd, "newpass");
        type(forget, R.id.edt_pwd_sure, "newpas");
        click(forget, R.id.btn_register);
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        type(forget, R.id.edt_pwd_sure, "newpass");
        click(forget, R.id.btn_register);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());

        click(forget, R.id.tv_get_code);
        waitFor(() -> server.store.smsCodes.containsKey("13800000001"));
        waitFor(() -> "成功".equals(ShadowToast.getTextOfLatestToast()));
        type(forget, R.id.edt_code, server.store.smsCodes.get("13800000001"));
        click(forget, R.id.btn_register);
        // A successful reset pops back to the login form instead of finishing the activity, and
        // the store now holds the new password.
        waitFor(() -> activity.findFragment(ForgetPwdFragment.class) == null);
        assertFalse(activity.isFinishing());
        assertEquals("newpass", server.store.find("users", "mobile", "13800000001").get("password"));

        // The login fragment fetched at the start is used again after the pop, and the new
        // password gets a token.
        type(login, R.id.tv_phone, "13800000001");
        type(login, R.id.edt_pwd, "newpass");
        click(login, R.id.btn_login);
        waitFor(activity::isFinishing);
        assertNotNull(server.store.tokens.get(AppConfig.token));
    }

    /**
     * Sets the text directly with no key events, so only the field's text watchers run.
     */
    private static void type(Fragment fragment, int id, String text) {
        ((EditText) fragment.getView().findViewById(id)).setText(text);
    }

    /** Clicks, then idles the looper: ButterKnife's click debouncing re-enables clicks there. */
    private static void click(Fragment fragment, int id) {
        fragment.getView().findViewById(id).performClick();
        // Idling also runs work the click posted to the main thread before the caller reads toasts
        // or fragments.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
