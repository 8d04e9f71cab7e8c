/*
 * A tab screen. initData looks up the views, and it must run before initToolbar and initUI use
 * them. initToolbar styles the status bar and the toolbar. initUI attaches
 * MyActivityFragmentAdapter to the ViewPager and builds a MagicIndicator tab strip from the titles
 * array. A tab tap moves the pager, and ViewPagerHelper.bind moves the indicator on swipes, so
 * both keep the same index. The title count is expected to match the page count of
 * MyActivityFragmentAdapter.
 */
package com.dorbeza.nongbabi.ui.mine.activity;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.dorbeza.nongbabi.R;
import com.dorbeza.nongbabi.base.activity.BaseActivity;
import com.dorbeza.nongbabi.ui.mine.adapter.MyActivityFragmentAdapter;
import com.dorbeza.nongbabi.utils.StatusBarUtils;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * 我参加的活动: one MyActivityScrollFragment per tab; tab i lists the sign-ups of status i + 1.
 */
public class MyActivityActivity extends BaseActivity {
    private TextView toolbarTitle;
    private Toolbar toolbar;
    private MagicIndicator magicIndicator;
    private ViewPager viewpager;

    /**
     * Five labels. Their count drives both the number of tabs in the strip and the pager's
     * offscreen limit.
     */
    private String[] titles = new String[]{"全部", "待付款", "待参加", "待评价", "退款/售后"};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_activity;
    }

    /**
     * Left empty: nothing in this screen uses an injected presenter.
     */
    @Override
    protected void initInject() {

    }

    @Override
    protected void initData() {
        toolbarTitle = findViewById(R.id.toolbar_title);
        toolbar = findViewById(R.id.toolbar);
        magicIndicator = findViewById(R.id.magic_indicator);
        viewpager = findViewById(R.id.viewpager);
    }

    @Override
    protected void initToolbar() {
        StatusBarUtils.setupStatusBar(activity);
        StatusBarUtils.setupToolbar(activity, toolbar);
        toolbarTitle.setText("我的活动");
        toolbar.setNavigationIcon(R.mipmap.black_back);
    }

    @Override
    protected void initUI() {
        viewpager.setAdapter(new MyActivityFragmentAdapter(getSupportFragmentManager()));
        // A limit of length - 1, here 4, keeps every page alive once it has been created.
        // Switching tabs then never rebuilds a page's fragment view.
        viewpager.setOffscreenPageLimit(titles.length - 1);
        CommonNavigator navigator = new CommonNavigator(activity);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView titleView = new ColorTransitionPagerTitleView(context);
                titleView.setNormalColor(Color.parseColor("#333333"));
                titleView.setSelectedColor(Color.parseColor("#0088FF"));
                // The size is given in dp through COMPLEX_UNIT_DIP, so it does not follow the
                // system font scale.
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13F);
                titleView.setText(titles[index]);
                // index is final so the listener can capture it. A tap jumps the pager to that
                // page, and the bound indicator follows.
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewpager.setCurrentItem(index);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_WRAP_CONTENT sizes the underline to the title text rather than to the whole
                // tab cell.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(Color.parseColor("#0088FF"));
                return indicator;
            }
        });
        // Adjust mode spreads the five titles evenly across the full width instead of letting the
        // strip scroll.
        navigator.setAdjustMode(true);
        magicIndicator.setNavigator(navigator);
        // Bound after setNavigator, so the indicator tracks page swipes as well as taps.
        ViewPagerHelper.bind(magicIndicator, viewpager);
    }
}
