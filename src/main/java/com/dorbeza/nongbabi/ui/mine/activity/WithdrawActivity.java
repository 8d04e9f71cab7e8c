/*
 * Lets the user withdraw wallet balance. The WalletEntity passed in the "p1" intent extra supplies
 * the balance and two flags, is_weixin and is_pay_pwd, where 0 means not yet set. Submitting
 * checks the amount first, then the WeChat binding, then the pay password, and only then opens
 * PayPwdDialog. The password and amount entered there go to WalletPresenter.requestWithdraw, and
 * onWalletRefresh closes the dialog and the screen. A PayPwdEvent flips one of the flags and can
 * resume the submit.
 */
package com.dorbeza.nongbabi.ui.mine.activity;

import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorbeza.nongbabi.R;
import com.dorbeza.nongbabi.base.activity.BaseActivity;
import com.dorbeza.nongbabi.contract.WalletContract;
import com.dorbeza.nongbabi.data.entity.WalletEntity;
import com.dorbeza.nongbabi.event.PayPwdEvent;
import com.dorbeza.nongbabi.presenter.mine.WalletPresenter;
import com.dorbeza.nongbabi.ui.setting.activity.AccountBindActivity;
import com.dorbeza.nongbabi.utils.CommonUtils;
import com.dorbeza.nongbabi.utils.NavigationHelper;
import com.dorbeza.nongbabi.utils.StatusBarUtils;
import com.dorbeza.nongbabi.weight.PayPwdDialog;
import com.dorbeza.nongbabi.weight.dialog.AlertDialogBuilder;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 提现页面
 */
