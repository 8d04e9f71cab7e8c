/*
 * Covers the partner community page and the grade purchase screen opened from it, logged in as the
 * seeded partner. loginPartner logs in through the app's DataManager and sets the token, invite
 * code and category the screens read, so no login screen is involved. openIntroduction waits until
 * the team label has loaded. openGrade follows the intent started by tapping a grade, so each
 * purchase screen is built from the extras the app supplies. In the upgrade test, PayTask's first
 * answer is unpaid, and only after setNextResultPaid(true) does a payment succeed.
 */
package com.dorbeza.nongbabi.partner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.dorbeza.nongbabi.AppTestBase;
import com.dorbeza.nongbabi.R;
import com.dorbeza.nongbabi.app.AppConfig;
import com.dorbeza.nongbabi.app.NongBaBiApp;
import com.dorbeza.nongbabi.data.DataManager;
import com.dorbeza.nongbabi.data.entity.TokenEntity;
import com.dorbeza.nongbabi.message.MessageTabTest;
import com.dorbeza.nongbabi.ui.mine.activity.TeamActivity;
import com.dorbeza.nongbabi.ui.partner.activity.PartnerBuyActivity;
import com.dorbeza.nongbabi.ui.partner.activity.PartnerIntroductionActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The partner's community page (PartnerIntroductionActivity) and grade upgrade (PartnerBuyActivity). */
public class CommunityTest extends AppTestBase {

    /** Logs in as the seeded partner (user 2, category 2). */
    static void loginPartner() {
        MessageTabTest.enableClicks();
        DataManager dm = NongBaBiApp.getInstance().getAppComponent().getDataManager();
        // blockingFirst waits for the login response, so the token exists before any screen opens.
        TokenEntity t = dm.login("1", "13800000002", "654321", "", "").blockingFirst().data;
        // The token goes both into AppConfig and into the DataManager.
        AppConfig.token = t.token;
        dm.setToken(t.token);
        dm.setInviteCode(t.invite_code);
        AppConfig.category = 2;
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static PartnerIntroductionActivity openIntroduction() {
        loginPartner();
        PartnerIntroductionActivity a = Robolectric.buildActivity(PartnerIntroductionActivity.class).setup().get();
        // The team label gets its counted prefix only after the page's data has loaded.
        waitFor(() -> text(a, R.id.tv_team).startsWith("我的社员"));
        return a;
    }

    private static PartnerBuyActivity openGrade(PartnerIntroductionActivity intro, int tv) {
        intro.findViewById(tv).performClick();
        waitFor(() -> true);
        Intent next = shadowOf(intro).getNextStartedActivity();
        assertEquals(PartnerBuyActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(PartnerBuyActivity.class, next).setup().get();
    }

    @Test
    public void theCommunityPageShowsGradesAndOpensTeamShareAndUpgrade() {
        PartnerIntroductionActivity intro = openIntroduction();
        // Every user invited with I2 is counted, whatever their effective flag. This differs from
        // the valid tab on TeamActivity.
        int team = 0;
        for (java.util.Map<String, Object> u : server.store.table("users")) {
            team += "I2".equals(u.get("invited_by")) ? 1 : 0;
        }
        assertEquals("我的社员(" + team + ")", text(intro, R.id.tv_team));
        // Grade two's view shows its price and name on two lines.
        assertEquals("299元\n合伙人", text(intro, R.id.tv_2));

        intro.findViewById(R.id.tv_team).performClick();
        assertEquals(TeamActivity.class.getName(), shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
        waitFor(() -> true);
        intro.findViewById(R.id.tv_share).performClick();
        waitFor(() -> true);

        // Grade 3 is above the partner's own grade 2, so its screen offers an upgrade and its
        // submit view is not selected.
        PartnerBuyActivity buy = openGrade(intro, R.id.tv_3);
        waitFor(() -> true);
        assertEquals("立即升级", text(buy, R.id.tv_submit));
        assertFalse(buy.findViewById(R.id.tv_submit).isSelected());
    }

    @Test
    public void upgradingPaysTheChosenGradeAndOnlyAPaidAnswerCountsAsSuccess() {
        PartnerIntroductionActivity intro = openIntroduction();
        PartnerBuyActivity buy = openGrade(intro, R.id.tv_3);
        waitFor(() -> true);

        // Submit opens a popup of payment methods. Alipay is picked and then confirmed.
        buy.findViewById(R.id.tv_submit).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        popup.getContentView().findViewById(R.id.fm_alipay).performClick();
        popup.getContentView().findViewById(R.id.btn_submit).performClick();
        waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        // A partner_pays row for grade 3 already exists after the unpaid attempt, so the payment
        // record is created before the payment result is known.
        assertEquals("3", server.store.table("partner_pays").get(0).get("grade_id"));

        waitFor(() -> true);
        PayTask.setNextResultPaid(true);
        buy.findViewById(R.id.tv_submit).performClick();
        popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.fm_alipay).performClick();
        popup.getContentView().findViewById(R.id.btn_submit).performClick();
        waitFor(() -> "支付成功".equals(ShadowToast.getTextOfLatestToast()));
        // Only the paid answer finishes the purchase screen.
        assertTrue(buy.isFinishing());
        // The provider's notice of the payment made grade 3 the user's own: it is renewed now.
        PartnerBuyActivity own = openGrade(openIntroduction(), R.id.tv_3);
        waitFor(() -> true);
        // A fresh community page reloads the partner's grade, so grade 3 now offers renewal.
        assertEquals("立即续费", text(own, R.id.tv_submit));
    }

    @Test
    public void aLowerGradeCannotBeBoughtAndTheOwnGradeIsRenewed() {
        PartnerIntroductionActivity intro = openIntroduction();
        PartnerBuyActivity own = openGrade(intro, R.id.tv_2);
        waitFor(() -> true);
        // The partner's own grade offers renewal, and its submit view is not selected.
        assertEquals("立即续费", text(own, R.id.tv_submit));
        assertFalse(own.findViewById(R.id.tv_submit).isSelected());

        PartnerBuyActivity buy = openGrade(intro, R.id.tv_1);
        waitFor(() -> true);
        // A grade below the partner's own has its submit view selected.
        assertTrue(buy.findViewById(R.id.tv_submit).isSelected());
        buy.findViewById(R.id.tv_submit).performClick();
        // The assertion relies on no popup having been shown earlier in this test.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
    }
}
