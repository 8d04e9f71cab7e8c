/*
 * Connects the views of PreviewVideoActivity to its fields and sends taps on back, cover and next
 * to onViewClicked. The constructor looks up each required view in the source hierarchy and keeps
 * the clickable ones. unbind later clears the fields and listeners, and it may run only once.
 */
package com.dorbeza.nongbabi.ui.apply.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbeza.nongbabi.R;
import com.dorbeza.nongbabi.weight.TCVideoView;

public class PreviewVideoActivity_ViewBinding implements Unbinder {
  private PreviewVideoActivity target;

  private View btnBackView;

  private View tvCoverView;

  private View tvNextView;

  @UiThread
  public PreviewVideoActivity_ViewBinding(final PreviewVideoActivity target, View source) {
    this.target = target;

    View view;
    // Lookup fails with an exception carrying the quoted description if the id is missing or the
    // view is not of the given class.
    target.mTXCloudVideoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'mTXCloudVideoView'", TCVideoView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageButton.class);
    btnBackView = view;
    // ButterKnife's debouncing listener lets one tap in a rapid burst through to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cover, "field 'tvCover' and method 'onViewClicked'");
    target.tvCover = Utils.castView(view, R.id.tv_cover, "field 'tvCover'", TextView.class);
    tvCoverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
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
    PreviewVideoActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTXCloudVideoView = null;
    target.btnBack = null;
    target.tvCover = null;
    target.tvNext = null;

    // Listeners are cleared through the kept view references, since the activity's own fields were
    // nulled just above.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    tvCoverView.setOnClickListener(null);
    tvCoverView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
