/*
 * Connects FoodBuyActivity's fields and clicks to its layout. The constructor finds each view by
 * id in source, casts it to the field's type and stores it on the activity. It also gives four
 * views a click listener that calls onViewClicked. unbind may run once; afterward the activity's
 * view fields are null and those four views no longer call into the activity. Lookups run in the
 * order written, so a missing required id throws before the remaining fields are set.
 */
package com.dorbeza.nongbabi.ui.food.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.NestedScrollView;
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

import com.dorbeza.nongbabi.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class FoodBuyActivity_ViewBinding implements Unbinder
{
    /**
     * The bound activity; it is null after unbind, which is how a second unbind is detected.
     */
    private FoodBuyActivity target;
    /**
     * Clickable views are kept here as well as on the activity because unbind nulls the activity's
     * fields before removing their listeners.
     */
    private View tvAddView;
    private View tvSubtractView;
    private View imgIntegralView;
    private View tvSubmitView;

    @UiThread
    public FoodBuyActivity_ViewBinding(FoodBuyActivity target, View source)
    {
        this.target = target;
        // findRequiredViewAsType throws if the id is absent or the view is not of the given class,
        // and the quoted text names the field in that message.
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.toolbarRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbarRight'", TextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
        target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", RoundedImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        // Plain View fields need no cast, so findRequiredView alone is used.
        target.view1 = Utils.findRequiredView(source, R.id.view_1, "field 'view1'");
        target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
        View view;
        // The description names both the field and the method, so a missing tv_add is reported
        // against both.
        view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onViewClicked'");
        // castView checks the type of the view already found, so one lookup serves both the field
        // and the listener.
        target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
        tvAddView = view;
        // Butter Knife's debouncing listener drops a repeat click that arrives before the previous
        // one has been handled, so one tap adds one item.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                // All four listeners call the same method, which tells the buttons apart by view
                // id.
                target.onViewClicked(v);
            }
        });
        target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_subtract, "field 'tvSubtract' and method 'onViewClicked'");
        target.tvSubtract = Utils.castView(view, R.id.tv_subtract, "field 'tvSubtract'", TextView.class);
        tvSubtractView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onViewClicked(v);
            }
        });
        target.view2 = Utils.findRequiredView(source, R.id.view_2, "field 'view2'");
        target.edtMobile = Utils.findRequiredViewAsType(source, R.id.edt_mobile, "field 'edtMobile'", EditText.class);
        target.parentMobile = Utils.findRequiredViewAsType(source, R.id.parent_mobile, "field 'parentMobile'", LinearLayout.class);
        target.view4 = Utils.findRequiredView(source, R.id.view_4, "field 'view4'");
        target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
        view = Utils.findRequiredView(source, R.id.img_integral, "field 'imgIntegral' and method 'onViewClicked'");
        target.imgIntegral = Utils.castView(view, R.id.img_integral, "field 'imgIntegral'", ImageView.class);
        imgIntegralView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onViewClicked(v);
            }
        });
        target.parentIntegral = Utils.findRequiredViewAsType(source, R.id.parent_integral, "field 'parentIntegral'", FrameLayout.class);
        target.view3 = Utils.findRequiredView(source, R.id.view_3, "field 'view3'");
        target.edtRemark = Utils.findRequiredViewAsType(source, R.id.edt_remark, "field 'edtRemark'", EditText.class);
        target.parentRemark = Utils.findRequiredViewAsType(source, R.id.parent_remark, "field 'parentRemark'", LinearLayout.class);
        target.normal = Utils.findRequiredViewAsType(source, R.id.normal, "field 'normal'", NestedScrollView.class);
        target.viewBottom = Utils.findRequiredView(source, R.id.view_bottom, "field 'viewBottom'");
        target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
        target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        tvSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onViewClicked(v);
            }
        });
        target.parentBottom = Utils.findRequiredViewAsType(source, R.id.parent_bottom, "field 'parentBottom'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        FoodBuyActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so any later unbind call hits the guard above.
        this.target = null;

        // Nulling the fields lets the activity drop its view references; code that touches them
        // after unbind gets a NullPointerException.
        target.toolbarTitle = null;
        target.toolbarRight = null;
        target.mToolbar = null;
        target.appbar = null;
        target.img = null;
        target.tvTitle = null;
        target.tvPrice = null;
        target.view1 = null;
        target.tv1 = null;
        target.tvAdd = null;
        target.tvNumber = null;
        target.tvSubtract = null;
        target.view2 = null;
        target.edtMobile = null;
        target.parentMobile = null;
        target.view4 = null;
        target.tvIntegral = null;
        target.imgIntegral = null;
        target.parentIntegral = null;
        target.view3 = null;
        target.edtRemark = null;
        target.parentRemark = null;
        target.normal = null;
        target.viewBottom = null;
        target.tvTotalMoney = null;
        target.tvSubmit = null;
        target.parentBottom = null;

        // Listeners are removed through the saved views because the matching activity fields are
        // already null; this stops the views from calling a released activity.
        tvAddView.setOnClickListener(null);
        tvAddView = null;
        tvSubtractView.setOnClickListener(null);
        tvSubtractView = null;
        imgIntegralView.setOnClickListener(null);
        imgIntegralView = null;
        tvSubmitView.setOnClickListener(null);
        tvSubmitView = null;
    }
}
