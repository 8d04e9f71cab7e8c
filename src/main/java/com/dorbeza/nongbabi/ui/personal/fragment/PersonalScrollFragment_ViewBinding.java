package com.dorbeza.nongbabi.ui.personal.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbeza.nongbabi.R;

/**
 * Connects the fragment's RecyclerView field to the view with id normal in the inflated layout and
 * clears it again on unbind.
 */
public class PersonalScrollFragment_ViewBinding implements Unbinder {
  private PersonalScrollFragment target;

  @UiThread
  public PersonalScrollFragment_ViewBinding(PersonalScrollFragment target, View source) {
    this.target = target;

    // Fails with an exception naming the field if the layout has no normal view or that view is
    // not a RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.normal, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalScrollFragment target = this.target;
    // A second unbind throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
