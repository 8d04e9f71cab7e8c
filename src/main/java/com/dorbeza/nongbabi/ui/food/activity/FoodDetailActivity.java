/*
 * Shows one food listing in detail. It reads the listing id from the launching intent, asks the
 * presenter to load it, and fills the header image strip, text, tags, follow and favourite state,
 * latest comment and a tab pager when the presenter calls back with the entity. Those presenter
 * callbacks are the only places that replace the shared foodDetail, imageList and commentImages;
 * the click handler reads them to open the purchase, comment, profile, share and map navigation
 * screens. An app bar listener fades a toolbar in as the header collapses, and a scroll listener
 * on the image strip keeps a "current / total" counter in step. Map navigation starts from the
 * location stored in AppConfig and ends at the listing's coordinates.
 */
package com.dorbeza.nongbabi.ui.food.activity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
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
import android.text.TextUtils;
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
import com.dorbeza.nongbabi.contract.food.FoodDetailContract;
import com.dorbeza.nongbabi.base.activity.BaseActivity;
import com.dorbeza.nongbabi.data.entity.FoodDetailEntity;
import com.dorbeza.nongbabi.data.entity.ImageEntity;
import com.dorbeza.nongbabi.presenter.food.FoodDetailPresenter;
import com.dorbeza.nongbabi.ui.activitydo.adapter.CommentImgAdapter;
import com.dorbeza.nongbabi.ui.good.activity.CommentActivity;
import com.dorbeza.nongbabi.ui.landscape.adapter.TopImageAdapter;
import com.dorbeza.nongbabi.ui.main.activity.ZoomImgActivity;
import com.dorbeza.nongbabi.ui.personal.activity.PersonalHomeActivity;
import com.dorbeza.nongbabi.ui.recommend.adapter.RecommendFragmentAdapter;
import com.dorbeza.nongbabi.utils.CommonUtils;
import com.dorbeza.nongbabi.utils.GlideUtils;
import com.dorbeza.nongbabi.utils.NavigationHelper;
import com.dorbeza.nongbabi.utils.AppLog;
import com.dorbeza.nongbabi.utils.StatusBarUtils;
import com.dorbeza.nongbabi.weight.DrawableCenterTextView;
import com.dorbeza.nongbabi.weight.DrawableVerticalTextView;
import com.dorbeza.nongbabi.weight.LinearItemDecoration;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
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
 * Description：美食详情
 */
public class FoodDetailActivity extends BaseActivity<FoodDetailPresenter> implements FoodDetailContract.FoodDetailView {

