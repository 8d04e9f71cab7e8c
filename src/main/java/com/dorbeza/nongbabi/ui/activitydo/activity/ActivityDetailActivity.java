/*
 * Shows one activity's sign-up detail page: a photo carousel at the top, the activity's fields, a
 * flow of tags, the latest comment, and tabs of nearby content. initUI builds the views and asks
 * the presenter to load the detail. The presenter answers through showDetail, showCollect,
 * showLike, showAttention and showUnattention, which fill or update the views. showDetail also
 * stores the loaded activity, the publisher id and the comment author id, and the click handlers
 * for share, navigation and chat read these fields. A successful sign-up event or a
 * pull-to-refresh loads the detail again.
 */
package com.dorbeza.nongbabi.ui.activitydo.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import com.dorbeza.nongbabi.contract.activitydo.detail.ActivityDetailView;
import com.dorbeza.nongbabi.app.AppConfig;
import com.dorbeza.nongbabi.base.activity.BaseActivity;
import com.dorbeza.nongbabi.data.entity.ImageEntity;
import com.dorbeza.nongbabi.data.entity.RegistrationEntity;
import com.dorbeza.nongbabi.event.ActivitySignSuccessEvent;
import com.dorbeza.nongbabi.presenter.activitydo.ActivityDetailPresenter;
import com.dorbeza.nongbabi.ui.activitydo.adapter.CommentImgAdapter;
import com.dorbeza.nongbabi.ui.good.activity.CommentActivity;
import com.dorbeza.nongbabi.ui.landscape.adapter.TopImageAdapter;
import com.dorbeza.nongbabi.ui.main.activity.ZoomImgActivity;
import com.dorbeza.nongbabi.ui.personal.activity.PersonalHomeActivity;
import com.dorbeza.nongbabi.ui.recommend.adapter.RecommendFragmentAdapter;
import com.dorbeza.nongbabi.utils.AppLog;
import com.dorbeza.nongbabi.utils.CommonUtils;
import com.dorbeza.nongbabi.utils.GlideUtils;
import com.dorbeza.nongbabi.utils.NavigationHelper;
import com.dorbeza.nongbabi.utils.StatusBarUtils;
import com.dorbeza.nongbabi.weight.DrawableVerticalTextView;
import com.dorbeza.nongbabi.weight.LinearItemDecoration;
import com.hedan.textdrawablelibrary.TextViewDrawable;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import io.rong.imkit.RongContext;
import io.rong.imlib.model.Conversation;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * desc   :活动报名详情Activity
 */
public class ActivityDetailActivity extends BaseActivity<ActivityDetailPresenter> implements View.OnClickListener, ActivityDetailView, UMShareListener {


