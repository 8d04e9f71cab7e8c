/*
 * Butter Knife binding for HomeStayBuyActivity. The constructor finds each annotated view in the
 * source and writes it into the activity's field, and it gives four of them (imgIntegral,
 * parentTime, tvAdd and tvSubmit) a debouncing listener that forwards to onViewClicked. unbind
 * clears the activity's 41 view fields and the four listeners, and it may run only once. Every
 * lookup is required, so the layout must contain each id, with a matching class where a type is
 * given.
 */
package com.dorbeza.nongbabi.ui.homestay.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.dorbeza.nongbabi.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeStayBuyActivity_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind; a null target is how a second unbind is detected.
     */
    private HomeStayBuyActivity target;

    /**
     * The four clickable views are held here so unbind can remove their listeners after the
     * activity's fields are gone.
     */
    private View imgIntegralClickView;
    private View parentTimeClickView;
    private View tvAddClickView;
    private View tvSubmitClickView;

    @UiThread
    public HomeStayBuyActivity_ViewBinding(final HomeStayBuyActivity target, View source) {
        this.target = target;

        // Reused for each clickable id, so a single lookup serves both the field and the listener.
        View view;
        target.toolbarRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbarRight'", TextView.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        // The field name and the id differ here (mToolbar and R.id.tool_bar), so a rename in the
        // layout has to be matched on this line.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolbar'", Toolbar.class);
        target.parentToolbar = Utils.findRequiredViewAsType(source, R.id.parent_toolbar, "field 'parentToolbar'", FrameLayout.class);
        // All four clickable views forward to the same onViewClicked, which receives the tapped
        // view and its id.
        view = Utils.findRequiredView(source, R.id.img_integral, "field 'imgIntegral' and method 'onViewClicked'");
        target.imgIntegral = Utils.castView(view, R.id.img_integral, "field 'imgIntegral'", ImageView.class);
        imgIntegralClickView = view;
        // The debouncing listener keeps rapid repeated taps from each reaching onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.fmIntegral = Utils.findRequiredViewAsType(source, R.id.fm_integral, "field 'fmIntegral'", FrameLayout.class);
        target.recyclerImg = Utils.findRequiredViewAsType(source, R.id.recycler_img, "field 'recyclerImg'", RecyclerView.class);
        target.tvImgNumber = Utils.findRequiredViewAsType(source, R.id.tv_img_number, "field 'tvImgNumber'", TextView.class);
        // mRefresh binds to R.id.smart and must be a SmartRefreshLayout; the field and id names
        // differ.
        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.smart, "field 'mRefresh'", SmartRefreshLayout.class);
        // The scroll view must be a NestedScrollView, or findRequiredViewAsType throws.
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", NestedScrollView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvRoomType = Utils.findRequiredViewAsType(source, R.id.tv_room_type, "field 'tvRoomType'", TextView.class);
        target.tvDayNumber = Utils.findRequiredViewAsType(source, R.id.tv_day_number, "field 'tvDayNumber'", TextView.class);
        target.tvTimeOut = Utils.findRequiredViewAsType(source, R.id.tv_time_out, "field 'tvTimeOut'", TextView.class);
        target.tvTimeIn = Utils.findRequiredViewAsType(source, R.id.tv_time_in, "field 'tvTimeIn'", TextView.class);
        // parentTime is both a ConstraintLayout field and a click target, so castView checks its
        // class after the plain lookup.
        view = Utils.findRequiredView(source, R.id.parent_time, "field 'parentTime' and method 'onViewClicked'");
        target.parentTime = Utils.castView(view, R.id.parent_time, "field 'parentTime'", ConstraintLayout.class);
        parentTimeClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tvAdd is the third clickable view and uses the same lookup, cast and listener steps.
        view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onViewClicked'");
        target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
        tvAddClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.recyclerPeople = Utils.findRequiredViewAsType(source, R.id.recycler_people, "field 'recyclerPeople'", RecyclerView.class);
        // The expandable text must be an instance of the library class ExpandableTextView.
        target.expandableTextView = Utils.findRequiredViewAsType(source, R.id.expandable_text_view, "field 'expandableTextView'", ExpandableTextView.class);
        // view5, view6 and view7 are bound as plain View with no cast, so any view class with
        // these ids fits.
        target.view5 = Utils.findRequiredView(source, R.id.view5, "field 'view5'");
        target.view6 = Utils.findRequiredView(source, R.id.view6, "field 'view6'");
        target.view7 = Utils.findRequiredView(source, R.id.view7, "field 'view7'");
        // tv1 and tv2 need TextView ids tv_1 and tv_2; the field names drop the underscore.
        target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
        target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
        target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tvNotice'", TextView.class);
        target.view8 = Utils.findRequiredView(source, R.id.view8, "field 'view8'");
        // edtMobile must be an EditText.
        target.edtMobile = Utils.findRequiredViewAsType(source, R.id.edt_mobile, "field 'edtMobile'", EditText.class);
        target.parentIn = Utils.findRequiredViewAsType(source, R.id.parent_in, "field 'parentIn'", ConstraintLayout.class);
        target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv3'", TextView.class);
        target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'tv4'", TextView.class);
        // view1 and view2, like view3, view4, view8 and viewBottom, are untyped lookups.
        target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
        target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
        target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
        // parentBottom must be a LinearLayout.
        target.parentBottom = Utils.findRequiredViewAsType(source, R.id.parent_bottom, "field 'parentBottom'", LinearLayout.class);
        // This id is written in camel case, viewBottom, unlike the snake-case ids around it.
        target.viewBottom = Utils.findRequiredView(source, R.id.viewBottom, "field 'viewBottom'");
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tv5 = Utils.findRequiredViewAsType(source, R.id.tv_5, "field 'tv5'", TextView.class);
        target.tv6 = Utils.findRequiredViewAsType(source, R.id.tv_6, "field 'tv6'", TextView.class);
        target.view3 = Utils.findRequiredView(source, R.id.view3, "field 'view3'");
        target.view4 = Utils.findRequiredView(source, R.id.view4, "field 'view4'");
        // tvSubmit is the last view bound and the fourth to get a listener.
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
        target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        tvSubmitClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeStayBuyActivity target = this.target;
        // A second unbind throws here, before any field is touched.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first stops the activity from being reached through this binding.
        this.target = null;

        // Every view field set in the constructor is nulled in the same order.
        target.toolbarRight = null;
        target.toolbarTitle = null;
        target.mToolbar = null;
        target.parentToolbar = null;
        target.imgIntegral = null;
        target.fmIntegral = null;
        target.recyclerImg = null;
        target.tvImgNumber = null;
        target.mRefresh = null;
        target.mScrollView = null;
        target.tvTitle = null;
        target.tvRoomType = null;
        target.tvDayNumber = null;
        target.tvTimeOut = null;
        target.tvTimeIn = null;
        target.parentTime = null;
        target.tvAdd = null;
        target.recyclerPeople = null;
        target.expandableTextView = null;
        target.view5 = null;
        target.view6 = null;
        target.view7 = null;
        target.tv1 = null;
        target.tv2 = null;
        target.tvNotice = null;
        target.view8 = null;
        target.edtMobile = null;
        target.parentIn = null;
        target.tv3 = null;
        target.tv4 = null;
        target.view1 = null;
        target.view2 = null;
        target.tvIntegral = null;
        target.parentBottom = null;
        target.viewBottom = null;
        target.tvPrice = null;
        target.tv5 = null;
        target.tv6 = null;
        target.view3 = null;
        target.view4 = null;
        target.tvSubmit = null;

        // Removing the four listeners drops the views' references to the activity held by the
        // anonymous classes.
        imgIntegralClickView.setOnClickListener(null);
        imgIntegralClickView = null;
        parentTimeClickView.setOnClickListener(null);
        parentTimeClickView = null;
        tvAddClickView.setOnClickListener(null);
        tvAddClickView = null;
        tvSubmitClickView.setOnClickListener(null);
        tvSubmitClickView = null;
    }
}
