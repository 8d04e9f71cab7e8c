/*
 * Displays a user's profile page. `initData` reads the user id from the intent extra `"p1"`, and
 * `initUI` styles the status bar, attaches the toolbar fade and asks the presenter to `loadHome`
 * with that id. The presenter answers through `showPersonalHome`, which fills the header, picks
 * the badge and tab count from the member category, and only then builds the pager and tab
 * indicator. The follow and chat buttons both require login. Following goes through the presenter,
 * which reports the new state back through `setAttentionState`.
 */
package com.dorbeza.nongbabi.ui.personal.activity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorbeza.nongbabi.R;
import com.dorbeza.nongbabi.base.activity.BaseActivity;
import com.dorbeza.nongbabi.home.PersonalHomeContract;
import com.dorbeza.nongbabi.data.entity.PersonalHomeEntity;
import com.dorbeza.nongbabi.presenter.personal.PersonalHomePresenter;
import com.dorbeza.nongbabi.ui.personal.adapter.PersonalFragmentAdapter;
import com.dorbeza.nongbabi.utils.AppLog;
import com.dorbeza.nongbabi.utils.CommonUtils;
import com.dorbeza.nongbabi.utils.GlideUtils;
import com.dorbeza.nongbabi.utils.StatusBarUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class PersonalHomeActivity
        extends BaseActivity<PersonalHomePresenter> implements PersonalHomeContract.View {


    @BindView(R.id.img_icon)
    RoundedImageView imgIcon;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_attention)
    TextView tvAttention;
    @BindView(R.id.normal)
    AppBarLayout appBar;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    @BindView(R.id.parent_scroll)
    LinearLayout parentScroll;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right)
    TextView toolbarRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.parent_toolbar)
    FrameLayout parentToolbar;

    @BindView(R.id.tv_normal)
    TextView tvNormal;
    @BindView(R.id.tv_chat)
    TextView tvChat;

    @BindView(R.id.view)
    View viewSpace;
    @BindView(R.id.parent_in)
    RelativeLayout parentIn;

    @BindView(R.id.img_type)
    ImageView imgType;

    /**
     * Records which status-bar mode and back icon are applied, so the scroll listener switches
     * them only when the 300 px threshold is crossed, not on every offset.
     */
    private boolean isToolbarDark = true;
    /**
     * Replaced in `showPersonalHome` before the pager is built: 1 for category 1, 2 for category
     * 3, and 6 otherwise. Only the first `tabCount` entries of `tabTitles` are shown.
     */
    private int tabCount = 2;
    private String[] tabTitles = new String[]{"动态", "活动", "景点", "美食", "土货", "民宿"};
    /**
     * Indexed by `grade_id - 1`, so grades 1 to 3 map to the three entries.
     */
    private int[] cityIcons = new int[]{R.mipmap.partner_city_1,R.mipmap.partner_city_2,R.mipmap.partner_city_3};
    /**
     * `targetName` stays null until the profile loads, and chat clicks are ignored until then.
     */
    private String userId, targetName;

    @OnClick({R.id.img_icon, R.id.tv_attention, R.id.tv_chat})
    public void onViewClicked(View v) {
        // Clicks on the avatar are accepted but do nothing.
        switch (v.getId()) {
            case R.id.img_icon:
                break;
            case R.id.tv_attention:
                if (checkIsLogin())
                    mPresenter.attentionUser(userId);
                break;
            case R.id.tv_chat:
                // Chat needs both a login and a loaded nickname; it opens a private conversation
                // keyed by `userId`.
                if (checkIsLogin())
                    if (!TextUtils.isEmpty(targetName))
                        RongIM.getInstance().startConversation(activity, Conversation.ConversationType.PRIVATE, userId, targetName);
                break;
        }
    }

    @Override
    protected void initInject() {
        mActivityComponent.inject(this);
    }

    @Override
    protected void initToolbar() {
        toolbar.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        toolbar.setNavigationIcon(R.mipmap.white_back);
        toolbarTitle.setAlpha(0.f);
        toolbarTitle.setMaxEms(12);
    }

    @Override
    protected void initUI() {
        StatusBarUtils.setDarkMode(activity);
        StatusBarUtils.setToolbarPadding(activity, toolbar);
        setupScrollListener();
        // Uses the `userId` that `initData` read from the intent.
        mPresenter.loadHome(userId);

    }

    /**
     * Runs from `showPersonalHome` after `tabCount` is final. The adapter and the indicator both
     * read that same count and the same `tabTitles` array.
     */
    private void setupViewPager() {
        FragmentManager fm;
        fm = getSupportFragmentManager();
        PersonalFragmentAdapter mPagerAdapter =
                new PersonalFragmentAdapter(fm, tabCount, userId, tabTitles);
        viewpager.setAdapter(mPagerAdapter);
        // Keeps every page alive; for example, 6 tabs give a limit of 5, and a single tab needs no
        // offscreen pages.
        if (tabCount != 1)
            viewpager.setOffscreenPageLimit(tabCount - 1);
        CommonNavigator commonNavigator = new CommonNavigator(activity);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabCount;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(Color.GRAY);
                colorTransitionPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                colorTransitionPagerTitleView.setSelectedColor(Color.parseColor("#000000"));
                colorTransitionPagerTitleView.setText(tabTitles[index]);
                colorTransitionPagerTitleView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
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
                indicator.setMode(1);

                indicator.setColors(Color.parseColor("#0088FF"));
                return indicator;
            }

        });
        magicIndicator.setNavigator(commonNavigator);
        // Keeps the indicator in step with swipes on the pager.
        ViewPagerHelper.bind(magicIndicator, viewpager);


    }

    private void setupScrollListener() {

        appBar.addOnOffsetChangedListener(new AppBarLayout.BaseOnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                AppLog.logVerbose("i=" + i);
                // fade the toolbar in over the first 300px of scrolling
                if (Math.abs(i) < 300) {

                    Drawable drawable = parentToolbar.getBackground();
                    // Both alpha values scale linearly with the offset; for example, i = -150
                    // gives a background alpha of 127 and a title alpha of 0.5.
                    float alpha = (Math.abs(i) / 300f) * 255;
                    drawable.mutate().setAlpha((int) alpha);
                    toolbarTitle.setAlpha(Math.abs(i) / (float) 300);
                    if (!isToolbarDark) {
                        StatusBarUtils.setDarkMode(activity);
                        toolbar.setNavigationIcon(R.mipmap.white_back);
                        isToolbarDark = true;
                    }
                } else {
                    // From 300 px of collapse onward, the toolbar background and title are fully
                    // opaque, with the light status-bar mode and black back arrow.
                    parentToolbar.getBackground().mutate().setAlpha(255);
                    toolbarTitle.setAlpha(1);
                    if (isToolbarDark) {
                        StatusBarUtils.setLightMode(activity);
                        toolbar.setNavigationIcon(R.mipmap.black_back);
                        isToolbarDark = false;
                    }

                }
            }
        });
    }

    @Override
    protected void initData() {
        // Read before `initUI` uses it for `loadHome`.
        userId = getIntent().getStringExtra("p1");
    }


    @Override
    public void showPersonalHome(PersonalHomeEntity entity) {
        targetName = entity.member.nick_name;
        // Category 1 hides the badge. Category 3 shows the grade icon, category 2 the rural icon,
        // and any other value the official icon.
        if (entity.member.category==1)
            imgType.setVisibility(View.GONE);
        else {
            if (entity.member.category==3){
                imgType.setVisibility(View.VISIBLE);
                // Only grade_id 1 to 3 maps to an icon; any other value keeps the current image.
                if (entity.member.grade_id>0 && entity.member.grade_id<=cityIcons.length)
                    imgType.setImageResource(cityIcons[entity.member.grade_id-1]);
            }else {
                imgType.setVisibility(View.VISIBLE);
                if (entity.member.category==2)
                    imgType.setImageResource(R.mipmap.partner_rural);
                else
                    imgType.setImageResource(R.mipmap.partner_official);
            }
        }
        // Category 1 has one tab with no indicator or spacer, so the collapsed header only needs
        // the status bar height. The other categories hide `tvNormal` and add 45 dp for the
        // indicator row.
        if (entity.member.category==1){
            tabCount =1;
            magicIndicator.setVisibility(View.GONE);
            viewSpace.setVisibility(View.GONE);
            parentIn.setMinimumHeight(CommonUtils.getStatusBarHeight(activity));
        }else {
            // For example, category 3 shows "动态" and "活动", while category 2 shows all six titles.
            tabCount =entity.member.category==3?2:6;
            tvNormal.setVisibility(View.GONE);
            parentIn.setMinimumHeight(CommonUtils.getStatusBarHeight(activity)+CommonUtils.dpToPx(45));
        }

        GlideUtils.loadImage(activity, entity.member.img, imgIcon);
        toolbarTitle.setText(entity.member.nick_name);
        tvName.setText(entity.member.nick_name);
        tvContent.setText(entity.member.signature);
        // The string resource takes the follow count first, then the fan count.
        tvNumber.setText(getString(R.string.personal_number_values, entity.member.attent, entity.member.fans));
        if (entity.member.category == 1)
            tvType.setVisibility(View.GONE);
        else if (entity.member.category == 4)
            tvType.setText(R.string.official);
        else
            tvType.setText(R.string.partner);
        // Only the followed state changes the text; any other value keeps the layout's default
        // label.
        if (entity.member.is_attent == 1)
            tvAttention.setText(R.string.in_attention);

        // Each call builds a fresh adapter and navigator from the current `tabCount`.
        setupViewPager();
        // Sets the header and content to full opacity once the profile has been applied.
        parentScroll.setAlpha(1);
        showNormal();
    }

    @Override
    public void showHomeTrips(PersonalHomeEntity entity) {

    }

    @Override
    public void appendHomeTrips(PersonalHomeEntity entity) {

    }

    /**
     * Called with the presenter's result after `attentionUser`; it sets either label explicitly.
     */
    @Override
    public void setAttentionState(boolean isAttent) {
        tvAttention.setText(isAttent ? R.string.in_attention : R.string.un_attention);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal_home;
    }


}
