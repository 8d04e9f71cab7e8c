/*
 * Connects a FoodDetailActivity to the views of its inflated layout and later releases them, using
 * ButterKnife helpers. The constructor looks up each required view under source by id, casts it to
 * the field's type and stores it on the target. For eight clickable views it also installs a
 * debouncing listener that forwards to the target's single onViewClicked handler. unbind reverses
 * this: it nulls every view field on the target, then detaches the listeners through the
 * references kept in this object. The constructor runs once on the UI thread before the activity
 * touches its views, and unbind may be called only once afterwards.
 */
package com.dorbeza.nongbabi.ui.food.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.dorbeza.nongbabi.R;
import com.dorbeza.nongbabi.weight.DrawableCenterTextView;
import com.dorbeza.nongbabi.weight.DrawableVerticalTextView;
import com.zhy.view.flowlayout.TagFlowLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class FoodDetailActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled in; unbind sets it to null, which is how a second unbind
     * call is detected.
     */
    private FoodDetailActivity target;

    /**
     * Views that received a click listener, kept here rather than read back from the target
     * because unbind nulls the target's fields before it detaches the listeners.
     */
    private View imgIconView;
    private View tvAttentionView;
    private View linMapView;
    private View imgCommentIconView;
    private View tvCommentMoreView;
    private View tvCollectionView;
    private View tvShareView;
    private View tvSubmitView;

    /**
     * Each lookup throws IllegalStateException if the layout lacks the id or the view is not of
     * the requested type. A layout change that drops or retypes any of these ids therefore makes
     * construction fail at the first such view rather than leaving a null field.
     */
    @UiThread
    public FoodDetailActivity_ViewBinding(final FoodDetailActivity target, View source) {
        this.target = target;

        // The quoted description only feeds the exception message, naming the field to blame when
        // the lookup fails.
        target.recyclerImg = Utils.findRequiredViewAsType(source, R.id.recycler_img, "field 'recyclerImg'", RecyclerView.class);
        target.tvImgNumber = Utils.findRequiredViewAsType(source, R.id.tv_img_number, "field 'tvImgNumber'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // Plain View fields such as this one skip the cast, so any view class under that id is
        // accepted.
        target.view1 = Utils.findRequiredView(source, R.id.view_1, "field 'view1'");
        target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flowLayout, "field 'flowLayout'", TagFlowLayout.class);
        target.view2 = Utils.findRequiredView(source, R.id.view_2, "field 'view2'");
        View view;
        // For clickable views the lookup and the cast are split so the uncast View can also be
        // stored for unbind and given a listener.
        view = Utils.findRequiredView(source, R.id.img_icon, "field 'imgIcon' and method 'onViewClicked'");
        target.imgIcon = Utils.castView(view, R.id.img_icon, "field 'imgIcon'", ImageView.class);
        imgIconView = view;
        // DebouncingOnClickListener ignores a click that arrives while an earlier click is still
        // waiting to be re-enabled on the main thread, so a fast double tap reaches the handler
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every clickable view forwards to this same method with itself as the argument,
                // so the handler has to tell the eight sources apart by the view it receives.
                target.onViewClicked(v);
            }
        });
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        View view2 = Utils.findRequiredView(source, R.id.tv_attention, "field 'tvAttention' and method 'onViewClicked'");
        target.tvAttention = Utils.castView(view2, R.id.tv_attention, "field 'tvAttention'", TextView.class);
        tvAttentionView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
        target.expandableTextView = Utils.findRequiredViewAsType(source, R.id.expandableTextView, "field 'expandableTextView'", ExpandableTextView.class);
        target.view3 = Utils.findRequiredView(source, R.id.view_3, "field 'view3'");
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvPeopleNumber = Utils.findRequiredViewAsType(source, R.id.tv_people_number, "field 'tvPeopleNumber'", TextView.class);
        target.view4 = Utils.findRequiredView(source, R.id.view_4, "field 'view4'");
        target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        View view3 = Utils.findRequiredView(source, R.id.lin_map, "field 'linMap' and method 'onViewClicked'");
        target.linMap = Utils.castView(view3, R.id.lin_map, "field 'linMap'", CardView.class);
        linMapView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.view5 = Utils.findRequiredView(source, R.id.view_5, "field 'view5'");
        target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv3'", TextView.class);
        View view4 = Utils.findRequiredView(source, R.id.img_comment_icon, "field 'imgCommentIcon' and method 'onViewClicked'");
        target.imgCommentIcon = Utils.castView(view4, R.id.img_comment_icon, "field 'imgCommentIcon'", ImageView.class);
        imgCommentIconView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvCommentName = Utils.findRequiredViewAsType(source, R.id.tv_comment_name, "field 'tvCommentName'", TextView.class);
        target.tvCommentTime = Utils.findRequiredViewAsType(source, R.id.tv_comment_time, "field 'tvCommentTime'", TextView.class);
        target.tvCommentContent = Utils.findRequiredViewAsType(source, R.id.tv_comment_content, "field 'tvCommentContent'", TextView.class);
        target.recyclerComment = Utils.findRequiredViewAsType(source, R.id.recycler_comment, "field 'recyclerComment'", RecyclerView.class);
        View view5 = Utils.findRequiredView(source, R.id.tv_comment_more, "field 'tvCommentMore' and method 'onViewClicked'");
        target.tvCommentMore = Utils.castView(view5, R.id.tv_comment_more, "field 'tvCommentMore'", DrawableCenterTextView.class);
        tvCommentMoreView = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The id normal is bound here as a CoordinatorLayout; changing that view's class in the
        // layout would make this cast throw.
        target.normal = Utils.findRequiredViewAsType(source, R.id.normal, "field 'normal'", CoordinatorLayout.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.toolbarRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbarRight'", TextView.class);
        // Field name and id differ here: mToolbar is looked up under R.id.toolbar.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.parentToolbar = Utils.findRequiredViewAsType(source, R.id.parent_toolbar, "field 'parentToolbar'", FrameLayout.class);
        target.parentIn = Utils.findRequiredViewAsType(source, R.id.parent_in, "field 'parentIn'", ConstraintLayout.class);
        target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
        target.viewBottom = Utils.findRequiredView(source, R.id.view_bottom, "field 'viewBottom'");
        View view6 = Utils.findRequiredView(source, R.id.tv_collection, "field 'tvCollection' and method 'onViewClicked'");
        target.tvCollection = Utils.castView(view6, R.id.tv_collection, "field 'tvCollection'", DrawableVerticalTextView.class);
        tvCollectionView = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view7 = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onViewClicked'");
        target.tvShare = Utils.castView(view7, R.id.tv_share, "field 'tvShare'", DrawableVerticalTextView.class);
        tvShareView = view7;
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view8 = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
        target.tvSubmit = Utils.castView(view8, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        tvSubmitView = view8;
        view8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.parentBottom = Utils.findRequiredViewAsType(source, R.id.parent_bottom, "field 'parentBottom'", LinearLayout.class);
        // target.view8 is a separate field bound to R.id.view_8, unrelated to the local variable
        // view8 that holds the submit view.
        target.view8 = Utils.findRequiredView(source, R.id.view_8, "field 'view8'");
        target.tv7 = Utils.findRequiredViewAsType(source, R.id.tv_7, "field 'tv7'", TextView.class);
        target.imgType = Utils.findRequiredViewAsType(source, R.id.img_type, "field 'imgType'", ImageView.class);

    }

    /**
     * May be called at most once; a second call finds target null and throws.
     */
    @Override
    @CallSuper
    public void unbind() {
        // The local copy keeps the activity reachable for the field clearing below after the
        // instance reference is dropped.
        FoodDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the 43 view fields stops the activity from holding the view tree after unbind;
        // any later access to them from the activity gets null.
        target.recyclerImg = null;
        target.tvImgNumber = null;
        target.tvTitle = null;
        target.view1 = null;
        target.flowLayout = null;
        target.view2 = null;
        target.imgIcon = null;
        target.tvUserName = null;
        target.tvAttention = null;
        target.tv2 = null;
        target.expandableTextView = null;
        target.view3 = null;
        target.tvPrice = null;
        target.tvPeopleNumber = null;
        target.view4 = null;
        target.tvDistance = null;
        target.tvAddress = null;
        target.linMap = null;
        target.view5 = null;
        target.tv3 = null;
        target.imgCommentIcon = null;
        target.tvCommentName = null;
        target.tvCommentTime = null;
        target.tvCommentContent = null;
        target.recyclerComment = null;
        target.tvCommentMore = null;
        target.normal = null;
        target.toolbarTitle = null;
        target.toolbarRight = null;
        target.mToolbar = null;
        target.parentToolbar = null;
        target.parentIn = null;
        target.appbar = null;
        target.magicIndicator = null;
        target.viewpager = null;
        target.viewBottom = null;
        target.tvCollection = null;
        target.tvShare = null;
        target.tvSubmit = null;
        target.parentBottom = null;
        target.view8 = null;
        target.tv7 = null;
        target.imgType = null;

        // Each anonymous listener captured the target activity, so leaving it on the view would
        // keep the activity reachable through the view. Removing the listener and dropping the
        // stored view breaks both references.
        imgIconView.setOnClickListener(null);
        imgIconView = null;
        tvAttentionView.setOnClickListener(null);
        tvAttentionView = null;
        linMapView.setOnClickListener(null);
        linMapView = null;
        imgCommentIconView.setOnClickListener(null);
        imgCommentIconView = null;
        tvCommentMoreView.setOnClickListener(null);
        tvCommentMoreView = null;
        tvCollectionView.setOnClickListener(null);
        tvCollectionView = null;
        tvShareView.setOnClickListener(null);
        tvShareView = null;
        tvSubmitView.setOnClickListener(null);
        tvSubmitView = null;
    }
}
