/*
 * Connects the views of RecordActivity to its fields and sends taps on take, next, back, turn and
 * album to onViewClicked. The constructor looks up each required view, casts it where a field is
 * bound, and keeps every clickable view so unbind can remove its listener. The album button has a
 * listener but no field. unbind clears the fields first and then the listeners, and it fails if
 * called twice.
 */
package com.dorbeza.nongbabi.ui.apply.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbeza.nongbabi.R;
import com.dorbeza.nongbabi.ui.apply.weight.GLCameraSurfaceView;

public class RecordActivity_ViewBinding implements Unbinder {
  private RecordActivity target;

  private View btnTakeView;

  private View btnNextView;

  private View btnBackView;

  private View btnTurnView;

  private View btnAlbumView;

  @UiThread
  public RecordActivity_ViewBinding(final RecordActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or wrong view class throws with the quoted description instead of leaving the
    // field null.
    target.mCamera = Utils.findRequiredViewAsType(source, R.id.surface_view, "field 'mCamera'", GLCameraSurfaceView.class);
    view = Utils.findRequiredView(source, R.id.btn_take, "field 'btnTake' and method 'onViewClicked'");
    target.btnTake = Utils.castView(view, R.id.btn_take, "field 'btnTake'", ImageButton.class);
    btnTakeView = view;
    // ButterKnife's debouncing listener lets one tap from a quick burst through to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", ImageButton.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageButton.class);
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_turn, "field 'btnTurn' and method 'onViewClicked'");
    target.btnTurn = Utils.castView(view, R.id.btn_turn, "field 'btnTurn'", ImageButton.class);
    btnTurnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The progress bar and time label get no listeners; they are bound only so the countdown can
    // update them.
    target.seek = Utils.findRequiredViewAsType(source, R.id.seek, "field 'seek'", ProgressBar.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // Bound only for its click handler, so it is kept in btnAlbumView but never stored on the
    // activity.
    view = Utils.findRequiredView(source, R.id.btn_album, "method 'onViewClicked'");
    btnAlbumView = view;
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
    RecordActivity target = this.target;
    // Guards against a second unbind; target is cleared before the fields so this check catches a
    // repeat.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCamera = null;
    target.btnTake = null;
    target.btnNext = null;
    target.btnBack = null;
    target.btnTurn = null;
    target.seek = null;
    target.tvTime = null;

    // Each kept view loses its listener, so the activity can no longer be reached through a click.
    btnTakeView.setOnClickListener(null);
    btnTakeView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnTurnView.setOnClickListener(null);
    btnTurnView = null;
    btnAlbumView.setOnClickListener(null);
    btnAlbumView = null;
  }
}
