/*
 * Shows one good's detail. initData reads the id, initUI sets up a horizontal paging image strip
 * and asks the presenter for the detail, and showGoodSpec fills the views and stores the good.
 * Clicks and the follow, collect and like requests all use that stored good. The presenter answers
 * those requests through showFollowed, showUnfollowed, showCollectState and showLikeState, each of
 * which updates only its own view.
 */
package com.dorbeza.nongbabi.ui.good.activity;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorbeza.nongbabi.R;
import com.dorbeza.nongbabi.base.activity.BaseActivity;
import com.dorbeza.nongbabi.contract.goods.GoodSpecContract;
import com.dorbeza.nongbabi.data.entity.GoodDetailEntity;
import com.dorbeza.nongbabi.data.entity.ImageEntity;
import com.dorbeza.nongbabi.presenter.good.GoodDetailPresenter;
import com.dorbeza.nongbabi.ui.good.weight.GoodDetailPopup;
import com.dorbeza.nongbabi.ui.landscape.adapter.TopImageAdapter;
import com.dorbeza.nongbabi.ui.personal.activity.PersonalHomeActivity;
import com.dorbeza.nongbabi.utils.CommonUtils;
import com.dorbeza.nongbabi.utils.GlideUtils;
import com.dorbeza.nongbabi.utils.NavigationHelper;
import com.dorbeza.nongbabi.utils.StatusBarUtils;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品详细, extra "p1" the good's id: images with a counter, price, text and seller; follow,
 * collect, like, more comments, and the buy popup that leads to GoodBuyActivity.
 */
public class GoodDetailActivity extends BaseActivity<GoodDetailPresenter> implements GoodSpecContract.GoodSpecView {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycler_img)
    RecyclerView recyclerImg;
    @BindView(R.id.tv_img_number)
    TextView tvImgNumber;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.img_icon)
    ImageView imgIcon;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_attention)
    TextView tvAttention;
    @BindView(R.id.tv_collection)
    TextView tvCollection;
    @BindView(R.id.tv_like)
    TextView tvLike;
    @BindView(R.id.tv_comment_more)
    TextView tvCommentMore;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    /**
     * Taken from the extra as is, and null if the extra is absent; it is passed straight to
     * loadGoodDetail.
     */
    private String goodId;
    /**
     * Starts as an empty list, so a scroll before loading would show a total of 0. showGoodSpec
     * points this field at good.img, and the scroll listener reads whichever list the field holds
     * when it runs.
     */
    private List<ImageEntity> imageList;
    private TopImageAdapter topImageAdapter;
    /**
     * Null until showGoodSpec; the clicks that need it wait for it.
     */
    private GoodDetailEntity.GoodBean good;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_good_detail;
    }

    @Override
    protected void initInject() {
        mActivityComponent.inject(this);
    }

    @Override
    protected void initData() {
        goodId = getIntent().getStringExtra("p1");
    }

    @Override
    protected void initToolbar() {
        StatusBarUtils.setTransparentStatusBar(activity);
        StatusBarUtils.setToolbarPadding(activity, toolbar);
        toolbar.setNavigationIcon(R.mipmap.black_back);
    }

    @Override
    protected void initUI() {
        imageList = new ArrayList<>();
        topImageAdapter = new TopImageAdapter(imageList);
        recyclerImg.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        recyclerImg.setAdapter(topImageAdapter);
        // The snap helper settles on one image per swipe, so the first visible position is the
        // image on screen.
        new PagerSnapHelper().attachToRecyclerView(recyclerImg);
        recyclerImg.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // At position 2 with 5 images, the counter string gets 3 and 5.
                int item = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                tvImgNumber.setText(getString(R.string.img_number_values, item + 1, imageList.size()));
            }
        });
        // The request goes out after the adapter is attached, because showGoodSpec calls
        // replaceData on topImageAdapter.
        mPresenter.loadGoodDetail(goodId);
    }

    @OnClick({R.id.img_icon, R.id.tv_attention, R.id.tv_collection, R.id.tv_like, R.id.tv_comment_more, R.id.tv_submit})
    public void onViewClicked(View view) {
        // Taps before showGoodSpec would read fields of a null good, so they are dropped.
        if (good == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.img_icon:
                NavigationHelper.startActivityWithString(activity, PersonalHomeActivity.class, good.user_id);
                break;
            case R.id.tv_attention:
                mPresenter.attention(good.user_id, "2");
                break;
            case R.id.tv_collection:
                mPresenter.collect(good.id);
                break;
            case R.id.tv_like:
                mPresenter.like(good.id);
                break;
            case R.id.tv_comment_more:
                NavigationHelper.startActivityWithStringAndInt(activity, CommentActivity.class, good.id, 1);
                break;
            case R.id.tv_submit:
                // The popup reads the good once, when it is created, so each tap builds a new one.
                GoodDetailPopup popup = new GoodDetailPopup(activity);
                popup.setmEntity(good);
                new XPopup.Builder(activity).asCustom(popup).show();
                break;
        }
    }

    @Override
    public void showGoodSpec(GoodDetailEntity detailEntity) {
        // The good is stored first, and clicks start working from this point; each field below is
        // read from it.
        good = detailEntity.good;
        imageList = good.img;
        topImageAdapter.replaceData(imageList);
        // The counter restarts at the first image, e.g. 1 and 4 when four images load.
        tvImgNumber.setText(getString(R.string.img_number_values, 1, imageList.size()));
        toolbarTitle.setText(good.name);
        tvTitle.setText(good.name);
        // A price of 12.5 shows as ¥12.5.
        tvPrice.setText("¥" + good.price);
        // The text passes through convertParagraphTags, then stripHtml, then toHalfWidth, each
        // working on the output of the one before.
        tvContent.setText(CommonUtils.toHalfWidth(CommonUtils.stripHtml(CommonUtils.convertParagraphTags(good.content))));
        tvName.setText(good.user_name);
        GlideUtils.loadCenterCropImage(activity, good.user_img, imgIcon);
        // Only an is_attent of 1 shows the followed label; any other value shows un_attention.
        tvAttention.setText(good.is_attent == 1 ? R.string.in_attention : R.string.un_attention);
        tvCollection.setSelected(good.is_collect == 1);
        tvLike.setSelected(good.is_like == 1);
        // Concatenating with an empty string turns the int count into text, so setText does not
        // treat it as a resource id.
        tvLike.setText(good.like + "");
        showNormal();
    }

    /**
     * The seller is now followed.
     */
    @Override
    public void showFollowed() {
        tvAttention.setText(R.string.in_attention);
    }

    /**
     * The seller is no longer followed.
     */
    @Override
    public void showUnfollowed() {
        tvAttention.setText(R.string.un_attention);
    }

    /**
     * The good's collected state.
     */
    @Override
    public void showCollectState(boolean isCollected) {
        tvCollection.setSelected(isCollected);
    }

    /**
     * The good's liked state with its new like count.
     */
    @Override
    public void showLikeState(boolean isLiked, int likeCount) {
        // The stored count is kept in step with the view. A like request is only sent while good
        // is non-null, so good is set here when the call follows a tap.
        good.like = likeCount;
        tvLike.setSelected(isLiked);
        tvLike.setText(likeCount + "");
    }
}
