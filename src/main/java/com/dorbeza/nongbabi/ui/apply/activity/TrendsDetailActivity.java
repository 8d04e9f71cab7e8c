/*
 * Shows one post with its swipeable images, author, address and paged comments, and lets the user
 * like, collect, share, comment, follow the author, delete their own post or comments, and open
 * driving navigation to the post's location. getIntentData supplies the post id. initData then
 * builds both lists and their listeners before asking the presenter for the detail. The presenter
 * reports back through the TrendsDetailContract.View methods such as showTrendsDetail,
 * showMoreComments and deleteCommentSuccess. Those methods update the lists and the local
 * counters. Two scroll listeners share isWhiteToolbar to switch the toolbar between a transparent
 * white-icon state and an opaque black-icon state.
 */
package com.dorbeza.nongbabi.ui.apply.activity;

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
import com.dorbeza.nongbabi.app.Constants;
import com.dorbeza.nongbabi.base.activity.BaseActivity;
import com.dorbeza.nongbabi.contract.apply.TrendsDetailContract;
import com.dorbeza.nongbabi.data.entity.ImageEntity;
import com.dorbeza.nongbabi.data.entity.TrendsEntity;
import com.dorbeza.nongbabi.event.DeleteTrendsEvent;
import com.dorbeza.nongbabi.presenter.apply.TrendsDetailPresenter;
import com.dorbeza.nongbabi.ui.apply.adapter.TrendsCommentAdapter;
import com.dorbeza.nongbabi.ui.landscape.adapter.TopImageAdapter;
import com.dorbeza.nongbabi.ui.main.activity.ZoomImgActivity;
import com.dorbeza.nongbabi.ui.personal.activity.PersonalHomeActivity;
import com.dorbeza.nongbabi.utils.ActivityCacheUtil;
import com.dorbeza.nongbabi.utils.KeyboardResizeWorkaround;
import com.dorbeza.nongbabi.utils.BaseDialog;
import com.dorbeza.nongbabi.utils.CommonUtils;
import com.dorbeza.nongbabi.utils.GlideUtil;
import com.dorbeza.nongbabi.utils.JumpUtil;
import com.dorbeza.nongbabi.utils.KeyBoardUtils;
import com.dorbeza.nongbabi.utils.KeyboardChangeListener;
import com.dorbeza.nongbabi.utils.LogUtil;
import com.dorbeza.nongbabi.utils.StatusBarUtil;
import com.dorbeza.nongbabi.weight.TrendsAttachListPopupView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * <p>描述：动态详情</p>
 */
