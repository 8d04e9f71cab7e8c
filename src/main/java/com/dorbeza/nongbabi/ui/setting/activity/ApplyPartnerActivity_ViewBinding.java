/*
 * Connects ApplyPartnerActivity's annotated fields to views under the given root view and routes
 * clicks on the two photo views and the apply button to its onViewClicked. It must run before the
 * activity reads any of those fields, since showApplyInfo and the click handler use them directly.
 * unbind undoes the work: it nulls every field on the activity, removes the three listeners and
 * clears its own target.
 */
package com.dorbeza.nongbabi.ui.setting.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbeza.nongbabi.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class ApplyPartnerActivity_ViewBinding implements Unbinder {
  private ApplyPartnerActivity target;

  /**
   * These three references exist only so that unbind can detach the listeners.
   */
  private View imgUpView;

  private View imgDownView;

  private View btnApplyView;

  @UiThread
  public ApplyPartnerActivity_ViewBinding(final ApplyPartnerActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has another type, so the layout must keep
    // these ids and view types.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbarRight'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", EditText.class);
    target.edtIdCard = Utils.findRequiredViewAsType(source, R.id.edt_id_card, "field 'edtIdCard'", EditText.class);
    target.edtMobile = Utils.findRequiredViewAsType(source, R.id.edt_mobile, "field 'edtMobile'", EditText.class);
    target.edtAddress = Utils.findRequiredViewAsType(source, R.id.edt_address, "field 'edtAddress'", EditText.class);
    target.edtBankCard = Utils.findRequiredViewAsType(source, R.id.edt_bank_card, "field 'edtBankCard'", EditText.class);
    target.edtBankName = Utils.findRequiredViewAsType(source, R.id.edt_bank_name, "field 'edtBankName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_up, "field 'imgUp' and method 'onViewClicked'");
    target.imgUp = Utils.castView(view, R.id.img_up, "field 'imgUp'", RoundedImageView.class);
    imgUpView = view;
    // Clicks go through a debouncing listener that drops repeats until the main thread runs the
    // reset posted by the previous click, so a double tap on apply gives one call.
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View p0)
      {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_down, "field 'imgDown' and method 'onViewClicked'");
    target.imgDown = Utils.castView(view, R.id.img_down, "field 'imgDown'", RoundedImageView.class);
    imgDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View p0)
      {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_apply, "field 'btnApply' and method 'onViewClicked'");
    target.btnApply = Utils.castView(view, R.id.btn_apply, "field 'btnApply'", Button.class);
    btnApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View p0)
      {
        target.onViewClicked(p0);
      }
    });
    // The two sections are plain field bindings with no listener.
    target.parent1 = Utils.findRequiredViewAsType(source, R.id.parent_1, "field 'parent1'", GridLayout.class);
    target.parent2 = Utils.findRequiredViewAsType(source, R.id.parent_2, "field 'parent2'", GridLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyPartnerActivity target = this.target;
    // Calling unbind a second time throws, since target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbarRight = null;
    target.toolbar = null;
    target.edtName = null;
    target.edtIdCard = null;
    target.edtMobile = null;
    target.edtAddress = null;
    target.edtBankCard = null;
    target.edtBankName = null;
    target.imgUp = null;
    target.imgDown = null;
    target.btnApply = null;
    target.parent1 = null;
    target.parent2 = null;

    // Removing the listeners drops the anonymous classes' hold on the activity.
    imgUpView.setOnClickListener(null);
    imgUpView = null;
    imgDownView.setOnClickListener(null);
    imgDownView = null;
    btnApplyView.setOnClickListener(null);
    btnApplyView = null;
  }
}
