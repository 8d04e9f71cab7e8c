/*
 * Connects GoodBuyActivity to its layout. The constructor looks up each bound view in source by
 * id, casts it to the field's type and stores it on the activity. For the six clickable ids, it
 * also installs a debouncing listener that forwards to onViewClicked. Those six views are kept
 * here so that unbind can remove their listeners, clear every view field on the activity and clear
 * target; a second unbind then throws IllegalStateException.
 */
package com.dorbeza.nongbabi.ui.good.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbeza.nongbabi.R;
import com.dorbeza.nongbabi.weight.DrawableCenterTextView;

/**
 * One instance serves one binding of one activity: it is constructed once and unbound once.
 */
public class GoodBuyActivity_ViewBinding implements Unbinder {
  /**
   * Serves as both the activity being filled and the bound flag; null means unbind has already
   * run.
   */
  private GoodBuyActivity target;

  /**
   * Kept only so unbind can detach the listener from the exact view it was set on.
   */
  private View viewTvMailing;

  private View viewTvSelf;

  private View viewLin2;

  private View viewBtnSubmit;

  private View viewTvAddAddress;

  private View viewImgIntegral;

  /**
   * source is the root view searched for every id.
   */
  @UiThread
  public GoodBuyActivity_ViewBinding(final GoodBuyActivity target, View source) {
    this.target = target;

    // Reused for each clickable id: the view is found once, then cast into the field and kept for
    // later listener removal.
    View view;
    // Required lookups: the message string names the field and is used in the error if the id is
    // missing or has the wrong type.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.tv_mailing, "field 'tvMailing' and method 'onViewClicked'");
    target.tvMailing = Utils.castView(view, R.id.tv_mailing, "field 'tvMailing'", TextView.class);
    viewTvMailing = view;
    // The debouncing listener filters rapid repeated clicks before forwarding to onViewClicked,
    // which then switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_self, "field 'tvSelf' and method 'onViewClicked'");
    target.tvSelf = Utils.castView(view, R.id.tv_self, "field 'tvSelf'", TextView.class);
    viewTvSelf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without a click handler are found and cast in a single step.
    target.lin1 = Utils.findRequiredViewAsType(source, R.id.lin1, "field 'lin1'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.lin2, "field 'lin2' and method 'onViewClicked'");
    target.lin2 = Utils.castView(view, R.id.lin2, "field 'lin2'", RelativeLayout.class);
    viewLin2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.imgFood = Utils.findRequiredViewAsType(source, R.id.img_food, "field 'imgFood'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    // Fields typed as plain View skip the cast.
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.tvFlagFreight = Utils.findRequiredViewAsType(source, R.id.tv_flag_freight, "field 'tvFlagFreight'", TextView.class);
    target.tvFreight = Utils.findRequiredViewAsType(source, R.id.tv_freight, "field 'tvFreight'", TextView.class);
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    target.tvLeaveFreight = Utils.findRequiredViewAsType(source, R.id.tv_leave_freight, "field 'tvLeaveFreight'", TextView.class);
    target.edtLeave = Utils.findRequiredViewAsType(source, R.id.edt_leave, "field 'edtLeave'", EditText.class);
    target.view3 = Utils.findRequiredView(source, R.id.view3, "field 'view3'");
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
    target.view4 = Utils.findRequiredView(source, R.id.view4, "field 'view4'");
    target.tvSubtotal = Utils.findRequiredViewAsType(source, R.id.tv_subtotal, "field 'tvSubtotal'", TextView.class);
    target.lin3 = Utils.findRequiredViewAsType(source, R.id.lin3, "field 'lin3'", RelativeLayout.class);
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    viewBtnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.bottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottom'", FrameLayout.class);
    target.toolbarRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbarRight'", TextView.class);
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'tvUserName'", TextView.class);
    target.normal = Utils.findRequiredViewAsType(source, R.id.normal, "field 'normal'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_address, "field 'tvAddAddress' and method 'onViewClicked'");
    target.tvAddAddress = Utils.castView(view, R.id.tv_add_address, "field 'tvAddAddress'", DrawableCenterTextView.class);
    viewTvAddAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The sixth and last clickable view, the point-deduction toggle.
    view = Utils.findRequiredView(source, R.id.img_integral, "field 'imgIntegral' and method 'onViewClicked'");
    target.imgIntegral = Utils.castView(view, R.id.img_integral, "field 'imgIntegral'", ImageView.class);
    viewImgIntegral = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.parentIntegral = Utils.findRequiredViewAsType(source, R.id.parent_integral, "field 'parentIntegral'", FrameLayout.class);
    target.parentTop = Utils.findRequiredViewAsType(source, R.id.parent_top, "field 'parentTop'", ConstraintLayout.class);
  }

  /**
   * Subclasses that override unbind must call this method.
   */
  @Override
  @CallSuper
  public void unbind() {
    GoodBuyActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later call sees the binding as already cleared.
    this.target = null;

    // Nulls every view field, so the activity no longer holds its views after unbind.
    target.toolbarTitle = null;
    target.toolbar = null;
    target.tvMailing = null;
    target.tvSelf = null;
    target.lin1 = null;
    target.lin2 = null;
    target.imgFood = null;
    target.tvTitle = null;
    target.tvPrice = null;
    target.tvNumber = null;
    target.view1 = null;
    target.tvFlagFreight = null;
    target.tvFreight = null;
    target.view2 = null;
    target.tvLeaveFreight = null;
    target.edtLeave = null;
    target.view3 = null;
    target.tvIntegral = null;
    target.view4 = null;
    target.tvSubtotal = null;
    target.lin3 = null;
    target.tvTotalMoney = null;
    target.btnSubmit = null;
    target.tvName = null;
    target.tvMobile = null;
    target.tvAddress = null;
    target.bottom = null;
    target.toolbarRight = null;
    target.imgIcon = null;
    target.tvUserName = null;
    target.normal = null;
    target.tvAddAddress = null;
    target.imgIntegral = null;
    target.parentIntegral = null;
    target.parentTop = null;

    // Removes the forwarding listeners, whose closures capture target, so the views stop referring
    // to the activity.
    viewTvMailing.setOnClickListener(null);
    viewTvMailing = null;
    viewTvSelf.setOnClickListener(null);
    viewTvSelf = null;
    viewLin2.setOnClickListener(null);
    viewLin2 = null;
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
    viewTvAddAddress.setOnClickListener(null);
    viewTvAddAddress = null;
    viewImgIntegral.setOnClickListener(null);
    viewImgIntegral = null;
  }
}
