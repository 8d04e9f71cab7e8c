/*
 * Binds the views of a LandscapeActivity layout to the activity's fields and sends clicks on ten
 * of them to the activity's one onViewClicked handler. The constructor finds each view in source
 * by id, casts it to the field's type and stores it on the target. For each clickable view it also
 * keeps the view in a private field, so its listener can still be removed after the target's
 * fields are cleared. unbind undoes all of this in a fixed order: it drops the target, nulls every
 * bound field, then detaches each saved listener. Build the binding on the UI thread before any
 * bound field is read, and call unbind at most once.
 */
package com.dorbeza.nongbabi.ui.landscape.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.dorbeza.nongbabi.R;
import com.zhy.view.flowlayout.TagFlowLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class LandscapeActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; it is set to null in unbind, and that null marks the
   * binding as already cleared.
   */
  private LandscapeActivity target;

  /**
   * This field and the nine like it hold the clickable views, so unbind can reach them after
   * target's fields are nulled.
   */
  private View viewImgIcon;

  private View viewLinMap;

  private View viewImgCommentIcon;

  private View viewImgLike;

  private View viewImgCollect;

  private View viewFmLike;

  private View viewImgShare;

  private View viewTvAttention;

  private View viewTvSend;

  private View viewTvCommentMore;

  /**
   * Each required lookup through Butter Knife's Utils fails with an exception whose message
   * includes the quoted description if the id is absent from source or the view has another type.
   * The layout must therefore contain every id used here.
   */
  @UiThread
  public LandscapeActivity_ViewBinding(final LandscapeActivity target, View source) {
    this.target = target;

    // Scratch holder for each clickable view. The view is found untyped once, so the same instance
    // is cast into the field, saved for unbind and given a listener.
    View view;
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.expandableTextView = Utils.findRequiredViewAsType(source, R.id.expandableTextView, "field 'expandableTextView'", ExpandableTextView.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.fm = Utils.findRequiredViewAsType(source, R.id.fm, "field 'fm'", FrameLayout.class);
    target.parentIn = Utils.findRequiredViewAsType(source, R.id.parent_in, "field 'parentIn'", LinearLayout.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBar'", AppBarLayout.class);
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flowLayout, "field 'flowLayout'", TagFlowLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Every clickable view follows the same four steps: find, cast into the field, remember in a
    // private field, attach a listener.
    view = Utils.findRequiredView(source, R.id.img_icon, "field 'imgIcon' and method 'onViewClicked'");
    target.imgIcon = Utils.castView(view, R.id.img_icon, "field 'imgIcon'", ImageView.class);
    viewImgIcon = view;
    // Butter Knife's DebouncingOnClickListener only calls doClick for a click while clicks are
    // enabled. It then disables them until a re-enable posted to the main thread runs, so rapid
    // repeat taps are dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All ten listeners call this same method, so onViewClicked must branch on the clicked
        // view, for example on p0's id.
        target.onViewClicked(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_attention, "field 'tvAttention' and method 'onViewClicked'");
    target.tvAttention = Utils.castView(view, R.id.tv_attention, "field 'tvAttention'", TextView.class);
    viewTvAttention = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbarRight'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_map, "field 'linMap' and method 'onViewClicked'");
    // lin_map is bound as a CardView, and clicking anywhere on the card triggers the handler.
    target.linMap = Utils.castView(view, R.id.lin_map, "field 'linMap'", CardView.class);
    viewLinMap = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.normal = Utils.findRequiredViewAsType(source, R.id.normal, "field 'normal'", CoordinatorLayout.class);
    target.parentEdt = Utils.findRequiredViewAsType(source, R.id.parent_edt, "field 'parentEdt'", LinearLayout.class);
    target.parentTv = Utils.findRequiredViewAsType(source, R.id.parent_tv, "field 'parentTv'", LinearLayout.class);
    target.edtComment = Utils.findRequiredViewAsType(source, R.id.edt_comment, "field 'edtComment'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onViewClicked'");
    target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
    viewTvSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edt = Utils.findRequiredViewAsType(source, R.id.edt, "field 'edt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_collect, "field 'imgCollect' and method 'onViewClicked'");
    // imgCollect, imgLike and imgShare are bound as ImageButton, so the layout must declare those
    // ids with that type or the cast fails.
    target.imgCollect = Utils.castView(view, R.id.img_collect, "field 'imgCollect'", ImageButton.class);
    viewImgCollect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_like, "field 'imgLike' and method 'onViewClicked'");
    target.imgLike = Utils.castView(view, R.id.img_like, "field 'imgLike'", ImageButton.class);
    viewImgLike = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_share, "field 'imgShare' and method 'onViewClicked'");
    target.imgShare = Utils.castView(view, R.id.img_share, "field 'imgShare'", ImageButton.class);
    viewImgShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLikeNumber = Utils.findRequiredViewAsType(source, R.id.tv_like_number, "field 'tvLikeNumber'", TextView.class);
    target.tvCommentNumber = Utils.findRequiredViewAsType(source, R.id.tv_comment_number, "field 'tvCommentNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_comment_more, "field 'tvCommentMore' and method 'onViewClicked'");
    target.tvCommentMore = Utils.castView(view, R.id.tv_comment_more, "field 'tvCommentMore'", TextView.class);
    viewTvCommentMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_comment_icon, "field 'imgCommentIcon' and method 'onViewClicked'");
    target.imgCommentIcon = Utils.castView(view, R.id.img_comment_icon, "field 'imgCommentIcon'", ImageView.class);
    viewImgCommentIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCommentName = Utils.findRequiredViewAsType(source, R.id.tv_comment_name, "field 'tvCommentName'", TextView.class);
    target.tvCommentTime = Utils.findRequiredViewAsType(source, R.id.tv_comment_time, "field 'tvCommentTime'", TextView.class);
    target.tvCommentContent = Utils.findRequiredViewAsType(source, R.id.tv_comment_content, "field 'tvCommentContent'", TextView.class);
    target.recyclerComment = Utils.findRequiredViewAsType(source, R.id.recycler_comment, "field 'recyclerComment'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.fm_like, "field 'fmLike' and method 'onViewClicked'");
    // fm_like is a RelativeLayout, so a click on the whole container reaches onViewClicked, not
    // only a click on an inner icon.
    target.fmLike = Utils.castView(view, R.id.fm_like, "field 'fmLike'", RelativeLayout.class);
    viewFmLike = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.parentBottom = Utils.findRequiredViewAsType(source, R.id.parent_bottom, "field 'parentBottom'", CardView.class);
    target.tv7 = Utils.findRequiredViewAsType(source, R.id.tv_7, "field 'tv7'", TextView.class);
    target.imgType = Utils.findRequiredViewAsType(source, R.id.img_type, "field 'imgType'", ImageView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LandscapeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes a repeated unbind fail at the check above instead
    // of working on half-cleared state.
    this.target = null;

    // Nulling the activity's fields keeps it from holding views after unbind. Code that reads
    // these fields later gets null.
    target.recycler = null;
    target.expandableTextView = null;
    target.viewpager = null;
    target.mToolbar = null;
    target.fm = null;
    target.parentIn = null;
    target.appBar = null;
    target.flowLayout = null;
    target.tvTitle = null;
    target.imgIcon = null;
    target.tvName = null;
    target.tvAttention = null;
    target.toolbarTitle = null;
    target.toolbarRight = null;
    target.tvDistance = null;
    target.tvAddress = null;
    target.tvNumber = null;
    target.linMap = null;
    target.normal = null;
    target.parentEdt = null;
    target.parentTv = null;
    target.edtComment = null;
    target.tvSend = null;
    target.edt = null;
    target.imgCollect = null;
    target.imgLike = null;
    target.imgShare = null;
    target.tvLikeNumber = null;
    target.tvCommentNumber = null;
    target.tvCommentMore = null;
    target.imgCommentIcon = null;
    target.tvCommentName = null;
    target.tvCommentTime = null;
    target.tvCommentContent = null;
    target.recyclerComment = null;
    target.fmLike = null;
    target.parentBottom = null;
    target.tv7 = null;
    target.imgType = null;
    target.magicIndicator = null;

    // Listeners are removed through the saved views, because the matching target fields are
    // already null. Each anonymous listener captures target, so detaching it stops the views from
    // holding the activity.
    viewImgIcon.setOnClickListener(null);
    viewImgIcon = null;
    viewTvAttention.setOnClickListener(null);
    viewTvAttention = null;
    viewLinMap.setOnClickListener(null);
    viewLinMap = null;
    viewTvSend.setOnClickListener(null);
    viewTvSend = null;
    viewImgCollect.setOnClickListener(null);
    viewImgCollect = null;
    viewImgLike.setOnClickListener(null);
    viewImgLike = null;
    viewImgShare.setOnClickListener(null);
    viewImgShare = null;
    viewTvCommentMore.setOnClickListener(null);
    viewTvCommentMore = null;
    viewImgCommentIcon.setOnClickListener(null);
    viewImgCommentIcon = null;
    viewFmLike.setOnClickListener(null);
    viewFmLike = null;
  }
}
