/*
 * Binds MyActivityDetailActivity's annotated fields to the views in a layout, routes taps on five
 * of them to onViewClicked, and clears all of it again in unbind. The constructor looks up each
 * view by id under the source view and stops with an error naming the field if one is missing or
 * of the wrong type. The five clickable views are also held here, so unbind can still detach their
 * listeners after it has nulled the activity's fields. unbind can succeed only once, because it
 * clears the target reference first.
 */
package com.dorbeza.nongbabi.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbeza.nongbabi.R;

/**
 * Holds the activity only between construction and unbind; afterwards neither this object nor the
 * views' listeners refer to it.
 */
public class MyActivityDetailActivity_ViewBinding implements Unbinder {
  /**
   * Null means the bindings are cleared; unbind checks this before doing anything.
   */
  private MyActivityDetailActivity target;

  /**
   * Kept apart from the activity's fields because unbind nulls those first and still needs these
   * views to remove their listeners.
   */
  private View parentActivityView;
  private View evaluationView;
  private View sureView;
  private View deleteView;
  private View serviceMobileView;

  /**
   * Must run on the UI thread after the layout is inflated into source. Views are resolved in a
   * fixed order, so a missing id stops binding partway and leaves later fields unset.
   */
  @UiThread
  public MyActivityDetailActivity_ViewBinding(final MyActivityDetailActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbarRight'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvPlace = Utils.findRequiredViewAsType(source, R.id.tv_place, "field 'tvPlace'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    // Clickable views are found as a plain View and then cast, so one lookup serves both the click
    // listener and the typed field.
    view = Utils.findRequiredView(source, R.id.parent_activity, "field 'parentActivity' and method 'onViewClicked'");
    target.parentActivity = Utils.castView(view, R.id.parent_activity, "field 'parentActivity'", CardView.class);
    parentActivityView = view;
    // DebouncingOnClickListener ignores taps on any debounced view until the main thread has
    // handled the current one, so a fast double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    // view1 and viewFlag are bound as plain View, so no type check is made for them.
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tvPayTime'", TextView.class);
    target.tvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'tvOrderPrice'", TextView.class);
    target.normal = Utils.findRequiredViewAsType(source, R.id.normal, "field 'normal'", NestedScrollView.class);
    target.viewFlag = Utils.findRequiredView(source, R.id.view_flag, "field 'viewFlag'");
    view = Utils.findRequiredView(source, R.id.tv_evaluation, "field 'tvEvaluation' and method 'onViewClicked'");
    target.tvEvaluation = Utils.castView(view, R.id.tv_evaluation, "field 'tvEvaluation'", TextView.class);
    evaluationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Every clickable view goes to the same onViewClicked, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    sureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.parentBottom = Utils.findRequiredViewAsType(source, R.id.parent_bottom, "field 'parentBottom'", RelativeLayout.class);
    target.imgType = Utils.findRequiredViewAsType(source, R.id.img_type, "field 'imgType'", ImageView.class);
    target.tvRefundMoneyNormal = Utils.findRequiredViewAsType(source, R.id.tv_refund_money_normal, "field 'tvRefundMoneyNormal'", TextView.class);
    target.tvRefundType = Utils.findRequiredViewAsType(source, R.id.tv_refund_type, "field 'tvRefundType'", TextView.class);
    target.tvRefundMoney = Utils.findRequiredViewAsType(source, R.id.tv_refund_money, "field 'tvRefundMoney'", TextView.class);
    target.tvRefundReasom = Utils.findRequiredViewAsType(source, R.id.tv_refund_reasom, "field 'tvRefundReasom'", TextView.class);
    target.parentRefund = Utils.findRequiredViewAsType(source, R.id.parent_refund, "field 'parentRefund'", CardView.class);
    view = Utils.findRequiredView(source, R.id.tv_service_mobile, "field 'tvServiceMobile' and method 'onViewClicked'");
    target.tvServiceMobile = Utils.castView(view, R.id.tv_service_mobile, "field 'tvServiceMobile'", TextView.class);
    serviceMobileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvOrderState = Utils.findRequiredViewAsType(source, R.id.tv_order_state, "field 'tvOrderState'", TextView.class);
  }

  /**
   * A second call throws IllegalStateException because target is already null. Otherwise it nulls
   * every field on the activity and then detaches the five listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Works through a local copy so the field can be cleared before the views are released.
    MyActivityDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbarRight = null;
    target.toolbar = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.tvTime = null;
    target.tvPlace = null;
    target.tvPrice = null;
    target.parentActivity = null;
    target.tv1 = null;
    target.tvMobile = null;
    target.view1 = null;
    target.tv2 = null;
    target.tvRemark = null;
    target.recycler = null;
    target.tvOrderNo = null;
    target.tvOrderTime = null;
    target.tvPayTime = null;
    target.tvOrderPrice = null;
    target.normal = null;
    target.viewFlag = null;
    target.tvEvaluation = null;
    target.tvSure = null;
    target.tvDelete = null;
    target.parentBottom = null;
    target.imgType = null;
    target.tvRefundMoneyNormal = null;
    target.tvRefundType = null;
    target.tvRefundMoney = null;
    target.tvRefundReasom = null;
    target.parentRefund = null;
    target.tvServiceMobile = null;
    target.tvOrderState = null;

    // The click listeners capture target, so leaving them attached would keep the activity
    // reachable from its views after unbind.
    parentActivityView.setOnClickListener(null);
    parentActivityView = null;
    evaluationView.setOnClickListener(null);
    evaluationView = null;
    sureView.setOnClickListener(null);
    sureView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    serviceMobileView.setOnClickListener(null);
    serviceMobileView = null;
  }
}