public class WithdrawActivity extends BaseActivity<WalletPresenter>
        implements TextWatcher, WalletContract.WalletView {

    @BindView(R.id.toolbar_right)
    TextView toolbarRight;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.btn_submit)
    TextView btnSubmit;
    @BindView(R.id.edt_money)
    EditText edtMoney;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv_bind_type)
    TextView tvBindType;
    @BindView(R.id.parent_bind)
    ConstraintLayout parentBind;
    @BindView(R.id.view1)
    View view1;
    /**
     * Set by initData from the intent. onEvent updates its flags in place.
     */
    private WalletEntity walletEntity;
    /**
     * Created on the first successful submit and reused after that.
     */
    private PayPwdDialog payPwdDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdraw;
    }

    @Override
    protected void initInject() {
        // Registration here is paired with unregister in onDestroy. EventBus throws if the same
        // subscriber registers twice.
        EventBus.getDefault().register(this);
        mActivityComponent.inject(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initToolbar() {
        StatusBarUtils.initStatusBar(activity);
        StatusBarUtils.fitToolbar(activity, toolbar);
        toolbarTitle.setText("提现");
        toolbar.setNavigationIcon(R.mipmap.black_back);
        toolbarRight.setText("提现明细");
        toolbarRight.setTextColor(ContextCompat.getColor(activity, R.color.mainColor));
        toolbarRight.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        toolbarRight.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initData() {
        // Stays null when the extra is missing.
        walletEntity = (WalletEntity) getIntent().getSerializableExtra("p1");
    }

    /**
     * Runs on the main thread. Type 0 marks the pay password as set, and any other type marks
     * WeChat as bound. Once both flags are 1 and an amount is entered, the submit checks run again
     * before the password dialog opens.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PayPwdEvent event) {
        if (event.type == PayPwdEvent.PAYPWD) {
            walletEntity.is_pay_pwd = 1;
        } else {
            walletEntity.is_weixin = 1;
        }
        if (walletEntity.is_weixin == 1 && walletEntity.is_pay_pwd == 1
                && !TextUtils.isEmpty(edtMoney.getText().toString())) {
            onViewClicked(btnSubmit);
        }
    }

    @Override
    protected void initUI() {
        if (walletEntity != null) {
            // The balance and bind texts are only filled when a wallet was passed. The text
            // watcher is attached either way.
            tvBalance.setText(getString(R.string.withdraw_value, walletEntity.balance));
            tvBindType.setText(walletEntity.is_weixin == 0 ? "未绑定" : "已绑定");
        }
        edtMoney.addTextChangedListener(this);
    }

    @OnClick({R.id.toolbar_right, R.id.parent_bind, R.id.tv_all, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_right:
                // Opens the balance detail page and passes the int 2 through NavigationHelper.
                NavigationHelper.startActivityWithInt(activity, BalanceDetailActivity.class,
                        2);
                break;
            case R.id.parent_bind:
                // Only an unbound account opens the bind page. Once the account is bound, tapping
                // here does nothing.
                if (walletEntity.is_weixin == 0) {
                    NavigationHelper.startActivity(activity, AccountBindActivity.class);
                }
                break;
            case R.id.tv_all:
                if (walletEntity != null) {
                    // Fills in the whole balance and moves the cursor after its last character.
                    edtMoney.setText(walletEntity.balance);
                    edtMoney.setSelection(walletEntity.balance.length());
                }
                break;
            case R.id.btn_submit:
                if (TextUtils.isEmpty(edtMoney.getText().toString())) {
                    CommonUtils.showToast(activity, "请输入提现金额");
                    return;
                } else {
                    // Any text that Float.parseFloat rejects lands in the catch and shows the
                    // format toast. Example: "80" is rejected as below 100, while exactly "100"
                    // passes because the test is a strict less-than. It is then compared with the
                    // parsed balance.
                    try {
                        //提现金额最少100元
                        if (Float.parseFloat(edtMoney.getText().toString())
                                < 100.0F) {
                            CommonUtils.showToast(activity, "提现金额需要大于100元");
                            return;
                        }
                        if (Float.parseFloat(edtMoney.getText().toString())
                                > Float.parseFloat(walletEntity.balance)) {
                            CommonUtils.showToast(activity, "提现金额不能大于余额");
                            return;
                        }
                    } catch (Exception e) {
                        CommonUtils.showToast(activity, "金额格式错误");
                        return;
                    }
                }
                //是否微信绑定
                if (walletEntity.is_weixin == 0) {
                    // Both prompts open AccountBindActivity with the int 1. A later PayPwdEvent
                    // updates the matching flag, and onEvent then retries the submit.
                    new AlertDialogBuilder(activity)
                            .setMessage("请先绑定微信")
                            .setConfirmText("去绑定")
                            .setMessageGravity(Gravity.FILL)
                            .setOnConfirmListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    NavigationHelper.startActivityWithInt(activity,
                                            AccountBindActivity.class,
                                            1);
                                }
                            }).create()
                            .show();
                } else {
                    //是否设置支付密码
                    if (walletEntity.is_pay_pwd == 0) {
                        new AlertDialogBuilder(activity)
                                .setMessage("请先去设置支付密码")
                                .setConfirmText("去设置")
                                .setMessageGravity(Gravity.FILL)
                                .setOnConfirmListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        NavigationHelper.startActivityWithInt(activity,
                                                AccountBindActivity.class,
                                                1);
                                    }
                                }).create()
                                .show();
                    } else {
                        //输入支付密码
                        showPayPwdDialog();
                    }
                }
                break;
        }
    }

    /**
     * 展示支付密码弹框
     */
    private void showPayPwdDialog() {
        // The dialog and its listener are built once, and later submits reuse the same instance.
        if (payPwdDialog == null) {
            payPwdDialog = new PayPwdDialog(activity);
            payPwdDialog.setOnPayPwdListener(new PayPwdDialog.OnPayPwdListener() {
                @Override
                public void onPwdEntered(String pwd, String money) {
                    //提交提现申请
                    Map<String, Object> param = new HashMap<>();
                    // Sends the amount and password as the dialog hands them back, under the keys
                    // "money" and "pay_pwd".
                    param.put("money", money);
                    param.put("pay_pwd", pwd);
                    mPresenter.requestWithdraw(param);
                }
            });
        }
        // reset runs on every show, and then the current text is passed in, so a reused dialog
        // shows the amount from this submit.
        payPwdDialog.reset();
        payPwdDialog.setMoney(edtMoney.getText().toString());
        payPwdDialog.show();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Empty text, for example after deleting everything, skips the balance check.
        if (TextUtils.isEmpty(s.toString())) {
            return;
        }
        try {
            //判断输入框都值是否大于余额
            if (Float.parseFloat(s.toString()) > Float.parseFloat(walletEntity.balance)) {
                edtMoney.setText(walletEntity.balance);
                edtMoney.setSelection(walletEntity.balance.length());
            }
        } catch (Exception e) {
            // A lone "." or similar text fails to parse and shows the toast on that keystroke,
            // leaving the text unchanged.
            CommonUtils.showToast(activity, "金额格式错误");
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void onWalletRefresh() {
        // Dismisses the dialog before finish, so its window is not left attached to a finishing
        // activity.
        if (payPwdDialog != null && payPwdDialog.isShowing()) {
            payPwdDialog.dismiss();
        }
        finish();
    }

    @Override
    public void showWalletEmpty() {

    }

    @Override
    public void showWallet(WalletEntity wallet) {

    }
}
