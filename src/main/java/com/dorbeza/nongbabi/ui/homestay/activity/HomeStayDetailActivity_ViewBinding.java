/*
 * Wires the home-stay detail screen's layout to its activity. The constructor looks up each view
 * the activity declares by resource id in the given root and stores it in the matching field of
 * the target. It also attaches a click listener to eight of those views, and all eight call the
 * target's single onViewClicked method. unbind reverses this: it nulls every field, detaches the
 * eight listeners and drops the target, and it can succeed only once per instance. The constructor
 * needs a root in which every one of these ids is already present, because any missing or wrongly
 * typed view makes it throw.
 */
package com.dorbeza.nongbabi.ui.homestay.activity;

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

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HomeStayDetailActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled in. It is non-null from construction until unbind, and
     * unbind uses null here to detect a second call.
     */
    private HomeStayDetailActivity target;

    /**
     * Raw references to the eight clickable views. They are kept apart from the target's fields
     * because unbind nulls those fields first and still needs these to remove the listeners.
     */
    private View viewImgIcon;
    private View viewTvAttention;
    private View viewImgCommentIcon;
    private View viewTvCommentMore;
    private View viewLinMap;
    private View viewTvCollection;
    private View viewTvShare;
    private View viewFmSubmit;

    @UiThread
    public HomeStayDetailActivity_ViewBinding(final HomeStayDetailActivity target, View source) {
        // Stored so unbind can reach the activity later. The listeners below capture the final
        // parameter, not this field, so they still reach the activity after unbind nulls it, until
        // unbind removes them.
        this.target = target;

        // Each lookup searches source by id and throws, with the quoted field description in its
        // message, if the id is absent. The typed variant also throws when the found view is not
        // of the named class. Binding stops at the first failure, leaving only the earlier fields
        // assigned.
        target.recyclerImg = Utils.findRequiredViewAsType(source, R.id.recycler_img, "field 'recyclerImg'", RecyclerView.class);
        target.tvImgNumber = Utils.findRequiredViewAsType(source, R.id.tv_img_number, "field 'tvImgNumber'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // Bound as a plain View with no cast, so the layout may use any view class for this id.
        target.view1 = Utils.findRequiredView(source, R.id.view_1, "field 'view1'");
        target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
        target.tvRoomType = Utils.findRequiredViewAsType(source, R.id.tv_room_type, "field 'tvRoomType'", TextView.class);
        target.view2 = Utils.findRequiredView(source, R.id.view_2, "field 'view2'");
        // Clickable views are first looked up as plain View so that one reference can be cast for
        // the target's field, kept for unbind and given the listener. The description names both
        // the field and the method, so a failed lookup reports both.
        View view = Utils.findRequiredView(source, R.id.img_icon, "field 'imgIcon' and method 'onViewClicked'");
        target.imgIcon = Utils.castView(view, R.id.img_icon, "field 'imgIcon'", ImageView.class);
        viewImgIcon = view;
        // ButterKnife's debouncing listener ignores a click that arrives while an earlier click
        // from any such listener is still pending, so a rapid double tap reaches onViewClicked
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every clickable view calls this same method with itself as the argument, so the
                // activity has to tell them apart, for example by v.getId(). This listener holds
                // the activity for as long as the view keeps the listener.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_attention, "field 'tvAttention' and method 'onViewClicked'");
        target.tvAttention = Utils.castView(view, R.id.tv_attention, "field 'tvAttention'", TextView.class);
        viewTvAttention = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
        target.expandableTextView = Utils.findRequiredViewAsType(source, R.id.expandableTextView, "field 'expandableTextView'", ExpandableTextView.class);
        target.view3 = Utils.findRequiredView(source, R.id.view_3, "field 'view3'");
        target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv3'", TextView.class);
        view = Utils.findRequiredView(source, R.id.img_comment_icon, "field 'imgCommentIcon' and method 'onViewClicked'");
        target.imgCommentIcon = Utils.castView(view, R.id.img_comment_icon, "field 'imgCommentIcon'", ImageView.class);
        viewImgCommentIcon = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvCommentName = Utils.findRequiredViewAsType(source, R.id.tv_comment_name, "field 'tvCommentName'", TextView.class);
        target.tvCommentTime = Utils.findRequiredViewAsType(source, R.id.tv_comment_time, "field 'tvCommentTime'", TextView.class);
        target.tvCommentContent = Utils.findRequiredViewAsType(source, R.id.tv_comment_content, "field 'tvCommentContent'", TextView.class);
        target.recyclerComment = Utils.findRequiredViewAsType(source, R.id.recycler_comment, "field 'recyclerComment'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_comment_more, "field 'tvCommentMore' and method 'onViewClicked'");
        // The layout must declare this id with DrawableCenterTextView or a subclass, otherwise
        // castView throws.
        target.tvCommentMore = Utils.castView(view, R.id.tv_comment_more, "field 'tvCommentMore'", DrawableCenterTextView.class);
        viewTvCommentMore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.view4 = Utils.findRequiredView(source, R.id.view_4, "field 'view4'");
        target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.lin_map, "field 'linMap' and method 'onViewClicked'");
        target.linMap = Utils.castView(view, R.id.lin_map, "field 'linMap'", CardView.class);
        viewLinMap = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.view5 = Utils.findRequiredView(source, R.id.view_5, "field 'view5'");
        target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'tv4'", TextView.class);
        target.recyclerDevice = Utils.findRequiredViewAsType(source, R.id.recycler_device, "field 'recyclerDevice'", RecyclerView.class);
        target.view6 = Utils.findRequiredView(source, R.id.view_6, "field 'view6'");
        target.tv5 = Utils.findRequiredViewAsType(source, R.id.tv_5, "field 'tv5'", TextView.class);
        target.tvTimeIn = Utils.findRequiredViewAsType(source, R.id.tv_time_in, "field 'tvTimeIn'", TextView.class);
        target.tvTimeOut = Utils.findRequiredViewAsType(source, R.id.tv_time_out, "field 'tvTimeOut'", TextView.class);
        target.view7 = Utils.findRequiredView(source, R.id.view_7, "field 'view7'");
        target.tv6 = Utils.findRequiredViewAsType(source, R.id.tv_6, "field 'tv6'", TextView.class);
        target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tvNotice'", TextView.class);
        target.view8 = Utils.findRequiredView(source, R.id.view_8, "field 'view8'");
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.toolbarRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbarRight'", TextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.parentToolbar = Utils.findRequiredViewAsType(source, R.id.parent_toolbar, "field 'parentToolbar'", FrameLayout.class);
        target.normal = Utils.findRequiredViewAsType(source, R.id.normal, "field 'normal'", CoordinatorLayout.class);
        target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
        target.parentIn = Utils.findRequiredViewAsType(source, R.id.parent_in, "field 'parentIn'", ConstraintLayout.class);
        target.tv7 = Utils.findRequiredViewAsType(source, R.id.tv_7, "field 'tv7'", TextView.class);
        target.viewBottom = Utils.findRequiredView(source, R.id.view_bottom, "field 'viewBottom'");
        view = Utils.findRequiredView(source, R.id.tv_collection, "field 'tvCollection' and method 'onViewClicked'");
        // Both the collection and share views must be DrawableVerticalTextView instances in the
        // layout for these casts to pass.
        target.tvCollection = Utils.castView(view, R.id.tv_collection, "field 'tvCollection'", DrawableVerticalTextView.class);
        viewTvCollection = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onViewClicked'");
        target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", DrawableVerticalTextView.class);
        viewTvShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        // tvSubmit is bound without a listener. Only fmSubmit, looked up next, gets onViewClicked.
        target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        view = Utils.findRequiredView(source, R.id.fm_submit, "field 'fmSubmit' and method 'onViewClicked'");
        target.fmSubmit = Utils.castView(view, R.id.fm_submit, "field 'fmSubmit'", FrameLayout.class);
        viewFmSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.parentBottom = Utils.findRequiredViewAsType(source, R.id.parent_bottom, "field 'parentBottom'", LinearLayout.class);
        // This is the last lookup, so once it returns, every field that unbind clears has been
        // assigned.
        target.imgType = Utils.findRequiredViewAsType(source, R.id.img_type, "field 'imgType'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reading the field into a local lets the method null this.target early and still clear
        // the activity's fields through the local.
        HomeStayDetailActivity target = this.target;
        // A second unbind finds target null and throws here, before reaching the view fields
        // below, which the first call already nulled.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling every bound field drops the activity's references into the view hierarchy, even
        // while the activity object itself lives on. Any activity code that reads these fields
        // afterwards gets null.
        target.recyclerImg = null;
        target.tvImgNumber = null;
        target.tvTitle = null;
        target.view1 = null;
        target.tv1 = null;
        target.tvRoomType = null;
        target.view2 = null;
        target.imgIcon = null;
        target.tvAttention = null;
        target.tv2 = null;
        target.expandableTextView = null;
        target.view3 = null;
        target.tv3 = null;
        target.imgCommentIcon = null;
        target.tvCommentName = null;
        target.tvCommentTime = null;
        target.tvCommentContent = null;
        target.recyclerComment = null;
        target.tvCommentMore = null;
        target.view4 = null;
        target.tvDistance = null;
        target.tvAddress = null;
        target.tvUserName = null;
        target.linMap = null;
        target.view5 = null;
        target.tv4 = null;
        target.recyclerDevice = null;
        target.view6 = null;
        target.tv5 = null;
        target.tvTimeIn = null;
        target.tvTimeOut = null;
        target.view7 = null;
        target.tv6 = null;
        target.tvNotice = null;
        target.view8 = null;
        target.toolbarTitle = null;
        target.toolbarRight = null;
        target.mToolbar = null;
        target.parentToolbar = null;
        target.normal = null;
        target.appbar = null;
        target.magicIndicator = null;
        target.viewpager = null;
        target.parentIn = null;
        target.tv7 = null;
        target.viewBottom = null;
        target.tvCollection = null;
        target.tvShare = null;
        target.tvPrice = null;
        target.tvSubmit = null;
        target.fmSubmit = null;
        target.parentBottom = null;
        target.imgType = null;

        // Removing each listener cuts the path from the view back to the activity through the
        // listener. Each stored view is nulled only after its listener is cleared, because the
        // call needs the reference.
        viewImgIcon.setOnClickListener(null);
        viewImgIcon = null;
        viewTvAttention.setOnClickListener(null);
        viewTvAttention = null;
        viewImgCommentIcon.setOnClickListener(null);
        viewImgCommentIcon = null;
        viewTvCommentMore.setOnClickListener(null);
        viewTvCommentMore = null;
        viewLinMap.setOnClickListener(null);
        viewLinMap = null;
        viewTvCollection.setOnClickListener(null);
        viewTvCollection = null;
        viewTvShare.setOnClickListener(null);
        viewTvShare = null;
        viewFmSubmit.setOnClickListener(null);
        viewFmSubmit = null;
    }
}