    @BindView(R.id.toolbar_right)
    TextView toolbarRight;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.refresh)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.normal)
    CoordinatorLayout mNormal;
    @BindView(R.id.recycler_top)
    RecyclerView recyclerTop;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_share)
    DrawableVerticalTextView tvShare;
    @BindView(R.id.tv_collection)
    DrawableVerticalTextView tvCollection;
    @BindView(R.id.tv_like)
    DrawableVerticalTextView tvLike;
    @BindView(R.id.tv_about)
    TextView tvAbout;
    @BindView(R.id.expandableTextView)
    ExpandableTextView expandableTextView;
    @BindView(R.id.tv_regression)
    TextView tvRegression;
    @BindView(R.id.tv_now_people)
    TextView tvNowPeople;
    @BindView(R.id.tv_understand)
    TextView tvUnderstand;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_place)
    TextViewDrawable tvPlace;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_max_people)
    TextView tvMaxPeople;
    @BindView(R.id.tv_precautions)
    TextView tvPrecautions;
    @BindView(R.id.flowLayout)
    TagFlowLayout flowLayout;
    @BindView(R.id.recycler_comment)
    RecyclerView recyclerComment;
    @BindView(R.id.tv_comment_number)
    TextView tvCommentNumber;
    @BindView(R.id.img_comment_icon)
    ImageView imgCommentIcon;
    @BindView(R.id.tv_comment_name)
    TextView tvCommentName;
    @BindView(R.id.tv_comment_time)
    TextView tvCommentTime;
    @BindView(R.id.tv_comment_content)
    TextView tvCommentContent;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.tv_comment_more)
    TextView tvCommentMore;
    @BindView(R.id.img_icon)
    ImageView imgIcon;
    @BindView(R.id.tv_attention)
    TextView tvAttention;
    @BindView(R.id.parent_chat)
    FrameLayout parentChat;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.parent_bottom)
    LinearLayout parentBottom;
    @BindView(R.id.parent_top)
    FrameLayout parentTop;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.parent_in)
    LinearLayout parentIn;
    @BindView(R.id.parent_personal)
    ConstraintLayout parentPersonal;
    @BindView(R.id.fm_like)
    FrameLayout fmLike;
    @BindView(R.id.tv_like_number)
    TextView tvLikeNumber;
    @BindView(R.id.img_type)
    ImageView imgType;


    /**
     * The carousel's backing list. It starts as the adapter's empty list, and showDetail then
     * points it at the loaded entity list. The scroll listener and the image click handler read
     * it, so it must hold the same items, in the same order, as the carousel.
     */
    private List<ImageEntity> topImages;
    private TopImageAdapter topImageAdapter;
    /**
     * The images of the shown comment. showDetail replaces it, and the item click handler reads
     * the field at click time, so the zoom screen opens on the current list.
     */
    private List<ImageEntity> commentImages;
    private CommentImgAdapter commentImgAdapter;
    /**
     * Read from the intent extra "p1" in initData. It is used for every presenter call, for
     * sign-up, sharing, the comment list and the chat room target.
     */
    private String activityId;
    private float titleAlpha = 0f;
    /**
     * Running sum of horizontal scroll distance in the carousel. Its remainder modulo the screen
     * width gives how far the swipe has moved into the current page.
     */
    private int scrollOffset = 0;
    /**
     * The activity owner's user id, set by showDetail. It stays null until the first load, so the
     * attention click skips it and the avatar click passes null.
     */
    private String publisherId;

    /**
     * Read from the intent extra "p2", with a default of 0. Only 0 shows the about text, the
     * publisher row and the bottom bar.
     */
    private int type;

    /**
     * Null until showDetail runs. The share, navigation and chat handlers test it, so they do
     * nothing before the detail has loaded.
     */
    private RegistrationEntity.ActivityBean activityBean;
    /**
     * Set only when the response carries a comment. The comment avatar click passes it on, so it
     * can still be null.
     */
    private String commentUserId;

    /**
     * Registers for EventBus here, and onDestroy unregisters. The two calls must stay paired, or
     * the bus keeps a reference to a destroyed activity and delivers events to it.
     */
    @Override
    protected void initInject() {
        EventBus.getDefault().register(this);
        mActivityComponent.inject(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 此方法在ui线程运行
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ActivitySignSuccessEvent event) {
        if (event.success) {
            mRefreshLayout.autoRefresh();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_registration;
    }

    @Override
    protected void initToolbar() {
        // Starts transparent, because initAppBar fades the header in as the user scrolls.
        mToolbar.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        mToolbar.setNavigationIcon(R.mipmap.black_back);
        toolbarTitle.setText(R.string.test_title);
    }

    @Override
    protected void initUI() {
        StatusBarUtils.setStatusBarTransparent(activity);
        StatusBarUtils.setTopPadding(activity, parentTop);
        // Keeps the header at least as tall as the status bar plus a 45dp toolbar. The status bar
        // is made transparent just above, so the content would otherwise slide under it.
        parentIn.setMinimumHeight(CommonUtils.getStatusBarHeight(activity) + CommonUtils.dpToPx(45));
        // Posted so that it runs after the first layout. mutate() gives this view its own drawable
        // state, so setting alpha to 0 does not change other views that share the same background
        // resource. The isFinishing check skips the work if the screen is already closing.
        parentTop.post(new Runnable() {
            @Override
            public void run() {

                if (!activity.isFinishing()) {
                    parentTop.getBackground().mutate().setAlpha(0);
                    toolbarTitle.setAlpha(0f);
                }
            }
        });
        // Order matters here: the adapters and the app bar listener must exist before loadDetail,
        // because showDetail writes into them. This also relies on initData having already read
        // activityId and type from the intent.
        initComments();
        initAppBar();
        mPresenter.loadDetail(activityId);
        initRefresh();
    }

    /**
     * Builds the carousel, shows or hides the publisher sections by type, wires the click
     * listeners handled in onClick, and sets up the 3-column comment image grid.
     */
    private void initComments() {
        initTopImages();

        if (type == 0) {
            tvAbout.setVisibility(View.VISIBLE);
            parentBottom.setVisibility(View.VISIBLE);
            parentPersonal.setVisibility(View.VISIBLE);
        } else {
            tvAbout.setVisibility(View.GONE);
            parentPersonal.setVisibility(View.GONE);
            parentBottom.setVisibility(View.GONE);
        }
        tvAttention.setOnClickListener(this);
        tvDistance.setOnClickListener(this);
        tvCommentMore.setOnClickListener(this);
        parentTop.setOnClickListener(this);
        imgCommentIcon.setOnClickListener(this);
        imgIcon.setOnClickListener(this);
        parentChat.setOnClickListener(this);

        commentImages = new ArrayList<>();
        commentImgAdapter = new CommentImgAdapter(commentImages);
        recyclerComment.setLayoutManager(new GridLayoutManager(activity, 3));
        recyclerComment.setAdapter(commentImgAdapter);
        recyclerComment.addItemDecoration(new LinearItemDecoration(CommonUtils.dpToPx(5), CommonUtils.dpToPx(14), false));

        // When the comment grid has no items, the adapter shows this 80dp "no reviews yet" view.
        // showDetail keeps the grid visible when there are no comments, so this view appears then.
        TextView view = (TextView) LayoutInflater.from(activity).inflate(R.layout.empty_view, mNormal, false);
        view.getLayoutParams().height = CommonUtils.dpToPx(80);
        view.setText("暂无评价");
        commentImgAdapter.setEmptyView(view);

        commentImgAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                NavigationHelper.startActivityWithSerializableAndInt(activity, ZoomImgActivity.class, (Serializable) commentImages, i);
            }
        });
    }

    /**
     * Makes the carousel a horizontal list that snaps one page at a time. While the user swipes,
     * it updates the "n/total" counter and eases the list's height between the heights of the
     * current and next images.
     */
    private void initTopImages() {
        final DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        topImages = new ArrayList<>();
        topImageAdapter = new TopImageAdapter(topImages);
        recyclerTop.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        recyclerTop.setAdapter(topImageAdapter);
        // PagerSnapHelper.attachToRecyclerView throws IllegalStateException if the RecyclerView
        // already has a different fling listener, so any existing one is cleared first.
        if (null != recyclerTop.getOnFlingListener()) {
            recyclerTop.setOnFlingListener(null);
        }
        final PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(recyclerTop);
        recyclerTop.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                scrollOffset += dx;
                // Takes the middle of the first and last visible positions. For example, halfway
                // between pages 0 and 1 it gives (0+1)/2 = 0. With no items both are -1, and (-1 +
                // -1)/2 = -1, which is caught just below.
                int position = (((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition()
                        + ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition()) / 2;
                if (-1 == position) {
                    return;
                }
                tvNumber.setText(getString(R.string.img_number_values, position + 1, topImages.size()));

                //处理RecyclerView的高度
                ViewGroup.LayoutParams params = recyclerTop.getLayoutParams();
                if (null != topImages) {
                    // The fraction of the current page that has been swiped. With a width of 1080
                    // and scrollOffset 1620, it is 540/1080 = 0.5.
                    float flag = Math.min((float) (scrollOffset % displayMetrics.widthPixels) / displayMetrics.widthPixels, 1.0f);
                    float scale = 1.0f;
                    // An empty scale is written back as "1", meaning a square image, so parsing
                    // never sees an empty string. Later passes then read the stored value.
                    if (TextUtils.isEmpty(topImages.get(position).scale)) {
                        topImages.get(position).scale = "1";
                    }
                    scale = Float.parseFloat(topImages.get(position).scale);
                    // A floor of 0.75 caps the carousel height at width/0.75, which is 1.33 times
                    // the screen width.
                    if (scale < 0.75) {
                        scale = 0.75f;
                    }

                    // On the last image there is no next image to ease toward, so the height is
                    // left as it is.
                    if (position + 1 >= topImages.size()) {
                        return;
                    }

                    if (TextUtils.isEmpty(topImages.get(position + 1).scale)) {
                        topImages.get(position + 1).scale = "1";
                    }
                    float nextScale = Float.parseFloat(topImages.get(position + 1).scale);
                    if (nextScale < 0.75) {
                        nextScale = 0.75f;
                    }

                    // The height gap between the next and current images. For width 1080, scale 1
                    // and nextScale 0.75, the heights are 1080 and 1440, so diff is 360. With flag
                    // 0.5, tranY is 180 and the height becomes 1260.
                    float diff = displayMetrics.widthPixels / nextScale - displayMetrics.widthPixels / scale;
                    float tranY = diff * flag;
                    AppLog.logVerbose("flag:" + flag);
                    params.height = (int) (displayMetrics.widthPixels / scale + tranY);
                    AppLog.logVerbose("height:" + params.height);
                }
            }
        });

        //点击轮播图
        topImageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                NavigationHelper.startActivityWithSerializableAndInt(activity, ZoomImgActivity.class, (Serializable) topImages, i);
            }
        });
    }

    /**
     * A pull-to-refresh only asks for a new load. showDetail ends the refresh animation when the
     * data arrives.
     */
    private void initRefresh() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPresenter.loadDetail(activityId);
            }
        });
    }

    /**
     * i is the app bar's vertical offset, which is 0 when the bar is fully expanded and negative
     * as it collapses. For the first 200px the header background and title fade in together: at i
     * = -100 the background alpha is 127.5, truncated to 127, and the title alpha is 0.5. Past
     * 200px both are fully opaque.
     */
    private void initAppBar() {
        appbar.addOnOffsetChangedListener(new AppBarLayout.BaseOnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                if (Math.abs(i) < 200) {
                    float alpha = Math.abs(i) / 200f * 255;
                    parentTop.getBackground().mutate().setAlpha((int) alpha);
                    toolbarTitle.setAlpha((float) Math.abs(i) / 200);
                } else {
                    parentTop.getBackground().mutate().setAlpha(255);
                    toolbarTitle.setAlpha(1f);
                }
            }
        });
    }


    @Override
    protected void initData() {
        activityId = getIntent().getStringExtra("p1");
        type = getIntent().getIntExtra("p2", 0);
    }

    /**
     * Login-gated actions go through checkIsLogin first. The like and collect results come back
     * later through showLike and showCollect, not here.
     */
    @OnClick({R.id.tv_share, R.id.tv_collection, R.id.btn_submit,R.id.fm_like})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                if (checkIsLogin()) {
                    // showDetail sets the selected state to true only when places remain and
                    // status is 1. That flag decides whether tapping opens SignUpActivity or shows
                    // the "started or full" toast.
                    if (btnSubmit.isSelected()) {
                        NavigationHelper.startActivityWithString(activity, SignUpActivity.class, activityId);
                    } else {
                        CommonUtils.showToast(activity, "活动已开始或报名人数已达上限!");
                    }
                }
                break;
            case R.id.tv_share:
                if (null != activityBean) {
                    // Needs a loaded detail. The first image is the share image; an empty img list
                    // shares with an empty image string.
                    NavigationHelper.shareInvitePage(activity, "api/activity.html?app=1&complex_id=", activityId, activityBean.name, activityBean.travel_arrangements,activityBean.img.isEmpty() ? "" : activityBean.img.get(0).img);
                }
                break;
            case R.id.fm_like:
                if (checkIsLogin()) {
                    //点赞
                    mPresenter.like(activityId);
                }
                break;
            case R.id.tv_collection:
                if (checkIsLogin()) {
                    mPresenter.collect(activityId);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void showDetail(RegistrationEntity data) {
        // Stops the pull-to-refresh animation when this load came from a refresh.
        if (mRefreshLayout.getState().isOpening){
            mRefreshLayout.finishRefresh();
        }
        if (null!=data.comment){
            commentUserId=data.comment.user_id;
        }
        initTabs(data.activity.longitude,data.activity.latitude);
        publisherId=data.activity.user_id;
        toolbarTitle.setText(data.activity.name);
        // Points the field at the new entity list before the counter is set, so the counter and
        // the scroll listener use the new size. The counter restarts at 1.
        topImages = data.activity.img;
        topImageAdapter.replaceData(data.activity.img);
        tvNumber.setText(getString(R.string.img_number_values, 1, topImages.size()));
        activityBean=data.activity;
        tvLikeNumber.setText(activityBean.like+"");
        //flow_layout
        String[] tags = data.activity.lag_list.split(",");
        flowLayout.setAdapter(new TagAdapter<String>(Arrays.asList(tags)) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView textView = (TextView) LayoutInflater.from(activity).inflate(R.layout.tag_activity_detail, parent, false);
                textView.setText(s);
                return textView;
            }
        });
        expandableTextView.setContent(activityBean.travel_arrangements);
        tvTitle.setText(activityBean.name);
        tvName.setText(activityBean.user_name);
        tvRegression.setText(activityBean.refund);
        tvNowPeople.setText(activityBean.total_num+"/"+activityBean.max_number);
        tvUnderstand.setText(getString(R.string.understand_values,activityBean.view_times));
        tvTime.setText(getString(R.string.activity_time_values,activityBean.s_time,activityBean.e_time));
        tvPlace.setText(getString(R.string.activity_place_values,activityBean.province+activityBean.city+activityBean.area+activityBean.address));
        tvPrice.setText(getString(R.string.activity_price_values,activityBean.adult_price,activityBean.child_price));
        tvMaxPeople.setText(getString(R.string.activity_people_values,activityBean.max_number));
        tvDistance.setText(getString(R.string.distance_value,activityBean.distance));
        tvPrecautions.setText(activityBean.precautions);

        // Only the followed state is applied here. Later changes arrive through showAttention and
        // showUnattention.
        if (activityBean.is_attent==1){
            tvAttention.setText(R.string.in_attention);
        }
        if (activityBean.is_collect==1){
            // Uses the same drawable swap as showCollect.
            Drawable drawable= ContextCompat.getDrawable(activity,R.mipmap.activity_in_collect);
            // 这一步必须要做,否则不会显示.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvCollection.setCompoundDrawables(null, drawable, null, null);
        }
        if (activityBean.is_like==1){
            tvLike.setSelected(true);
        }
        GlideUtils.loadCenterCropImage(activity,activityBean.user_img,imgIcon);

        // max_number arrives as a string and is parsed to compare with total_num. A full activity
        // is checked before status, so it always shows the full label, even if it is also closed.
        // Only the last branch makes the button selected, which allows sign-up.
        if (Integer.parseInt(data.activity.max_number)==data.activity.total_num){
            btnSubmit.setSelected(false);
            btnSubmit.setText("人数已满");
        }else {
            if (data.activity.status!=1){
                btnSubmit.setSelected(false);
                btnSubmit.setText("已截止报名");
            }else {
                btnSubmit.setSelected(true);
                btnSubmit.setText("我要报名");
            }
        }

        //评论数量
        tvCommentNumber.setText("活动评价("+data.comment_total+")");
        // With comments, the latest one is shown, and its image grid appears only when it has
        // images. This branch reads data.comment directly, so it expects comment to be present
        // whenever comment_total is above 0.
        if (data.comment_total>0){
            tvCommentName.setVisibility(View.VISIBLE);
            tvCommentContent.setVisibility(View.VISIBLE);
            tvCommentTime.setVisibility(View.VISIBLE);
            tvCommentMore.setVisibility(View.VISIBLE);
            imgCommentIcon.setVisibility(View.VISIBLE);
            tvCommentName.setText(data.comment.user_name);
            tvCommentContent.setText(data.comment.content);
            tvCommentTime.setText(data.comment.add_time);

            GlideUtils.loadCenterCropImage(activity,data.comment.user_img,imgCommentIcon);

            if (data.comment.img.size()>0){
                recyclerComment.setVisibility(View.VISIBLE);
                commentImages=data.comment.img;
                commentImgAdapter.replaceData(data.comment.img);
            }else {
                recyclerComment.setVisibility(View.GONE);
            }
        }else {
            // With no comments, the grid stays visible so that the empty view from initComments is
            // shown in its place.
            recyclerComment.setVisibility(View.VISIBLE);
            tvCommentName.setVisibility(View.GONE);
            tvCommentContent.setVisibility(View.GONE);
            tvCommentTime.setVisibility(View.GONE);
            tvCommentMore.setVisibility(View.GONE);
            imgCommentIcon.setVisibility(View.GONE);
        }

        //setPartnerIcon
        if (data.activity.category!=1){
            CommonUtils.setPartnerIcon(imgType,data.activity.category,data.activity.grade_id);
        }

        showNormal();
    }

    @Override
    public void showAttention() {
        tvAttention.setText(R.string.in_attention);
    }

    @Override
    public void showUnattention() {
        tvAttention.setText(R.string.un_attention);
    }

    @Override
    public void showCollect(boolean result) {
        if (result) {
            Drawable drawable = ContextCompat.getDrawable(activity, R.mipmap.activity_in_collect);
            // 这一步必须要做,否则不会显示.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvCollection.setCompoundDrawables(null, drawable, null, null);
        } else {
            Drawable drawable = ContextCompat.getDrawable(activity, R.mipmap.activity_un_collect);
            // 这一步必须要做,否则不会显示.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvCollection.setCompoundDrawables(null, drawable, null, null);
        }
    }

    @Override
    public void showLike(boolean status,int like) {
        tvLike.setSelected(status);
        // Keeps the loaded entity's like count in step with the screen. This is skipped until
        // showDetail has run.
        if (null != activityBean) {
            activityBean.like=like;
        }
        tvLikeNumber.setText(like+"");
    }

    @Override
    public void onClick(View v) {
        // Handles the views registered in initComments, apart from the top header, which has no
        // case and so does nothing.
        switch (v.getId()) {
            case R.id.tv_attention:
                if (!TextUtils.isEmpty(publisherId)){
                    mPresenter.attend(publisherId,"2");
                }
                break;
            case R.id.tv_comment_more:
                // Opens the full comment list for this activity.
                NavigationHelper.startActivityWithStringAndInt(activity, CommentActivity.class,activityId,1);
                break;
            case R.id.tv_distance:
                if (null!=activityBean){
                    startNavi(activityBean);
                }
                break;
            case R.id.img_icon:
                NavigationHelper.startActivityWithString(activity, PersonalHomeActivity.class, publisherId);
                break;
            case R.id.img_comment_icon:
                NavigationHelper.startActivityWithString(activity, PersonalHomeActivity.class,commentUserId);
                break;
            case R.id.parent_chat:
                // Needs a login and a loaded detail. It opens the RongCloud chat room whose target
                // id is the activityId.
                if (checkIsLogin() && null != activityBean) {
                    // An empty activityId throws here instead of opening a chat room with no
                    // target.
                    if (activity == null || TextUtils.isEmpty(activityId)) {
                        throw new IllegalArgumentException();
                    } else {
                        if (RongContext.getInstance() != null) {
                            Uri uri = Uri.parse("rong://" + activity.getApplicationInfo().packageName).buildUpon()
                                    .appendPath("conversation").appendPath(Conversation.ConversationType.CHATROOM.getName().toLowerCase(Locale.US))
                                    .appendQueryParameter("targetId", activityId)
                                    .appendQueryParameter("title", activityBean.name).build();//用这个来设置试图的title
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            intent.putExtra("createIfNotExist", true);
                            activity.startActivity(intent);
                        } else {
                            // Thrown when the RongCloud context is null, meaning the chat SDK has
                            // not been started.
                            throw new ExceptionInInitializerError("RongCloud SDK not init");
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Opens AMap's route screen for driving from the user's stored location to the activity's
     * address. A progress dialog covers the wait, and it is closed on start, on exit, on failure,
     * or in onResume.
     */
    private void startNavi(RegistrationEntity.ActivityBean entity)
    {
        showProgressDialog();
        //起点
        Poi start = new Poi(AppConfig.aoiName,new LatLng(Double.parseDouble(AppConfig.latitude),Double.parseDouble(AppConfig.longitude)),"");
        //地图上所标点的坐标
        Poi end = new Poi(entity.province+entity.city+entity.area+entity.address, new LatLng(Double.parseDouble(entity.latitude),Double.parseDouble(entity.longitude)), "");
        /*
         * 导航时的样式设置
         */
        AmapNaviParams params = new AmapNaviParams(start, null, end, AmapNaviType.DRIVER);
        AmapNaviPage.getInstance().showRouteActivity(activity, params,new INaviInfoCallback() {

            @Override
            public void onStartNavi(int type) {
                cancelProgressDialog();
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
                return null;
            }

            @Override
            public View getCustomNaviBottomView() {
                return null;
            }

            @Override
            public void onArrivedWayPoint(int index) {
            }

            @Override
            public void onArriveDestination(boolean arg0) {

            }

            @Override
            public void onGetNavigationText(String arg0) {

            }

            @Override
            public void onLocationChange(AMapNaviLocation arg0) {

            }

            @Override
            public void onCalculateRouteSuccess(int[] ids) {

            }

            @Override
            public void onCalculateRouteFailure(int i) {
            }

            @Override
            public void onInitNaviFailure() {
                cancelProgressDialog();
                CommonUtils.showToast(activity,"导航初始化失败");
            }
        });
    }

    /**
     * Closes any progress dialog left from startNavi when the user comes back, for example after
     * leaving the route screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        cancelProgressDialog();
    }

    /**
     * 分享开始的回调
     *
     * @param platform 平台类型
     */
    @Override
    public void onStart(SHARE_MEDIA platform) {
    }

    /**
     * 分享成功的回调
     *
     * @param platform 平台类型
     */
    @Override
    public void onResult(SHARE_MEDIA platform) {

        CommonUtils.showToast(activity,getString(R.string.share_success));
    }

    /**
     * 分享失败的回调
     *
     * @param platform 平台类型
     * @param t        错误原因
     */
    @Override
    public void onError(SHARE_MEDIA platform, Throwable t) {

        CommonUtils.showToast(activity,getString(R.string.share_failed));
        AppLog.logPotato(getString(R.string.share_failed)+t.getMessage());
    }

    /**
     * 分享取消的回调
     *
     * @param platform 平台类型
     */
    @Override
    public void onCancel(SHARE_MEDIA platform) {

    }

    /**
     * Builds four tabs of nearby content for the activity's coordinates. It is called on every
     * showDetail, so each load sets a new pager adapter and navigator.
     */
    private void initTabs(String longitude,String latitude){
        final String[] tabTitles = new String[]{"美食", "民宿", "动态","景点"};
        RecommendFragmentAdapter adapter = new RecommendFragmentAdapter(getSupportFragmentManager(),tabTitles,longitude,latitude);
        viewpager.setAdapter(adapter);
        // A limit of 3 on each side keeps all four tab pages alive, so switching tabs does not
        // recreate them.
        viewpager.setOffscreenPageLimit(3);
        CommonNavigator commonNavigator = new CommonNavigator(activity);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabTitles.length;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // The underline matches the width of the title text, is 2dp thick, and has fully
                // rounded ends.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setLineHeight(UIUtil.dip2px(context, 2.0));
                indicator.setColors(ActivityCompat.getColor(activity,R.color.mainColor));
                indicator.setRoundRadius(100);
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(final Context context, final int i) {
                ColorTransitionPagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(tabTitles[i]);
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                simplePagerTitleView.setNormalColor(Color.parseColor("#333333"));
                simplePagerTitleView.setSelectedColor(Color.BLACK);
                simplePagerTitleView.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
                simplePagerTitleView.setPadding(CommonUtils.dpToPx(14), 0, CommonUtils.dpToPx(14), CommonUtils.dpToPx(4));

                // Tapping a title selects its page. ViewPagerHelper.bind below sends the pager's
                // scroll back to the indicator, so the underline and colors follow swipes.
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        viewpager.setCurrentItem(i);
                    }
                });

                return simplePagerTitleView;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewpager);
    }
}
