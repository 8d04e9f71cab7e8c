/*
 * Binds the views of ReleaseLandscapeActivity under ButterKnife's Unbinder contract. The
 * constructor finds each required view by id in the given source view, casts it, and stores it on
 * the matching field of the activity. It also wires a debounced click on the right toolbar item to
 * the activity's onViewClicked. unbind reverses all of this: it clears every field and detaches
 * the listener, and it may succeed only once per binding.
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

public class ReleaseLandscapeActivity_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can reach the activity. unbind sets it to null, and that null is what
   * marks the bindings as cleared.
   */
  private ReleaseLandscapeActivity target;

  /**
   * Kept apart from target.toolbarRight so that unbind can still detach the click listener after
   * the activity's field has been nulled.
   */
  private View toolbarRightView;

  @UiThread
  public ReleaseLandscapeActivity_ViewBinding(ReleaseLandscapeActivity target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    View view;
    // The message names both the field and the method because this one view serves both.
    // findRequiredView throws if the id is not found under source, and so does each later required
    // lookup.
    view = Utils.findRequiredView(source, R.id.toolbar_right, "field 'toolbarRight' and method 'onViewClicked'");
    target.toolbarRight = Utils.castView(view, R.id.toolbar_right, "field 'toolbarRight'", TextView.class);
    toolbarRightView = view;
    // The debouncing listener ignores clicks that arrive while an earlier one is still being
    // handled, so rapid taps call onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.edtTitle = Utils.findRequiredViewAsType(source, R.id.edt_title, "field 'edtTitle'", EditText.class);
    target.edtTravel = Utils.findRequiredViewAsType(source, R.id.edt_travel, "field 'edtTravel'", EditText.class);
    target.mRecyclerImg = Utils.findRequiredViewAsType(source, R.id.recycler_img, "field 'mRecyclerImg'", RecyclerView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mDeviceFlow = Utils.findRequiredViewAsType(source, R.id.flowLayout_device, "field 'mDeviceFlow'", TagFlowLayout.class);
    target.img1 = Utils.findRequiredViewAsType(source, R.id.img1, "field 'img1'", ImageView.class);
    target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'tvTitle1'", TextView.class);
    target.mTagFlow = Utils.findRequiredViewAsType(source, R.id.flowLayout_tag, "field 'mTagFlow'", TagFlowLayout.class);
    // Bound as a plain View, so this lookup does no cast.
    target.viewMask = Utils.findRequiredView(source, R.id.view_mask, "field 'viewMask'");
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.edtAdultPrice = Utils.findRequiredViewAsType(source, R.id.edt_adult_price, "field 'edtAdultPrice'", EditText.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.edtChildPrice = Utils.findRequiredViewAsType(source, R.id.edt_child_price, "field 'edtChildPrice'", EditText.class);
    target.edtNumber = Utils.findRequiredViewAsType(source, R.id.edt_number, "field 'edtNumber'", EditText.class);
    target.edtNotice = Utils.findRequiredViewAsType(source, R.id.edt_notice, "field 'edtNotice'", EditText.class);
    target.parentInput = Utils.findRequiredViewAsType(source, R.id.parent_input, "field 'parentInput'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local first so the activity's fields can still be cleared after this.target is
    // nulled.
    ReleaseLandscapeActivity target = this.target;
    // A second unbind finds target null and throws, so each binding must be unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbarRight = null;
    target.toolbar = null;
    target.appbar = null;
    target.edtTitle = null;
    target.edtTravel = null;
    target.mRecyclerImg = null;
    target.recycler = null;
    target.img = null;
    target.tvTitle = null;
    target.mDeviceFlow = null;
    target.img1 = null;
    target.tvTitle1 = null;
    target.mTagFlow = null;
    target.viewMask = null;
    target.tv = null;
    target.tvSave = null;
    target.tv1 = null;
    target.edtAdultPrice = null;
    target.tv2 = null;
    target.edtChildPrice = null;
    target.edtNumber = null;
    target.edtNotice = null;
    target.parentInput = null;

    // The anonymous listener captures target, so removing it stops the view from keeping the
    // activity reachable.
    toolbarRightView.setOnClickListener(null);
    toolbarRightView = null;
  }
}
