/*
 * Shows whether the account has a bound mobile and WeChat, and links to the mobile-change and
 * password screens. initUI asks the presenter for bind info, and showBindResult stores the mobile
 * and sets the WeChat row's label. onViewClicked later reads that label to choose between bind and
 * unbind. Binding fetches WeChat platform info through UMShareAPI with this activity as listener,
 * and onComplete passes the openid to the presenter, whose answer comes back in showBindState. An
 * empty mobile blocks the modify-mobile row and both password rows.
 */
package com.dorbeza.nongbabi.ui.setting.activity;

import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorbeza.nongbabi.R;
import com.dorbeza.nongbabi.contract2.BindContract;
import com.dorbeza.nongbabi.presenter.setting.BindPresenter;
import com.dorbeza.nongbabi.base.activity.BaseActivity;
import com.dorbeza.nongbabi.data.entity.BindEntity;
import com.dorbeza.nongbabi.event.PayPwdEvent;
import com.dorbeza.nongbabi.utils.AppLog;
import com.dorbeza.nongbabi.utils.CommonUtils;
import com.dorbeza.nongbabi.utils.NavigationHelper;
import com.dorbeza.nongbabi.utils.StatusBarUtils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.greenrobot.eventbus.EventBus;

import java.util.Map;

/**
 * 账号绑定与设置
 */
public class AccountBindActivity extends BaseActivity<BindPresenter> implements BindContract.View, UMAuthListener {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right)
    TextView toolbarRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.tv_modify_mobile)
    TextView tvModifyMobile;
    @BindView(R.id.tv_bind_wechat)
    TextView tvBindWechat;
    @BindView(R.id.tv_change_pwd)
    TextView tvChangePwd;

    /**
     * Mobile number from the last bind-info result. It stays null until showBindResult runs, so
     * until then the rows that need it either do nothing or show a toast.
     */
    private String mobile;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_bind;
    }

    @Override
    protected void initInject() {
        mActivityComponent.inject(this);
    }

    @Override
    protected void initToolbar() {
        StatusBarUtils.initStatusBar(activity);
        StatusBarUtils.fitToolbar(activity, toolbar);
        toolbar.setNavigationIcon(R.mipmap.black_back);
        toolbarTitle.setText("账户绑定与设置");
    }

    @Override
    protected void initUI() {
        // The answer arrives in showBindResult, which fills the mobile and WeChat rows.
        mPresenter.loadBindInfo();//检查绑定状态
    }

    @Override
    protected void initData() {

    }


    @OnClick({R.id.tv_modify_mobile, R.id.tv_bind_wechat, R.id.tv_change_pwd,R.id.tv_change_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_modify_mobile:
                if (!TextUtils.isEmpty(mobile)) {
                    NavigationHelper.startWithParam(activity, ChangeMobileActivity.class, mobile);
                }
                break;
            case R.id.tv_bind_wechat:
                // The row's label is the bind state: it reads as the bind string only when
                // showBindResult or showBindState found no WeChat binding, so both of those must
                // keep the label in sync.
                if (tvBindWechat.getText().toString().equals(getString(R.string.bind))) {
                    //绑定微信，获取用户信息
                    showProgressDialog();
                    // The platform info returns through onComplete, onError or onCancel below, and
                    // each of them closes the progress dialog opened above.
                    UMShareAPI.get(activity).getPlatformInfo(activity, SHARE_MEDIA.WEIXIN, this);
                } else {
                    //解绑
                    mPresenter.bindWeChat(false, "");
                }
                break;
            case R.id.tv_change_pay://设置支付密码
                if (!TextUtils.isEmpty(mobile)) {
                    // Type 1 here and type 2 on the password row are the only difference between
                    // these two launches; both pass the bound mobile.
                    NavigationHelper.startWithTypeAndParam(activity, ChangePwdActivity.class, 1, mobile);
                }else {
                    CommonUtils.showToast(activity,"请先绑定手机号");
                }
                break;
            case R.id.tv_change_pwd://修改密码
                if (!TextUtils.isEmpty(mobile)) {
                    NavigationHelper.startWithTypeAndParam(activity, ChangePwdActivity.class, 2, mobile);
                }else {
                    CommonUtils.showToast(activity,"请先绑定手机号");
                }
                break;
        }
    }

    @Override
    public void showBindResult(BindEntity entity) {
        showNormal();
        // Overwritten on each result, even with an empty value, which makes the mobile-dependent
        // rows inactive again.
        this.mobile = entity.mobile;
        tvMobile.setText(TextUtils.isEmpty(entity.mobile) ? "未绑定" : "已绑定" + entity.mobile);
        if (!TextUtils.isEmpty(entity.wx_openid)) {
            tvBindWechat.setSelected(true);
            tvBindWechat.setText(R.string.un_bind_wechat);
        } else {
            tvBindWechat.setSelected(false);
            tvBindWechat.setText(R.string.bind);
        }
    }

    @Override
    public void showBindState(boolean isBind) {
        if (isBind) {
            tvBindWechat.setSelected(true);
            tvBindWechat.setText(R.string.un_bind_wechat);
            // Only a successful bind is announced on the default EventBus; an unbind just resets
            // the label.
            EventBus.getDefault().post(new PayPwdEvent(PayPwdEvent.WECHAT));
        } else {
            tvBindWechat.setSelected(false);
            tvBindWechat.setText(R.string.bind);
        }
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {

    }

    @Override
    public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
        cancelProgress();
        // The openid from WeChat's platform info is sent with true to bind, while unbinding sends
        // false and an empty id.
        mPresenter.bindWeChat(true, map.get("openid"));
    }

    @Override
    public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
        cancelProgress();
        CommonUtils.showToast(activity, throwable.getMessage());
        AppLog.logError("微信登录失败：" + throwable.getMessage());
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media, int i) {
        cancelProgress();
    }
}
