/*
 * Exercises the wallet screen and the withdraw flow started from it, mixing clicks on the real
 * activities with direct edits to the stub server's user rows. openWallet waits for the balance
 * text before returning. openWithdraw follows the intent started by the withdraw button, so
 * WithdrawActivity is built from the extras the wallet really sends. The withdraw checks come in a
 * fixed order. Empty and too-small amounts are refused on screen. Then typing into the pay
 * password dialog sends the request, and the server answers with a wrong password, too little
 * balance or success. The test holds the same user map whose balance the server changes, so
 * putting a new balance in it alters what the next request sees.
 */
package com.dorbeza.nongbabi.mine;

import static com.dorbeza.nongbabi.mine.Mine.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.dorbeza.nongbabi.R;
import com.dorbeza.nongbabi.ui.mine.activity.BalanceDetailActivity;
import com.dorbeza.nongbabi.ui.mine.activity.MyWalletActivity;
import com.dorbeza.nongbabi.ui.mine.activity.WithdrawActivity;
import com.dorbeza.nongbabi.ui.setting.activity.AccountBindActivity;
import com.dorbeza.nongbabi.weight.PayPwdInputView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import stubserver.Store;

/** The wallet (api/User/wallet, exchange) and withdrawing from it (api/User/withdrwalt). */
public class WalletTest extends Mine {

    /** Opens the wallet and from it the withdraw screen, as the user does. */
    private static WithdrawActivity openWithdraw(MyWalletActivity wallet) {
        // Robolectric records the intent started by the click instead of launching it, and
        // getNextStartedActivity hands it back.
        wallet.findViewById(R.id.btn_withdraw).performClick();
        Intent started = shadowOf(wallet).getNextStartedActivity();
        assertEquals(WithdrawActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(WithdrawActivity.class, started).setup().get();
    }

    private static MyWalletActivity openWallet(String balance) {
        MyWalletActivity wallet = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
        // Uses contains, so the balance view only needs to include the given amount.
        waitFor(() -> text(wallet.getWindow().getDecorView(), R.id.tv_balance).contains(balance));
        return wallet;
    }

    /**
     * Fills in the amount and taps submit without waiting, so callers wait for whatever answer
     * they expect.
     */
    private static void withdraw(WithdrawActivity withdraw, String money) {
        ((EditText) withdraw.findViewById(R.id.edt_money)).setText(money);
        withdraw.findViewById(R.id.btn_submit).performClick();
    }

    private static String toast() {
        // String.valueOf turns a missing toast into the text "null", so the equals checks in
        // waitFor never meet a null.
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theWalletShowsTheBalanceExchangesPointsAndOpensTheDetails() {
        Mine.logIn("13800000002", "654321");
        MyWalletActivity wallet = openWallet("1200.00");
        // User 2 starts with a 1200.00 balance and 800 points.
        assertTrue(text(wallet.getWindow().getDecorView(), R.id.tv_integral).contains("800"));

        wallet.findViewById(R.id.tv_exchange).performClick();
        // Exchanging all 800 points adds 8.00: 1200.00 + 8.00 = 1208.00. The stored points drop to
        // 0.
        waitFor(() -> text(wallet.getWindow().getDecorView(), R.id.tv_balance).contains("1208.00"));
        assertEquals("0", Store.text(server.store.find("users", "id", "2").get("integral")));

        wallet.findViewById(R.id.tv_detail).performClick();
        Intent details = shadowOf(wallet).getNextStartedActivity();
        assertEquals(BalanceDetailActivity.class.getName(), details.getComponent().getClassName());
        // The detail button opens the bill list, type 0.
        assertEquals(0, details.getIntExtra("p1", -1));
    }

    @Test
    public void aWithdrawalIsCheckedOnScreenThenByPayPasswordAndBalanceOnTheServer() {
        Mine.logIn("13800000002", "654321");
        Map<String, Object> user = server.store.find("users", "id", "2");
        WithdrawActivity withdraw = openWithdraw(openWallet("1200.00"));

        withdraw.findViewById(R.id.btn_submit).performClick();
        // Submitting with no amount is refused on screen with a toast.
        waitFor(() -> "请输入提现金额".equals(toast()));
        withdraw(withdraw, "99");
        // 99 is under the minimum, so it is refused before any dialog appears.
        waitFor(() -> "提现金额需要大于100元".equals(toast()));
        // Typing more than the balance is cut back to the balance.
        ((EditText) withdraw.findViewById(R.id.edt_money)).setText("5000");
        // This check follows setText with no wait, so the cap to the loaded balance is applied as
        // the text changes.
        assertEquals("1200.00", ((EditText) withdraw.findViewById(R.id.edt_money)).getText().toString());

        withdraw(withdraw, "300");
        // An amount that passes the screen checks opens a dialog holding the pay password view.
        // Setting six digits on that view sends the request.
        PayPwdInputView pwd = Mine.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), PayPwdInputView.class);
        pwd.setText("111111");
        waitFor(() -> "支付密码错误".equals(toast()));
        // A wrong password leaves the stored balance and the screen unchanged.
        assertEquals("1200.00", Store.text(user.get("balance")));
        assertFalse(withdraw.isFinishing());

        // The balance on the server has changed since the screen loaded it.
        user.put("balance", "150.00");
        // pwd is the view found after the first submit, and the later attempts type into it again.
        withdraw(withdraw, "300");
        pwd.setText("123456");
        // 300 is more than the 150.00 now stored, so the server refuses even though the screen
        // accepted the amount.
        waitFor(() -> "余额不足".equals(toast()));

        // With 1200.00 restored, the withdrawal succeeds: 1200.00 - 300 = 900.00 is stored, and a
        // withdraw record of 300.00 is written for user 2.
        user.put("balance", "1200.00");
        withdraw(withdraw, "300");
        pwd.setText("123456");
        waitFor(withdraw::isFinishing);
        assertEquals("900.00", Store.text(user.get("balance")));
        assertTrue(server.store.table("balance_records").stream().anyMatch(r -> "withdraw".equals(r.get("kind"))
                && "2".equals(r.get("user_id")) && "300.00".equals(r.get("money"))));
    }

    @Test
    public void withoutWeChatBoundTheWithdrawalLeadsToAccountBinding() {
        // User 1 has a 250.00 balance and, as this test's name says, no WeChat bound.
        Mine.logIn("13800000001", "123456");
        WithdrawActivity withdraw = openWithdraw(openWallet("250.00"));
        // 120 is over the minimum and under the balance, so the screen checks pass and the binding
        // dialog appears.
        withdraw(withdraw, "120");
        Dialog dialog = ShadowDialog.getLatestDialog();
        View content = dialog.getWindow().getDecorView();
        // The dialog is navigated by position: the second child of its first LinearLayout holds
        // the buttons, and the second of those leads to binding. Reordering the dialog layout
        // breaks this.
        LinearLayout buttons = (LinearLayout) ((LinearLayout) Mine.find(content, LinearLayout.class)).getChildAt(1);
        buttons.getChildAt(1).performClick();
        Intent bind = shadowOf(withdraw).getNextStartedActivity();
        assertEquals(AccountBindActivity.class.getName(), bind.getComponent().getClassName());
        // Leaving for account binding does not touch the balance.
        assertEquals("250.00", Store.text(server.store.find("users", "id", "1").get("balance")));
    }
}
