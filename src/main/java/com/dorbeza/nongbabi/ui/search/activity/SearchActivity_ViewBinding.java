/*
 * Connects a SearchActivity to the views in its layout. The constructor looks up each required
 * view by id, stores it in the activity's fields, and attaches click handlers that forward to the
 * activity's onViewClicked. unbind reverses all of this. Between the two calls the binding holds
 * the target and the three clickable views, so unbind may run only once, after the constructor.
 */
package com.dorbeza.nongbabi.ui.search.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbeza.nongbabi.R;
import com.zhy.view.flowlayout.TagFlowLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class SearchActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind relies on a null here to reject a second call.
   */
  private SearchActivity target;

  /**
   * The clickable views are kept here so unbind can detach their listeners after the activity's
   * fields are cleared.
   */
  private View viewTvCancel;

  private View viewImgDelete;

  private View viewImgClose;

  /**
   * Must run on the UI thread. Every lookup is required: a missing id or a view of the wrong type
   * throws at once, and the quoted description names the field or method in the error message.
   */
  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    viewTvCancel = view;
    // The debouncing listener drops repeat clicks that arrive before the first has been
    // dispatched, so a double tap calls onViewClicked once. The listener captures the final target
    // parameter rather than the field, so it still reaches the activity after unbind unless it is
    // removed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvHistory = Utils.findRequiredViewAsType(source, R.id.tv_history, "field 'tvHistory'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_delete, "field 'imgDelete' and method 'onViewClicked'");
    target.imgDelete = Utils.castView(view, R.id.img_delete, "field 'imgDelete'", ImageButton.class);
    viewImgDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.flowSearchHistory = Utils.findRequiredViewAsType(source, R.id.flow_search_history, "field 'flowSearchHistory'", TagFlowLayout.class);
    target.tvHot = Utils.findRequiredViewAsType(source, R.id.tv_hot, "field 'tvHot'", TextView.class);
    target.flowSearchHot = Utils.findRequiredViewAsType(source, R.id.flow_search_hot, "field 'flowSearchHot'", TagFlowLayout.class);
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", RelativeLayout.class);
    target.parentSearch = Utils.findRequiredViewAsType(source, R.id.parent_search, "field 'parentSearch'", RelativeLayout.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.parentSearchResult = Utils.findRequiredViewAsType(source, R.id.parent_search_result, "field 'parentSearchResult'", LinearLayout.class);
    // The close button is bound only for its click and has no field on the activity. onViewClicked
    // must therefore tell the three sources apart by the clicked view's id.
    view = Utils.findRequiredView(source, R.id.img_close, "method 'onViewClicked'");
    viewImgClose = view;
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
    SearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later call fail at the check above instead of clearing the
    // fields a second time.
    this.target = null;

    target.edtSearch = null;
    target.tvCancel = null;
    target.tvHistory = null;
    target.imgDelete = null;
    target.flowSearchHistory = null;
    target.tvHot = null;
    target.flowSearchHot = null;
    target.parent = null;
    target.parentSearch = null;
    target.magicIndicator = null;
    target.viewpager = null;
    target.parentSearchResult = null;

    // The listeners are removed because each one holds the activity; left in place, they would
    // keep it reachable from the views.
    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
    viewImgDelete.setOnClickListener(null);
    viewImgDelete = null;
    viewImgClose.setOnClickListener(null);
    viewImgClose = null;
  }
}