    /**
     * ButterKnife fills each of these fields from the view with the matching id in the inflated
     * layout; they stay null until binding, so only the init methods and callbacks below touch
     * them.
     */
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
    @BindView(R.id.tv_attention)
    TextView tvAttention;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.tv_7)
    TextView tv7;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.normal)
    CoordinatorLayout normal;
    @BindView(R.id.view_8)
    View view8;
    @BindView(R.id.expandableTextView)
    ExpandableTextView expandableTextView;
    @BindView(R.id.flowLayout)
    TagFlowLayout flowLayout;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.img_icon)
    ImageView imgIcon;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_people_number)
    TextView tvPeopleNumber;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_collection)
    DrawableVerticalTextView tvCollection;
    @BindView(R.id.tv_share)
    DrawableVerticalTextView tvShare;
    @BindView(R.id.tv_img_number)
    TextView tvImgNumber;
    @BindView(R.id.recycler_img)
    RecyclerView recyclerImg;
    @BindView(R.id.img_comment_icon)
    ImageView imgCommentIcon;
    @BindView(R.id.tv_comment_name)
    TextView tvCommentName;
    @BindView(R.id.tv_comment_time)
    TextView tvCommentTime;
    @BindView(R.id.tv_comment_content)
    TextView tvCommentContent;
    @BindView(R.id.tv_comment_more)
    DrawableCenterTextView tvCommentMore;
    @BindView(R.id.view_bottom)
    View viewBottom;
    @BindView(R.id.recycler_comment)
    RecyclerView recyclerComment;
    @BindView(R.id.parent_in)
    ConstraintLayout parentIn;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.lin_map)
    CardView linMap;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right)
    TextView toolbarRight;
    @BindView(R.id.parent_toolbar)
    FrameLayout parentToolbar;
    @BindView(R.id.parent_bottom)
    LinearLayout parentBottom;
    @BindView(R.id.img_type)
    ImageView imgType;

    /**
     * Starts as an empty list and is replaced by the loaded entity's image list, so the scroll
     * listener's counter total always matches the list the adapter shows.
     */
    private List<ImageEntity> imageList;
    private TopImageAdapter topImageAdapter;
    /**
     * Replaced by the latest comment's image list once it has images; the item click casts this
     * object to Serializable, which holds for the initial ArrayList.
     */
    private List<ImageEntity> commentImages;
    private CommentImgAdapter commentImgAdapter;

    private int scrollOffset = 0;
    /**
     * Null until the presenter delivers the first result; the share and map cases check for that
     * before reading it.
     */
    private FoodDetailEntity foodDetail;
    /**
     * Listing id taken from the intent extra "p1" in initData; it is sent to the presenter load,
     * the purchase screen, collect and share.
     */
    private String complexId;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_food_detail;
    }

    @Override
    protected void initInject() {
        mActivityComponent.inject(this);
    }

    /**
     * Starts the toolbar fully transparent with a white back icon so the header image shows
     * through; the app bar listener later raises the opacity as the header collapses.
     */
    @Override
    protected void initToolbar() {
        StatusBarUtils.transparentStatusBar(activity);
        StatusBarUtils.fitToolbar(activity, mToolbar);
        mToolbar.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        mToolbar.setNavigationIcon(R.mipmap.white_back);
        toolbarTitle.setAlpha(0);
        // mutate() gives this view its own drawable state, so changing the alpha does not also
        // change other views that share the same background resource.
        parentToolbar.getBackground().mutate().setAlpha(0);
        // The collapsed part keeps at least the status bar height plus 45dp, so it is never
        // shorter than the status bar area plus the toolbar.
        parentIn.setMinimumHeight(CommonUtils.getStatusBarHeight(activity) + CommonUtils.dpToPx(45));
    }

    /**
     * Listeners and both adapters are created before the load request, because showFoodDetail
     * calls replaceData on the adapters and needs them to exist. complexId must already have been
     * read by initData.
     */
    @Override
    protected void initUI() {
        initAppBarListener();
        initImageRecycler();
        initCommentRecycler();
        mPresenter.loadFoodDetail(complexId);
    }

    /**
     * Horizontal strip with a PagerSnapHelper, so each fling settles on one whole image, like a
     * pager.
     */
    private void initImageRecycler() {
        imageList = new ArrayList<>();
        topImageAdapter = new TopImageAdapter(imageList);
        recyclerImg.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        recyclerImg.setAdapter(topImageAdapter);
        PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
        pagerSnapHelper.attachToRecyclerView(recyclerImg);
        recyclerImg.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Sums the horizontal distance scrolled in pixels; dx is negative when scrolling
                // back.
                scrollOffset = scrollOffset + dx;
                int item1 = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                int item2 = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();

                // the page in the middle of the visible range is the current one
                int item = (item2 + item1) / 2;
                if (1 == item)
                    item = 1;
                // Shown as one-based. For example, mid-swipe with first=0 and last=1 the midpoint
                // is 0 and it reads 1 of N; once the strip snaps so that first=last=1 it reads 2
                // of N.
                tvImgNumber.setText(getString(R.string.img_number_values, (item + 1), imageList.size()));

            }
        });
    }

    /**
     * Three-column grid of the latest comment's images, spaced by LinearItemDecoration with 5dp
     * and 14dp.
     */
    private void initCommentRecycler() {
        commentImages = new ArrayList<>();
        commentImgAdapter = new CommentImgAdapter(commentImages);
        recyclerComment.setLayoutManager(new GridLayoutManager(activity, 3));
        recyclerComment.setAdapter(commentImgAdapter);
        recyclerComment.addItemDecoration(new LinearItemDecoration(CommonUtils.dpToPx(5), CommonUtils.dpToPx(14), false));

        // BaseQuickAdapter shows this 80dp text view whenever the adapter has no items, which is
        // the state kept when there are no comments.
        TextView emptyView = (TextView) LayoutInflater.from(activity).inflate(R.layout.empty_view, recyclerComment, false);
        emptyView.getLayoutParams().height = CommonUtils.dpToPx(80);
        emptyView.setText("暂无评价");
        commentImgAdapter.setEmptyView(emptyView);

        commentImgAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the zoom screen with the whole image list plus the tapped index, so it can
                // start on that image.
                NavigationHelper.startActivityWithSerializableAndInt(activity, ZoomImgActivity.class, (Serializable) commentImages, position);
            }
        });
    }

    /**
     * Records which back icon is currently set, so the offset listener calls setNavigationIcon
     * only when the colour must change, not on every offset callback.
     */
    private boolean isNavIconWhite = true;

    /**
     * Fades the toolbar in over the first 300px of collapse and swaps the back icon colour.
     */
    private void initAppBarListener() {
        appbar.addOnOffsetChangedListener(new AppBarLayout.BaseOnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                AppLog.debug("i=" + i);
                // i is the app bar's vertical offset: 0 when fully expanded and negative while
                // collapsing. For example, i=-150 gives a background alpha of 150/300×255=127.5,
                // truncated to 127, and a title alpha of 0.5.
                if (Math.abs(i) < 300) {
                    float alpha = ((float) Math.abs(i)) / 300f * 255f;
                    parentToolbar.getBackground().mutate().setAlpha((int) alpha);
                    toolbarTitle.setAlpha(((float) Math.abs(i)) / 300f);
                    if (!isNavIconWhite) {
                        mToolbar.setNavigationIcon(R.mipmap.white_back);
                        isNavIconWhite = true;
                    }
                } else {
                    // From 300px of collapse onward the toolbar is fully opaque, so the dark back
                    // icon replaces the white one.
                    parentToolbar.getBackground().mutate().setAlpha(255);
                    toolbarTitle.setAlpha(1f);
                    if (isNavIconWhite) {
                        mToolbar.setNavigationIcon(R.mipmap.black_back);
                        isNavIconWhite = false;
                    }
                }
            }
        });
    }

    /**
     * Reads the listing id that initUI then passes to the presenter; a missing extra leaves it
     * null.
     */
    @Override
    protected void initData() {
        complexId = getIntent().getStringExtra("p1");
    }

    /**
     * All clickable views share this one handler, which dispatches on the view id.
     */
    @OnClick({R.id.tv_submit, R.id.tv_attention, R.id.tv_collection, R.id.tv_share, R.id.tv_comment_more, R.id.lin_map, R.id.img_comment_icon, R.id.img_icon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                NavigationHelper.startActivityWithString(activity, FoodBuyActivity.class, complexId);
                break;
            case R.id.tv_attention:
                // Follows the listing owner with the fixed type argument "2"; the button changes
                // only when the presenter calls showFollowed or showUnfollowed.
                mPresenter.attentionFood(foodDetail.food.user_id, "2");
                break;
            case R.id.tv_collection:
                // The star icon changes only when the presenter answers through showFavoriteState.
                mPresenter.collectFood(complexId);
                break;
            case R.id.tv_share:
                if (foodDetail != null) {
                    // The first food image is used as the share image. An empty img list shares
                    // with an empty image string.
                    NavigationHelper.shareInvitePage(activity, "api/food.html?app=1&complex_id=",
                            complexId,foodDetail.food.name,foodDetail.food.content,foodDetail.food.img.isEmpty() ? "" : foodDetail.food.img.get(0).img);
                }
                break;
            case R.id.tv_comment_more:
                // Opens the full comment list for this listing's food id, with 1 as the int
                // argument.
                NavigationHelper.startActivityWithStringAndInt(activity, CommentActivity.class, foodDetail.food.id, 1);
                break;
            case R.id.lin_map:
                // Navigation needs the loaded coordinates, so taps before the first result do
                // nothing.
                if (foodDetail != null)
                    navigateToFood(foodDetail);
                break;
            case R.id.img_comment_icon:
                // Opens the profile of the latest comment's author; the avatar is hidden when
                // there are no comments.
                NavigationHelper.startActivityWithString(activity, PersonalHomeActivity.class, foodDetail.comment.user_id);
                break;
            case R.id.img_icon:
                NavigationHelper.startActivityWithString(activity, PersonalHomeActivity.class, foodDetail.food.user_id);
                break;
        }
    }

    @Override
    public void showFoodDetail(FoodDetailEntity result) {
        // Stored first, because the click handler and the category check below read it.
        this.foodDetail = result;
        imageList = result.food.img;
        topImageAdapter.replaceData(imageList);
        // The counter resets to the first image whenever new data arrives, matching the strip's
        // start position.
        tvImgNumber.setText(getString(R.string.img_number_values, 1, imageList.size()));
        GlideUtils.loadCenterCropImage(activity, result.food.user_img, imgIcon);
        toolbarTitle.setText(result.food.name);
        tvTitle.setText(result.food.name);
        tvUserName.setText(result.food.user_name);
        // Paragraph tags are converted before the remaining HTML is stripped, and the result is
        // converted to half-width characters before it reaches the expandable text view.
        String content = CommonUtils.toHalfWidth(CommonUtils.stripHtml(CommonUtils.convertParagraphTags(result.food.content)));
        expandableTextView.setContent(content);
        tvDistance.setText(getString(R.string.distance_value, result.food.distance));
        tvPrice.setText("套餐价格： ¥" + result.food.price);
        tvPeopleNumber.setText("用餐人数： " + result.food.dining);
        tvAddress.setText(getString(R.string.province_city_area, result.food.province, result.food.city, result.food.area, result.food.address));

        // lag_list is a comma-separated tag string. For example, "a,b" gives two tags.
        // TextUtils.isEmpty also treats null as empty, so no adapter is set then. split keeps
        // empty middle tokens ("a,,b" gives three) but drops trailing ones.
        if (!TextUtils.isEmpty(result.food.lag_list)) {
            String[] tags = result.food.lag_list.split(",");
            flowLayout.setAdapter(new TagAdapter<String>(Arrays.asList(tags)) {
                @Override
                public View getView(FlowLayout parent, int position, String myString) {
                    TextView textView = (TextView) LayoutInflater.from(activity).inflate(R.layout.tag_activity_detail, parent, false);
                    textView.setText(myString);
                    return textView;
                }
            });
        }
        // Only the value 1 counts as followed; any other value shows the unfollowed text and
        // unselected state.
        tvAttention.setSelected(result.food.is_attent == 1);
        if (result.food.is_attent == 1) {
            tvAttention.setText(R.string.in_attention);
        } else {
            tvAttention.setText(R.string.un_attention);
        }
        updateCollectIcon(result.food.is_collect == 1);
        // With at least one comment, the latest comment's fields are shown. Its image grid is
        // visible only when that comment has images.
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
            if (result.comment.img.size() > 0) {
                recyclerComment.setVisibility(View.VISIBLE);
                commentImages = result.comment.img;
                commentImgAdapter.replaceData(result.comment.img);
            } else {
                recyclerComment.setVisibility(View.GONE);
            }

        } else {
            // The grid stays visible with no data, so the adapter's empty view set in
            // initCommentRecycler appears while the other comment views are hidden.
            recyclerComment.setVisibility(View.VISIBLE);
            tvCommentName.setVisibility(View.GONE);
            tvCommentContent.setVisibility(View.GONE);
            tvCommentTime.setVisibility(View.GONE);
            tvCommentMore.setVisibility(View.GONE);
            imgCommentIcon.setVisibility(View.GONE);
        }

        // Category 1 skips the partner badge; for other categories CommonUtils picks the image
        // from the category and grade_id.
        if(foodDetail.food.category!= 1){
            CommonUtils.setPartnerIcon(imgType,foodDetail.food.category,foodDetail.food.grade_id);
        }

        // The pager is rebuilt with the listing's coordinates each time a result arrives, after
        // every other view is filled.
        initTabs(result.food.longitude, result.food.latitude);
        showNormal();
    }

    /**
     * setCompoundDrawables draws nothing useful without explicit bounds, so each drawable is first
     * sized to its minimum width and height and then placed above the text.
     */
    private void updateCollectIcon(boolean isCollected) {
        if (isCollected) {
            Drawable drawableF = ContextCompat.getDrawable(activity, R.mipmap.activity_in_collect);
            drawableF.setBounds(0, 0, drawableF.getMinimumWidth(), drawableF.getMinimumHeight());
            tvCollection.setCompoundDrawables(null, drawableF, null, null);
        } else {
            Drawable drawableF = ContextCompat.getDrawable(activity, R.mipmap.activity_un_collect);
            drawableF.setBounds(0, 0, drawableF.getMinimumWidth(), drawableF.getMinimumHeight());
            tvCollection.setCompoundDrawables(null, drawableF, null, null);
        }
    }

    /**
     * Builds a four-page pager with a matching indicator strip; both the pager adapter and the
     * navigator read the same titles array, so their counts agree.
     */
    private void initTabs(String longitude, String latitude) {
        final String[] titles = new String[]{"民宿", "动态", "活动", "景点"};
        RecommendFragmentAdapter mAdapter = new RecommendFragmentAdapter(getSupportFragmentManager(), titles, longitude, latitude);
        viewpager.setAdapter(mAdapter);
        // A limit of 3 keeps the three pages next to the current one alive, which with four pages
        // keeps every page in memory while switching tabs.
        viewpager.setOffscreenPageLimit(3);
        CommonNavigator commonNavigator = new CommonNavigator(activity);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int i) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setText(titles[i]);
                colorTransitionPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                colorTransitionPagerTitleView.setNormalColor(Color.parseColor("#333333"));
                colorTransitionPagerTitleView.setSelectedColor(Color.BLACK);
                colorTransitionPagerTitleView.setGravity(Gravity.CENTER | Gravity.BOTTOM);
                colorTransitionPagerTitleView.setPadding(CommonUtils.dpToPx(14), 0, CommonUtils.dpToPx(14), CommonUtils.dpToPx(4));
                // Tapping a title jumps the pager to that index; i is final so the listener can
                // capture it.
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewpager.setCurrentItem(i);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                indicator.setColors(ActivityCompat.getColor(activity, R.color.mainColor));
                indicator.setRoundRadius(100);
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Binds the indicator to the pager's scroll and selection events, so the line and title
        // colours follow swipes as well as taps.
        ViewPagerHelper.bind(magicIndicator, viewpager);
    }

    /**
     * Called by the presenter after a follow request; mirrors the is_attent == 1 branch of
     * showFoodDetail.
     */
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

    /**
     * Called by the presenter with the new favourite state, reusing the same icon swap as the
     * initial load.
     */
    @Override
    public void showFavoriteState(boolean isFavorite) {
        updateCollectIcon(isFavorite);
    }

    /**
     * Opens AMap driving route planning from the current location to the food's address.
     */
    private void navigateToFood(FoodDetailEntity result) {
        showProgressDialog();
        // LatLng takes latitude first, then longitude, so the stored strings are passed in that
        // order.
        Poi start = new Poi(AppConfig.aoiName, new LatLng(Double.parseDouble(AppConfig.currentLatitude), Double.parseDouble(AppConfig.currentLongitude)), "");
        // The destination label is the province, city, area and address strung together with no
        // separators.
        Poi end = new Poi(result.food.province + result.food.city + result.food.area + result.food.address, new LatLng(Double.parseDouble(result.food.latitude), Double.parseDouble(result.food.longitude)), "");
        // The progress dialog shown above is dismissed only by the init-failure, navigation-start
        // and page-exit callbacks; the other callbacks do nothing.
        AmapNaviPage.getInstance().showRouteActivity(activity, new AmapNaviParams(start, null, end, AmapNaviType.DRIVER), new INaviInfoCallback() {
            @Override
            public void onInitNaviFailure() {
                // On init failure the dialog is closed and a toast is shown, so the user is not
                // left waiting on the spinner.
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
                // Returning null supplies no custom view for the navigation page or its bottom
                // area.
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
