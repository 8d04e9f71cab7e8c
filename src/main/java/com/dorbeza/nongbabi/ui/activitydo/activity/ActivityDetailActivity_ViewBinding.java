/*
 * Fills ActivityDetailActivity's view fields from a layout root and routes clicks on four of them
 * to the activity's onViewClicked(View); unbind undoes both. The constructor resolves each id
 * under source and fails at once if a view is missing or has an unexpected class, so the layout
 * and the fields must stay in step. The four click targets are also kept in private fields so
 * unbind can detach their listeners after the activity's fields are cleared. Create it on the UI
 * thread, and call unbind at most once.
 */
package com.dorbeza.nongbabi.ui.activitydo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.dorbeza.nongbabi.R;
import com.dorbeza.nongbabi.weight.DrawableVerticalTextView;
import com.hedan.textdrawablelibrary.TextViewDrawable;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Implements ButterKnife's Unbinder, so whoever holds this object is expected to call unbind when
 * the activity's views go away.
 */
public class ActivityDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind sets it to null, and that null is what the guard in unbind
   * checks to reject a second call.
   */
  private ActivityDetailActivity target;

  /**
   * This field and the three after it keep the clickable views separately from the activity's
   * fields, because unbind nulls those fields before it removes the listeners and still needs
   * these references.
   */
  private View collectionView;

  private View shareView;

  private View submitView;

  private View likeView;

  /**
   * The constructor touches views and attaches listeners, so it must run on the main thread;
   * source is the root under which every id is searched.
   */
  @UiThread
  public ActivityDetailActivity_ViewBinding(final ActivityDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds the view by id and casts it in one step. The quoted field
    // description is used only in the error thrown when the view is missing or has the wrong
    // class.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mNormal = Utils.findRequiredViewAsType(source, R.id.normal, "field 'mNormal'", CoordinatorLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tvLikeNumber = Utils.findRequiredViewAsType(source, R.id.tv_like_number, "field 'tvLikeNumber'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.parentTop = Utils.findRequiredViewAsType(source, R.id.parent_top, "field 'parentTop'", FrameLayout.class);
    // For clickable views, the lookup and the cast are separate steps, so the same uncast View can
    // be stored for unbind and given a listener. The description names both the field and the
    // method so that a failure points at both.
    view = Utils.findRequiredView(source, R.id.tv_collection, "field 'tvCollection' and method 'onViewClicked'");
    target.tvCollection = Utils.castView(view, R.id.tv_collection, "field 'tvCollection'", DrawableVerticalTextView.class);
    collectionView = view;
    // The debouncing listener swallows a click that comes in before the previous debounced click
    // has finished dispatching, so a quick double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed through, so onViewClicked has to tell the four buttons apart,
        // presumably by the view's id, since they share one handler.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onViewClicked'");
    target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", DrawableVerticalTextView.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tvLike gets no listener; among the like-related views, only fmLike below is wired for
    // clicks.
    target.tvLike = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tvLike'", DrawableVerticalTextView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.parentBottom = Utils.findRequiredViewAsType(source, R.id.parent_bottom, "field 'parentBottom'", LinearLayout.class);
    // This is the last of the four views bound with a click listener; the lookups that follow only
    // assign fields.
    view = Utils.findRequiredView(source, R.id.fm_like, "field 'fmLike' and method 'onViewClicked'");
    target.fmLike = Utils.castView(view, R.id.fm_like, "field 'fmLike'", FrameLayout.class);
    likeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recyclerTop = Utils.findRequiredViewAsType(source, R.id.recycler_top, "field 'recyclerTop'", RecyclerView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flowLayout, "field 'flowLayout'", TagFlowLayout.class);
    target.expandableTextView = Utils.findRequiredViewAsType(source, R.id.expandableTextView, "field 'expandableTextView'", ExpandableTextView.class);
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.imgType = Utils.findRequiredViewAsType(source, R.id.img_type, "field 'imgType'", ImageView.class);
    target.tvAttention = Utils.findRequiredViewAsType(source, R.id.tv_attention, "field 'tvAttention'", TextView.class);
    target.parentPersonal = Utils.findRequiredViewAsType(source, R.id.parent_personal, "field 'parentPersonal'", ConstraintLayout.class);
    target.tvNowPeople = Utils.findRequiredViewAsType(source, R.id.tv_now_people, "field 'tvNowPeople'", TextView.class);
    target.tvUnderstand = Utils.findRequiredViewAsType(source, R.id.tv_understand, "field 'tvUnderstand'", TextView.class);
    target.parentChat = Utils.findRequiredViewAsType(source, R.id.parent_chat, "field 'parentChat'", FrameLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvMaxPeople = Utils.findRequiredViewAsType(source, R.id.tv_max_people, "field 'tvMaxPeople'", TextView.class);
    target.tvPlace = Utils.findRequiredViewAsType(source, R.id.tv_place, "field 'tvPlace'", TextViewDrawable.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.tvPrecautions = Utils.findRequiredViewAsType(source, R.id.tv_precautions, "field 'tvPrecautions'", TextView.class);
    target.tvRegression = Utils.findRequiredViewAsType(source, R.id.tv_regression, "field 'tvRegression'", TextView.class);
    target.tvCommentNumber = Utils.findRequiredViewAsType(source, R.id.tv_comment_number, "field 'tvCommentNumber'", TextView.class);
    target.tvCommentMore = Utils.findRequiredViewAsType(source, R.id.tv_comment_more, "field 'tvCommentMore'", TextView.class);
    target.imgCommentIcon = Utils.findRequiredViewAsType(source, R.id.img_comment_icon, "field 'imgCommentIcon'", ImageView.class);
    target.tvCommentName = Utils.findRequiredViewAsType(source, R.id.tv_comment_name, "field 'tvCommentName'", TextView.class);
    target.tvCommentTime = Utils.findRequiredViewAsType(source, R.id.tv_comment_time, "field 'tvCommentTime'", TextView.class);
    target.tvCommentContent = Utils.findRequiredViewAsType(source, R.id.tv_comment_content, "field 'tvCommentContent'", TextView.class);
    target.recyclerComment = Utils.findRequiredViewAsType(source, R.id.recycler_comment, "field 'recyclerComment'", RecyclerView.class);
    target.tvAbout = Utils.findRequiredViewAsType(source, R.id.tv_about, "field 'tvAbout'", TextView.class);
    target.parentIn = Utils.findRequiredViewAsType(source, R.id.parent_in, "field 'parentIn'", LinearLayout.class);
    // The app bar, tab indicator and pager are bound here, but this class attaches no behavior to
    // them; the activity configures them itself.
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.toolbarRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbarRight'", TextView.class);
  }

  /**
   * Subclasses that override this must call through, as CallSuper marks. The target is copied to a
   * local and this.target is cleared first, so a repeated call fails fast before anything else is
   * touched.
   */
  @Override
  @CallSuper
  public void unbind() {
    ActivityDetailActivity target = this.target;
    // A second unbind on the same instance lands here and throws IllegalStateException instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each bound field is nulled, so the activity stops referencing its views after teardown and
    // any later access shows up as a null rather than a stale view.
    target.mRefreshLayout = null;
    target.mNormal = null;
    target.toolbarTitle = null;
    target.tvLikeNumber = null;
    target.mToolbar = null;
    target.parentTop = null;
    target.tvCollection = null;
    target.tvShare = null;
    target.tvLike = null;
    target.btnSubmit = null;
    target.parentBottom = null;
    target.fmLike = null;
    target.recyclerTop = null;
    target.tvNumber = null;
    target.tvTitle = null;
    target.flowLayout = null;
    target.expandableTextView = null;
    target.imgIcon = null;
    target.tvName = null;
    target.imgType = null;
    target.tvAttention = null;
    target.parentPersonal = null;
    target.tvNowPeople = null;
    target.tvUnderstand = null;
    target.parentChat = null;
    target.tvTime = null;
    target.tvPrice = null;
    target.tvMaxPeople = null;
    target.tvPlace = null;
    target.tvDistance = null;
    target.tvPrecautions = null;
    target.tvRegression = null;
    target.tvCommentNumber = null;
    target.tvCommentMore = null;
    target.imgCommentIcon = null;
    target.tvCommentName = null;
    target.tvCommentTime = null;
    target.tvCommentContent = null;
    target.recyclerComment = null;
    target.tvAbout = null;
    target.parentIn = null;
    target.appbar = null;
    target.magicIndicator = null;
    target.viewpager = null;
    target.toolbarRight = null;

    // Removing the listeners matters because each anonymous listener captures the final target
    // parameter. Otherwise the views would keep the activity reachable through them.
    collectionView.setOnClickListener(null);
    collectionView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    likeView.setOnClickListener(null);
    likeView = null;
  }
}
