/*
 * Builds in code a white vertical panel with a title, an amount line and a PayPwdInputView, then
 * sizes its window to 85% of the screen width and keeps the soft keyboard open. Each of the input
 * view's three callbacks ends in onPasswordSet, which hands the typed digits and the amount from
 * the last setMoney call to the OnPayPwdListener, if one is set. The dialog never closes itself,
 * and reset only clears the digits. Call setMoney before the user types, or the listener receives
 * a null amount.
 */
package com.dorbeza.nongbabi.weight;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.text.InputType;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorbeza.nongbabi.utils.CommonUtils;

/**
 * Asks for the 6-digit pay password in a PayPwdInputView. Once all digits are in, the listener
 * gets the password with the amount set by setMoney; the caller dismisses the dialog.
 */
public class PayPwdDialog extends Dialog {

    private final PayPwdInputView pwdInputView;
    private final TextView tvMoney;
    /**
     * Stays null until setMoney is called, and onPwdEntered then passes that null on.
     */
    private String money;
    /**
     * The callback reads this field only when it fires, so a listener set after construction still
     * gets the password. With no listener, a finished entry is dropped.
     */
    private OnPayPwdListener mListener;

    public PayPwdDialog(Activity activity) {
        super(activity);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        // The padding is 20 dp converted to pixels. Half of it also pads the amount line above and
        // below.
        int padding = CommonUtils.dpToPx(20);
        root.setPadding(padding, padding, padding, padding);

        TextView tvTitle = new TextView(activity);
        tvTitle.setText("请输入支付密码");
        tvTitle.setTextSize(16);
        tvTitle.setTextColor(Color.BLACK);
        tvTitle.setGravity(Gravity.CENTER);
        root.addView(tvTitle);

        tvMoney = new TextView(activity);
        tvMoney.setTextSize(22);
        tvMoney.setTextColor(Color.BLACK);
        tvMoney.setGravity(Gravity.CENTER);
        tvMoney.setPadding(0, padding / 2, 0, padding / 2);
        root.addView(tvMoney);

        pwdInputView = new PayPwdInputView(activity, null);
        // The number class with the password variation gives a digit keyboard and masked text.
        pwdInputView.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        pwdInputView.setOnPwdInputListener(new PayPwdInputView.OnPwdInputListener() {
            @Override
            public void onPasswordMatched(String pwd) {
                onPasswordSet(pwd);
            }

            @Override
            public void onPasswordMismatch(String comparePwd, String inputPwd) {
                // A mismatch still reports the typed password. The dialog ignores the comparison,
                // so both outcomes reach the listener the same way.
                onPasswordSet(inputPwd);
            }

            @Override
            public void onPasswordSet(String pwd) {
                if (mListener != null) {
                    mListener.onPwdEntered(pwd, money);
                }
            }
        });
        root.addView(pwdInputView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, CommonUtils.dpToPx(48)));

        setContentView(root);
        // For example, a 1080 px wide display gives (int) 918.0 = 918 px. The height follows the
        // content.
        getWindow().setLayout((int) (activity.getResources().getDisplayMetrics().widthPixels * 0.85f),
                ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    public void setOnPayPwdListener(OnPayPwdListener listener) {
        this.mListener = listener;
    }

    /**
     * Clears the digits entered so far.
     */
    public void reset() {
        pwdInputView.setText("");
    }

    public void setMoney(String money) {
        this.money = money;
        tvMoney.setText("¥" + money);
    }

    public interface OnPayPwdListener {
        void onPwdEntered(String pwd, String money);
    }
}
