/*
 * Wires ReleaseTrendsActivity to its layout: the constructor finds each required view under
 * source, casts it to the field's type and stores it on the activity, and attaches debouncing
 * click listeners to four of them; unbind later clears the fields and those listeners. The binder
 * holds the target until unbind, so each binder may be unbound only once.
 */
package com.dorbeza.nongbabi.ui.apply.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbeza.nongbabi.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Binds ReleaseTrendsActivity's views and sends clicks on the address, publish, video delete and
 * video views to its onViewClicked, which switches on view id.
 */
public class ReleaseTrendsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null as its already-cleared mark.
   */
  private ReleaseTrendsActivity target;

  /**
   * This field and the next three keep the clickable views themselves, since unbind nulls the
   * activity's fields before it removes their listeners.
   */
  private View tvAddAddressView;

  private View toolbarRightView;

  private View videoDeleteView;

  private View parentVideoView;

  @UiThread
  public ReleaseTrendsActivity_ViewBinding(final ReleaseTrendsActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Looked up once as a plain View so the same instance can be cast into the field and kept for
    // its listener.
    view = Utils.findRequiredView(source, R.id.toolbar_right, "field 'toolbarRight' and method 'onViewClicked'");
    target.toolbarRight = Utils.castView(view, R.id.toolbar_right, "field 'toolbarRight'", TextView.class);
    toolbarRightView = view;
    // Debouncing: a tap is ignored until the main thread has handled the reset posted by the
    // previous tap, so a quick double tap on publish reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'edtContent'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mTagFlow = Utils.findRequiredViewAsType(source, R.id.tag_flowLayout, "field 'mTagFlow'", TagFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_add_address, "field 'tvAddAddress' and method 'onViewClicked'");
    target.tvAddAddress = Utils.castView(view, R.id.tv_add_address, "field 'tvAddAddress'", TextView.class);
    tvAddAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.video_delete, "field 'videoDelete' and method 'onViewClicked'");
    target.videoDelete = Utils.castView(view, R.id.video_delete, "field 'videoDelete'", ImageView.class);
    videoDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgVideo = Utils.findRequiredViewAsType(source, R.id.img_video, "field 'imgVideo'", RoundedImageView.class);
    target.imgVideoStatus = Utils.findRequiredViewAsType(source, R.id.img_video_status, "field 'imgVideoStatus'", ImageView.class);
    target.parentToolbar = Utils.findRequiredViewAsType(source, R.id.parent_toolbar, "field 'parentToolbar'", FrameLayout.class);
    target.tvAddTag = Utils.findRequiredViewAsType(source, R.id.tv_add_tag, "field 'tvAddTag'", TextView.class);
    view = Utils.findRequiredView(source, R.id.parent_video, "field 'parentVideo' and method 'onViewClicked'");
    target.parentVideo = Utils.castView(view, R.id.parent_video, "field 'parentVideo'", FrameLayout.class);
    parentVideoView = view;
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
    ReleaseTrendsActivity target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references means the activity object no longer holds its views after unbind.
    target.toolbarTitle = null;
    target.toolbar = null;
    target.toolbarRight = null;
    target.edtContent = null;
    target.mRecyclerView = null;
    target.mTagFlow = null;
    target.tvAddAddress = null;
    target.videoDelete = null;
    target.imgVideo = null;
    target.imgVideoStatus = null;
    target.parentToolbar = null;
    target.tvAddTag = null;
    target.parentVideo = null;

    // The anonymous listeners capture target, so they are removed from the kept views; these
    // fields are non-null here because the constructor either set all four or threw.
    tvAddAddressView.setOnClickListener(null);
    tvAddAddressView = null;
    toolbarRightView.setOnClickListener(null);
    toolbarRightView = null;
    videoDeleteView.setOnClickListener(null);
    videoDeleteView = null;
    parentVideoView.setOnClickListener(null);
    parentVideoView = null;
  }
}
