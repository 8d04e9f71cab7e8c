/*
 * Collects the message, the confirm label, the message gravity and the confirm listener through
 * chainable setters, each returning this. create then builds a new Dialog from them. Every create
 * call makes fresh views from the current field values, so a setter called after create only
 * affects dialogs created later. The message sits above a row of two equal-width buttons, with
 * cancel on the left and confirm on the right. The builder never shows the dialog; the caller
 * calls show on the returned Dialog.
 */
package com.dorbeza.nongbabi.weight.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorbeza.nongbabi.utils.CommonUtils;

/**
 * Builds a message dialog with a cancel and a confirm button. The confirm listener runs and then
 * the dialog closes; cancel only closes it.
 */
public class AlertDialogBuilder {

    private final Context context;
    /**
     * Null until setMessage is called. A TextView treats null text as empty, so the dialog then
     * shows only the buttons.
     */
    private String message;
    private String confirmText = "确定";
    /**
     * Applies only to the message text. The buttons always center their labels.
     */
    private int gravity = Gravity.CENTER;
    /**
     * May stay null, and the confirm button then only closes the dialog.
     */
    private View.OnClickListener onConfirmListener;

    public AlertDialogBuilder(Context context) {
        this.context = context;
    }

    public AlertDialogBuilder setMessage(String message) {
        this.message = message;
        return this;
    }

    public AlertDialogBuilder setConfirmText(String confirmText) {
        this.confirmText = confirmText;
        return this;
    }

    /**
     * Gravity of the message text.
     */
    public AlertDialogBuilder setMessageGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public AlertDialogBuilder setOnConfirmListener(View.OnClickListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
        return this;
    }

    public Dialog create() {
        // Final so the click listeners below can close this exact dialog.
        final Dialog dialog = new Dialog(context);
        int padding = CommonUtils.dpToPx(20);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        TextView tvMessage = new TextView(context);
        tvMessage.setText(message);
        tvMessage.setTextSize(16);
        tvMessage.setTextColor(Color.BLACK);
        tvMessage.setGravity(gravity);
        tvMessage.setPadding(padding, padding, padding, padding);
        // The message spans the full width, so its gravity has room to move the text left, right
        // or center.
        root.addView(tvMessage, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // Horizontal by default, which puts the two buttons side by side.
        LinearLayout buttons = new LinearLayout(context);
        TextView tvCancel = createButton("取消", Color.GRAY);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        TextView tvConfirm = createButton(confirmText, Color.BLACK);
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener runs before dismiss and receives the confirm TextView as its view.
                if (onConfirmListener != null) {
                    onConfirmListener.onClick(view);
                }
                dialog.dismiss();
            }
        });
        // A width of 0 with a weight of 1 on each button splits the row evenly. Both buttons are
        // 45 dp tall.
        buttons.addView(tvCancel, new LinearLayout.LayoutParams(0, CommonUtils.dpToPx(45), 1));
        buttons.addView(tvConfirm, new LinearLayout.LayoutParams(0, CommonUtils.dpToPx(45), 1));
        root.addView(buttons);

        dialog.setContentView(root);
        return dialog;
    }

    /**
     * A styled TextView with no background, so the whole 45 dp cell is its click area.
     */
    private TextView createButton(String text, int color) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextSize(16);
        button.setTextColor(color);
        button.setGravity(Gravity.CENTER);
        return button;
    }
}
