/*
 * Runs a full-screen, vertically paged video feed in which each page is one VideoListEntity. It
 * also handles double-tap hearts, likes, follows, collects, comments, sharing, profile opening and
 * driving navigation to a video's place. initData reads the intent extras, and initUI sets up the
 * player option, list, scroll-driven autoplay and comment popup before asking the presenter for
 * the first page. User actions record the acted-on adapter position in mPosition and call the
 * presenter. Its success callbacks set requestType and call changeItem, which redraws the matching
 * widget only if that position is still the page in view.
 */
package com.dorbeza.nongbabi.ui.trends.activity;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.res.Configuration;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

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
import com.dorbeza.nongbabi.presenter.trends.VideoListPresenter;
import com.dorbeza.nongbabi.base.activity.BaseActivity;
import com.dorbeza.nongbabi.data.entity.GoodDetailEntity;
import com.dorbeza.nongbabi.data.entity.VideoListEntity;
import com.dorbeza.nongbabi.goods.VideoListContract;
import com.dorbeza.nongbabi.ui.personal.activity.PersonalHomeActivity;
import com.dorbeza.nongbabi.ui.trends.adapter.VideoListAdapter;
import com.dorbeza.nongbabi.ui.trends.weight.CommentPopup;
import com.dorbeza.nongbabi.ui.trends.weight.SampleControlVideo;
import com.dorbeza.nongbabi.utils.AppLog;
import com.dorbeza.nongbabi.utils.CommonUtils;
import com.dorbeza.nongbabi.utils.CustomDialog;
import com.dorbeza.nongbabi.utils.NavigationHelper;
import com.dorbeza.nongbabi.utils.ScrollVideoPlayer;
import com.dorbeza.nongbabi.utils.StatusBarUtils;
import com.lxj.xpopup.XPopup;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.model.VideoOptionModel;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Full-screen vertical video feed with paging snap. Likes, follows, collects and comments go
 * through the presenter; results come back through the View callbacks and are drawn onto the page
 * that is showing.
 */
