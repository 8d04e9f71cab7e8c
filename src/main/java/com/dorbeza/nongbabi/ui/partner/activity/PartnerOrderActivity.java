/*
 * Shows a partner's orders for one category as status tabs over a pager. The intent extra p1 picks
 * the category. initData reads it and chooses the status tab labels, initToolbar uses it as an
 * index into categories for the title, and initUI sizes the pager and the tab strip from those
 * labels. These steps share type and statusTitles, so initData has to run before initUI, and
 * before initToolbar for the title to match. The right toolbar action opens OrderActivity.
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
import com.dorbeza.nongbabi.ui.mine.activity.OrderActivity;
import com.dorbeza.nongbabi.ui.partner.adapter.PartnerOrderFragmentAdapter;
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

public class PartnerOrderActivity extends BaseActivity {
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

    //我的土货、我的美食、我的民宿
    private String[] categories = new String[]{"我的土货", "我的美食", "我的民宿"};
    /**
     * Category index read from the intent. It indexes categories, so only 0, 1 and 2 are in range,
     * and it is also handed to the fragment adapter.
     */
    private int type;
    /**
     * Null until initData runs. It holds four labels for type 0 and five for any other type.
     */
    private String[] statusTitles;

    @Override
    protected void initInject() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_partner_order;
    }

    @Override
    protected void initToolbar() {
        StatusBarUtils.setupStatusBar(activity);
        StatusBarUtils.setupToolbar(activity, toolbar);
        toolbarRight.setText("我购买的");
        toolbarRight.setTextColor(Color.parseColor("#FF4F00"));
        // Uses type as an array index. A missing extra leaves type at 0, which gives the first
        // category as the title.
        toolbarTitle.setText(categories[type]);
        toolbar.setNavigationIcon(R.mipmap.black_back);
        toolbarRight.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initUI() {
        // The adapter gets only the page count and the type, not the labels, so its pages must
        // line up with statusTitles by position.
        PartnerOrderFragmentAdapter adapter = new PartnerOrderFragmentAdapter(getSupportFragmentManager(),
                statusTitles.length, type);
        viewpager.setAdapter(adapter);
        // Keeps every page but the current one alive: 4 labels give a limit of 3, and 5 labels
        // give a limit of 4.
        viewpager.setOffscreenPageLimit(statusTitles.length - 1);
        setupMagicIndicator();
    }

    /**
     * Builds the status tab strip. Titles fade from gray to blue, a tap jumps to the tapped index,
     * and a rounded wrap-content line marks the selection. Adjust mode spreads the titles evenly,
     * and ViewPagerHelper.bind feeds pager scroll events into the strip.
     */
    private void setupMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(activity);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return statusTitles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(Color.parseColor("#333333"));
                colorTransitionPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13F);
                colorTransitionPagerTitleView.setSelectedColor(Color.parseColor("#0088FF"));
                colorTransitionPagerTitleView.setText(statusTitles[index]);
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
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(Color.parseColor("#0088FF"));
                indicator.setPadding(0, 0, 0, 20);
                indicator.setRoundRadius(100);
                return indicator;
            }
        });
        commonNavigator.setAdjustMode(true);
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewpager);
    }

    @Override
    protected void initData() {
        // Reads p1 with 0 as the default, so a missing extra is treated as the first category.
        type = getIntent().getIntExtra("p1", 0);
        // Type 0 gets an awaiting-shipment tab. Every other type gets awaiting-use and used tabs
        // instead, which makes one tab more.
        if (type == 0) {
            statusTitles = new String[]{"全部", "待支付", "待发货", "退款/售后"};
        } else {
            statusTitles = new String[]{"全部", "待支付", "待消费", "已消费", "退款/售后"};
        }
    }

    /**
     * Bound to the toolbar's right action. It opens OrderActivity.
     */
    @OnClick(R.id.toolbar_right)
    public void onViewClicked() {
        NavigationHelper.startActivity(activity, OrderActivity.class);
    }
}
