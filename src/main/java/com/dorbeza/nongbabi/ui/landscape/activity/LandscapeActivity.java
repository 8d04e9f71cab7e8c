/*
 * Shows the detail page for one landscape entry. initUI prepares the toolbar fade, the keyboard
 * swap, the image carousel and the comment image grid, then asks the presenter for the detail of
 * landscapeId, which initData reads from the intent. The presenter answers through LandscapeView
 * callbacks: showLandscapeDetail fills the views, stores the trip, rebuilds the four-tab pager
 * with the trip's coordinates and posts the activity list on EventBus. Clicks on like, collect,
 * follow and send go back to the presenter, whose results update the same views, and a sent
 * comment triggers a full reload.
 */
package com.dorbeza.nongbabi.ui.landscape.activity;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.dorbeza.nongbabi.contract.landscape.LandscapeContract;
import com.dorbeza.nongbabi.base.activity.BaseActivity;
import com.dorbeza.nongbabi.data.entity.ImageEntity;
import com.dorbeza.nongbabi.data.entity.ItemEntity;
import com.dorbeza.nongbabi.data.entity.LandscapeDetailEntity;
import com.dorbeza.nongbabi.data.entity.TripEntity;
import com.dorbeza.nongbabi.event.LandscapeEvent;
import com.dorbeza.nongbabi.presenter.landscape.LandscapePresenter;
import com.dorbeza.nongbabi.ui.activitydo.adapter.CommentImgAdapter;
import com.dorbeza.nongbabi.ui.good.activity.CommentActivity;
import com.dorbeza.nongbabi.ui.landscape.adapter.TopImageAdapter;
import com.dorbeza.nongbabi.ui.main.activity.ZoomImgActivity;
import com.dorbeza.nongbabi.ui.personal.activity.PersonalHomeActivity;
import com.dorbeza.nongbabi.ui.recommend.adapter.RecommendFragmentAdapter;
import com.dorbeza.nongbabi.utils.CommonUtils;
import com.dorbeza.nongbabi.utils.GlideUtil;
import com.dorbeza.nongbabi.utils.KeyboardChangeListener;
import com.dorbeza.nongbabi.utils.KeyboardLayoutHelper;
import com.dorbeza.nongbabi.utils.NavigationHelper;
import com.dorbeza.nongbabi.utils.SoftKeyboardUtils;
import com.dorbeza.nongbabi.utils.AppLog;
import com.dorbeza.nongbabi.utils.StatusBarUtils;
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

import org.greenrobot.eventbus.EventBus;

