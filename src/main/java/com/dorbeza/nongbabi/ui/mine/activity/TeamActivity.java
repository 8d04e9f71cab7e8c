/*
 * Shows the user's members split into two pages, labelled "有效" and "无效", in a ViewPager fed by
 * TeamFragmentAdapter, with a MagicIndicator tab strip above it. initUI builds the strip: a
 * CommonNavigator whose adapter makes one title view per page plus a line indicator, after which
 * ViewPagerHelper links pager scrolling to the strip. The pages report their totals back through
 * TeamScrollFragment.CountListener, and onCountsChanged rewrites both tab titles with those
 * numbers.
 */
package com.dorbeza.nongbabi.ui.mine.activity;

import android.content.Context;
import android.graphics.Color;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.dorbeza.nongbabi.R;
import com.dorbeza.nongbabi.base.activity.BaseActivity;
import com.dorbeza.nongbabi.ui.mine.adapter.TeamFragmentAdapter;
import com.dorbeza.nongbabi.ui.mine.fragment.TeamScrollFragment;
import com.dorbeza.nongbabi.utils.StatusBarUtils;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * Description：我的社员
 */

public class TeamActivity extends BaseActivity implements TeamScrollFragment.CountListener {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right)
    TextView toolbarRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    /**
     * Initial tab labels, indexed by page position. Their length has to match getCount and the
     * adapter's page count.
     */
    private String[] titles = {"有效", "无效"};
    /**
     * Kept as a field so onCountsChanged can reach the title views after setup. It is null until
     * initIndicator runs.
     */
    private CommonNavigator navigator;

    /**
     * Nothing is injected here, so this activity works without a presenter.
     */
    @Override
    protected void initInject() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_team;
    }

    @Override
    protected void initToolbar() {
        StatusBarUtils.initStatusBar(activity);
        StatusBarUtils.fitToolbar(activity, toolbar);
        toolbar.setNavigationIcon(R.mipmap.black_back);
        toolbarTitle.setText("我的社员");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initUI() {
        initIndicator();
    }


    private void initIndicator() {
        TeamFragmentAdapter adapter = new TeamFragmentAdapter(getSupportFragmentManager());
        viewpager.setAdapter(adapter);
        // With two pages, a limit of 1 keeps both fragments alive at once, so neither is rebuilt
        // when the user switches tabs.
        viewpager.setOffscreenPageLimit(1);
        navigator = new CommonNavigator(activity);
        // Adjust mode spreads the titles across the full width of the strip by weight, instead of
        // letting them scroll.
        navigator.setAdjustMode(true);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Fixed at 2. getTitleView indexes titles[position], which would throw for any
                // position past the array.
                return 2;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int position) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(Color.parseColor("#000000"));
                colorTransitionPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                colorTransitionPagerTitleView.setSelectedColor(Color.parseColor("#0088FF"));
                colorTransitionPagerTitleView.setText(titles[position]);
                // position is final so the listener can capture it. Tapping a title switches the
                // pager, and the bound helper then moves the indicator to match.
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewpager.setCurrentItem(position);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setMode(1);
                linePagerIndicator.setColors(Color.parseColor("#0088FF"));
                return linePagerIndicator;
            }

            @Override
            public float getTitleWeight(Context context, int index) {
                // Every index, including the default, returns 1, so the two titles get equal
                // halves of the width.
                switch (index) {
                    case 0:
                        return 1f;
                    case 1:
                        return 1f;
                    default:
                        return 1f;
                }
            }
        });
        magicIndicator.setNavigator(navigator);
        net.lucode.hackware.magicindicator.ViewPagerHelper.bind(magicIndicator, viewpager);
    }


    @Override
    public void onCountsChanged(int goodCount, int badCount) {
        // Counts that arrive before initIndicator has created the navigator are dropped.
        if (navigator != null) {
            // The cast holds because getTitleView only ever creates ColorTransitionPagerTitleView
            // instances. Example: goodCount 3 and badCount 0 give "有效(3)" and "无效(0)".
            ColorTransitionPagerTitleView titleView = (ColorTransitionPagerTitleView) navigator.getPagerTitleView(0);
            ColorTransitionPagerTitleView titleView1 = (ColorTransitionPagerTitleView) navigator.getPagerTitleView(1);
            titleView.setText("有效(" + goodCount + ")");
            titleView1.setText("无效(" + badCount + ")");
        }
    }
}
