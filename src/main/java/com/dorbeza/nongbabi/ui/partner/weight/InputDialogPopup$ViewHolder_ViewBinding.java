/*
 * Looks up the six views of the popup input layout by id and stores them in an
 * `InputDialogPopup.ViewHolder`, then nulls them again on `unbind`. Each lookup is a required one
 * that fails when the id is absent or the view has the wrong type, and the quoted field name
 * appears in the error. Binding happens once, in the constructor, and `unbind` may be called only
 * once after it.
 */
package com.dorbeza.nongbabi.ui.partner.weight;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorbeza.nongbabi.R;

public class InputDialogPopup$ViewHolder_ViewBinding implements Unbinder {
    private InputDialogPopup.ViewHolder target;

    @UiThread
    public InputDialogPopup$ViewHolder_ViewBinding(InputDialogPopup.ViewHolder target, View source) {
        this.target = target;

        // Each view is cast to its field's type; `view` and `view1` stay plain `View`s, so no type
        // is checked for them.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.edt = Utils.findRequiredViewAsType(source, R.id.edt, "field 'edt'", EditText.class);
        target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
        target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        target.tvSure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tvSure'", TextView.class);
        target.view1 = Utils.findRequiredView(source, R.id.view_1, "field 'view1'");
    }

    @Override
    @CallSuper
    public void unbind() {
        InputDialogPopup.ViewHolder target = this.target;
        // `target` is cleared before the fields, so a second `unbind` call throws here instead of
        // touching the holder again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.edt = null;
        target.view = null;
        target.tvCancel = null;
        target.tvSure = null;
        target.view1 = null;
    }
}
