/*
 * Shows a ViewPager filled by HistoryFragmentAdapter under a MagicIndicator strip with two titles
 * taken from titles. initUI sets up the status bar, attaches the pager adapter, builds and binds
 * the indicator, and then calls showNormal itself, because this activity has no presenter and
 * loads no data of its own. Title taps move the pager, and ViewPagerHelper.bind makes pager swipes
 * move the indicator.
 */
package com.dorbeza.nongbabi.ui.mine.activity;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.dorbeza.nongbabi.R;
import com.dorbeza.nongbabi.base.activity.BaseActivity;
import com.dorbeza.nongbabi.ui.mine.adapter.HistoryFragmentAdapter;
import com.dorbeza.nongbabi.utils.CommonUtils;
import com.dorbeza.nongbabi.utils.StatusBarUtils;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class HistoryActivity extends BaseActivity {


    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right)
    TextView toolbarRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    /**
     * Indexed by tab position in getTitleView; the count in getCount is fixed at 2, so these two
     * entries and that number must change together.
     */
    private String[] titles = {"我的浏览", "我的点赞"};
    private HistoryFragmentAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_history;
    }

    @Override
    protected void initInject() {

    }

    @Override
    protected void initToolbar() {
        toolbarTitle.setText("我的历史");
        toolbar.setNavigationIcon(R.mipmap.black_back);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initUI() {
        StatusBarUtils.setLightMode(activity);
        StatusBarUtils.fitToolbar(activity, toolbar);

        adapter = new HistoryFragmentAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        viewPager.setOffscreenPageLimit(4);
        initIndicator();

        // Called straight after setup, because no load result arrives here to trigger it.
        showNormal();
    }

    private void initIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(activity);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // This is a fixed number, not titles.length; raising it to 3 while titles keeps
                // two entries would make getTitleView read titles[2] and throw.
                return 2;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int position) {
                ColorTransitionPagerTitleView titleView = new ColorTransitionPagerTitleView(context);
                titleView.setNormalColor(Color.parseColor("#333333"));
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f);
                titleView.setSelectedColor(Color.parseColor("#0088FF"));
                titleView.setText(titles[position]);
                // Only bottom padding is set, 8dp below the text, since adjust mode below spreads
                // the titles across the width.
                titleView.setPadding(0,0,0,CommonUtils.dpToPx(8f));
                titleView.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(position);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(Color.parseColor("#0088FF"));
                // The 20 here is in pixels; unlike the title padding, it is not converted with
                // dpToPx.
                indicator.setPadding(0,0,0,20);
                return indicator;
            }
        });
        // Adjust mode makes the two titles share the strip's width equally instead of scrolling.
        commonNavigator.setAdjustMode(true);
        magicIndicator.setNavigator(commonNavigator);
        // Links the indicator to the pager so that the line and the title colours follow swipes.
        net.lucode.hackware.magicindicator.ViewPagerHelper.bind(magicIndicator, viewPager);
    }
}
