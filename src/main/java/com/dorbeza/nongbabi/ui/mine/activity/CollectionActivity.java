/*
 * Hosts a seven-page ViewPager from CollectionFragmentAdapter under a scrollable MagicIndicator
 * tab strip, plus a toolbar-right button that toggles edit mode in whichever page is current.
 * initUI sets the pager adapter before initIndicator, because the indicator is bound to the pager
 * and its title taps move it. The button label is kept in step with the current page's edit state
 * in two places: when the button is tapped and when another page is selected. Both places read
 * isEditMode from the adapter's current fragment. No presenter is injected, so initInject is
 * empty.
 */
package com.dorbeza.nongbabi.ui.mine.activity;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.app.ActivityCompat;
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
import com.dorbeza.nongbabi.ui.mine.adapter.CollectionFragmentAdapter;
import com.dorbeza.nongbabi.utils.AppLog;
import com.dorbeza.nongbabi.utils.CommonUtils;
import com.dorbeza.nongbabi.utils.StatusBarUtils;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class CollectionActivity extends BaseActivity {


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
     * The order of these entries sets the page and tab order; the array goes to the pager adapter
     * and also sizes the indicator through getCount.
     */
    private String[] titles = {"全部", "动态", "活动", "景点", "美食", "土货", "民宿"};
    private CollectionFragmentAdapter pagerAdapter;
    /**
     * Starts at 0 to match the pager's first page and is updated on every page selection.
     */
    private int currentPage = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_collection;
    }

    @Override
    protected void initInject() {

    }

    @Override
    protected void initToolbar() {
        StatusBarUtils.setLightMode(activity);
        StatusBarUtils.fitToolbar(activity, toolbar);
        toolbarTitle.setText("我的收藏");
        toolbar.setNavigationIcon(R.mipmap.black_back);

        toolbarRight.setText("编辑");
        // The text of this label is switched between two strings later by onViewClicked and
        // onPageSelected.
        toolbarRight.setTextColor(ActivityCompat.getColor(activity, R.color.mainColor));
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initUI() {
        pagerAdapter = new CollectionFragmentAdapter(getSupportFragmentManager(), titles);
        viewpager.setAdapter(pagerAdapter);
        // Keeps up to five pages on each side of the current one alive; from page 0 that keeps
        // pages 1 to 5, but page 6 may be destroyed and recreated.
        viewpager.setOffscreenPageLimit(5);
        initIndicator();
    }

    private void initIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(activity);
        // With a pivot of 0.25 the strip scrolls so the selected title sits about a quarter of the
        // way across, not in the centre.
        commonNavigator.setScrollPivotX(0.25f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int position) {
                ColorTransitionPagerTitleView titleView = new ColorTransitionPagerTitleView(context);
                titleView.setNormalColor(Color.parseColor("#333333"));
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f);
                titleView.setSelectedColor(Color.parseColor("#0088FF"));
                titleView.setText(titles[position]);
                // Adds 14dp on each side of the title and 8dp below it, so with bottom gravity the
                // text sits above the indicator line.
                titleView.setPadding(CommonUtils.dpToPx(14f), 0, CommonUtils.dpToPx(14f), CommonUtils.dpToPx(8f));
                titleView.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewpager.setCurrentItem(position);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_WRAP_CONTENT makes the line as wide as the selected title's content.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(Color.parseColor("#0088FF"));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Passes the pager's scroll and selection events to the indicator, so the line and the
        // title colours follow swipes as well as taps.
        net.lucode.hackware.magicindicator.ViewPagerHelper.bind(magicIndicator, viewpager);

        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                AppLog.logVerbose("当前选中的是：" + position);
                currentPage = position;
                // The label shows the selected page's own edit state.
                toolbarRight.setText(pagerAdapter.getCurrentFragment() != null
                        && pagerAdapter.getCurrentFragment().isEditMode() ? "取消" : "编辑");
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @OnClick(R.id.toolbar_right)
    public void onViewClicked() {
        // Does nothing until the pager adapter has a current fragment.
        if(pagerAdapter != null && pagerAdapter.getCurrentFragment() != null) {
            // Toggling comes before the state is read, so the label shows the state after the
            // toggle.
            pagerAdapter.getCurrentFragment().toggleEditMode();
            // The label follows the current page's own edit state.
            if (pagerAdapter.getCurrentFragment().isEditMode()) {
                toolbarRight.setText("取消");
            } else {
                toolbarRight.setText("编辑");
            }
        }
    }
}
