/*
 * Shows a single post: a header with either swipeable images or a video, author info, address,
 * tags and counters, followed by a paged list of comments and a bottom bar for liking, collecting,
 * sharing and commenting. initData reads the post id from the intent, initUI builds the two lists
 * and listeners, then asks the presenter for the detail. The presenter answers through the
 * TrendsView callbacks (showData, showMoreData, the *Success methods), which refill the header
 * holder and keep mList and the comment adapter in step. Scrolling the comment list switches the
 * toolbar between a transparent and a white style, and the header map card opens route navigation.
 */
package com.dorbeza.nongbabi.ui.trends.activity;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Poi;
import com.amap.api.navi.AmapNaviPage;
import com.amap.api.navi.AmapNaviParams;
import com.amap.api.navi.AmapNaviType;
import com.amap.api.navi.INaviInfoCallback;
import com.amap.api.navi.model.AMapNaviLocation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorbeza.nongbabi.R;
import com.dorbeza.nongbabi.app.AppConfig;
import com.dorbeza.nongbabi.presenter2.TrendsDetailPresenter;
import com.dorbeza.nongbabi.release.contract.TrendsContract;
import com.dorbeza.nongbabi.base.activity.BaseActivity;
import com.dorbeza.nongbabi.data.entity.ImageEntity;
import com.dorbeza.nongbabi.data.entity.TrendsEntity;
import com.dorbeza.nongbabi.event.DeleteTrendsEvent;
import com.dorbeza.nongbabi.ui.landscape.adapter.TopImageAdapter;
import com.dorbeza.nongbabi.ui.main.activity.ZoomImgActivity;
import com.dorbeza.nongbabi.ui.personal.activity.PersonalHomeActivity;
import com.dorbeza.nongbabi.ui.trends.adapter.TrendsCommentAdapter;
import com.dorbeza.nongbabi.utils.ActivityCollector;
import com.dorbeza.nongbabi.utils.AppLog;
import com.dorbeza.nongbabi.utils.CommonUtils;
import com.dorbeza.nongbabi.utils.CustomDialog;
import com.dorbeza.nongbabi.utils.GlideUtils;
import com.dorbeza.nongbabi.utils.KeyboardChangeListener;
import com.dorbeza.nongbabi.utils.KeyboardLayoutHelper;
import com.dorbeza.nongbabi.utils.NavigationHelper;
import com.dorbeza.nongbabi.utils.SoftKeyboardUtils;
import com.dorbeza.nongbabi.utils.StatusBarUtils;
import com.dorbeza.nongbabi.weight.TrendsAttachListPopupView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.greenrobot.eventbus.EventBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TrendsDetailActivity extends BaseActivity<TrendsDetailPresenter> implements View.OnClickListener, TrendsContract.TrendsView, UMShareListener {
    @BindView(R.id.parent_toolbar)
    FrameLayout parentToolbar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.edt_comment)
    EditText edtComment;
    @BindView(R.id.img_collect)
    ImageButton imgCollect;
    @BindView(R.id.img_like)
    ImageButton imgLike;
    @BindView(R.id.tv_like_number)
    TextView tvLikeNumber;
    @BindView(R.id.img_share)
    ImageButton imgShare;
    @BindView(R.id.parent_tv)
    LinearLayout parentTv;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.parent_edt)
    LinearLayout parentEdt;
    @BindView(R.id.toolbar_right)
    ImageView toolbarRight;
    @BindView(R.id.edt)
    TextView edt;
    @BindView(R.id.parent_bottom)
    CardView parentBottom;
    @BindView(R.id.normal)
    RecyclerView mRecyclerView;
    @BindView(R.id.view_tag)
    View viewTag;
    /**
     * True while the toolbar is in its transparent style, false while it is white; the scroll
     * handlers check it so each style change and its animation run only once per crossing.
     */
    private boolean isChange = true;
    /**
     * Absolute top offset of the header row (adapter position 0) from the last scroll event, in
     * pixels.
     */
    private float mScrolly = 0;
    /**
     * Running sum of horizontal scroll in the top image pager; dividing by the screen width gives
     * the current page.
     */
    private int mTopScrolly = 0;
    /**
     * Post id from the intent extra "p1"; every presenter call about this post uses it.
     */
    private String id;
    /**
     * List position passed in as extra "p2" (defaults to -1), sent back in DeleteTrendsEvent when
     * the post is deleted.
     */
    private int position;
    private TrendsEntity mEntity;
    /**
     * Comments in display order; indexes match the adapter's data positions, which excludes the
     * header.
     */
    private List<TrendsEntity.CommentBean> mList;
    private TrendsCommentAdapter mAdapter;
    /**
     * Wraps the inflated header view; it is created in initRecyclerView, so anything reading it
     * must run after that.
     */
    private ViewHolder holder;
    private String userId;
    /**
     * Set from is_self in showData; it decides whether the toolbar menu offers deletion.
     */
    private boolean isSelf = false;
    private TopImageAdapter mImageAdapter;
    private List<ImageEntity> mImageList;
    private OrientationUtils orientationUtils;
    private CustomDialog deleteCommentDialog;
    private View mHeaderView;
    /**
     * Data position of the comment being replied to; used only when commentType is REPLY_COMMENT.
     */
    private int replyPosition;
    /**
     * Either ADD_COMMENT or REPLY_COMMENT; it decides what the send button does with the text.
     */
    private int commentType;
    public static final int ADD_COMMENT = 0;
    public static final int REPLY_COMMENT = 1;

    /**
     * 初始化布局文件资源
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_trends_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * 初始化依赖注入工具
     */
    @Override
    protected void initInject() {
        mActivityComponent.inject(this);
    }

    @Override
    protected void initToolbar() {
        // mutate() gives this view its own copy of the background drawable before the alpha
        // change, so other users of the same drawable are not dimmed.
        parentToolbar.getBackground().mutate().setAlpha(0);
        toolbar.setBackgroundColor(getResources().getColor(R.color.transparent));
        toolbar.setNavigationIcon(R.mipmap.white_back);
        toolbarTitle.setTextColor(Color.WHITE);
        toolbarTitle.setText("详情");
        toolbarTitle.setAlpha(0);
        toolbarRight.setVisibility(View.VISIBLE);

    }

    /**
     * 初始化界面
     */
    @Override
    protected void initUI() {
        // The order matters: initRecyclerView creates mAdapter and holder, and
        // initRecyclerViewTop, initScrollListener and initLoadMore all use them. The load request
        // goes last, once every view it fills is ready, and it needs id, which initData sets.
        StatusBarUtils.setTranslucent(activity);
        StatusBarUtils.setToolbarPadding(activity, toolbar);
        addKeyBoardListener();
        initRecyclerView();
        initRecyclerViewTop();
        initScrollListener();
        initLoadMore();
        mPresenter.loadTrendsDetail(id);
    }

    /**
     * Builds a menu anchored at viewTag. Item 0 finishes every activity tracked by
     * ActivityCollector. Item 1 exists only for the author's own post and asks for confirmation
     * before deleting it; the check on isSelf is repeated inside onSelect.
     */
    private void initXPopup() {
        TrendsAttachListPopupView attachListPopupView = new TrendsAttachListPopupView(activity)
                .setOnSelectListener(new OnSelectListener() {
                    @Override
                    public void onSelect(int position, String text) {
                        switch (position) {
                            case 0:
                                ActivityCollector.finishAll();
                                break;
                            case 1:
                                if (isSelf) {
                                    CustomDialog deleteDialog = new CustomDialog.Builder(activity)
                                            .setLayoutId(R.layout.dialog_delete)
                                            .setWidthRatio(0.8f)
                                            .setHeight(CommonUtils.dpToPx(117.0f))
                                            .setCancelButtonId(R.id.tv_cancel)
                                            .setButton(R.id.tv_sure, new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    // Success comes back through deleteSuccess, which
                                                    // closes this screen.
                                                    mPresenter.deleteTrends(id);
                                                }
                                            }).build();
                                    deleteDialog.show();
                                }
                                break;
                            default:
                                break;
                        }
                    }
                });
        // The two arrays must have the same length, one icon per item: two entries for the
        // author's own post, one otherwise.
        if (isSelf) {
            attachListPopupView.setItemsAndIcons(new String[]{"首页", "删除"},
                    new int[]{R.mipmap.popup_trends_home, R.mipmap.popup_trends_delete});
        } else {
            attachListPopupView.setItemsAndIcons(new String[]{"首页"},
                    new int[]{R.mipmap.popup_trends_home});
        }
        new XPopup.Builder(activity)
                .atView(viewTag)
                .asCustom(attachListPopupView)
                .show();
    }

    /**
     * Swaps the bottom bar between the input row (parentEdt) and the static row (parentTv) as the
     * soft keyboard opens or closes. Focus is requested on open so that typing goes straight into
     * edtComment.
     */
    private void addKeyBoardListener() {
        KeyboardLayoutHelper layoutHelper = new KeyboardLayoutHelper(activity);
        layoutHelper.setKeyboardListener(new KeyboardChangeListener.Callback() {
            @Override
            public void onKeyboardChange(boolean isOpen, int keyboardHeight) {
                AppLog.logPotato(isOpen + "");
                if (isOpen) {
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

    private void initLoadMore() {
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // With fewer than 10 comments loaded, paging is ended at once without asking the
                // presenter for more.
                if (mList.size() >= 10) {
                    mPresenter.loadMoreComments(id);
                } else {
                    mAdapter.loadMoreEnd();
                }
            }
        }, mRecyclerView);
    }

    /**
     * Sets up the horizontal, page-snapping image pager in the header. Its scroll listener updates
     * the "n / total" counter and resizes the pager's height between the aspect ratios of the
     * current and the next image. Tapping an image opens the full list in ZoomImgActivity at that
     * index.
     */
    private void initRecyclerViewTop() {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        mImageList = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
        holder.recyclerTop.setLayoutManager(manager);
        mImageAdapter = new TopImageAdapter(mImageList);
        holder.recyclerTop.setAdapter(mImageAdapter);
        PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
        pagerSnapHelper.attachToRecyclerView(holder.recyclerTop);
        holder.recyclerTop.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // dx is the horizontal change since the last event. Adding it up tracks the
                // absolute offset, and with one page per screen width the page index is the
                // integer quotient.
                mTopScrolly = mTopScrolly + dx;
                manager.findFirstVisibleItemPosition();
                int position = mTopScrolly / displayMetrics.widthPixels;
                holder.tvNumber.setText(getString(R.string.img_number_values, position + 1, mImageList.size()));
                ViewGroup.LayoutParams layoutParams = holder.recyclerTop.getLayoutParams();
                if (mImageList != null) {
                    // Fraction of the way from the current page to the next, from 0 to 1. Example:
                    // width 1080 and mTopScrolly 1620 give position 1 and progress 540 / 1080 =
                    // 0.5.
                    float progress = (float) (mTopScrolly % displayMetrics.widthPixels) / displayMetrics.widthPixels;
                    progress = Math.min(progress, 1);
                    float f1 = 0.75f;
                    float scale = Float.parseFloat(mImageList.get(position).scale);
                    // scale is width over height, so clamping it to at least 0.75 caps the pager's
                    // height at 4/3 of the screen width.
                    if (scale < 0.75) {
                        scale = 0.75f;
                    }
                    int position2 = position + 1;
                    // On the last page there is no next image to blend toward, so the height is
                    // left as it is.
                    if (position2 >= mImageList.size()) return;
                    float scale2 = Float.parseFloat(mImageList.get(position2).scale);
                    f1 = scale2 < 0.75 ? 0.75f : scale2;
                    float height1 = displayMetrics.widthPixels / scale;
                    float height2 = displayMetrics.widthPixels / f1;

                    AppLog.logVerbose("flag:" + progress);
                    // Linear blend of the two heights. Example: width 1080, current scale 1.0
                    // (1080 px) and next scale 0.5, which is clamped to 0.75 (1440 px). At
                    // progress 0.5 the height is 1080 + 360 × 0.5 = 1260.
                    layoutParams.height = (int) (displayMetrics.widthPixels / scale + (height2 - height1) * progress);
                    AppLog.logVerbose("height:" + layoutParams.height);
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // When the pager comes to rest (state 0) while the comment list is within 100 px
                // of its top and the toolbar is white, the toolbar returns to its transparent
                // style. This mirrors the ≤200 branch in initScrollListener, but without the
                // animation.
                if ((newState == 0) && (mRecyclerView != null) && (mRecyclerView.getLayoutManager() != null) && (Math.abs(mRecyclerView.getLayoutManager().findViewByPosition(0).getTop()) < 100) && (!isChange)) {
                    parentToolbar.getBackground().mutate().setAlpha(0);
                    toolbarTitle.setAlpha(0);
                    toolbar.setNavigationIcon(R.mipmap.white_back);
                    toolbarTitle.setTextColor(Color.WHITE);
                    isChange = true;
                    toolbarRight.setSelected(false);
                    StatusBarUtils.setStatusBarStyle(activity, false, 0.5f);
                }
            }
        });
        mImageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Passes the list cast to Serializable, so the list in use must itself be
                // serializable.
                NavigationHelper.startActivityWithSerializableAndInt(activity, ZoomImgActivity.class, (Serializable) mImageList, position);
            }
        });

    }

    /**
     * Builds the comment list with the header (post body) above it. The empty view is shown
     * together with the header, so a post without comments still shows its content. Tapping your
     * own comment offers to delete it; tapping someone else's one switches the input to reply mode
     * addressed to that user.
     */
    private void initRecyclerView() {
        mList = new ArrayList<>();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new TrendsCommentAdapter(mList);
        mRecyclerView.setAdapter(mAdapter);
        mHeaderView = LayoutInflater.from(activity).inflate(R.layout.header_trends_detail, null);
        holder = new ViewHolder(mHeaderView);
        mAdapter.addHeaderView(mHeaderView);
        View emptyView = LayoutInflater.from(activity).inflate(R.layout.empty_view, mRecyclerView, false);
        // Fixed pixel height so the empty placeholder below the header does not fill the whole
        // screen.
        emptyView.getLayoutParams().height = 500;
        mAdapter.setEmptyView(emptyView);
        mAdapter.setHeaderAndEmpty(true);
        holder.tvAttention.setOnClickListener(this);
        holder.imgIcon.setOnClickListener(this);
        holder.linMap.setOnClickListener(this);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                if (mList.get(position).is_self == 1) {
                    showDeleteDialog(position);
                }else {
                    commentType = REPLY_COMMENT;
                    replyPosition = position;
                    edtComment.setHint("回复 "+mList.get(position).user_name+":");
                    SoftKeyboardUtils.showSoftInput(edtComment, activity);
                }
            }
        });

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.img_icon:
                        NavigationHelper.startActivityWithString(activity, PersonalHomeActivity.class, mList.get(position).user_id);
                        break;
                    case R.id.tv_more:
                        AppLog.logVerbose("position:"+position);
                        AppLog.logVerbose("content:"+mList.get(position).content);
                        AppLog.logVerbose("content:"+mAdapter.getData().get(position).content);
                        // Toggles change_number between 1 and reply_comment_total each time "more"
                        // is tapped, then redraws the row.
                        if (mList.get(position).change_number==1){
                            mList.get(position).change_number = mList.get(position).reply_comment_total;

                        }else {
                            mList.get(position).change_number = 1;
                        }
                        // notifyItemChanged works in adapter positions, which include the header
                        // rows, so the header count is added back. Example: one header and data
                        // position 3 give adapter row 4.
                        mAdapter.notifyItemChanged(position+mAdapter.getHeaderLayoutCount());
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * The dialog is kept in a field so that deleteCommentSuccess can dismiss it once the presenter
     * confirms.
     */
    private void showDeleteDialog(final int position) {
        deleteCommentDialog = new CustomDialog.Builder(activity)
                .setHeight(CommonUtils.dpToPx(43.0f))
                .setWidthRatio(0.6f)
                .setLayoutId(R.layout.dialog_comment)
                .setButton(R.id.tv_delete, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // position is passed through so the success callback knows which row to
                        // remove.
                        mPresenter.deleteComment(mList.get(position).comment_id, position);
                    }
                }).build();
        deleteCommentDialog.show();
    }

    /**
     * Uses how far the header row has scrolled off the top to choose the toolbar style: up to 200
     * px it stays transparent with white icons and a light status bar, beyond that it animates to
     * white with black icons and dark status-bar text. Once the header row is fully recycled,
     * findViewByPosition returns null and the style is left unchanged.
     */
    private void initScrollListener() {
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (recyclerView.getLayoutManager() != null) {
                    View viewa = recyclerView.getLayoutManager().findViewByPosition(0);
                    if (viewa != null) {
                        mScrolly = Math.abs(viewa.getTop());
                        if (mScrolly <= 200) {
                            float f = mScrolly;
                            if (!isChange) {
                                // ArgbEvaluator blends the two colors channel by channel; without
                                // it ofInt would interpolate the packed ints as plain numbers and
                                // pass through unrelated colors.
                                ValueAnimator animator = ObjectAnimator.ofInt(parentToolbar, "backgroundColor", new int[]{Color.parseColor("#ffffffff"), Color.TRANSPARENT});
                                animator.setDuration(200);
                                animator.setEvaluator(new ArgbEvaluator());
                                animator.start();
                                toolbarTitle.setAlpha(0);
                                toolbar.setNavigationIcon(R.mipmap.white_back);
                                toolbarTitle.setTextColor(Color.WHITE);
                                isChange = true;
                                toolbarRight.setSelected(false);
                                StatusBarUtils.setStatusBarStyle(activity, false, 0.5f);
                            }
                        } else {
                            if (isChange) {
                                ValueAnimator animator = ObjectAnimator.ofInt(parentToolbar, "backgroundColor", new int[]{Color.TRANSPARENT, Color.parseColor("#ffffffff")});
                                animator.setDuration(200);
                                animator.setEvaluator(new ArgbEvaluator());
                                animator.start();
                                toolbarTitle.setAlpha(1);
                                toolbar.setNavigationIcon(R.mipmap.black_back);
                                toolbarTitle.setTextColor(Color.BLACK);
                                isChange = false;
                                toolbarRight.setSelected(true);
                                StatusBarUtils.setStatusBarDarkText(activity);
                            }
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void initData() {
        // These extras must be present when the screen starts; initUI loads the post by this id.
        id = getIntent().getStringExtra("p1");
        position = getIntent().getIntExtra("p2", -1);
    }

    @OnClick({R.id.fm_like, R.id.edt, R.id.tv_send, R.id.img_collect, R.id.img_like, R.id.img_share, R.id.toolbar_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fm_like:
                // Both fm_like and img_like send the same like toggle; likeSuccess then reports
                // the new state and count.
                if (checkIsLogin()) {
                    mPresenter.likeTrends(id);
                }
                break;
            case R.id.edt:
                // Tapping the placeholder always starts a new top-level comment, clearing any
                // "reply to" hint left from an earlier row tap.
                commentType = ADD_COMMENT;
                edtComment.setHint("");
                SoftKeyboardUtils.showSoftInput(edtComment, activity);
                break;
            case R.id.img_collect:
                if (checkIsLogin()) {
                    mPresenter.collectTrends(id);
                }
                break;
            case R.id.img_like:
                if (checkIsLogin()) {
                    mPresenter.likeTrends(id);
                }
                break;
            case R.id.img_share:
                if (mEntity != null) {
                    // Runs only after the detail has loaded. The first image is the share
                    // thumbnail; a post with no image shares with an empty image string.
                    NavigationHelper.shareInvitePage(activity, "api/dynamic.html?app=1&complex_id=", id, mEntity.dynamic.content, mEntity.dynamic.content, mEntity.dynamic.img.isEmpty() ? "" : mEntity.dynamic.img.get(0).img);
                }
                break;
            case R.id.tv_send:
                if (checkIsLogin()) {
                    // In reply mode, replyPosition picks the comment in mList, so it has to stay a
                    // valid index; deleteCommentSuccess shifts it when rows above it are removed.
                    if (commentType == ADD_COMMENT) {
                        mPresenter.addComment(id, edtComment.getText().toString());
                    } else {
                        mPresenter.replyComment(replyPosition,mList.get(replyPosition).comment_id,edtComment.getText().toString(),"");
                    }
                }
                break;
            case R.id.toolbar_right:
                initXPopup();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The player is paused and resumed only when this is a video post, since for image posts
        // it stays hidden and unused.
        if (holder.videoPlayer != null && holder.videoPlayer.getVisibility() == View.VISIBLE) {
            holder.videoPlayer.onVideoPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (holder.videoPlayer != null && holder.videoPlayer.getVisibility() == View.VISIBLE) {
            holder.videoPlayer.onVideoResume();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (holder.videoPlayer != null && holder.videoPlayer.getVisibility() == View.VISIBLE) {
            // Releases the shared video manager only for video posts. The orientation listener is
            // released whenever it exists, because initVideo registered it.
            GSYVideoManager.releaseAllVideos();
        }
        if (orientationUtils != null)
            orientationUtils.releaseListener();
    }

    @Override
    public void onBackPressedSupport() {
        // For video posts, portrait is restored first, and a true result from backFromWindowFull consumes the
        // back press.
        if (holder.videoPlayer != null && holder.videoPlayer.getVisibility() == View.VISIBLE) {
            if (orientationUtils != null) orientationUtils.backToProtVideo();
            if (GSYVideoManager.backFromWindowFull(this)) {
                return;
            }
        }
        super.onBackPressedSupport();
    }

    /**
     * Called after each loadTrendsDetail, both at start and after every new comment or reply, so
     * every part of the header is set again each time rather than added to. small_type "2" means a
     * video post: the image pager is hidden and the player is set up.
     */
    @Override
    public void showData(TrendsEntity entity) {
        if (entity.dynamic.small_type.equals("2")) {
            holder.parentImg.setVisibility(View.GONE);
            holder.videoPlayer.setVisibility(View.VISIBLE);
            initVideo(entity.dynamic);
        } else {
            holder.parentImg.setVisibility(View.VISIBLE);
            holder.videoPlayer.setVisibility(View.GONE);
        }
        mEntity = entity;
        userId = entity.dynamic.user_id;
        // isSelf is refreshed here so the toolbar menu built later in initXPopup matches the
        // loaded post.
        isSelf = entity.dynamic.is_self == 1;
        GlideUtils.loadCenterCropImage(activity, entity.dynamic.user_img, holder.imgIcon);
        holder.tvContent.setText(entity.dynamic.content);
        holder.tvName.setText(entity.dynamic.user_name);
        // Province, city, area and address are joined with no separator and underlined through
        // HTML, so the text looks like a link to the map card.
        holder.tvAddress.setText(Html.fromHtml("<u>" + entity.dynamic.province
                + entity.dynamic.city
                + entity.dynamic.area
                + entity.dynamic.address + "</u>"));
        holder.tvTime.setText(getString(R.string.trends_time_values, entity.dynamic.add_time));
        holder.tvDistance.setText(getString(R.string.distance_value, entity.dynamic.distance));
        holder.tvCommentNumber.setText(getString(R.string.trends_comment_number_values, entity.comment_total));
        // The counter starts at page 1; the pager's scroll listener updates it afterwards.
        holder.tvNumber.setText(getString(R.string.img_number_values, 1, entity.dynamic.img.size()));
        if (entity.dynamic.is_attent == 1) {
            holder.tvAttention.setText(R.string.in_attention);
            holder.tvAttention.setSelected(true);
        } else {
            holder.tvAttention.setText(R.string.un_attention);
            holder.tvAttention.setSelected(false);
        }
        imgCollect.setSelected(entity.dynamic.is_collect == 1);
        imgLike.setSelected(entity.dynamic.is_like == 1);
        tvLikeNumber.setText("" + entity.dynamic.like);
        // The field is pointed at the new list because the pager's scroll listener and image click
        // read mImageList to size pages and open the zoom view.
        mImageList = entity.dynamic.img;
        mImageAdapter.replaceData(entity.dynamic.img);
        // lag_list is a comma-separated string; each piece becomes one "# tag" view. When the
        // string is empty the flow layout keeps whatever adapter it had before.
        if (!TextUtils.isEmpty(entity.dynamic.lag_list)) {
            String[] s = entity.dynamic.lag_list.split(",");
            holder.tagFlowLayout.setAdapter(new TagAdapter<String>(Arrays.asList(s)) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    TextView tv = (TextView) LayoutInflater.from(activity).inflate(R.layout.tag_without_bg,
                            parent, false);
                    tv.setText("# " + s);
                    return tv;
                }
            });
        }
        // Both mList and the adapter get the first page, so data positions from adapter clicks
        // index mList the same way.
        mList = entity.comment_list;
        mAdapter.replaceData(entity.comment_list);
        // A full page of 10 or more keeps paging open; a shorter page ends it.
        if (entity.comment_list.size() >= 10) {
            mAdapter.loadMoreComplete();
        } else {
            mAdapter.loadMoreEnd();
        }
        if (mEntity.dynamic.category != 1) {
            CommonUtils.setPartnerIcon(holder.imgType,mEntity.dynamic.category,mEntity.dynamic.grade_id);
        }

        showNormal();
    }

    /**
     * Sets up the player for a video post, using the first image as the cover. Rotation stays off
     * until the video is prepared. Because showData can run again on a reload, any earlier
     * OrientationUtils is released before a new one is created, so no old orientation listener is
     * left registered.
     */
    private void initVideo(TrendsEntity.DynamicBean dynamico) {
        holder.videoPlayer.getBackButton().setVisibility(View.GONE);
        ImageView thumbImageView = new ImageView(this);
        GlideUtils.loadImage(activity, dynamico.img.get(0).img, thumbImageView);
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
        orientationUtils = new OrientationUtils(this, holder.videoPlayer);
        //是否旋转
        orientationUtils.setEnable(false);
        GSYVideoOptionBuilder gsyVideoOption = new GSYVideoOptionBuilder();
        gsyVideoOption.setThumbImageView(thumbImageView)
                .setIsTouchWiget(true)
                //关闭自动旋转
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setAutoFullWithSize(true)
                .setShowFullAnimation(false)
                //设置播放url
                .setUrl(dynamico.video)
                .setCacheWithPlay(true)
                .setVideoTitle("")
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onPrepared(String url, Object... objects) {
                        super.onPrepared(url, objects);
                        //开始播放了才能旋转和全屏
                        orientationUtils.setEnable(true);
                    }

                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        super.onQuitFullscreen(url, objects);
                        if (orientationUtils != null) {
                            orientationUtils.backToProtVideo();
                        }
                    }
                })
                .setLockClickListener(new LockClickListener() {
                    @Override
                    public void onClick(View view, boolean lock) {
                        if (orientationUtils != null) {
                            // While the player is locked, automatic rotation is turned off;
                            // unlocking turns it back on.
                            orientationUtils.setEnable(!lock);
                        }
                    }
                })
                .build(holder.videoPlayer);
        holder.videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //直接横屏
                orientationUtils.resolveByClick();
                //第一个true是否需要隐藏actionbar，第二个true是否需要隐藏statusbar
                holder.videoPlayer.startWindowFullscreen(activity, true, true);
            }
        });

    }

    /**
     * Appends a page of comments to both mList and the adapter so their indexes stay aligned. A
     * page of fewer than 10 ends paging.
     */
    @Override
    public void showMoreData(List<TrendsEntity.CommentBean> data) {
        mList.addAll(data);
        mAdapter.addData(data);
        if (data.size() >= 10) {
            mAdapter.loadMoreComplete();
        } else {
            mAdapter.loadMoreEnd();
        }
    }

    @Override
    public void collectSuccess(boolean selected) {
        imgCollect.setSelected(selected);
    }

    @Override
    public void likeSuccess(boolean selected, int number) {
        imgLike.setSelected(selected);
        // The new count is also stored on mEntity so the cached post matches what is shown.
        mEntity.dynamic.like = number;
        tvLikeNumber.setText("" + number);
    }

    @Override
    public void attentSuccess(boolean selected) {
        holder.tvAttention.setSelected(selected);
        if (selected) {
            holder.tvAttention.setText(R.string.in_attention);
        } else {
            holder.tvAttention.setText(R.string.un_attention);

        }
    }

    @Override
    public void addCommentSuccess() {
        edtComment.setText("");
        mPresenter.loadTrendsDetail(id);
        SoftKeyboardUtils.hideSoftInput(edtComment, activity);
    }

    @Override
    public void deleteSuccess() {
        // The delete event carries the list position received in "p2", so the screen that opened
        // this one can remove the row at that index.
        finish();
        EventBus.getDefault().post(new DeleteTrendsEvent(position));
    }

    @Override
    public void deleteCommentSuccess(int position) {
        deleteCommentDialog.dismiss();
        // Rows above the reply target shift it up by one. Example: deleting row 2 while replying
        // to row 5 moves the target to 4. Deleting the target itself leaves the index pointing at
        // the next row.
        if (replyPosition > position) {
            replyPosition--;
        }
        // Removed from both lists so that mList and the adapter's data keep the same indexes.
        mList.remove(position);
        mAdapter.remove(position);
        mEntity.comment_total = mEntity.comment_total - 1;
        holder.tvCommentNumber.setText(getString(R.string.trends_comment_number_values, mEntity.comment_total));
    }

    @Override
    public void replyCommentSuccess(int position) {
        edtComment.setText("");
        mPresenter.loadTrendsDetail(id);
        SoftKeyboardUtils.hideSoftInput(edtComment, activity);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_attention:
                // Following needs a signed-in user and a known author id; userId is empty until
                // showData has run.
                if (checkIsLogin() && !TextUtils.isEmpty(userId)) {
                    mPresenter.attentUser(userId);
                }
                break;
            case R.id.img_icon:
                NavigationHelper.startActivityWithString(activity, PersonalHomeActivity.class, userId);
                break;
            case R.id.lin_map:
                startNavigation(mEntity);
                break;
        }
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {
    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {
        CommonUtils.showToast(activity, getString(R.string.share_success));
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        CommonUtils.showToast(activity, getString(R.string.share_failed));
        AppLog.logPotato(getString(R.string.share_failed) + throwable.getMessage());
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands the result to the share SDK so it can call back onResult, onError or onCancel
        // above.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Opens driving directions from the device location stored in AppConfig to the post's
     * coordinates, labelled with the joined address. The progress dialog shown here is closed when
     * navigation fails to start, when it starts and when its page is closed. The coordinate
     * strings are parsed with Double.parseDouble, so a value that is not a number throws before
     * the route page opens.
     */
    private void startNavigation(TrendsEntity entity) {
        showProgressDialog();
        Poi start = new Poi(AppConfig.aoiName,
                new LatLng(Double.parseDouble(AppConfig.latitude),
                        Double.parseDouble(AppConfig.longitude)),
                "");
        Poi end = new Poi(entity.dynamic.province + entity.dynamic.city + entity.dynamic.area + entity.dynamic.address,
                new LatLng(Double.parseDouble(entity.dynamic.latitude),
                        Double.parseDouble(entity.dynamic.longitude)),
                "");
        AmapNaviPage.getInstance().showRouteActivity(activity,
                new AmapNaviParams(start, null, end, AmapNaviType.DRIVER), new INaviInfoCallback() {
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
                    public View getCustomNaviBottomView() {
                        return null;
                    }

                    @Override
                    public View getCustomNaviView() {
                        return null;
                    }

                    @Override
                    public void onArrivedWayPoint(int i) {

                    }
                });
    }

    /**
     * Holds the views of the post header, which is inflated apart from the activity layout and
     * added to the comment adapter, so its fields are bound to that header view instead of the
     * activity.
     */
    static class ViewHolder {
        @BindView(R.id.recycler_top)
        RecyclerView recyclerTop;
        @BindView(R.id.img_icon)
        ImageView imgIcon;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_attention)
        TextView tvAttention;
        @BindView(R.id.img_type)
        ImageView imgType;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_distance)
        TextView tvDistance;
        @BindView(R.id.tv_address)
        TextView tvAddress;
        @BindView(R.id.lin_map)
        CardView linMap;
        @BindView(R.id.tv_comment_number)
        TextView tvCommentNumber;
        @BindView(R.id.tv_number)
        TextView tvNumber;
        @BindView(R.id.parent_in)
        LinearLayout parentIn;
        @BindView(R.id.flowLayout)
        TagFlowLayout tagFlowLayout;
        @BindView(R.id.parent_img)
        FrameLayout parentImg;
        @BindView(R.id.video_player)
        StandardGSYVideoPlayer videoPlayer;

        /**
         * Binds every field from view at once, so all of them are ready as soon as the constructor
         * returns.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
