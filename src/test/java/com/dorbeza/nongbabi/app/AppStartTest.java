/*
 * Checks the app under Robolectric: the manifest's Application is the NongBaBiApp singleton, and
 * onCreate copies the token stored through DataManager into AppConfig.token. DataManager calls
 * reach the test server; login gives a token, mineTop answers 200 when AppConfig.token holds that
 * token and 402 when it is empty.
 */
package com.dorbeza.nongbabi.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.dorbeza.nongbabi.AppTestBase;
import com.dorbeza.nongbabi.data.DataManager;
import com.dorbeza.nongbabi.data.entity.MineTopEntity;
import com.dorbeza.nongbabi.data.entity.TokenEntity;
import com.dorbeza.nongbabi.data.http.BaseResponse;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The Application from the manifest starts, and the data layer reaches the server and back. */
public class AppStartTest extends AppTestBase {

    @Test
    public void applicationStartsAndRestoresTheStoredToken() {
        NongBaBiApp app = (NongBaBiApp) RuntimeEnvironment.getApplication();
        assertSame(app, NongBaBiApp.getInstance());
        DataManager dataManager = app.getAppComponent().getDataManager();
        // Stores a token and then clears AppConfig.token, so only onCreate restoring it can pass
        // the check.
        dataManager.setToken("stored-token");
        AppConfig.token = "";

        app.onCreate();

        assertEquals("stored-token", AppConfig.token);
    }

    @Test
    public void loginGivesATokenThatLaterCallsCarry() {
        DataManager dataManager = NongBaBiApp.getInstance().getAppComponent().getDataManager();
        BaseResponse<TokenEntity> login =
                dataManager.login("1", "13800000001", "123456", "", "").blockingFirst();
        assertEquals(200, login.code);
        assertTrue(login.data.token.length() > 0);

        // Only AppConfig.token is set here, without setToken, and mineTop still answers 200 with
        // the profile.
        AppConfig.token = login.data.token;
        BaseResponse<MineTopEntity> mine = dataManager.mineTop().blockingFirst();
        assertEquals(200, mine.code);
        assertEquals("山里人家", mine.data.nick_name);
        assertEquals("1", mine.data.fans);
    }

    @Test
    public void wrongPasswordGivesTheServersMessageAndNoToken() {
        DataManager dataManager = NongBaBiApp.getInstance().getAppComponent().getDataManager();
        BaseResponse<TokenEntity> login =
                dataManager.login("1", "13800000001", "wrong", "", "").blockingFirst();
        // A wrong password gives code 400 and the server's message, with null data.
        assertEquals(400, login.code);
        assertEquals("账号或密码错误", login.message);
        assertNull(login.data);

        // With an empty token, mineTop answers 402.
        AppConfig.token = "";
        assertEquals(402, dataManager.mineTop().blockingFirst().code);
    }
}
