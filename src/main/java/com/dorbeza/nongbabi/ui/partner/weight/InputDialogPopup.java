/*
 * Shows a centered popup built on the same input layout, which returns the typed text as a string.
 * The popup base takes the layout from `getImplLayoutId`. `onCreate` then binds the views through
 * `ViewHolder` and wires the two buttons. Cancel dismisses the popup. Confirm refuses empty text
 * with a toast, and otherwise hands the text to the listener registered with
 * `setmOnInputConfirmListener`, leaving the popup open.
 */
package com.dorbeza.nongbabi.ui.partner.weight;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorbeza.nongbabi.R;
import com.dorbeza.nongbabi.utils.CommonUtils;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnInputConfirmListener;

public class InputDialogPopup extends CenterPopupView {


    private ViewHolder viewHolder;
    private Context context;

    public InputDialogPopup(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    /**
     * May stay null, in which case confirming non-empty text has no effect.
     */
    private OnInputConfirmListener confirmListener;

    public void setmOnInputConfirmListener(OnInputConfirmListener listener) {
        this.confirmListener = listener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Binds from this popup's own view tree, which must contain all six ids the holder's
        // binding requires.
        viewHolder = new ViewHolder(this);
        viewHolder.tvCancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        viewHolder.tvSure.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the empty string counts as empty, so input of just spaces passes through to
                // the listener unchanged.
                if (TextUtils.isEmpty(viewHolder.edt.getText().toString()))
                    CommonUtils.showToast(context, "内容不能为空");
                else if (confirmListener != null)
                    confirmListener.onConfirm(viewHolder.edt.getText().toString());
            }
        });
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_partner_input;
    }


    /**
     * Holds the bound views for the lifetime of the popup; `ButterKnife.bind` fills the annotated
     * fields through the generated binding class.
     */
    static class ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.edt)
        EditText edt;
        @BindView(R.id.view)
        View view;

        @BindView(R.id.tv_cancel)
        TextView tvCancel;
        @BindView(R.id.tv_sure)
        TextView tvSure;
        @BindView(R.id.view_1)
        View view1;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
