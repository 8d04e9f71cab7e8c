/*
 * Shows one toggle that edits either a notification preference or a privacy preference, chosen by
 * the int extra "p1": 0 picks the notification one and any other value picks the privacy one.
 * initData reads the extra, and initToolbar and initUI use it to set the titles and the switch's
 * starting state from DataManager. The switch listener then writes each change straight back
 * through the matching DataManager setter.
 */
package com.dorbeza.nongbabi.ui.setting.activity;

import android.support.v7.widget.Toolbar;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;

import com.dorbeza.nongbabi.R;
import com.dorbeza.nongbabi.app.NongBaBiApp;
import com.dorbeza.nongbabi.base.activity.BaseActivity;
import com.dorbeza.nongbabi.data.DataManager;
import com.dorbeza.nongbabi.utils.StatusBarUtils;

/**
 * 通知设置 / 隐私设置界面
 */

public class NotificationActivity extends BaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right)
    TextView toolbarRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.set_switch)
    Switch setSwitch;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Set only in initData, but read by the toolbar and UI setup, so those depend on initData
     * having run first; otherwise it stays at its default of 0.
     */
    private int settingType;
    private DataManager dataManager;

    @Override
    protected void initInject() {

    }


    @Override
    protected void initToolbar() {
        StatusBarUtils.setStatusBarTransparent(activity);
        StatusBarUtils.setToolbarPadding(activity, toolbar);
        toolbarTitle.setText(settingType == 0 ? "通知设置" : "隐私设置");
        toolbar.setNavigationIcon(R.mipmap.black_back);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_notification;
    }

    @Override
    protected void initUI() {
        dataManager = NongBaBiApp.getInstance().getAppComponent().getDataManager();

        if (settingType == 0) {
            tvTitle.setText("私信通知");
            setSwitch.setChecked(dataManager.getNotice1());
        } else {
            tvTitle.setText("允许别人通过手机号找到我");
            setSwitch.setChecked(dataManager.getNotice2());
        }
        // Attached after setChecked, so restoring the stored value does not trigger a write back.
        setSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (settingType == 0) {
                    dataManager.setNotice1(b);
                } else {
                    dataManager.setNotice2(b);
                }

            }
        });
    }

    @Override
    protected void initData() {
        settingType = getIntent().getIntExtra("p1", 0);
    }
}
