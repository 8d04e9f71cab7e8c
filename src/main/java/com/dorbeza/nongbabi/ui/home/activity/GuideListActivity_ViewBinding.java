/*
 * Binds the views of a GuideListActivity layout to the activity's fields, and sends clicks on five
 * of them to the activity's onViewClicked with the clicked view. The five are the back and search
 * buttons and the three filter labels. The constructor looks up every view under the given root
 * and keeps the clickable ones, so that unbind can later detach their listeners. unbind is meant
 * to run once: afterwards the activity's bound fields are null, and a second call throws.
 */
package com.dorbeza.nongbabi.ui.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbeza.nongbabi.R;
import com.dorbeza.nongbabi.weight.DrawableCenterTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GuideListActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bound views; unbind sets it to null, and that null is how a
   * repeated unbind is detected.
   */
  private GuideListActivity target;

  /**
   * This and the next four fields keep the views that have click listeners, so unbind can remove
   * the listeners without looking the views up again.
   */
  private View viewImgBack;

  private View viewImgSearch;

  private View viewFilterDistance;

  private View viewFilterTag;

  private View viewFilterSort;

  /**
   * Each required lookup throws if its id is missing from source or has the wrong type, so the
   * layout must contain every id used below; the description string names the field in that error.
   */
  @UiThread
  public GuideListActivity_ViewBinding(final GuideListActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views are first found as a plain View and then cast, because the same View object
    // is needed both for the typed field and for attaching the listener.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageButton.class);
    viewImgBack = view;
    // DebouncingOnClickListener ignores a click that follows another too closely, so a fast double
    // tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All five listeners call the same method, so the activity has to tell them apart by the
        // view v it receives.
        target.onViewClicked(v);
      }
    });
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_search, "field 'imgSearch' and method 'onViewClicked'");
    target.imgSearch = Utils.castView(view, R.id.img_search, "field 'imgSearch'", ImageButton.class);
    viewImgSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.normal, "field 'mRefresh'", SmartRefreshLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBarLayout'", AppBarLayout.class);
    target.parentFilter = Utils.findRequiredViewAsType(source, R.id.parent_filter, "field 'parentFilter'", LinearLayout.class);
    // viewLin is bound as a plain View with no cast, so any view type under R.id.view is accepted.
    target.viewLin = Utils.findRequiredView(source, R.id.view, "field 'viewLin'");
    view = Utils.findRequiredView(source, R.id.tv_filter_distance, "field 'tvFilterDistance' and method 'onViewClicked'");
    target.tvFilterDistance = Utils.castView(view, R.id.tv_filter_distance, "field 'tvFilterDistance'", DrawableCenterTextView.class);
    viewFilterDistance = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_filter_tag, "field 'tvFilterTag' and method 'onViewClicked'");
    target.tvFilterTag = Utils.castView(view, R.id.tv_filter_tag, "field 'tvFilterTag'", DrawableCenterTextView.class);
    viewFilterTag = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_filter_sort, "field 'tvFilterSort' and method 'onViewClicked'");
    target.tvFilterSort = Utils.castView(view, R.id.tv_filter_sort, "field 'tvFilterSort'", DrawableCenterTextView.class);
    viewFilterSort = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Clears the target field before anything else, so a second call fails the null check and throws
   * instead of clearing the views twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    GuideListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field on the activity so that it no longer holds the views after
    // unbinding.
    target.imgBack = null;
    target.edtSearch = null;
    target.imgSearch = null;
    target.mRecycler = null;
    target.mRefresh = null;
    target.appBarLayout = null;
    target.parentFilter = null;
    target.viewLin = null;
    target.tvFilterDistance = null;
    target.tvFilterTag = null;
    target.tvFilterSort = null;

    // Each listener refers to the target activity, so removing the listeners stops the views from
    // keeping the activity reachable.
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewImgSearch.setOnClickListener(null);
    viewImgSearch = null;
    viewFilterDistance.setOnClickListener(null);
    viewFilterDistance = null;
    viewFilterTag.setOnClickListener(null);
    viewFilterTag = null;
    viewFilterSort.setOnClickListener(null);
    viewFilterSort = null;
  }
}
