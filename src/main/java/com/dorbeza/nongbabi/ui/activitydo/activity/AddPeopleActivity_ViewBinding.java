/*
 * Looks up each view of an add-person form inside a given root view and stores it in the matching
 * field of the activity, failing as soon as a required view is missing or has the wrong type.
 * Three of these views get debounced click listeners: the toolbar's right-hand text, the submit
 * button and the delete text. All three forward to the activity's single onViewClicked and pass
 * the clicked view, so that method can tell them apart by id. unbind undoes the binding once: it
 * clears every field, removes the three listeners and drops the saved views.
 */
package com.dorbeza.nongbabi.ui.activitydo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorbeza.nongbabi.R;

public class AddPeopleActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity; unbind sets it to null, and that null is how a second unbind call is
     * detected.
     */
    private AddPeopleActivity target;

    /**
     * The clickable views are also kept here, apart from the activity's typed fields, so unbind
     * can still reach them to remove their listeners after it has nulled those fields.
     */
    private View toolbarRightView;
    private View btnSubmitView;
    private View tvDeleteView;

    @UiThread
    public AddPeopleActivity_ViewBinding(final AddPeopleActivity target, View source) {
        this.target = target;

        // If the id is not found, or the view is not of the requested class, this throws; the
        // quoted description names the field in the error message.
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        View view;
        // The view is looked up once, then cast into the typed field and given the click listener;
        // the description names both uses, so a failure points at either binding.
        view = Utils.findRequiredView(source, R.id.toolbar_right, "field 'toolbarRight' and method 'onViewClicked'");
        target.toolbarRight = Utils.castView(view, R.id.toolbar_right, "field 'toolbarRight'", TextView.class);
        toolbarRightView = view;
        // The debouncing listener ignores repeat clicks that come in quick succession, so a double
        // tap does not reach onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.parentToolbar = Utils.findRequiredViewAsType(source, R.id.parent_toolbar, "field 'parentToolbar'", CardView.class);
        target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", EditText.class);
        // view1, view2 and view3 are bound as plain View, so no type check applies to them.
        target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
        target.radioAdult = Utils.findRequiredViewAsType(source, R.id.radio_adult, "field 'radioAdult'", RadioButton.class);
        target.radioChild = Utils.findRequiredViewAsType(source, R.id.radio_child, "field 'radioChild'", RadioButton.class);
        target.radio = Utils.findRequiredViewAsType(source, R.id.radio, "field 'radio'", RadioGroup.class);
        target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
        target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
        target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", TextView.class);
        target.view3 = Utils.findRequiredView(source, R.id.view3, "field 'view3'");
        target.edtIdCard = Utils.findRequiredViewAsType(source, R.id.edt_id_card, "field 'edtIdCard'", EditText.class);
        target.linShape = Utils.findRequiredViewAsType(source, R.id.lin_shape, "field 'linShape'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
        target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
        btnSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
        target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
        tvDeleteView = view;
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
        AddPeopleActivity target = this.target;
        // A second unbind throws instead of quietly clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarTitle = null;
        target.toolbarRight = null;
        target.toolbar = null;
        target.parentToolbar = null;
        target.edtName = null;
        target.view1 = null;
        target.radioAdult = null;
        target.radioChild = null;
        target.radio = null;
        target.view2 = null;
        target.tv3 = null;
        target.tv4 = null;
        target.view3 = null;
        target.edtIdCard = null;
        target.linShape = null;
        target.btnSubmit = null;
        target.tvDelete = null;

        // Listeners are removed through the saved views because the activity's fields were nulled
        // just above; without this step each view would keep its listener, and through it the
        // activity.
        toolbarRightView.setOnClickListener(null);
        toolbarRightView = null;
        btnSubmitView.setOnClickListener(null);
        btnSubmitView = null;
        tvDeleteView.setOnClickListener(null);
        tvDeleteView = null;
    }
}
