// Stand-in for Android-PickerView (com.bigkoo.pickerview): a dialog with a cancel/confirm bar over a row of wheel columns.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.List;

/**
 * Built on the platform NumberPicker instead of the library's own wheel view, so item look and
 * scrolling differ from Android-PickerView.
 */
public abstract class BasePickerView {
    protected final PickerOptions mPickerOptions;
    /** The confirm button; handed to the listeners as the clicked view. */
    protected final TextView btnSubmit;
    protected final LinearLayout columns;
    private final LinearLayout root;
    private Dialog dialog;

    protected BasePickerView(PickerOptions options) {
        this.mPickerOptions = options;
        root = new LinearLayout(options.context);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(options.context);
        bar.setBackgroundColor(options.titleBgColor);
        int pad = (int) (16 * options.context.getResources().getDisplayMetrics().density);
        TextView btnCancel = new TextView(options.context);
        btnCancel.setText(android.R.string.cancel);
        btnCancel.setPadding(pad, pad / 2, pad, pad / 2);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        btnSubmit = new TextView(options.context);
        btnSubmit.setText(android.R.string.ok);
        btnSubmit.setTextColor(options.submitColor);
        btnSubmit.setPadding(pad, pad / 2, pad, pad / 2);
        btnSubmit.setGravity(Gravity.END);
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                returnData();
                dismiss();
            }
        });
        bar.addView(btnCancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(btnSubmit, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        columns = new LinearLayout(options.context);
        columns.setBackgroundColor(options.bgColor);
        // Line spacing here only pads the column row top and bottom by 16dp times (multiplier −
        // 1), e.g. density 2 and 1.6 give 19 px each; the library spaces the wheel items
        // themselves.
        columns.setPadding(0, (int) (pad * (options.lineSpacingMultiplier - 1)), 0,
                (int) (pad * (options.lineSpacingMultiplier - 1)));
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(columns, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /** Reports the current selection to the listener. */
    public abstract void returnData();

    public void show() {
        if (dialog == null) {
            // Always a Dialog, with isDialog only choosing centre or bottom; the library, when
            // isDialog is false, attaches the picker to the activity's decor view instead.
            dialog = new Dialog(mPickerOptions.context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(root);
            Window window = dialog.getWindow();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams attrs = window.getAttributes();
            attrs.width = WindowManager.LayoutParams.MATCH_PARENT;
            attrs.gravity = mPickerOptions.isDialog ? Gravity.CENTER : Gravity.BOTTOM;
            window.setAttributes(attrs);
        }
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }

    /** Adds one wheel column. */
    protected NumberPicker addColumn(NumberPicker.OnValueChangeListener listener) {
        NumberPicker picker = new NumberPicker(mPickerOptions.context);
        picker.setWrapSelectorWheel(false);
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        picker.setOnValueChangedListener(listener);
        columns.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    /** Puts these texts on a column and selects the index (clamped to the list). */
    protected static void fill(NumberPicker picker, List<String> texts, int index) {
        String[] values = texts.isEmpty() ? new String[]{""} : texts.toArray(new String[0]);
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(values.length - 1);
        picker.setDisplayedValues(values);
        picker.setValue(Math.max(0, Math.min(index, values.length - 1)));
    }
}
