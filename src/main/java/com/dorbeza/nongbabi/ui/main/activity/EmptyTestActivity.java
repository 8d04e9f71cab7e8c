/*
 * Plain screen with a light status bar, a back icon in the toolbar and a title taken from the "p1"
 * intent extra. It sets up no listeners and injects nothing.
 */
package com.dorbeza.nongbabi.ui.main.activity;

import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.BindView;

import com.dorbeza.nongbabi.R;
import com.dorbeza.nongbabi.base.activity.BaseActivity;
import com.dorbeza.nongbabi.utils.StatusBarUtils;

public class EmptyTestActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right)
    TextView toolbarRight;

    private String title;

    @Override
    protected void initToolbar() {
        StatusBarUtils.setLightMode(activity);
        StatusBarUtils.setToolbarPadding(activity, toolbar);
        toolbar.setNavigationIcon(R.mipmap.black_back);

        // title is filled in initData, so that must already have run. If the extra is missing the
        // title is null.
        toolbarTitle.setText(title);
    }

    @Override
    protected void initData() {
        // Key "p1" must match what the launching code puts in the intent.
        title = getIntent().getStringExtra("p1");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_empty_test;
    }

    @Override
    protected void initInject() {

    }

    @Override
    protected void initUI() {

    }
}
