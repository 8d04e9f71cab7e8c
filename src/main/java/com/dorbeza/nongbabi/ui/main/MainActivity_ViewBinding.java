/*
 * Binds the views of MainActivity's layout into its fields and later clears them. The constructor
 * looks up each id under the given root view and casts it to the field's type. unbind nulls the
 * same nine fields and can succeed only once per binding.
 */
package com.dorbeza.nongbabi.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbeza.nongbabi.R;

public class MainActivity_ViewBinding implements Unbinder {
    /**
     * Held so unbind knows which activity to clear. It is nulled on the first unbind, which is how
     * a second call is detected.
     */
    private MainActivity target;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target, View view) {
        this.target = target;

        // Each lookup throws an exception naming the field if the id is absent from the root view
        // or the view is not of the requested class. A layout change must therefore keep these ids
        // and view types.
        target.fm = Utils.findRequiredViewAsType(view, R.id.fm, "field 'fm'", FrameLayout.class);
        target.rbtnMainIndex = Utils.findRequiredViewAsType(view, R.id.rbtn_main_index, "field 'rbtnMainIndex'", RadioButton.class);
        target.rbtnMainTrip = Utils.findRequiredViewAsType(view, R.id.rbtn_main_trip, "field 'rbtnMainTrip'", RadioButton.class);
        target.rbtnMainApply = Utils.findRequiredViewAsType(view, R.id.rbtn_main_apply, "field 'rbtnMainApply'", RadioButton.class);
        target.rbtnMainMsg = Utils.findRequiredViewAsType(view, R.id.rbtn_main_msg, "field 'rbtnMainMsg'", RadioButton.class);
        target.rbtnMainMe = Utils.findRequiredViewAsType(view, R.id.rbtn_main_me, "field 'rbtnMainMe'", RadioButton.class);
        target.radio = Utils.findRequiredViewAsType(view, R.id.radio, "field 'radio'", RadioGroup.class);
        target.tvMsgNumber = Utils.findRequiredViewAsType(view, R.id.tv_msg_number, "field 'tvMsgNumber'", TextView.class);
        target.parent = Utils.findRequiredViewAsType(view, R.id.parent, "field 'parent'", ConstraintLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local before the field is cleared, so the activity can still be reached for
        // the nulling below.
        MainActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the view fields so that any repeated call hits the exception above.
        this.target = null;

        target.fm = null;
        target.rbtnMainIndex = null;
        target.rbtnMainTrip = null;
        target.rbtnMainApply = null;
        target.rbtnMainMsg = null;
        target.rbtnMainMe = null;
        target.radio = null;
        target.tvMsgNumber = null;
        target.parent = null;
    }
}