public class LandscapeActivity extends BaseActivity<LandscapePresenter> implements
  LandscapeContract.LandscapeView {

  @BindView(R.id.fm)
  FrameLayout fm;
  @BindView(R.id.toolbar_title)
  TextView toolbarTitle;
  @BindView(R.id.toolbar_right)
  TextView toolbarRight;
  @BindView(R.id.toolbar)
  Toolbar mToolbar;
  @BindView(R.id.appbar)
  AppBarLayout appBar;
  @BindView(R.id.normal)
  CoordinatorLayout normal;
  /**
   * Id of the shown entry, read from the "p1" intent extra in initData and reused for every
   * presenter request and for the comment and share pages.
   */
  private String landscapeId;
  private boolean whiteNavIcon = true;
  /**
   * Owner of the trip, set in showLandscapeDetail. The follow click is ignored while it is empty,
   * and the avatar click opens this user's home page.
   */
  private String tripUserId;
  /**
   * Author of the previewed comment. It is set only when the detail carries a comment; otherwise
   * it stays null and is still passed to the personal home page on click.
   */
  private String commentUserId;

  @Override protected void initInject() {
    // mPresenter is used from initUI on, so injection must have filled it by then.
    mActivityComponent.inject(this);
  }

  @Override protected void initToolbar() {
    // Starts fully transparent with a white back icon and a hidden title. This matches
    // whiteNavIcon starting as true and the zero-offset state that the app bar listener expects.
    mToolbar.setBackgroundColor(getResources().getColor(android.R.color.transparent));
    mToolbar.setNavigationIcon(R.mipmap.white_back);
    toolbarTitle.setAlpha(0);
  }

  @Override protected void initUI() {
    StatusBarUtils.setTransparent(activity);
    StatusBarUtils.addStatusBarPadding(activity, fm);

    // Keeps parentIn at least as tall as the status bar plus 45dp, converted to pixels.
    parentIn.setMinimumHeight(CommonUtils.getStatusBarHeight(activity) + CommonUtils.dpToPx(45f));
    // mutate() gives fm's background its own drawable state. Setting alpha here and in the offset
    // listener therefore does not alter other views that share the same background resource.
    fm.getBackground().mutate().setAlpha(0);
    setupKeyboardListener();
    setupRecyclers();

    setupAppBarListener();

    // Relies on landscapeId having been set by initData. The result comes back in
    // showLandscapeDetail.
    mPresenter.loadLandscapeDetail(landscapeId);
  }

  private void setupKeyboardListener() {
    KeyboardLayoutHelper helper = new KeyboardLayoutHelper(activity);
    helper.setKeyboardListener(new KeyboardChangeListener.Callback() {
      // Swaps the bottom bar. While the keyboard is up, the edit row replaces the text row and
      // edtComment takes focus so typing lands there. When the keyboard hides, the text row
      // returns.
      @Override public void onKeyboardChange(boolean isShow, int keyboardHeight) {
        if (isShow) {
          parentEdt.setVisibility(View.VISIBLE);
          parentTv.setVisibility(View.GONE);
          edtComment.setFocusable(true);
          edtComment.setFocusableInTouchMode(true);
          edtComment.requestFocus();
        } else {
          parentEdt.setVisibility(View.GONE);
          parentTv.setVisibility(View.VISIBLE);
        }
      }
    });
  }

  private void setupAppBarListener() {
    appBar.addOnOffsetChangedListener(new AppBarLayout.BaseOnOffsetChangedListener() {
      // The offset is 0 when the bar is fully expanded and grows negative as it collapses.
      // Example: i = -150 gives 150 / 300 * 255 = 127.5, cast to 127, and a title alpha of 0.5.
      // Any |i| of 300 or more takes the else branch.
      @Override public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        //计算alpha值：alpha最大值255，8位   i/ScrollUseableRange=alpha/255
        AppLog.debug("i=" + i);
        if (Math.abs(i) < 300) {
          float alphaTmp = (float) Math.abs(i) / (float) 300 * 255f;
          fm.getBackground().mutate().setAlpha((int) alphaTmp);
          toolbarTitle.setAlpha((float) Math.abs(i) / (float) 300);

          // whiteNavIcon is true while the white icon is shown. The flag makes setNavigationIcon
          // run only when the offset crosses 300, not on every tick.
          if (!whiteNavIcon) {
            mToolbar.setNavigationIcon(R.mipmap.white_back);
            whiteNavIcon = true;
          }
        } else {
          // Past 300px the toolbar is opaque and the title fully shown. The icon switches to black
          // only once per crossing.
          fm.getBackground().mutate().setAlpha(255);
          toolbarTitle.setAlpha(1);

          if (whiteNavIcon) {
            mToolbar.setNavigationIcon(R.mipmap.black_back);
            whiteNavIcon = false;
          }
        }
      }
    });
  }

  /**
   * Called from every showLandscapeDetail, including the reload after a comment is sent. The pager
   * adapter and indicator are therefore rebuilt each time with the trip's coordinates.
   */
  private void setupTabs(String longitude, String latitude) {
    // The four titles drive both the fragment adapter and the indicator's getCount, so the two
    // stay the same length.
    String[] titles = new String[] { "美食", "民宿", "动态", "活动" };
    RecommendFragmentAdapter adapter =
      new RecommendFragmentAdapter(getSupportFragmentManager(), titles, longitude, latitude);
    viewpager.setAdapter(adapter);
    // A limit of 3 keeps up to three pages alive on each side of the current one. With four tabs,
    // no page is torn down while switching.
    viewpager.setOffscreenPageLimit(3);
    //viewPager 的ViewPageIndicator
    CommonNavigator commonNavigator = new CommonNavigator(activity);
    commonNavigator.setAdapter(new CommonNavigatorAdapter() {
      @Override public int getCount() {
        return titles.length;
      }

      @Override public IPagerTitleView getTitleView(Context context, final int position) {
        ColorTransitionPagerTitleView commonPagerTitleView = new ColorTransitionPagerTitleView(context);
        commonPagerTitleView.setText(titles[position]);
        commonPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f);
        commonPagerTitleView.setNormalColor(Color.parseColor("#333333"));
        commonPagerTitleView.setSelectedColor(Color.BLACK);
        commonPagerTitleView.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        commonPagerTitleView.setPadding(CommonUtils.dpToPx(14f), 0, CommonUtils.dpToPx(14f), CommonUtils.dpToPx(4f));
        // The captured final position makes each title jump the pager to its own page.
        // ViewPagerHelper.bind below makes the indicator follow swipes.
        commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
          @Override public void onClick(View v) {
            viewpager.setCurrentItem(position);
          }
        });

        return commonPagerTitleView;
      }

      @Override public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        indicator.setMode(1);
        indicator.setLineHeight(UIUtil.dip2px(context, 2.0));
        indicator.setColors(ActivityCompat.getColor(activity, R.color.mainColor));
        indicator.setRoundRadius(100);
        return indicator;
      }
    });
    magicIndicator.setNavigator(commonNavigator);
    ViewPagerHelper.bind(magicIndicator, viewpager);
  }

  /**
   * Running sum, in pixels, of the horizontal scroll dx of the top carousel. onScrolled takes it
   * modulo the screen width to learn how far the current swipe has gone.
   */
  private int scrollOffset = 0;
  private TopImageAdapter topImageAdapter;

  @BindView(R.id.img_type)
  ImageView imgType;
  @BindView(R.id.tv_title)
  TextView tvTitle;
  @BindView(R.id.recycler)
  RecyclerView recycler;
  @BindView(R.id.tv_number)
  TextView tvNumber;
  @BindView(R.id.img_icon)
  ImageView imgIcon;
  @BindView(R.id.tv_name)
  TextView tvName;
  @BindView(R.id.tv_attention)
  TextView tvAttention;
  @BindView(R.id.tv_address)
  TextView tvAddress;
  @BindView(R.id.lin_map)
  CardView linMap;
  @BindView(R.id.tv_distance)
  TextView tvDistance;
  @BindView(R.id.expandableTextView)
  ExpandableTextView expandableTextView;
  @BindView(R.id.img_like)
  ImageButton imgLike;
  @BindView(R.id.tv_like_number)
  TextView tvLikeNumber;
  @BindView(R.id.fm_like)
  RelativeLayout fmLike;
  @BindView(R.id.img_share)
  ImageButton imgShare;
  @BindView(R.id.viewpager)
  ViewPager viewpager;
  @BindView(R.id.magic_indicator)
  net.lucode.hackware.magicindicator.MagicIndicator magicIndicator;
  @BindView(R.id.tv_7)
  TextView tv7;
  @BindView(R.id.img_collect)
  ImageButton imgCollect;
  @BindView(R.id.parent_in)
  LinearLayout parentIn;
  @BindView(R.id.tv_comment_name)
  TextView tvCommentName;
  @BindView(R.id.img_comment_icon)
  ImageView imgCommentIcon;
  @BindView(R.id.tv_comment_time)
  TextView tvCommentTime;
  @BindView(R.id.tv_comment_content)
  TextView tvCommentContent;
  @BindView(R.id.recycler_comment)
  RecyclerView recyclerComment;
  @BindView(R.id.tv_comment_more)
  TextView tvCommentMore;
  @BindView(R.id.tv_comment_number)
  TextView tvCommentNumber;
  @BindView(R.id.tv_send)
  TextView tvSend;
  @BindView(R.id.edt)
  EditText edt;
  @BindView(R.id.edt_comment)
  EditText edtComment;
  @BindView(R.id.parent_edt)
  LinearLayout parentEdt;
  @BindView(R.id.parent_tv)
  LinearLayout parentTv;
  @BindView(R.id.parent_bottom)
  CardView parentBottom;
  @BindView(R.id.flowLayout)
  TagFlowLayout flowLayout;
  /**
   * Backs the top carousel. It starts empty and is replaced by the trip's images in
   * showLandscapeDetail; the scroll listener then reads, and may write, scale on these entities.
   */
  private List<ImageEntity> imageList;
  /**
   * Images of the previewed comment. A click passes the whole list and the clicked position to
   * ZoomImgActivity.
   */
  private List<ImageEntity> commentImgList;
  private CommentImgAdapter commentImgAdapter;

  private void setupRecyclers() {
    // Heights below come from the screen width, so each image is taken to span the full width. An
    // image's height is the width divided by its scale.
    DisplayMetrics dm = getResources().getDisplayMetrics();

    imageList = new ArrayList<>();
    recycler.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
    topImageAdapter = new TopImageAdapter(imageList);
    recycler.setAdapter(topImageAdapter);

    // Combined with the horizontal LinearLayoutManager, the snap helper makes the carousel settle
    // on one image per swipe.
    PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
    pagerSnapHelper.attachToRecyclerView(recycler);
    recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
      }

      @Override public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        scrollOffset += dx;

        // Midpoint of the first and last visible positions, using integer division. While swiping
        // from 0 to 1, both items are visible and (0 + 1) / 2 gives 0. The index therefore stays
        // on the left image until that image leaves the screen.
        int imageIndex =
          (((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition() + ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition()) / 2;

        // With nothing visible, both positions are RecyclerView.NO_POSITION (-1), so the midpoint
        // is -1 and the listener stops here.
        if (imageIndex < 0) return;

        // The counter is 1-based, e.g. index 0 of 3 images reads as 1 of 3.
        tvNumber.setText(getString(R.string.img_number_values, imageIndex + 1, imageList.size()));

        ViewGroup.LayoutParams params = recycler.getLayoutParams();

        if (imageList != null) {
          // Fraction of the current swipe, from 0 up to below 1. Example: width 1080 and
          // scrollOffset 1620 give 540 / 1080 = 0.5.
          float swipeFraction = (float) (scrollOffset % dm.widthPixels) / dm.widthPixels;

          if (swipeFraction > 1) swipeFraction = 1;

          // A missing scale is written back as "1" on the entity, so later scrolls find a value. A
          // scale of 1 means height equals width.
          if (TextUtils.isEmpty(imageList.get(imageIndex).scale)) {
            imageList.get(imageIndex).scale = "1";
          }

          float defaultScale = Float.parseFloat(imageList.get(imageIndex).scale);

          // Scale is floored at 0.75, which caps any image's height at 4/3 of the screen width,
          // e.g. 1440px on a 1080px screen.
          if (defaultScale < 0.75) defaultScale = 0.75f;

          if (imageList.size() > 1) {
            // On the last image there is no next image to blend toward, so the method returns and
            // the height keeps its previous value.
            if (imageIndex + 1 >= imageList.size()) {
              return;
            }

            float newScale =
              TextUtils.isEmpty(imageList.get(imageIndex + 1).scale) ? 1 : Float.parseFloat(imageList.get(imageIndex + 1).scale);

            if (newScale < 0.75) newScale = 0.75f;

            //目标高度减去当前高度
            float heightDelta = dm.widthPixels / newScale - dm.widthPixels / defaultScale;

            //算出中间值，一点点变化
            float heightStep = heightDelta * swipeFraction;

            AppLog.debug("flag:" + swipeFraction);

            //设置当前高度，一点点变化到目标高度
            params.height = (int) ((dm.widthPixels / defaultScale) + heightStep);
          } else {
            // A single image gets a fixed height from its own scale.
            params.height = (int) (dm.widthPixels / defaultScale);
          }

          AppLog.debug("height:" + params.height);
          // Assigning the params again requests a layout pass, so the carousel resizes as the
          // finger moves.
          recycler.setLayoutParams(params);
        }
      }
    });

    commentImgList = new ArrayList<>();
    commentImgAdapter = new CommentImgAdapter(commentImgList);
    // Three images per row in the comment preview grid.
    recyclerComment.setLayoutManager(new GridLayoutManager(activity, 3));
    recyclerComment.setAdapter(commentImgAdapter);
    recyclerComment.addItemDecoration(new LinearItemDecoration(CommonUtils.dpToPx(5f), CommonUtils.dpToPx(14f), false));

    // Inflated against recyclerComment only to obtain layout params, then given an 80dp height.
    // The adapter shows it while it holds no images.
    TextView emptyView =
      (TextView) LayoutInflater.from(activity).inflate(R.layout.empty_view, recyclerComment, false);
    emptyView.getLayoutParams().height = CommonUtils.dpToPx(80f);
    emptyView.setText("暂无评价");
    commentImgAdapter.setEmptyView(emptyView);
    commentImgAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The list is cast to Serializable so it can travel in the intent along with the clicked
        // position.
        NavigationHelper.startActivityWithSerializableAndInt(activity, ZoomImgActivity.class, (Serializable) commentImgList, position);
      }
    });
  }

  @Override protected void initData() {
    // A missing extra leaves landscapeId null, and that null is what initUI passes to the
    // presenter.
    landscapeId = getIntent().getStringExtra("p1");
  }

  @Override public void showLandscapeDetail(LandscapeDetailEntity bean) {
    // commentUserId is set only when a comment is present, so it can stay null.
    if (bean.comment != null) {
      commentUserId = bean.comment.user_id;
    }

    // Stored for the share, map and like handlers. Until this first runs, trip is null, which is
    // why those handlers check it.
    trip = bean.trip;
    tripUserId = bean.trip.user_id;

    setupTabs(bean.trip.longitude, bean.trip.latitude);

    // Category 1 gets no partner icon. Any other category is drawn from its category and grade_id.
    if (trip.category != 1) {
      CommonUtils.setPartnerIcon(imgType, trip.category, trip.grade_id);
    }

    // The field now points to the server list, so the scroll listener reads scales from the new
    // images. The counter restarts at 1.
    imageList = bean.trip.img;
    topImageAdapter.replaceData(imageList);
    tvNumber.setText(getString(R.string.img_number_values, 1, imageList.size()));

    tvTitle.setText(bean.trip.name);

    toolbarTitle.setText(bean.trip.name);

    tvName.setText(bean.trip.user_name);
    GlideUtil.loadCircleImage(activity, bean.trip.user_img, imgIcon);

    // Any nonzero is_attent shows the in-attention text, while the selected state below is set
    // only when the value is exactly 1.
    if (bean.trip.is_attent != 0) {
      tvAttention.setText(R.string.in_attention);
    }

    tvAttention.setSelected(bean.trip.is_attent == 1);

    // Province, city, area and street are joined with no separator and wrapped in an <u> tag, so
    // the address renders underlined.
    tvAddress.setText(Html.fromHtml("<u>" +
      bean.trip.province +
      bean.trip.city +
      bean.trip.area +
      bean.trip.address +
      "</u>"));
    tvDistance.setText(getString(R.string.distance_value, bean.trip.distance));

    // Content passes through convertParagraphTags, then stripHtml, then toHalfWidth, in that
    // order, before the expandable view shows it.
    expandableTextView.setContent(CommonUtils.toHalfWidth(CommonUtils.stripHtml(CommonUtils.convertParagraphTags(bean.trip.content))));

    imgCollect.setSelected(bean.trip.is_collect == 1);

    imgLike.setSelected(bean.trip.is_like == 1);
    tvLikeNumber.setText(bean.trip.like + "");

    tvCommentNumber.setText("评论(" + bean.comment_total + ")");

    // A positive total fills the single comment preview with its author, text, time and avatar.
    if (bean.comment_total > 0) {
      tvCommentName.setVisibility(View.VISIBLE);
      tvCommentContent.setVisibility(View.VISIBLE);
      tvCommentTime.setVisibility(View.VISIBLE);
      tvCommentMore.setVisibility(View.VISIBLE);
      imgCommentIcon.setVisibility(View.VISIBLE);

      tvCommentName.setText(bean.comment.user_name);
      tvCommentContent.setText(bean.comment.content);
      tvCommentTime.setText(bean.comment.add_time);
      GlideUtil.loadCircleImage(activity, bean.comment.user_img, imgCommentIcon);

      // When the comment has images, the grid shows them. When it has none, the grid is hidden
      // entirely, so the empty view does not appear under a text-only comment.
      if (bean.comment.img.size() > 0) {
        recyclerComment.setVisibility(View.VISIBLE);
        commentImgList = bean.comment.img;
        commentImgAdapter.replaceData(bean.comment.img);
      } else {
        recyclerComment.setVisibility(View.GONE);
      }
    } else {
      // With no comments, the grid stays visible so the adapter's empty view appears in place of
      // the hidden preview fields.
      recyclerComment.setVisibility(View.VISIBLE);
      tvCommentName.setVisibility(View.GONE);
      tvCommentContent.setVisibility(View.GONE);
      tvCommentTime.setVisibility(View.GONE);
      tvCommentMore.setVisibility(View.GONE);
      imgCommentIcon.setVisibility(View.GONE);
    }

    // lag_list is a comma-separated string, and each piece becomes one tag; e.g. "a,b" gives two
    // tags. String.split drops trailing empty pieces but keeps inner ones, so "a,,b" yields an
    // empty middle tag.
    if (!TextUtils.isEmpty(bean.trip.lag_list)) {
      String[] tags = bean.trip.lag_list.split(",");
      flowLayout.setVisibility(View.VISIBLE);
      setupFlowTags(Arrays.asList(tags));
    } else {
      flowLayout.setVisibility(View.GONE);
    }

    // A null list is replaced with an empty one, so LandscapeEvent subscribers always receive a
    // list.
    if (bean.activity_list == null) bean.activity_list = new ArrayList<>();

    EventBus.getDefault().post(new LandscapeEvent(bean.activity_list));

    showNormal();
  }

  private void setupFlowTags(List<String> tags) {
    flowLayout.setAdapter(new TagAdapter<String>(tags) {
      // Each tag gets a freshly inflated TextView from tag_landscape_list.
      @Override public View getView(FlowLayout parent, int position, String tag) {
        TextView tv = (TextView) LayoutInflater.from(activity).inflate(R.layout.tag_landscape_list, parent, false);
        tv.setText(tag);
        return tv;
      }
    });
  }

  @Override public void showLandscapeItems(List<ItemEntity> bean) {

  }

  @Override public void showItemFollowResult(boolean followed, int position) {

  }

  @Override public void showItemLikeResult(boolean liked, int position, int likeCount) {

  }

  @Override public void showMoreLandscapeItems(List<ItemEntity> bean) {

  }

  @Override public void showTripList(List<TripEntity.ComplexListBean> bean) {

  }

  @Override public void showMoreTrips(List<TripEntity.ComplexListBean> bean) {

  }

  /**
   * Resets both the text and the selected state, since showLandscapeDetail may have set either.
   */
  @Override public void showUnfollowed() {
    tvAttention.setText(R.string.un_attention);
    tvAttention.setSelected(false);
  }

  @Override public void showFollowed() {
    tvAttention.setText(R.string.in_attention);
    tvAttention.setSelected(true);
  }

  /**
   * Also writes likeNumber into the cached trip so it matches the shown count.
   */
  @Override public void showLikeResult(boolean isLike, int likeNumber) {
    imgLike.setSelected(isLike);
    trip.like = likeNumber;
    tvLikeNumber.setText(likeNumber + "");
  }

  /**
   * Clears the input and reloads the whole detail so the comment count and preview include the new
   * comment, then hides the keyboard.
   */
  @Override public void onCommentAdded() {
    edtComment.setText("");
    mPresenter.loadLandscapeDetail(landscapeId);
    SoftKeyboardUtils.hideSoftInput(edt, activity);
  }

  @Override public void showLandscapeFavorite(boolean isCollect) {
    imgCollect.setSelected(isCollect);
  }

  @OnClick({
    R.id.img_icon, R.id.tv_attention, R.id.img_like, R.id.tv_send, R.id.img_collect, R.id.img_share, R.id.lin_map,
    R.id.tv_comment_more, R.id.img_comment_icon, R.id.fm_like
  }) public void onViewClicked(View view) {
    // Like, send and collect first pass checkIsLogin. Follow only needs a non-empty tripUserId.
    // The heart image and its surrounding layout both trigger a like.
    switch (view.getId()) {
      case R.id.img_icon:
        NavigationHelper.startActivityWithString(activity, PersonalHomeActivity.class, tripUserId);
        break;
      case R.id.tv_attention:
        if (TextUtils.isEmpty(tripUserId)) return;
        mPresenter.attentionLandscape(tripUserId, "2");
        break;
      case R.id.img_like:
      case R.id.fm_like:
        if (checkIsLogin()) mPresenter.likeItem(landscapeId);
        break;
      case R.id.tv_send:
        if (checkIsLogin()) mPresenter.addComment(landscapeId, edtComment.getText().toString());
        break;
      case R.id.img_collect:
        if (checkIsLogin()) mPresenter.collectLandscape(landscapeId);
        break;
      case R.id.img_share:
        // Shares with the first trip image as the thumbnail, or with an empty string when the trip
        // has no images.
        if (trip != null) {
          NavigationHelper.shareInvitePage(activity, "api/trip.html?app=1&complex_id=", landscapeId, trip.name, trip.content,
            trip.img.isEmpty() ? "" : trip.img.get(0).img);
        }
        break;
      case R.id.lin_map:
        if (trip != null) {
          navigateToTrip(trip);
        }
        break;
      case R.id.tv_comment_more:
        // Opens the full comment list for this entry.
        NavigationHelper.startActivityWithStringAndInt(activity, CommentActivity.class, landscapeId, 1);
        break;
      case R.id.img_comment_icon:
        NavigationHelper.startActivityWithString(activity, PersonalHomeActivity.class, commentUserId);
        break;
    }
  }

  /**
   * Detail of the shown trip. It is null until showLandscapeDetail runs, and showLikeResult keeps
   * its like count current.
   */
  private LandscapeDetailEntity.TripBean trip;

  private void navigateToTrip(LandscapeDetailEntity.TripBean trip) {
    // The progress dialog shows before the route page opens. It is closed on init failure, when
    // navigation starts, or when the page is exited.
    showProgressDialog();

    // Every coordinate goes through Double.parseDouble, which throws on null or non-numeric text,
    // so AppConfig and the trip must carry numeric values. LatLng takes latitude first, then
    // longitude.
    Poi start =
      new Poi(AppConfig.aoiName, new LatLng(Double.parseDouble(AppConfig.latitude),
        Double.parseDouble(AppConfig.longitude)), "");
    Poi end = new Poi(trip.province + trip.city + trip.area + trip.address,
      new LatLng(Double.parseDouble(trip.latitude), Double.parseDouble(trip.longitude)), "");

    // Requests a driving route from start to end with no waypoint, which is the null middle
    // argument.
    AmapNaviPage.getInstance().showRouteActivity(activity, new AmapNaviParams(start, null, end, AmapNaviType.DRIVER),
      new INaviInfoCallback() {

        // Shows a toast saying navigation could not start.
        @Override public void onInitNaviFailure() {
          cancelProgressDialog();
          CommonUtils.showToast(activity, "导航初始化失败");
        }

        @Override public void onStartNavi(int i) {
          cancelProgressDialog();
        }

        // The remaining route and guidance callbacks are left empty. This screen reacts only to
        // init failure, navigation start and page exit.
        @Override public void onCalculateRouteSuccess(int[] ints) {

        }

        @Override public void onReCalculateRoute(int i) {

        }

        @Override public void onArrivedWayPoint(int i) {

        }

        @Override public void onGetNavigationText(String s) {

        }

        @Override public void onStopSpeaking() {
        }

        @Override public void onArriveDestination(boolean b) {

        }

        @Override public void onExitPage(int i) {
          cancelProgressDialog();
        }

        @Override public void onStrategyChanged(int i) {

        }

        @Override public void onLocationChange(AMapNaviLocation aMapNaviLocation) {

        }

        @Override public void onCalculateRouteFailure(int i) {

        }

        // Returning null supplies no custom views to the navigation page.
        @Override public View getCustomNaviView() {
          return null;
        }

        @Override public View getCustomNaviBottomView() {
          return null;
        }
      });
  }

  @Override protected int getLayoutId() {
    return R.layout.activity_landscape;
  }
}
