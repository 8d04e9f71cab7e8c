/*
 * Shows one homestay's detail page. initUI builds empty lists for the photo strip, the facilities
 * grid and the comment images, links the toolbar's fade to the app bar's scroll, and then asks the
 * presenter to load the record whose id initData read from the intent. The presenter answers
 * through showHomeStay, which fills the views, swaps data into the adapters, builds the nearby
 * tabs from the homestay's coordinates and keeps the whole entity in homeStay. Clicks, sharing,
 * booking and driving navigation read that stored entity, and follow, unfollow and favorite
 * results come back through the other view callbacks.
 */
package com.dorbeza.nongbabi.ui.homestay.activity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Poi;
import com.amap.api.navi.AmapNaviPage;
import com.amap.api.navi.AmapNaviParams;
import com.amap.api.navi.AmapNaviType;
import com.amap.api.navi.INaviInfoCallback;
import com.amap.api.navi.model.AMapNaviLocation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.dorbeza.nongbabi.R;
import com.dorbeza.nongbabi.app.AppConfig;
import com.dorbeza.nongbabi.contract.homestay.HomeStayContract;
import com.dorbeza.nongbabi.homestay.HomeStayDetailPresenter;
import com.dorbeza.nongbabi.base.activity.BaseActivity;
import com.dorbeza.nongbabi.data.entity.HomeStayEntity;
import com.dorbeza.nongbabi.data.entity.ImageEntity;
import com.dorbeza.nongbabi.ui.activitydo.adapter.CommentImgAdapter;
import com.dorbeza.nongbabi.ui.good.activity.CommentActivity;
import com.dorbeza.nongbabi.ui.homestay.adapter.DeviceAdapter;
import com.dorbeza.nongbabi.ui.landscape.adapter.TopImageAdapter;
import com.dorbeza.nongbabi.ui.main.activity.ZoomImgActivity;
import com.dorbeza.nongbabi.ui.personal.activity.PersonalHomeActivity;
import com.dorbeza.nongbabi.ui.recommend.adapter.RecommendFragmentAdapter;
import com.dorbeza.nongbabi.utils.CommonUtils;
import com.dorbeza.nongbabi.utils.GlideUtils;
import com.dorbeza.nongbabi.utils.NavigationHelper;
import com.dorbeza.nongbabi.utils.StatusBarUtils;
import com.dorbeza.nongbabi.weight.DrawableCenterTextView;
import com.dorbeza.nongbabi.weight.DrawableVerticalTextView;
import com.dorbeza.nongbabi.weight.LinearItemDecoration;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * Implements the view side of HomeStayContract. The injected presenter calls back into
 * showHomeStay, showFollowed, showUnfollowed and showHomeStayFavorite.
 */
public class HomeStayDetailActivity extends BaseActivity<HomeStayDetailPresenter> implements HomeStayContract.HomeStayView {

    /**
     * Read from the "p1" intent extra in initData, then used for the detail request, the share
     * link and the booking screen.
     */
    private String homestayId;
    private TopImageAdapter topImageAdapter;
    /**
     * Starts as an empty list so the adapter and the counter work before data arrives.
     * showHomeStay then points it at the loaded image list, which the scroll listener reads for
     * its total.
     */
    private List<ImageEntity> imageList;

    private DeviceAdapter deviceAdapter;
    private List<HomeStayEntity.HomestayBean.FacilityBean> facilityList;

