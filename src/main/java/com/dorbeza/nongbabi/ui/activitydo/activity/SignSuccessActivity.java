/*
 * Success screen reached after a sign-up: when its data is set up it closes the screens gathered
 * by ActivityCollector and broadcasts an ActivitySignSuccessEvent, then shows a toolbar with a
 * back icon and a fixed title under a transparent status bar.
 */
package com.dorbeza.nongbabi.ui.activitydo.activity;

import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.dorbeza.nongbabi.R;
import com.dorbeza.nongbabi.base.activity.BaseActivity;
import com.dorbeza.nongbabi.event.ActivitySignSuccessEvent;
import com.dorbeza.nongbabi.utils.ActivityCollector;
import com.dorbeza.nongbabi.utils.StatusBarUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * Shown once a sign-up is paid: the sign-up screens close and the activity detail reloads.
 */
public class SignSuccessActivity extends BaseActivity {

    private Toolbar toolbar;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sign_success;
    }

    @Override
    protected void initInject() {

    }

    @Override
    protected void initData() {
        ActivityCollector.finishAll();
        // Posted after finishAll returns; any subscriber registered on the default EventBus
        // receives it, with true as its flag.
        EventBus.getDefault().post(new ActivitySignSuccessEvent(true));
    }

    @Override
    protected void initToolbar() {
        toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.mipmap.black_back);
        ((TextView) findViewById(R.id.toolbar_title)).setText(R.string.sign_up_success);
    }

    @Override
    protected void initUI() {
        StatusBarUtils.setTransparentStatusBar(activity);
        // Pads the toolbar field that initToolbar sets, so initToolbar must run before this.
        StatusBarUtils.setToolbarPadding(activity, toolbar);
    }
}