public class VideoListActivity extends BaseActivity<VideoListPresenter> implements VideoListContract.View {
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.img_like)
    ImageView imgLike;
    @BindView(R.id.parent)
    FrameLayout parent;
    /**
     * Feed data, indexed by the same positions as the adapter; a fresh load replaces the reference
     * and load more appends to it.
     */
    private List<VideoListEntity> mList;
    private LinearLayoutManager mRLayoutManager;
    /**
     * Intent extra p1, passed unchanged to every list load.
     */
    private String id;
    /**
     * Intent extra p3; an empty value together with type ALL keeps load more open after an empty
     * page.
     */
    private String userId;
    private VideoListAdapter mAdapter;
    /**
     * Intent extra p2, defaulting to VideoListEntity.ALL; sent with every list load.
     */
    private int mType;
    private ScrollVideoPlayer scrollCalculatorHelper;
    private float scrolly;
    /**
     * True while the screen is landscape; while set, scrolling does not move autoplay to another
     * item.
     */
    private boolean mFull = false;
    private float mClickX;
    private float mClickY;
    private Drawable mDrawable;
    private CustomDialog deleteCommentDialog;
    /**
     * Adapter position of the item last tapped or double-tapped, -1 before any. Comment callbacks
     * index mList with it, so the comment button sets it before the popup can open.
     */
    private int mPosition = -1;
    private CommentPopup mCommentPopup;
    /**
     * 关注
     */
    private static final int ATTENTION = 0;
    /**
     * 点赞
     */
    private static final int LIKE = 1;
    /**
     * 收藏
     */
    private static final int COLLECT = 2;
    /**
     * 评论
     */
    private static final int COMMENT = 3;
    /**
     * Chosen by each success callback just before changeItem and read there to pick which widget
     * to update; -1 matches no case.
     */
    private int requestType = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_list;
    }

    @Override
    protected void initInject() {
        mActivityComponent.inject(this);
    }

    @Override
    protected void initToolbar() {
        StatusBarUtils.applyStatusBar(activity);
    }


    @Override
    protected void initUI() {
        //允许丢帧
        VideoOptionModel framedropOption = new VideoOptionModel(4, "framedrop", 30);
        List<VideoOptionModel> list = new ArrayList<>();
        list.add(framedropOption);
        // Set on the shared GSYVideoManager instance, so the frame-drop option applies to every
        // player in the feed.
        GSYVideoManager.instance().setOptionModelList(list);

        // Loaded once; every heart reuses it, and its intrinsic size centres the heart on the tap.
        mDrawable = ContextCompat.getDrawable(activity, R.mipmap.heart);

        // The list must exist first, because the scroll listener reads mRLayoutManager and the
        // comment callbacks read mList.
        initRecyclerView();
        setRecyclerViewScroll();
        initCommentPopup();


        mPresenter.loadVideoList(mType, id, userId, false);

    }

    /**
     * One popup is reused for every video; its callbacks act on the video at mPosition.
     */
    private void initCommentPopup() {
        mCommentPopup = new CommentPopup(activity);
        mCommentPopup.setmOnCommentLoadMoreListener(new CommentPopup.OnCommentLoadMoreListener() {
            @Override
            public void loadMore() {
                mPresenter.loadMoreComments(mList.get(mPosition).id);
            }

            @Override
            public void addComment(int type, String comment, String id, String user_id) {
                // Type 0 replies with the text to the existing comment identified by id. Any other
                // type posts a new comment on the current video.
                if (type == 0) {
                    mPresenter.replyComment(id, comment);
                } else {
                    // A new comment passes 0 as its type, together with the id and user_id from
                    // the popup.
                    mPresenter.addComment(0, comment, id, user_id);
                }
            }

            @Override
            public void deleteComment(int position) {
                showDeleteDialog(position);
            }
        });
    }

    /**
     * Builds a new 43 dp tall dialog, 60% of the screen wide, each time; it is kept in a field so
     * deleteCommentSuccess can dismiss it.
     */
    private void showDeleteDialog(int posiiton) {
        deleteCommentDialog = new CustomDialog.Builder(activity).setHeight(CommonUtils.dpToPx(43))
                .setWidthRatio(0.6f)
                .setLayoutId(R.layout.dialog_comment)
                .setButton(R.id.tv_delete, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The comment id is looked up at click time, and the position is passed on
                        // so the success callback can remove that row.
                        mPresenter.deleteComment(mCommentPopup.getCommentId(posiiton), posiiton);
                    }
                })
                .build();
        deleteCommentDialog.show();
    }

    private void initRecyclerView() {
        mList = new ArrayList<>();
        mRLayoutManager = new LinearLayoutManager(activity);
        mRecycler.setLayoutManager(mRLayoutManager);
        mAdapter = new VideoListAdapter(mList);
        mRecycler.setAdapter(mAdapter);
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        // Makes each fling settle on exactly one item, so the middle visible position is the page
        // on screen.
        snapHelper.attachToRecyclerView(mRecycler);

        mAdapter.setmOnVideoEventListener(new SampleControlVideo.OnVideoEventListener() {
            @Override
            public void doubleClick(int position, float x, float y) {
                // Storing the position lets likeSuccess update this page and not another.
                mPosition = position;
                mClickX = x;
                mClickY = y;
                addHeartView(x, y);
                // The heart always plays, but a like is only sent when the video is not liked yet,
                // so a double-tap never unlikes.
                if (mList.get(position).is_like == 0) {
                    mPresenter.likeVideo(mList.get(position).id);
                }
            }
        });

        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                AppLog.logVerbose("page:");
                // Sends the same type, id and userId as the first load.
                mPresenter.loadMoreVideoList(mType, id, userId, false);
            }
        }, mRecycler);

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Stored before the switch so every success callback below targets this item.
                mPosition = position;
                switch (view.getId()) {
                    case R.id.img_back:
                        finish();
                        break;
                    case R.id.tv_attention: //关注
                        mPresenter.attention(mList.get(position).user_id);
                        break;
                    case R.id.btn_like: // 点赞
                        mPresenter.likeVideo(mList.get(position).id);
                        break;
                    case R.id.btn_collect: // 收藏
                        mPresenter.collectVideo(mList.get(position).id);
                        break;
                    case R.id.btn_comment: // 评论
                        // Loads the first page of comments while the count is set and the popup is
                        // shown.
                        mPresenter.loadComments(mList.get(position).id, false);
                        mCommentPopup.setNumber(mList.get(position).comment);
                        new XPopup.Builder(activity)
                                .hasShadowBg(false)
                                .enableDrag(false).asCustom(mCommentPopup).show();
                        break;
                    case R.id.btn_share:
                        // The share path is completed with the video id; the content is passed for
                        // two of the text arguments, and the image is passed last.
                        NavigationHelper.shareInvitePage(activity, "api/dynamic.html?app=1&complex_id=",
                                mList.get(position).id, mList.get(position).content, mList.get(position).content,
                                mList.get(position).img);
                        break;
                    case R.id.img_icon:
                        NavigationHelper.startActivityWithString(activity, PersonalHomeActivity.class,
                                mList.get(position).user_id);
                        break;
                    case R.id.tv_place: // 位置
                        startNavigation(mList.get(position));
                        break;
                }
            }
        });

    }

    /**
     * 双击喜欢有动画
     */
    private void addHeartView(float x, float y) {
        final ImageView heartImg = new ImageView(activity);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.leftMargin = (int) (x - (mDrawable.getIntrinsicWidth() + 50) / 2);
        params.topMargin = (int) (y - (mDrawable.getIntrinsicHeight() + 50) / 2);

        heartImg.setLayoutParams(params);
        // MATRIX scale type is what makes the image matrix below take effect; the rotation turns
        // about the drawable's centre.
        heartImg.setScaleType(ImageView.ScaleType.MATRIX);
        Matrix matrix = new Matrix();
        matrix.setRotate(getRandomRotate(), mDrawable.getIntrinsicWidth() / 2, mDrawable.getIntrinsicHeight() / 2);
        heartImg.setImageMatrix(matrix);
        heartImg.setImageDrawable(mDrawable);

        parent.addView(heartImg, params);  //将产生的心形图片加入到容器中
        //设置一个动画集合，用于管理所有动画
        final AnimatorSet showAnimSet = getShowAnimSet(heartImg);//获取显示动画
        final AnimatorSet hideSet = getHideAnimSet(heartImg);//获取消失动画
        showAnimSet.start();
        // The listener is added right after start, and the 100 ms show animation ends on a later
        // frame, so its end is still caught.
        showAnimSet.addListener(new Animator.AnimatorListener() {
            /**
             * 开始动画
             */
            @Override
            public void onAnimationStart(Animator animator) {
            }

            /**
             * 结束动画
             * 显示动画结束后开始消失动画
             */
            @Override
            public void onAnimationEnd(Animator animator) {
                hideSet.start();
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });
        //两个动画连接起来，降低透明度时同时上移
        hideSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            //动画结束后将爱心移出容器
            @Override
            public void onAnimationEnd(Animator animator) {
                parent.removeView(heartImg);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
    }

    /**
     * A 100 ms pop that shrinks the heart from 1.2 to its normal size.
     */
    private AnimatorSet getShowAnimSet(final ImageView heartImg) {
        ObjectAnimator scaleXAnim = ObjectAnimator.ofFloat(heartImg, "scaleX", 1.2f, 1.0f);

        ObjectAnimator scaleYAnim = ObjectAnimator.ofFloat(heartImg, "scaleY", 1.2f, 1.0f);

        AnimatorSet showAnimSet = new AnimatorSet();
        showAnimSet.playTogether(scaleXAnim, scaleYAnim);
        showAnimSet.setDuration(100);
        return showAnimSet;
    }

    /**
     * Over 500 ms the heart fades to 0.1 alpha, grows to 1.5 times its size and moves up 250 px,
     * all at once.
     */
    private AnimatorSet getHideAnimSet(final ImageView heartImg) {
        ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(heartImg, "alpha", 1.0f, 0.1f);
        ObjectAnimator scaleXAnim = ObjectAnimator.ofFloat(heartImg, "scaleX", 1.0f, 1.5f);
        ObjectAnimator scaleYAnim = ObjectAnimator.ofFloat(heartImg, "scaleY", 1.0f, 1.5f);
        ObjectAnimator translationYAnim = ObjectAnimator.ofFloat(heartImg, "translationY", 0.0f, -250f);

        AnimatorSet hideAnimSet = new AnimatorSet();
        hideAnimSet.playTogether(alphaAnim, scaleXAnim, scaleYAnim, translationYAnim);
        hideAnimSet.setDuration(500);
        return hideAnimSet;
    }

    private float getRandomRotate() {
        // nextInt(40) gives 0 to 39, so the angle runs from -20 to 19 degrees.
        return (float) (new Random().nextInt(40) - 20);
    }


    /**
     * Autoplay is limited to a band 180 dp above and below the screen centre. Example: with a 1920
     * px screen and 3x density, 180 dp is 540 px, so the band is 420 to 1500.
     */
    private void setRecyclerViewScroll() {
        int height = 180;
        int playTop = CommonUtil.getScreenHeight(this) / 2 - CommonUtil.dip2px(this, height);
        int playBottom = CommonUtil.getScreenHeight(this) / 2 + CommonUtil.dip2px(this, height);

        scrollCalculatorHelper = new ScrollVideoPlayer(R.id.video_player, playTop, playBottom);

        mRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The helper gets every state change.
                scrollCalculatorHelper.onScrollStateChanged(recyclerView, newState);
            }

            // Fields of the listener, refreshed on each scroll.
            int firstVisibleItem, lastVisibleItem;


            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                firstVisibleItem = mRLayoutManager.findFirstVisibleItemPosition();
                lastVisibleItem = mRLayoutManager.findLastVisibleItemPosition();
                // Skipped in landscape, so relayout during rotation does not switch the playing
                // video.
                if (!mFull) {
                    scrollCalculatorHelper.updateScrollPosition(recyclerView, firstVisibleItem, lastVisibleItem, 1);
                }
            }
        });
    }

    /**
     * 配置变化时
     *
     * @param newConfig config
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (newConfig.orientation != Configuration.ORIENTATION_LANDSCAPE) {
            mFull = false;
            GSYVideoType.enableMediaCodec();
        } else {
            mFull = true;
            GSYVideoType.disableMediaCodec();
        }
        super.onConfigurationChanged(newConfig);
    }

    /**
     * 退出activity
     */
    @Override
    public void onBackPressedSupport() {
        // If a full-screen player window was closed, the back press is used up and the activity
        // stays open.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressedSupport();
    }


    @Override
    protected void initData() {
        // initUI passes these values to the first load, so they need to be read before it runs.
        id = getIntent().getStringExtra("p1");
        mType = getIntent().getIntExtra("p2", VideoListEntity.ALL);
        userId = getIntent().getStringExtra("p3");
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Pausing and resuming the shared manager stops and restarts playback with the activity.
        GSYVideoManager.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        GSYVideoManager.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees every player held by the shared manager once the activity is gone.
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    public void showData(List<VideoListEntity> list, boolean isMore) {
        if (!isMore) {
            mList = list;
            mAdapter.replaceData(mList);
        } else {
            mList.addAll(list);
            mAdapter.addData(list);
        }

        // An empty page sets pageIndex to -1. With type ALL and no userId, the load-more footer
        // stays armed; otherwise it shows that the end was reached.
        if (list.size() == 0) {
            mPresenter.pageIndex = -1;
            if (mType == VideoListEntity.ALL && TextUtils.isEmpty(userId)) {
                mAdapter.loadMoreComplete();
            } else {
                mAdapter.loadMoreEnd();
            }
        } else {
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    public void collectSuccess(boolean isCollect) {
        // Each success callback sets requestType before changeItem, because changeItem chooses the
        // widget from it.
        requestType = COLLECT;
        changeItem(isCollect, "");
    }

    @Override
    public void likeSuccess(boolean isLiked, int count) {
        requestType = LIKE;
        changeItem(isLiked, String.valueOf(count));
    }

    @Override
    public void attentSuccess(boolean attent) {
        requestType = ATTENTION;
        changeItem(attent, "");
    }

    @Override
    public void showCommentData(List<GoodDetailEntity.CommentBean> list, boolean isMore) {
        if (mCommentPopup != null) {
            mCommentPopup.setCommentList(list, isMore);
        }
    }

    @Override
    public void showCommentMore(List<GoodDetailEntity.CommentBean> list, boolean isMore) {
        if (mCommentPopup != null) {
            mCommentPopup.setCommentList(list, isMore);
        }
    }

    @Override
    public void addCommentSuccess(String number) {
        requestType = COMMENT;
        // The flag is ignored for COMMENT; number is the new count shown on the comment button,
        // and the comments are then reloaded from the first page.
        changeItem(false, number);
        mPresenter.loadComments(mList.get(mPosition).id, false);
    }

    public void getReplyCommentData(List<GoodDetailEntity.ReplyComment> list) {

    }

    @Override
    public void deleteCommentSuccess(int position, String number) {
        // Removes the row from the popup, updates the count and closes the delete dialog if it is
        // still open.
        mCommentPopup.removeData(position);
        requestType = COMMENT;
        changeItem(false, number);
        if (deleteCommentDialog != null && deleteCommentDialog.isShowing()) {
            deleteCommentDialog.dismiss();
        }
    }

    @Override
    public void replyCommentSuccess(int status) {
        // The status is not read; the comment list for the current video is reloaded from its
        // first page.
        mPresenter.loadComments(mList.get(mPosition).id, false);
    }

    public void deleteSuccess() {

    }

    /**
     * isLike means followed, liked or collected depending on requestType, and number is the count
     * to show. The update is dropped unless the middle visible position equals mPosition. Example:
     * snapped on item 3, first and end are both 3, so select is 3; mid-swipe between 3 and 4 it is
     * (3 + 4) / 2 = 3.
     */
    private void changeItem(boolean isLike, String number) {
        if (mRLayoutManager != null) {
            int first = mRLayoutManager.findFirstVisibleItemPosition();
            int end = mRLayoutManager.findLastVisibleItemPosition();
            AppLog.logVerbose("mPosition" + mPosition);
            int select = (first + end) / 2;
            AppLog.logVerbose("(first + end) / 2" + select);
            if (select != mPosition) {
                return;
            }

            int childCount = mRLayoutManager.getChildCount();
            // With paging snap the first attached child is taken as the page on screen.
            View view = mRLayoutManager.getChildAt(0);
            if (view != null) {
                switch (requestType) {
                    case ATTENTION:
                        TextView tvAttention = view.findViewById(R.id.tv_attention);
                        tvAttention.setSelected(isLike);
                        tvAttention.setText(getString(isLike ? R.string.in_attention : R.string.un_attention));
                        break;
                    case LIKE:
                        TextView btnLike = view.findViewById(R.id.btn_like);
                        btnLike.setSelected(isLike);
                        btnLike.setText(number);
                        // Writes the state back, so a later double-tap checks the current like
                        // state.
                        mList.get(mPosition).is_like = isLike ? 1 : 0;
                        break;
                    case COLLECT:
                        ImageButton btnCollect = view.findViewById(R.id.btn_collect);
                        btnCollect.setSelected(isLike);
                        break;
                    case COMMENT:
                        TextView btnComment = view.findViewById(R.id.btn_comment);
                        btnComment.setText(number);
                        break;
                }
            }
        }
    }

    /**
     * 高德地图导航
     *
     * @param entity 目的地
     */
    private void startNavigation(VideoListEntity entity) {
        showProgressDialog();
        // Coordinates are stored as strings; Double.parseDouble throws if any of them is null or
        // not a number.
        Poi start = new Poi(AppConfig.aoiName, new LatLng(Double.parseDouble(AppConfig.latitude), Double.parseDouble(AppConfig.longitude)), "");
        Poi end = new Poi(entity.address, new LatLng(Double.parseDouble(entity.latitude), Double.parseDouble(entity.longitude)), "");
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
                    public View getCustomNaviView() {
                        // Returning null keeps the navigation page's default layout.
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
