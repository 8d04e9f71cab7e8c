/*
 * Connects EditPersonalActivity's view fields to the views in its layout and routes clicks on
 * seven of them to the activity's single onViewClicked(View) handler, which tells them apart by
 * the clicked view's id. The constructor looks up each view by id once, and unbind() undoes that
 * work. The clickable views are also kept in this object's own fields, because unbind() needs them
 * to detach listeners after the activity's fields have been nulled. unbind() may run only once per
 * binding.
 */
package com.dorbeza.nongbabi.ui.setting.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbeza.nongbabi.R;

public class EditPersonalActivity_ViewBinding implements Unbinder {
  /**
   * Set to null once unbind() has run, and that null is what makes a second unbind() throw.
   */
  private EditPersonalActivity target;

  /**
   * Each click field holds the view a listener was set on, so unbind() can still clear that
   * listener after target's own reference has been nulled.
   */
  private View toolbarRightClick;
  private View imgClick;
  private View nameClick;
  private View sexClick;
  private View birthdayClick;
  private View cityClick;
  private View signatureClick;

  @UiThread
  public EditPersonalActivity_ViewBinding(final EditPersonalActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception naming the quoted field if the layout lacks the id
    // or the view has another type, so a broken layout shows up at bind time rather than as a
    // later null.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_right, "field 'toolbarRight' and method 'onViewClicked'");
    target.toolbarRight = Utils.castView(view, R.id.toolbar_right, "field 'toolbarRight'", TextView.class);
    toolbarRightClick = view;
    // The debouncing listener collapses rapid repeated taps, so one quick burst of clicks reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_img, "field 'tvImg' and method 'onViewClicked'");
    target.tvImg = Utils.castView(view, R.id.tv_img, "field 'tvImg'", TextView.class);
    imgClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onViewClicked'");
    // tvName, tvCity and tvSignature are bound as EditText yet still get click listeners, so taps
    // on these input fields also reach onViewClicked.
    target.tvName = Utils.castView(view, R.id.tv_name, "field 'tvName'", EditText.class);
    nameClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sex, "field 'tvSex' and method 'onViewClicked'");
    target.tvSex = Utils.castView(view, R.id.tv_sex, "field 'tvSex'", TextView.class);
    sexClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_birthday, "field 'tvBirthday' and method 'onViewClicked'");
    target.tvBirthday = Utils.castView(view, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    birthdayClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'tvCity' and method 'onViewClicked'");
    target.tvCity = Utils.castView(view, R.id.tv_city, "field 'tvCity'", EditText.class);
    cityClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_signature, "field 'tvSignature' and method 'onViewClicked'");
    target.tvSignature = Utils.castView(view, R.id.tv_signature, "field 'tvSignature'", EditText.class);
    signatureClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Must run at most once, because a second call throws IllegalStateException. It first nulls the
   * activity's view fields, then detaches each listener and drops its view reference.
   */
  @Override
  @CallSuper
  public void unbind() {
    EditPersonalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbarRight = null;
    target.toolbar = null;
    target.imgIcon = null;
    target.tvImg = null;
    target.tvName = null;
    target.tvSex = null;
    target.tvBirthday = null;
    target.tvCity = null;
    target.tvSignature = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // anonymous listener classes.
    toolbarRightClick.setOnClickListener(null);
    toolbarRightClick = null;
    imgClick.setOnClickListener(null);
    imgClick = null;
    nameClick.setOnClickListener(null);
    nameClick = null;
    sexClick.setOnClickListener(null);
    sexClick = null;
    birthdayClick.setOnClickListener(null);
    birthdayClick = null;
    cityClick.setOnClickListener(null);
    cityClick = null;
    signatureClick.setOnClickListener(null);
    signatureClick = null;
  }
}