public class TrendsDetailActivity extends BaseActivity<TrendsDetailPresenter> implements
        View.OnClickListener, TrendsDetailContract.View, UMShareListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right)
    ImageView toolbarRight;
    @BindView(R.id.parent_toolbar)
    FrameLayout parentToolbar;
    @BindView(R.id.img_collect)
    ImageButton imgCollect;
    @BindView(R.id.img_share)
    ImageButton imgShare;
    @BindView(R.id.fm_like)
    FrameLayout fmLike;
    @BindView(R.id.img_like)
    ImageButton imgLike;
    @BindView(R.id.tv_like_number)
    TextView tvLikeNumber;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.edt)
    EditText edt;
    @BindView(R.id.parent_edt)
    LinearLayout parentEdt;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.edt_comment)
    EditText edtComment;
    @BindView(R.id.parent_bottom)
    CardView parentBottom;
    @BindView(R.id.view_tag)
    View viewTag;
    @BindView(R.id.parent_tv)
    LinearLayout parentTv;
    /**
     * True while the toolbar is in its transparent state with white icons. Both scroll listeners
     * test it so that icon, colour and status-bar changes happen only when the state actually
     * flips.
     */
    private boolean isWhiteToolbar = true;
    /**
     * Absolute top offset, in pixels, of the list's first item (the header). Below 100 the toolbar
     * is partly transparent.
     */
    private float scrollOffset = 0f;
    //顶部图片列表已横向滚动的距离
    private int scrolledX = 0;
    /**
     * Header inflated in initCommentList and added to commentAdapter. Its child views are reached
     * through headerHolder.
     */
    private View headerView;
    private TrendsCommentAdapter commentAdapter;
    /**
     * Comment rows indexed by the positions used in the item-click and delete paths.
     * showTrendsDetail replaces it with the server's list.
     */
    private List<TrendsEntity.CommentBean> commentList;
    private TopImageAdapter topImageAdapter;
    private ViewHolder headerHolder;
    private String trendsId;
    private String userId;
    /**
     * Images of the post. The header scroll listener reads each image's scale, and the list is
     * handed to ZoomImgActivity on tap.
     */
    private List<ImageEntity> imageList;
    /**
     * Last loaded detail. Its like count and comment total are adjusted locally after like and
     * delete actions.
     */
    private TrendsEntity trends;
    /**
     * List position received in extra "p2" (-1 if absent). It is sent back in DeleteTrendsEvent
     * when the post is deleted.
     */
    private int position;
    /**
     * Kept so deleteCommentSuccess can dismiss the dialog that started the deletion.
     */
    private BaseDialog commentDialog;
    /**
     * False until showTrendsDetail reads dynamic.is_self. It decides whether the more-menu offers
     * deletion.
     */
    private boolean isSelf = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_trends_detail;
    }

    @Override
    protected void initInject() {
        activityComponent.inject(this);
    }

    @Override
    protected void initView() {
        // Start in the transparent state, with a white back icon and a hidden title, matching
        // isWhiteToolbar = true. setScrollListener fades the bar in later.
        toolbar.setBackgroundColor(getResources().getColor(R.color.transparent));
        toolbar.setNavigationIcon(R.mipmap.white_back);
        toolbarTitle.setTextColor(Color.WHITE);
        toolbarTitle.setText("详情");
        toolbarTitle.setAlpha(0f);
        toolbarRight.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initData() {
        // Order matters here. initCommentList creates commentAdapter and headerHolder, which
        // initTopImages and setLoadMoreListener use. The detail request goes last so its callback
        // finds the adapters ready.
        StatusBarUtil.immersive(context);
        StatusBarUtil.setPaddingSmart(context, toolbar);
        setKeyboardListener();
        initCommentList();
        initTopImages();
        setScrollListener();
        setLoadMoreListener();
        presenter.getTrendsDetail(trendsId);
    }

    /**
     * Builds a popup anchored at viewTag. Index 0 always returns to the home screen. Index 1
     * exists only for the author's own post and opens a confirmation dialog, whose confirm button
     * calls presenter.deleteTrends.
     */
    private void showMoreMenu() {
        TrendsAttachListPopupView itemPopupView = new TrendsAttachListPopupView(context).setOnSelectListener(new OnSelectListener() {
            @Override
            public void onSelect(int position, String text) {
                switch (position) {
                    case 0:
                        ActivityCacheUtil.backToHome();
                        break;
                    case 1:
                        if (isSelf) {
                            new BaseDialog.Builder(context).setLayout(R.layout.dialog_delete).setWidthScale(0.8f)
                                    .setHeight(CommonUtils.dp2px(117)).setCancelView(R.id.tv_cancel)
                                    .addOnClick(R.id.tv_sure, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            presenter.deleteTrends(trendsId);
                                        }
                                    }).build().show();
                        }
                        break;
                }
            }
        });
        // The entry list is chosen here, after the listener is set, so the menu is built from the
        // current isSelf.
        if (isSelf) {
            itemPopupView.setStringData(new String[]{"首页", "删除"}, new int[]{R.mipmap.popup_trends_home, R.mipmap
                    .popup_trends_delete});
        } else {
            itemPopupView.setStringData(new String[]{"首页"}, new int[]{R.mipmap
                    .popup_trends_home});
        }
        XPopup.get(context).asCustom(itemPopupView).atView(viewTag).show();
    }

    /**
     * While the keyboard is up, the editable row parentEdt replaces parentTv and focus moves to
     * edtComment so typing goes straight into the comment box. When it hides, the plain row
     * returns.
     */
    private void setKeyboardListener() {
        new KeyboardResizeWorkaround(context).setKeyBoardListener(new KeyboardChangeListener.KeyBoardListener() {
            @Override
            public void onKeyboardStateChanged(boolean isShow, int keyboardHeight) {
                LogUtil.info("" + isShow);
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

    private void setLoadMoreListener() {
        commentAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // A comment list with fewer than 10 items is treated as complete, so the adapter
                // is told there is nothing more. Otherwise the next page is requested.
                if (commentList.size() >= 10) {
                    presenter.loadMoreComments(trendsId);
                } else {
                    commentAdapter.loadMoreEnd();
                }

            }
        }, mRecyclerView);
    }

    /**
     * Header image pager: a horizontal list snapped one page at a time by PagerSnapHelper. Its
     * height is blended between neighbouring images' aspect ratios while swiping, and it also
     * updates the "n of total" counter.
     */
    private void initTopImages() {
        final DisplayMetrics dm = getResources().getDisplayMetrics();
        imageList = new ArrayList<>();
        final LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager
                .HORIZONTAL, false);
        headerHolder.recyclerTop.setLayoutManager(layoutManager);
        topImageAdapter = new TopImageAdapter(imageList);
        headerHolder.recyclerTop.setAdapter(topImageAdapter);
        new PagerSnapHelper().attachToRecyclerView(headerHolder.recyclerTop);
        headerHolder.recyclerTop.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // dx is summed because the pages snap. Dividing the sum by the screen width gives
                // the index of the leftmost visible page. For example, with width 1080 and
                // scrolledX 1620, firstPosition is 1, the counter shows 2, and flag is 0.5.
                scrolledX += dx;
                layoutManager.findFirstVisibleItemPosition();
                int firstPosition = scrolledX / dm.widthPixels;
                int nextPostion = firstPosition + 1;
                headerHolder.tvNumber.setText(getString(R.string.img_number_values, nextPostion, imageList.size
                        ()));
                ViewGroup.LayoutParams layoutParams = headerHolder.recyclerTop.getLayoutParams();
                if (imageList != null) {
                    // flag is the fraction of the way to the next page. Height is width / scale,
                    // so scale works as a width-to-height ratio. For example, with width 1080, the
                    // current scale 1.5 gives 720 px and the next scale 1.0 gives 1080 px.
                    // shortLine is then 360, and at flag 0.5 the height becomes 720 + 180 = 900.
                    float flag = Math.min((float) (scrolledX % dm.widthPixels) / dm.widthPixels, 1f);
                    float viewRatio = Float.parseFloat(imageList.get(firstPosition).scale);
                    // On the last page there is no next image to blend toward, so the height is
                    // left unchanged.
                    if (nextPostion >= imageList.size()) {
                        return;
                    }
                    float nextRatio = Float.parseFloat(imageList.get(nextPostion).scale);
                    float shortLine = dm.widthPixels / nextRatio - dm.widthPixels / viewRatio;
                    float topHeightDiff = flag * shortLine;
                    LogUtil.debug("flag:" + flag);
                    layoutParams.height = (int) ((dm.widthPixels / viewRatio + topHeightDiff));
                    LogUtil.debug("height:" + layoutParams.height);
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // When the image pager comes to rest while the comment list's header is within 100
                // px of the top, the toolbar is returned to the transparent white state if it had
                // turned dark.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (mRecyclerView != null && mRecyclerView.getLayoutManager() != null && mRecyclerView
                            .getLayoutManager().findViewByPosition(0).getTop() < 100) {
                        if (!isWhiteToolbar) {
                            parentToolbar.getBackground().mutate().setAlpha(0);
                            toolbarTitle.setAlpha(0f);
                            toolbar.setNavigationIcon(R.mipmap.white_back);
                            toolbarTitle.setTextColor(Color.WHITE);
                            isWhiteToolbar = true;
                            toolbarRight.setSelected(false);
                            // 状态栏白色
                            StatusBarUtil.setDarkMode(context, false, 0.5f);
                        }
                    }
                }
            }
        });

        // Tapping an image opens the zoom viewer with the whole image list and the tapped index.
        topImageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                JumpUtil.startWithList(context, ZoomImgActivity.class, (Serializable)
                        imageList, position);
            }
        });
    }

    private void initCommentList() {
        commentList = new ArrayList<>();
        // The header holds the post itself. With setHeaderAndEmpty(true), the header stays visible
        // above the 500 px empty view when there are no comments.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        commentAdapter = new TrendsCommentAdapter(commentList);
        mRecyclerView.setAdapter(commentAdapter);
        headerView = LayoutInflater.from(context).inflate(R.layout.header_trends_detail,
                null);
        headerHolder = new ViewHolder(headerView);
        commentAdapter.addHeaderView(headerView);
        View emptyView = LayoutInflater.from(context).inflate(R.layout.empty_view, mRecyclerView, false);
        emptyView.getLayoutParams().height = 500;
        commentAdapter.setEmptyView(emptyView);
        commentAdapter.setHeaderAndEmpty(true);
        // These three header views route their clicks to this activity's onClick.
        headerHolder.tvAttention.setOnClickListener(this);
        headerHolder.imgIcon.setOnClickListener(this);
        headerHolder.linMap.setOnClickListener(this);
        commentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only comments marked is_self == 1 offer deletion. The tapped position is then
                // used as the index into commentList.
                if (commentList.get(position).is_self == 1) {
                    showDeleteCommentDialog(position);
                }
            }
        });
    }

    /**
     * The position is captured when the dialog opens. It is passed with the comment id so
     * deleteCommentSuccess can remove that same row.
     */
    private void showDeleteCommentDialog(final int position) {
        commentDialog = new BaseDialog.Builder(context).setHeight(CommonUtils.dp2px(43))
                .setWidthScale(0.6f).setLayout(R.layout.dialog_comment)
                .addOnClick(R.id.tv_delete, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        presenter.deleteComment(commentList.get(position).comment_id, position);
                    }
                })
                .build();
        commentDialog.show();
    }

    /**
     * Fades the toolbar with the header's offset: alpha = offset / 100 × 255. For example, an
     * offset of 40 gives background alpha 102 and title alpha 0.4. At 100 or more the bar is
     * opaque, with a black icon and a dark status bar. When the header is off screen,
     * findViewByPosition(0) returns null and nothing changes.
     */
    private void setScrollListener() {
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (recyclerView.getLayoutManager() != null) {
                    View firstView = recyclerView.getLayoutManager().findViewByPosition(0);
                    if (firstView != null) {
                        scrollOffset = Math.abs(firstView.getTop());
                        if (scrollOffset < 100) {
                            float alpha = scrollOffset / 100 * 255;
                            parentToolbar.getBackground().mutate().setAlpha((int) alpha);
                            toolbarTitle.setAlpha(scrollOffset / 100f);
                            if (!isWhiteToolbar) {
                                toolbar.setNavigationIcon(R.mipmap.white_back);
                                toolbarTitle.setTextColor(Color.WHITE);
                                isWhiteToolbar = true;
                                toolbarRight.setSelected(false);
                                StatusBarUtil.setDarkMode(context, false, 0.5f);
                            }
                        } else {
                            parentToolbar.getBackground().mutate().setAlpha(255);
                            toolbarTitle.setAlpha(1f);
                            if (isWhiteToolbar) {
                                toolbar.setNavigationIcon(R.mipmap.black_back);
                                toolbarTitle.setTextColor(Color.BLACK);
                                isWhiteToolbar = false;
                                toolbarRight.setSelected(true);
                                StatusBarUtil.darkMode(context);
                            }
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void getIntentData() {
        // "p1" carries the post id used by every presenter call. "p2" carries the caller's list
        // position.
        trendsId = getIntent().getStringExtra("p1");
        position = getIntent().getIntExtra("p2", -1);
    }

    @OnClick(value = {R.id.img_collect, R.id.img_share, R.id.img_like, R.id.tv_send, R.id
            .toolbar_right})
    public void onViewClicked(View view) {
        // Collect, like and send go through isLoggedIn first. Share opens a panel for four
        // platforms and reports back to this activity's UMShareListener methods.
        switch (view.getId()) {
            case R.id.img_collect:
                if (isLoggedIn()) {
                    presenter.collectTrends(trendsId);
                }
                break;
            case R.id.img_share:

                new ShareAction(context).withText("hello")
                        .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA
                                .QZONE)
                        .setCallback(this)
                        .open();
                break;
            case R.id.img_like:
                if (isLoggedIn()) {
                    presenter.likeTrends(trendsId);
                }
                break;
            case R.id.toolbar_right:
                showMoreMenu();
                break;
            case R.id.tv_send:
                if (isLoggedIn()) {
                    // The text is sent exactly as typed. commentSuccess clears the box and reloads
                    // the detail afterwards.
                    presenter.sendComment(trendsId, edtComment.getText().toString());
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void showTrendsDetail(TrendsEntity trendsEntity) {
        // userId and isSelf become available only from here on; follow, the profile jump and the
        // delete menu depend on them.
        trends = trendsEntity;
        userId = trendsEntity.dynamic.user_id;
        isSelf = trendsEntity.dynamic.is_self == 1;
        GlideUtil.loadAvatar(context, trendsEntity.dynamic.user_img, headerHolder.imgIcon);
        headerHolder.tvContent.setText(trendsEntity.dynamic.content);
        headerHolder.tvName.setText(trendsEntity.dynamic.user_name);
        // The full address is province, city, area and street joined without separators, then
        // underlined through HTML.
        headerHolder.tvAddress.setText(Html.fromHtml("<u>" + trendsEntity.dynamic.province + trendsEntity.dynamic
                .city + trendsEntity.dynamic.area + trendsEntity
                .dynamic.address + "</u>"));
        headerHolder.tvTime.setText(getString(R.string.trends_time_values, trendsEntity.dynamic.add_time));
        headerHolder.tvDistance.setText(getString(R.string.distance_value, trendsEntity.dynamic.distance));
        headerHolder.tvCommentNumber.setText(getString(R.string.trends_comment_number_values,
                trendsEntity.comment_total));
        headerHolder.tvNumber.setText(getString(R.string.img_number_values, 1, trendsEntity.dynamic.img
                .size()));
        // Attention, collect and like states are set only when their flag is 1.
        if (trendsEntity.dynamic.is_attent == 1) {
            headerHolder.tvAttention.setText(R.string.in_attention);
        }
        if (trendsEntity.dynamic.is_collect == 1) {
            imgCollect.setSelected(true);
        }
        if (trendsEntity.dynamic.is_like == 1) {
            imgLike.setSelected(true);
        }
        tvLikeNumber.setText(trendsEntity.dynamic.like + "");
        // imageList is reassigned so the pager's scroll math and the zoom viewer use the loaded
        // images.
        imageList = trendsEntity.dynamic.img;
        topImageAdapter.replaceData(trendsEntity.dynamic.img);
        commentList = trendsEntity.comment_list;
        commentAdapter.replaceData(trendsEntity.comment_list);
        // The same 10-item rule as the load-more listener decides whether more comments may be
        // requested.
        if (trendsEntity.comment_list.size() >= 10) {
            commentAdapter.loadMoreComplete();
        } else {
            commentAdapter.loadMoreEnd();
        }
        refreshUi();
    }

    @Override
    public void showMoreComments(List<TrendsEntity.CommentBean> commentList) {
        // The new page is appended. This page's own size, not the running total, decides whether
        // another page can follow.
        this.commentList.addAll(commentList);
        commentAdapter.addData(commentList);
        if (commentList.size() >= 10) {
            commentAdapter.loadMoreComplete();
        } else {
            commentAdapter.loadMoreEnd();
        }
    }

    @Override
    public void showCollectState(boolean isCollect) {
        imgCollect.setSelected(isCollect);
    }

    /**
     * The like count is adjusted locally by one instead of reloading, for example from 7 to 8 on
     * like and back to 7 on unlike.
     */
    @Override
    public void showLikeState(boolean isLike) {
        imgLike.setSelected(isLike);
        if (isLike) {
            trends.dynamic.like += 1;
            tvLikeNumber.setText(trends.dynamic.like + "");
        } else {
            trends.dynamic.like -= 1;
            tvLikeNumber.setText(trends.dynamic.like + "");
        }
    }

    @Override
    public void showAttentionState(boolean attent) {
        if (attent) {
            headerHolder.tvAttention.setText(R.string.in_attention);
        } else {
            headerHolder.tvAttention.setText(R.string.un_attention);

        }
    }

    /**
     * After a successful comment, the input is cleared and the whole detail is reloaded so the new
     * comment and total appear.
     */
    @Override
    public void commentSuccess() {
        edtComment.setText("");
        presenter.getTrendsDetail(trendsId);
        KeyBoardUtils.closeKeyboard(edt, context);
    }

    @Override
    public void deleteTrendsSuccess() {
        // The DeleteTrendsEvent carries the list position received at start, so a subscriber can
        // drop the matching row.
        finish();
        EventBus.getDefault().post(new DeleteTrendsEvent(position));
    }

    /**
     * Removes the row from commentList and the adapter at the captured position and lowers the
     * total locally, for example from 5 to 4.
     */
    @Override
    public void deleteCommentSuccess(int commentPosition) {
        commentDialog.dismiss();
        commentList.remove(commentPosition);
        commentAdapter.remove(commentPosition);
        trends.comment_total = trends.comment_total - 1;
        headerHolder.tvCommentNumber.setText(TrendsDetailActivity.this.getString(R.string
                .trends_comment_number_values, trends.comment_total));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_attention:
                // Following needs a login and a loaded author id; userId stays null until
                // showTrendsDetail runs.
                if (isLoggedIn() && !TextUtils.isEmpty(userId)) {
                    presenter.attentionUser(userId);
                }
                break;
            case R.id.img_icon:
                //个人主页
                JumpUtil.startWithId(context, PersonalHomeActivity.class, userId);
                break;
            case R.id.lin_map:
                // Starts driving navigation to the address of the loaded post.
                startNavi(trends);
                break;
        }
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {

    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {
        // Success and error from the share SDK are reported as toasts; the error is also logged
        // with its message.
        CommonUtils.showToast(context, getString(R.string.share_success));

    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        CommonUtils.showToast(context, getString(R.string.share_failed));
        LogUtil.info(getString(R.string.share_failed) + throwable.getMessage());
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is forwarded to UMShareAPI so the share SDK can finish the platform screen it
        // launched and call back into this listener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 启动导航
     */
    private void startNavi(TrendsEntity trends) {
        // The loading indicator stays up until navigation starts, fails to initialise, or the
        // route page is exited. These are the only callbacks below that act.
        showNaviLoading();
        // A null start lets the route page begin at the device's current location.
        Poi start = null;
        // The destination is named by the joined address. Latitude and longitude arrive as strings
        // and are parsed with Double.parseDouble.
        Poi end = new Poi(trends.dynamic.province + trends.dynamic.city + trends.dynamic.area+trends.dynamic
                .address,
                new LatLng(Double.parseDouble(trends.dynamic.latitude), Double.parseDouble(trends
                        .dynamic.longitude)), "");

        // Opens the AMap route page for a driving trip, reporting progress to the callback below.
        AmapNaviPage.getInstance().showRouteActivity(
                context,
                new AmapNaviParams(start, null, end, AmapNaviType.DRIVER),
                new INaviInfoCallback() {
                    @Override
                    public void onInitNaviFailure() {
                        hideNaviLoading();
                        CommonUtils.showToast(context, "导航初始化失败");
                    }

                    @Override
                    public void onGetNavigationText(String s) {
                    }

                    @Override
                    public void onLocationChange(AMapNaviLocation location) {
                    }

                    @Override
                    public void onArriveDestination(boolean b) {
                    }

                    @Override
                    public void onArrivedWayPoint(int i) {
                    }

                    @Override
                    public void onStartNavi(int i) {
                        hideNaviLoading();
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
                        hideNaviLoading();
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
                });
    }

    /**
     * Holder for the comment list's header views, bound by ButterKnife when constructed from the
     * inflated header. It is used for filling post details and attaching click listeners.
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
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