    @BindView(R.id.parent_in)
    ConstraintLayout parentIn;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.parent_toolbar)
    FrameLayout parentToolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right)
    TextView toolbarRight;
    @BindView(R.id.normal)
    CoordinatorLayout normal;
    @BindView(R.id.recycler_img)
    RecyclerView recyclerImg;
    @BindView(R.id.tv_img_number)
    TextView tvImgNumber;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.recycler_device)
    RecyclerView recyclerDevice;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_room_type)
    TextView tvRoomType;
    @BindView(R.id.tv_collection)
    DrawableVerticalTextView tvCollection;
    @BindView(R.id.tv_share)
    DrawableVerticalTextView tvShare;
    @BindView(R.id.img_icon)
    ImageView imgIcon;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_attention)
    TextView tvAttention;
    @BindView(R.id.expandableTextView)
    ExpandableTextView expandableTextView;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.tv_time_in)
    TextView tvTimeIn;
    @BindView(R.id.tv_time_out)
    TextView tvTimeOut;
    @BindView(R.id.view_1)
    View view1;
    @BindView(R.id.view_2)
    View view2;
    @BindView(R.id.view_3)
    View view3;
    @BindView(R.id.view_4)
    View view4;
    @BindView(R.id.view_5)
    View view5;
    @BindView(R.id.tv_4)
    TextView tv4;
    @BindView(R.id.tv_notice)
    TextView tvNotice;
    @BindView(R.id.view_bottom)
    View viewBottom;
    @BindView(R.id.tv_5)
    TextView tv5;
    @BindView(R.id.tv_6)
    TextView tv6;
    @BindView(R.id.tv_7)
    TextView tv7;
    @BindView(R.id.tv_comment_name)
    TextView tvCommentName;
    @BindView(R.id.img_comment_icon)
    ImageView imgCommentIcon;
    @BindView(R.id.recycler_comment)
    RecyclerView recyclerComment;
    @BindView(R.id.tv_comment_time)
    TextView tvCommentTime;
    @BindView(R.id.tv_comment_more)
    DrawableCenterTextView tvCommentMore;
    @BindView(R.id.view_6)
    View view6;
    @BindView(R.id.view_7)
    View view7;
    @BindView(R.id.view_8)
    View view8;
    @BindView(R.id.tv_comment_content)
    TextView tvCommentContent;
    @BindView(R.id.parent_bottom)
    LinearLayout parentBottom;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;

    private int scrollOffset = 0;
    /**
     * Tracks which back icon is showing, so the offset listener swaps the icon only when the app
     * bar crosses the 300px threshold and not on every scroll callback.
     */
    private boolean isWhiteBackIcon = true;
    /**
     * Reassigned in showHomeStay to the shown comment's images, so the item click listener opens
     * the zoom screen with the list that is actually displayed.
     */
    private List<ImageEntity> commentImageList;
    private CommentImgAdapter commentImgAdapter;
    /**
     * Null until showHomeStay runs; the click handlers and navigation read it from there.
     */
    private HomeStayEntity homeStay;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.img_type)
    ImageView imgType;
    @BindView(R.id.lin_map)
    CardView linMap;
    @BindView(R.id.fm_submit)
    FrameLayout fmSubmit;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_stay_detail;
    }

    @Override
    protected void initInject() {
        mActivityComponent.inject(this);
    }

    @Override
    protected void initToolbar() {
        // The status bar is made translucent and the toolbar padded below it, so the header image
        // can run under the status bar.
        StatusBarUtils.setTranslucentStatus(activity);
        StatusBarUtils.setToolbarPadding(activity, mToolbar);
        // The toolbar starts fully see-through with a white back icon and a hidden title, which
        // matches what the offset listener sets at verticalOffset 0.
        mToolbar.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        mToolbar.setNavigationIcon(R.mipmap.white_back);
        toolbarTitle.setAlpha(0);
        // mutate() gives this view its own drawable state, so changing the alpha does not also
        // fade other views that share the same background resource.
        parentToolbar.getBackground().mutate().setAlpha(0);

        // Keeps the part of the app bar that stays on screen at least as tall as the status bar
        // plus a 45dp toolbar, so the opaque bar still fits when the header collapses.
        parentIn.setMinimumHeight(CommonUtils.getStatusBarHeight(activity) + CommonUtils.dpToPx(45));
    }

    @Override
    protected void initUI() {
        // All adapters are created here with empty lists, before the request goes out, so
        // showHomeStay can always call replaceData on them.
        initAppBarListener();
        initImageList();
        initDeviceList();
        initCommentList();
        initEmptyState();

        // homestayId comes from initData; if it were not set by now, the presenter would receive
        // null as the id.
        mPresenter.loadHomeStayDetail(homestayId);
    }

    private void initCommentList() {
        commentImageList = new ArrayList<>();
        commentImgAdapter = new CommentImgAdapter(commentImageList);
        // Comment photos are laid out three per row, with spacing added by LinearItemDecoration.
        recyclerComment.setLayoutManager(new GridLayoutManager(activity, 3));
        recyclerComment.setAdapter(commentImgAdapter);
        recyclerComment.addItemDecoration(new LinearItemDecoration(CommonUtils.dpToPx(5), CommonUtils.dpToPx(14), false));

        // The empty view is a fixed 80dp high and reads "no reviews yet". It appears when the
        // adapter's list is empty, which is the state showHomeStay leaves when there are no
        // comments.
        TextView emptyView = (TextView) LayoutInflater.from(activity).inflate(R.layout.empty_view, recyclerComment, false);
        emptyView.getLayoutParams().height = CommonUtils.dpToPx(80);
        emptyView.setText("暂无评价");
        commentImgAdapter.setEmptyView(emptyView);
        commentImgAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Passes the current comment image list together with the tapped position, so the
                // zoom screen can open at that picture.
                NavigationHelper.startActivityWithSerializableAndInt(activity, ZoomImgActivity.class, (Serializable) commentImageList, position);
            }
        });
    }

    private void initAppBarListener() {
        appbar.addOnOffsetChangedListener(new AppBarLayout.BaseOnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Fading runs over the first 300px of collapse. For example, verticalOffset -150
                // gives a background alpha of 150/300*255 = 127 and a title alpha of 0.5.
                float offset = 300.0f;
                if (Math.abs(verticalOffset) < offset) {
                    float alpha = Math.abs(verticalOffset) / offset * 255;
                    parentToolbar.getBackground().mutate().setAlpha((int) alpha);
                    toolbarTitle.setAlpha(Math.abs(verticalOffset) / offset);

                    // Inside the threshold the back icon is white, to stand out on the header
                    // image.
                    if (!isWhiteBackIcon) {
                        mToolbar.setNavigationIcon(R.mipmap.white_back);
                        isWhiteBackIcon = true;
                    }
                } else {
                    // At 300px or more the bar is fully opaque, and the back icon switches to
                    // black for contrast with the solid background.
                    parentToolbar.getBackground().mutate().setAlpha(255);
                    toolbarTitle.setAlpha(1.0f);

                    if (isWhiteBackIcon) {
                        mToolbar.setNavigationIcon(R.mipmap.black_back);
                        isWhiteBackIcon = false;
                    }
                }
            }
        });
    }

    private void initDeviceList() {
        facilityList = new ArrayList<>();
        deviceAdapter = new DeviceAdapter(facilityList);
        // Facilities are shown four per row.
        recyclerDevice.setLayoutManager(new GridLayoutManager(activity, 4));
        recyclerDevice.setAdapter(deviceAdapter);
    }

    private void initImageList() {
        imageList = new ArrayList<>();
        topImageAdapter = new TopImageAdapter(imageList);
        recyclerImg.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        recyclerImg.setAdapter(topImageAdapter);
        // PagerSnapHelper makes the horizontal strip stop on one picture at a time, like a pager.
        PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
        pagerSnapHelper.attachToRecyclerView(recyclerImg);

        recyclerImg.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                scrollOffset += dx;
                // The picture number is taken as the midpoint of the first and last visible
                // positions. Resting on page 2 gives 2, and while dragging between 2 and 3 it
                // gives (2+3)/2 = 2, so the label reads "3/n" until page 3 fully arrives.
                int first = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                int last = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
                int current = (first + last) / 2;
                if (1 == current) {
                    current = 1;
                }

                // Positions start at 0, so one is added to show a count that starts at 1.
                tvImgNumber.setText(getString(R.string.img_number_values, (current + 1), imageList.size()));
            }

        });
    }

    private void initEmptyState() {

    }

    @Override
    protected void initData() {
        // Called before the layout needs the id, so initUI can pass it straight to the presenter.
        homestayId = getIntent().getStringExtra("p1");
    }

    @Override
    public void showHomeStay(HomeStayEntity result) {
        homeStay = result;
        // The field now refers to the loaded list, and the scroll listener's total uses its size
        // from here on.
        imageList = result.homestay.img;
        topImageAdapter.replaceData(imageList);
        // The counter resets to "1/n" because the new data is shown from the first picture.
        tvImgNumber.setText(getString(R.string.img_number_values, 1, imageList.size()));

        facilityList = result.homestay.facility;
        deviceAdapter.replaceData(facilityList);

        GlideUtils.loadCenterCropImage(activity, result.homestay.user_img, imgIcon);
        toolbarTitle.setText(result.homestay.name);
        tvTitle.setText(result.homestay.name);
        tvRoomType.setText(result.homestay.room_type);
        tvUserName.setText(result.homestay.user_name);
        // The HTML content is passed through three CommonUtils helpers in turn,
        // convertParagraphTags, then stripHtml, then toHalfWidth, before it goes into the
        // expandable text view.
        expandableTextView.setContent(CommonUtils.toHalfWidth(CommonUtils.stripHtml(CommonUtils.convertParagraphTags(result.homestay.content))));
        tvDistance.setText(getString(R.string.distance_value, result.homestay.distance));
        tvTimeIn.setText(result.homestay.check_in);
        tvTimeOut.setText(result.homestay.check_out);
        tvNotice.setText(result.homestay.check_out);
        tvAddress.setText(getString(R.string.province_city_area, result.homestay.province, result.homestay.city,
                result.homestay.area, result.homestay.address));

        // Builds "¥<price>/晚", then sizes each part. With price "288", characters 1 to 4 ("288")
        // are 18dp and characters 4 to 6 ("/晚") are 13dp, while "¥" keeps the view's own size.
        SpannableString spannableString = new SpannableString("¥" + result.homestay.price + "/晚");
        spannableString.setSpan(new AbsoluteSizeSpan(18, true), 1, result.homestay.price.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(13, true), result.homestay.price.length() + 1, result.homestay.price.length() + 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvPrice.setText(spannableString);

        // Only the value 1 counts as collected; any other value shows the un-collected icon.
        updateCollectIcon(result.homestay.is_collect == 1);

        // The selected state and the label both follow is_attent == 1, in the same way that
        // showFollowed and showUnfollowed set them later.
        tvAttention.setSelected(result.homestay.is_attent == 1);
        if (result.homestay.is_attent == 1) {
            tvAttention.setText(R.string.in_attention);
        } else {
            tvAttention.setText(R.string.un_attention);
        }

        // When a comment exists, its name, text, time, avatar and "more" link are shown and filled
        // from result.comment.
        if (result.comment_total > 0) {
            tvCommentName.setVisibility(View.VISIBLE);
            tvCommentContent.setVisibility(View.VISIBLE);
            tvCommentTime.setVisibility(View.VISIBLE);
            tvCommentMore.setVisibility(View.VISIBLE);
            imgCommentIcon.setVisibility(View.VISIBLE);

            tvCommentName.setText(result.comment.user_name);
            tvCommentContent.setText(result.comment.content);
            tvCommentTime.setText(result.comment.add_time);
            GlideUtils.loadCenterCropImage(activity, result.comment.user_img, imgCommentIcon);

            // The image grid is hidden for a comment with no pictures, so the adapter's "no
            // reviews yet" empty view does not appear under a real comment.
            if (result.comment.img.size() > 0) {
                recyclerComment.setVisibility(View.VISIBLE);
                commentImageList = result.comment.img;
                commentImgAdapter.replaceData(result.comment.img);
            } else {
                recyclerComment.setVisibility(View.GONE);
            }
        } else {
            // With no comments the grid stays visible but holds an empty list, so only the
            // adapter's empty view shows in the comment area.
            recyclerComment.setVisibility(View.VISIBLE);

            tvCommentName.setVisibility(View.GONE);
            tvCommentContent.setVisibility(View.GONE);
            tvCommentTime.setVisibility(View.GONE);
            tvCommentMore.setVisibility(View.GONE);
            imgCommentIcon.setVisibility(View.GONE);
        }

        // Category 1 gets no badge; any other category passes category and grade_id to
        // setPartnerIcon to pick the icon.
        if (homeStay.homestay.category != 1) {
            CommonUtils.setPartnerIcon(imgType, homeStay.homestay.category, homeStay.homestay.grade_id);
        }

        // Tabs are built only once the coordinates are known, because each page is created with
        // the homestay's longitude and latitude.
        initTabs(result.homestay.longitude, result.homestay.latitude);

        showNormal();
    }

    private void initTabs(String longitude, String latitude) {
        // The four tabs are food, posts, activities and sights, and getCount and the adapter both
        // take their size from this array.
        final String[] titles = new String[]{"美食", "动态", "活动", "景点"};
        RecommendFragmentAdapter adapter = new RecommendFragmentAdapter(getSupportFragmentManager(), titles, longitude, latitude);
        viewpager.setAdapter(adapter);

        // A limit of 3 with four pages keeps every page alive, so switching tabs does not rebuild
        // their fragments.
        viewpager.setOffscreenPageLimit(3);
        CommonNavigator commonNavigator = new CommonNavigator(activity);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setText(titles[index]);
                colorTransitionPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                colorTransitionPagerTitleView.setNormalColor(Color.parseColor("#333333"));
                colorTransitionPagerTitleView.setSelectedColor(Color.BLACK);
                colorTransitionPagerTitleView.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
                // The bottom padding and the bottom gravity place the title just above the 2dp
                // indicator line.
                colorTransitionPagerTitleView.setPadding(CommonUtils.dpToPx(14), 0, CommonUtils.dpToPx(14), CommonUtils.dpToPx(4));
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A title tap moves the pager, and ViewPagerHelper.bind then moves the
                        // indicator to match.
                        viewpager.setCurrentItem(index);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // In MODE_WRAP_CONTENT the line is as wide as the title text, and a radius of 100
                // on a 2dp line gives it fully rounded ends.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                indicator.setColors(ActivityCompat.getColor(activity, R.color.mainColor));
                indicator.setRoundRadius(100);
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);

        // Links the pager's scroll and selection events to the indicator, so the colors and the
        // line follow swipes as well as taps.
        ViewPagerHelper.bind(magicIndicator, viewpager);
    }

    @Override
    public void showFollowed() {
        tvAttention.setText(R.string.in_attention);
        tvAttention.setSelected(true);
    }

    @Override
    public void showUnfollowed() {
        tvAttention.setText(R.string.un_attention);
        tvAttention.setSelected(false);
    }

    @Override
    public void showHomeStayFavorite(boolean isFavorite) {
        // The favorite toggle result from the presenter reuses the same icon switch that
        // showHomeStay uses for is_collect.
        updateCollectIcon(isFavorite);
    }

    private void updateCollectIcon(boolean isFavorite) {
        if (isFavorite) {
            Drawable inCollect = ContextCompat.getDrawable(activity, R.mipmap.activity_in_collect);
            // setCompoundDrawables draws nothing unless the drawable has bounds, so they are set
            // to its own minimum size first. The icon is placed above the text.
            inCollect.setBounds(0, 0, inCollect.getMinimumWidth(), inCollect.getMinimumHeight());
            tvCollection.setCompoundDrawables(null, inCollect, null, null);
        } else {
            Drawable unCollect = ContextCompat.getDrawable(activity, R.mipmap.activity_un_collect);
            unCollect.setBounds(0, 0, unCollect.getMinimumWidth(), unCollect.getMinimumHeight());
            tvCollection.setCompoundDrawables(null, unCollect, null, null);
        }
    }

    /**
     * One handler serves all eight clickable views. The map, share and booking actions do nothing
     * until showHomeStay has stored homeStay.
     */
    @OnClick({R.id.tv_collection, R.id.tv_share, R.id.img_icon, R.id.tv_attention, R.id.img_comment_icon, R.id.tv_comment_more,
            R.id.lin_map, R.id.fm_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lin_map:
                if (homeStay != null) {
                    openNavigation(homeStay);
                }
                break;
            case R.id.tv_collection:
                mPresenter.collect(homeStay.homestay.id);
                break;
            case R.id.tv_share:
                if (homeStay != null) {
                    // The share call is given the page path, the homestay id, the name, the raw
                    // content, and the first image's URL, or an empty string when the list is
                    // empty.
                    NavigationHelper.shareInvitePage(activity, "api/homestay.html?app=1&complex_id=", homestayId,
                            homeStay.homestay.name, homeStay.homestay.content,
                            homeStay.homestay.img.isEmpty() ? "" : homeStay.homestay.img.get(0).img);
                }
                break;
            case R.id.img_icon:
                NavigationHelper.startActivityWithString(activity, PersonalHomeActivity.class, homeStay.homestay.user_id);
                break;
            case R.id.tv_attention:
                mPresenter.attention(homeStay.homestay.user_id, "2");
                break;
            case R.id.img_comment_icon:
                // Opens the profile of the user who wrote the displayed comment, not the owner's
                // profile.
                NavigationHelper.startActivityWithString(activity, PersonalHomeActivity.class, homeStay.comment.user_id);
                break;
            case R.id.tv_comment_more:
                NavigationHelper.startActivityWithStringAndInt(activity, CommentActivity.class, homeStay.homestay.id, 1);
                break;
            case R.id.fm_submit:
                if (homeStay != null) {
                    // The booking screen receives only the id, not the loaded entity.
                    NavigationHelper.startActivityWithString(activity, HomeStayBuyActivity.class, homestayId);
                }
                break;
            default:
                break;
        }
    }


    private void openNavigation(HomeStayEntity result) {
        // The progress dialog stays up until the navigation callback reports init failure,
        // navigation start or page exit.
        showProgressDialog();
        // start: the user's stored location
        Poi start = new Poi(AppConfig.aoiName, new LatLng(Double.parseDouble(AppConfig.latitude),
                Double.parseDouble(AppConfig.longitude)), "");
        // end: the homestay's address
        Poi end = new Poi(result.homestay.province + result.homestay.city + result.homestay.area + result.homestay.address,
                new LatLng(Double.parseDouble(result.homestay.latitude), Double.parseDouble(result.homestay.longitude)), "");

        // No waypoints are given (null), and the route is planned in driving mode from the stored
        // location to the homestay's full address.
        AmapNaviParams params = new AmapNaviParams(start, null, end, AmapNaviType.DRIVER);
        // Of the callbacks, only onInitNaviFailure, onStartNavi and onExitPage act: each one
        // closes the dialog, and the failure case also shows a "navigation init failed" toast.
        AmapNaviPage.getInstance().showRouteActivity(activity, params, new INaviInfoCallback() {
            @Override
            public void onInitNaviFailure() {
                cancelProgressDialog();
                CommonUtils.showToast(activity, "导航初始化失败");
            }

            @Override
            public void onGetNavigationText(String s) {

            }

            @Override
            public void onLocationChange(AMapNaviLocation aMapNaviLocation) {

            }

            @Override
            public void onArriveDestination(boolean b) {

            }

            @Override
            public void onStartNavi(int i) {
                cancelProgressDialog();
            }

            @Override
            public void onCalculateRouteSuccess(int[] ints) {

            }

            @Override
            public void onCalculateRouteFailure(int i) {

            }

            @Override
            public void onStopSpeaking() {

            }

            @Override
            public void onReCalculateRoute(int i) {

            }

            @Override
            public void onExitPage(int i) {
                cancelProgressDialog();
            }

            @Override
            public void onStrategyChanged(int i) {

            }

            @Override
            public View getCustomNaviView() {
                // Returns null for both custom-view hooks, so no custom views are supplied to the
                // route page.
                return null;
            }

            @Override
            public View getCustomNaviBottomView() {
                return null;
            }

            @Override
            public void onArrivedWayPoint(int i) {

            }
        });
    }

}
