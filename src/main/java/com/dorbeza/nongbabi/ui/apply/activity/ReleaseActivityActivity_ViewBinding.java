/*
 * Connects the views of ReleaseActivityActivity to its fields. These include the toolbar, the
 * title and travel inputs, two recycler views, the price, number and notice inputs, an image and a
 * tag flow layout. Only the toolbar's right text, the save text and the mask view get click
 * listeners, and all three forward to onViewClicked. unbind nulls every bound field and then
 * removes those three listeners, and it throws if called a second time.
 */
package com.dorbeza.nongbabi.ui.apply.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbeza.nongbabi.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class ReleaseActivityActivity_ViewBinding implements Unbinder {
  private ReleaseActivityActivity target;

  private View toolbarRightView;

  private View tvSaveView;

  private View viewMaskView;

  @UiThread
  public ReleaseActivityActivity_ViewBinding(final ReleaseActivityActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws with the quoted description if the view is missing or of another class,
    // so a layout without one of these ids fails when binding.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // The description names both the field and the handler, since this view feeds both.
    view = Utils.findRequiredView(source, R.id.toolbar_right, "field 'toolbarRight' and method 'onViewClicked'");
    target.toolbarRight = Utils.castView(view, R.id.toolbar_right, "field 'toolbarRight'", TextView.class);
    toolbarRightView = view;
    // ButterKnife's debouncing listener passes one tap of a quick burst on to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.edtTitle = Utils.findRequiredViewAsType(source, R.id.edt_title, "field 'edtTitle'", EditText.class);
    target.edtTravel = Utils.findRequiredViewAsType(source, R.id.edt_travel, "field 'edtTravel'", EditText.class);
    target.mRecyclerImg = Utils.findRequiredViewAsType(source, R.id.recycler_img, "field 'mRecyclerImg'", RecyclerView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    // The adult and child price inputs sit beside the tv1 and tv2 labels and are bound as plain
    // EditText fields.
    target.edtAdultPrice = Utils.findRequiredViewAsType(source, R.id.edt_adult_price, "field 'edtAdultPrice'", EditText.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.edtChildPrice = Utils.findRequiredViewAsType(source, R.id.edt_child_price, "field 'edtChildPrice'", EditText.class);
    target.parentInput = Utils.findRequiredViewAsType(source, R.id.parent_input, "field 'parentInput'", RelativeLayout.class);
    // The mask view is stored without a cast because its field takes any View.
    view = Utils.findRequiredView(source, R.id.view_mask, "field 'viewMask' and method 'onViewClicked'");
    target.viewMask = view;
    viewMaskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtNumber = Utils.findRequiredViewAsType(source, R.id.edt_number, "field 'edtNumber'", EditText.class);
    target.edtNotice = Utils.findRequiredViewAsType(source, R.id.edt_notice, "field 'edtNotice'", EditText.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Last lookup; the flow layout only gets a field here, and its tags and clicks are set up
    // elsewhere.
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flowLayout, "field 'flowLayout'", TagFlowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReleaseActivityActivity target = this.target;
    // target is read and cleared first, so a second unbind sees null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, including those with listeners.
    target.toolbarTitle = null;
    target.toolbarRight = null;
    target.toolbar = null;
    target.edtTitle = null;
    target.edtTravel = null;
    target.mRecyclerImg = null;
    target.recycler = null;
    target.appbar = null;
    target.tv = null;
    target.tvSave = null;
    target.tv1 = null;
    target.edtAdultPrice = null;
    target.tv2 = null;
    target.edtChildPrice = null;
    target.parentInput = null;
    target.viewMask = null;
    target.edtNumber = null;
    target.edtNotice = null;
    target.img = null;
    target.tvTitle = null;
    target.flowLayout = null;

    // Only the three clickable views kept in this class have listeners to remove; the other bound
    // views never got one.
    toolbarRightView.setOnClickListener(null);
    toolbarRightView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    viewMaskView.setOnClickListener(null);
    viewMaskView = null;
  }
}
