/*
 * Shows the trip screen: a search field at the top and a swipeable pager of six tabs with a title
 * strip above it. afterInit first pushes the search field below the status bar, then builds the
 * pager adapter and a MagicIndicator navigator from the same tabTitles array, and finally opens
 * the second tab. ViewPagerHelper forwards pager scrolling to the strip, and each title's click
 * listener moves the pager, so the two stay in step whichever one the user touches. Tapping the
 * search field opens SearchActivity.
 */
package com.dorbeza.nongbabi.ui.trip.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorbeza.nongbabi.R;
import com.dorbeza.nongbabi.base.fragment.BaseFragment;
import com.dorbeza.nongbabi.ui.search.activity.SearchActivity;
import com.dorbeza.nongbabi.ui.trip.adapter.TripFragmentAdapter;
import com.dorbeza.nongbabi.utils.CommonUtils;
import com.dorbeza.nongbabi.utils.NavigationHelper;
import com.dorbeza.nongbabi.weight.PagerTitleView;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class TripFragment extends BaseFragment {


    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.lin)
    RelativeLayout lin;
    private TripFragmentAdapter pagerAdapter;
    /**
     * The pager adapter and the title strip both read this array for their page count and labels,
     * so adding or removing an entry changes both; its six entries also matter for the offscreen
     * limit set in setupTabs.
     */
    private String[] tabTitles = new String[]{"关注", "推荐", "视频", "景点", "活动", "附近"};

    /**
     * Both strings go into the argument bundle so they survive fragment recreation; onCreate reads
     * them back under the same keys.
     */
    public static TripFragment newInstance(String param1, String param2) {
        TripFragment fragment = new TripFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent when the fragment is built without newInstance, and param1 and
        // param2 then keep their previous values.
        if (getArguments() != null) {
            param1 = getArguments().getString("param1");
            param2 = getArguments().getString("param2");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_trip;
    }


    @Override
    protected void initPresenter() {
    }

    @Override
    protected void afterInit() {
        placeSearchBarBelowStatusBar();
        setupTabs();
        // This runs after setupTabs because the pager needs its adapter before a page can be
        // selected; index 1 opens the second tab instead of the first.
        viewpager.setCurrentItem(1);

    }

    private void placeSearchBarBelowStatusBar() {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tvSearch.getLayoutParams();
        // The top margin equals the status bar height, so the field sits just below it; the cast
        // relies on the field's parent being a RelativeLayout.
        layoutParams.setMargins(0, CommonUtils.getStatusBarHeight(activity), 0, 0);
        tvSearch.setLayoutParams(layoutParams);
        // Alpha is animated up to 1, so the field fades in from whatever alpha the layout gives
        // it.
        tvSearch.animate().alpha(1);
    }

    private void setupTabs() {
        pagerAdapter = new TripFragmentAdapter(getChildFragmentManager(), tabTitles);
        viewpager.setAdapter(pagerAdapter);
        // With six pages, a limit of 5 on each side of the current page keeps every tab's fragment
        // alive, so switching tabs does not rebuild them.
        viewpager.setOffscreenPageLimit(5);

        CommonNavigator commonNavigator = new CommonNavigator(activity);
        // The navigator asks this adapter for one title view per tab and for a single indicator
        // drawn under the selected title.
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabTitles.length;
            }


            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                PagerTitleView simplePagerTitleView = new PagerTitleView(context, 18, 16);
                simplePagerTitleView.setText(tabTitles[index]);
                simplePagerTitleView.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
                simplePagerTitleView.setTextColor(Color.WHITE);
                simplePagerTitleView.setPadding(CommonUtils.dpToPx(13.0F), 0, CommonUtils.dpToPx(13.0F), CommonUtils.dpToPx(4.0F));
                // Each title captures its own index, so tapping the third title selects page 2.
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        viewpager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(1);
                indicator.setColors(Color.parseColor("#ffffff"));
                // A radius this large fully rounds the ends of the indicator line.
                indicator.setRoundRadius(100);
                return indicator;
            }
        });

        magicIndicator.setNavigator(commonNavigator);
        // Binding happens after the navigator is set, so the indicator receives scroll and
        // selection events from the pager.
        ViewPagerHelper.bind(magicIndicator, viewpager);

    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initData() {

    }


    @OnClick(R.id.tv_search)
    public void onViewClicked() {
        NavigationHelper.startActivity(activity, SearchActivity.class);
    }
}
