/*
 * Shows a partner's activities as five swipeable tabs, with a tab strip above the pager that
 * follows swipes and turns taps into page changes. initToolbar sets up the status bar and the
 * title, and shows a right-hand toolbar action. initUI builds the pager adapter from titles and
 * then the indicator, which reads the same titles array, so the tab count and the page count both
 * come from that one array. Tapping the right action opens MyActivityActivity.
 */
package com.dorbeza.nongbabi.ui.partner.activity;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorbeza.nongbabi.R;
import com.dorbeza.nongbabi.base.activity.BaseActivity;
import com.dorbeza.nongbabi.ui.mine.activity.MyActivityActivity;
import com.dorbeza.nongbabi.ui.partner.adapter.PartnerMyActivityFragmentAdapter;
import com.dorbeza.nongbabi.utils.CommonUtils;
import com.dorbeza.nongbabi.utils.NavigationHelper;
import com.dorbeza.nongbabi.utils.StatusBarUtils;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class PartnerMyActivityActivity extends BaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right)
    TextView toolbarRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    /**
     * Tab labels in page order. The pager adapter and the navigator adapter both index into this
     * array, so adding or removing an entry changes the pages and the tab strip together.
     */
    private String[] titles = new String[]{"全部", "正在报名", "正在进行", "退款售后", "历史活动"};
    private PartnerMyActivityFragmentAdapter pagerAdapter;

    /**
     * Nothing to inject, so the method is left empty.
     */
    @Override
    protected void initInject() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_partner_my_activity;
    }

    @Override
    protected void initToolbar() {
        StatusBarUtils.setupStatusBar(activity);
        StatusBarUtils.setupToolbar(activity, toolbar);
        toolbarRight.setText("我参加的");
        toolbarRight.setTextColor(Color.BLACK);
        toolbarTitle.setText("我的活动");
        toolbar.setNavigationIcon(R.mipmap.black_back);
        toolbarRight.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initUI() {
        // The adapter gets the titles array and the support fragment manager, which it uses for
        // the fragments behind each of the five pages.
        pagerAdapter=new PartnerMyActivityFragmentAdapter(getSupportFragmentManager(),titles);
        viewpager.setAdapter(pagerAdapter);
        // With five pages, a limit of 4 keeps every page other than the current one alive, so
        // switching tabs never recreates a page.
        viewpager.setOffscreenPageLimit(4);
        initIndicator();
    }

    /**
     * Builds a CommonNavigator whose titles and underline come from an anonymous adapter. It
     * installs the navigator in magicIndicator and then binds the indicator to viewpager so that
     * the two stay in step.
     */
    private void initIndicator() {

        CommonNavigator commonNavigator = new CommonNavigator(activity);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Builds one title view per index, which fades from gray to blue as the page
                // scroll nears its index. The click listener captures index, so tapping a title
                // moves the pager to that same position.
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(Color.parseColor("#333333"));
                colorTransitionPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13F);
                colorTransitionPagerTitleView.setSelectedColor(Color.parseColor("#0088FF"));
                colorTransitionPagerTitleView.setText(titles[index]);
                colorTransitionPagerTitleView.setPadding(0, 0, 0, CommonUtils.dpToPx(8.0F));
                colorTransitionPagerTitleView.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM); //水平方向居中，垂直方向置底
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewpager.setCurrentItem(index);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Draws a rounded line under the selected title. In wrap-content mode its width
                // follows the title text rather than the whole tab cell.
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(Color.parseColor("#0088FF"));
                indicator.setPadding(0, 0, 0, 20);
                indicator.setRoundRadius(100);
                return indicator;
            }
        });
        // Adjust mode spreads the five titles evenly across the indicator's width instead of
        // laying them out in a scrolling row.
        commonNavigator.setAdjustMode(true);
        magicIndicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection events to the indicator, which drives both the
        // color fade and the moving line.
        ViewPagerHelper.bind(magicIndicator, viewpager);
    }

    /**
     * Bound to the toolbar's right action. It opens MyActivityActivity.
     */
    @OnClick(R.id.toolbar_right)
    public void onViewClicked() {
        NavigationHelper.startActivity(activity, MyActivityActivity.class);
    }
}
