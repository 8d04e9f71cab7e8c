/*
 * Shows tabbed pages for one label under a header image and a top bar that starts fully
 * transparent and turns opaque as the app bar scrolls. The label id from the launching intent goes
 * to the page adapter. An EventBus event supplies the header image and reveals the content. An app
 * bar offset listener drives the top bar's background alpha. The activity registers with EventBus
 * in initUI and unregisters in onDestroy, so it receives events only between those two calls.
 */
package com.dorbeza.nongbabi.ui.activitydo.activity;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dorbeza.nongbabi.R;
import com.dorbeza.nongbabi.base.activity.BaseActivity;
import com.dorbeza.nongbabi.event.ActivityLableEvent;
import com.dorbeza.nongbabi.ui.activitydo.adapter.ActivityLabelFragmentAdapter;
import com.dorbeza.nongbabi.utils.AppLog;
import com.dorbeza.nongbabi.utils.CommonUtils;
import com.dorbeza.nongbabi.utils.GlideUtils;
import com.dorbeza.nongbabi.utils.StatusBarUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ActivityLabelActivity extends BaseActivity {

    @BindView(R.id.img_top)
    ImageView imgTop;
    @BindView(R.id.normal)
    AppBarLayout appbar;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.parent_top)
    FrameLayout parentTop;
    @BindView(R.id.parent_scroll)
    LinearLayout parentScroll;
    /**
     * Status bar height plus 45 dp, used as the header image's minimum height so the image is at
     * least as tall as the status bar and toolbar together.
     */
    private int toolbarHeight;
    /**
     * Read from the intent extra "p1" in initData and passed to the page adapter; it is null if
     * the extra is absent.
     */
    private String labelId;

    @Override
    protected void initInject() {

    }

    @Override
    protected void initToolbar() {
        mToolbar.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        mToolbar.setNavigationIcon(R.mipmap.black_back);
        toolbarTitle.setText(R.string.rural_activity);
    }

    @Override
    protected void initUI() {

        // This registration pairs with the unregister call in onDestroy; onEvent is delivered only
        // while the activity is registered.
        EventBus.getDefault().register(this);
        StatusBarUtils.setTransparentStatusBar(activity);
        StatusBarUtils.setViewPadding(activity, parentTop);
        toolbarHeight = CommonUtils.getStatusBarHeight(activity)
                + CommonUtils.dpToPx(45.0F);
        imgTop.setMinimumHeight(toolbarHeight);
        // Posted so it runs after layout. mutate gives this view its own drawable state, so
        // setting alpha 0 does not change other views that share the background drawable. The bar
        // then becomes visible already transparent.
        parentTop.post(new Runnable() {
            @Override
            public void run() {
                parentTop.getBackground().mutate().setAlpha(0);
                parentTop.setVisibility(View.VISIBLE);
            }
        });

        setupViewPager();
        setupAppBarListener();
    }

    /**
     * Runs on the main thread because it touches views: it loads the event's image into the
     * header, makes the content fully opaque and calls showNormal.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ActivityLableEvent event) {
        GlideUtils.loadImage(activity, event.img, imgTop);
        parentScroll.setAlpha(1.0f);
        showNormal();
    }

    private void setupAppBarListener() {
        appbar.addOnOffsetChangedListener(new AppBarLayout.BaseOnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                AppLog.logVerbose("i=" + i);
                // Fade the top bar in over the first 150px of scrolling
                if (Math.abs(i) < 150) {
                    // The offset is zero or negative while collapsing, hence Math.abs. The float
                    // cast keeps the division fractional: for example, i = -75 gives 75 / 150 *
                    // 255 = 127.5, which is cast to 127.
                    float alpha = (float) Math.abs(i) / 150 * 255;
                    parentTop.getBackground().mutate().setAlpha((int) alpha);
                } else {
                    // From 150px of scrolling onward the bar stays fully opaque.
                    parentTop.getBackground().mutate().setAlpha(255);
                }
            }
        });
    }

    private void setupViewPager() {
        ActivityLabelFragmentAdapter fragmentAdapter
                = new ActivityLabelFragmentAdapter(getSupportFragmentManager(), labelId);
        viewpager.setAdapter(fragmentAdapter);
        tablayout.setupWithViewPager(viewpager);
        // Keeps up to three pages on either side of the current one alive, so switching tabs does
        // not recreate them.
        viewpager.setOffscreenPageLimit(3);
    }

    @Override
    protected void initData() {
        // setupViewPager hands labelId to the adapter, so the adapter sees this value only if
        // initData has run before initUI.
        labelId = getIntent().getStringExtra("p1");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this call EventBus would keep a reference to the destroyed activity and could
        // still deliver events to it.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_label;
    }
}
