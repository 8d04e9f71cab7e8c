/*
 * Connects a TrendsDetailActivity's view fields to the views in its layout and routes taps on
 * seven of those views to the activity's onViewClicked. The constructor looks up every view once
 * and casts it to the field's type. For each clickable view it keeps a reference in one of the
 * numbered fields, so that unbind can later detach the listener. unbind must run at most once
 * after construction: it clears the activity's fields and every listener, then refuses any second
 * call.
 */
package com.dorbeza.nongbabi.ui.trends.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbeza.nongbabi.R;

public class TrendsDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null means the bindings were already released.
   */
  private TrendsDetailActivity target;

  /**
   * Each numbered view field keeps a clickable view so unbind can remove the listener added in the
   * constructor; none of them is read anywhere else.
   */
  private View view2131297086;

  private View view2131296421;

  private View view2131296528;

  private View view2131296539;

  private View view2131296546;

  private View view2131297265;

  private View view2131296485;

  @UiThread
  public TrendsDetailActivity_ViewBinding(TrendsDetailActivity target) {
    // Binds against the window's decor view, so the activity's content must already be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrendsDetailActivity_ViewBinding(final TrendsDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an error naming the quoted field when the id is absent from
    // source, instead of leaving the field null.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.normal, "field 'mRecyclerView'", RecyclerView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_right, "field 'toolbarRight' and method 'onViewClicked'");
    target.toolbarRight = Utils.castView(view, R.id.toolbar_right, "field 'toolbarRight'", ImageView.class);
    view2131297086 = view;
    // The debouncing listener drops a click that follows another too quickly. Because all seven
    // controls call the same onViewClicked with the clicked view, that method must tell them apart
    // itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.parentToolbar = Utils.findRequiredViewAsType(source, R.id.parent_toolbar, "field 'parentToolbar'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.edt, "field 'edt' and method 'onViewClicked'");
    target.edt = Utils.castView(view, R.id.edt, "field 'edt'", TextView.class);
    view2131296421 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_collect, "field 'imgCollect' and method 'onViewClicked'");
    target.imgCollect = Utils.castView(view, R.id.img_collect, "field 'imgCollect'", ImageButton.class);
    view2131296528 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_like, "field 'imgLike' and method 'onViewClicked'");
    target.imgLike = Utils.castView(view, R.id.img_like, "field 'imgLike'", ImageButton.class);
    view2131296539 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_share, "field 'imgShare' and method 'onViewClicked'");
    target.imgShare = Utils.castView(view, R.id.img_share, "field 'imgShare'", ImageButton.class);
    view2131296546 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.parentTv = Utils.findRequiredViewAsType(source, R.id.parent_tv, "field 'parentTv'", LinearLayout.class);
    target.edtComment = Utils.findRequiredViewAsType(source, R.id.edt_comment, "field 'edtComment'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onViewClicked'");
    target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
    view2131297265 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvLikeNumber = Utils.findRequiredViewAsType(source, R.id.tv_like_number, "field 'tvLikeNumber'", TextView.class);
    target.parentEdt = Utils.findRequiredViewAsType(source, R.id.parent_edt, "field 'parentEdt'", LinearLayout.class);
    target.parentBottom = Utils.findRequiredViewAsType(source, R.id.parent_bottom, "field 'parentBottom'", CardView.class);
    target.viewTag = Utils.findRequiredView(source, R.id.view_tag, "field 'viewTag'");
    // fm_like gets a click listener but no activity field, so only the numbered field holds it.
    view = Utils.findRequiredView(source, R.id.fm_like, "method 'onViewClicked'");
    view2131296485 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading target into a local and nulling the field before any reset makes a repeated unbind
    // fail at the null check, before any field is touched.
    TrendsDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the views be collected with the layout even if the activity
    // outlives it.
    target.mRecyclerView = null;
    target.toolbarTitle = null;
    target.toolbarRight = null;
    target.toolbar = null;
    target.parentToolbar = null;
    target.edt = null;
    target.imgCollect = null;
    target.imgLike = null;
    target.imgShare = null;
    target.parentTv = null;
    target.edtComment = null;
    target.tvSend = null;
    target.tvLikeNumber = null;
    target.parentEdt = null;
    target.parentBottom = null;
    target.viewTag = null;

    // Listeners are cleared through the views saved in the constructor, since the activity's own
    // fields are already null here and fm_like never had one.
    view2131297086.setOnClickListener(null);
    view2131297086 = null;
    view2131296421.setOnClickListener(null);
    view2131296421 = null;
    view2131296528.setOnClickListener(null);
    view2131296528 = null;
    view2131296539.setOnClickListener(null);
    view2131296539 = null;
    view2131296546.setOnClickListener(null);
    view2131296546 = null;
    view2131297265.setOnClickListener(null);
    view2131297265 = null;
    view2131296485.setOnClickListener(null);
    view2131296485 = null;
  }
}
