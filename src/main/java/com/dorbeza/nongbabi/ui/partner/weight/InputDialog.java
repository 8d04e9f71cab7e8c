/*
 * Shows a dialog holding a single text field, configured through chained setters and then shown.
 * The setters only store values: `onCreate` inflates `popup_partner_input` and applies the stored
 * hint, input type, field height and window height, so they must be called before the dialog is
 * first created. Cancel dismisses the dialog. Confirm passes the `EditText` itself to the listener
 * and leaves the dialog open, so the listener reads the text and dismisses the dialog if it needs
 * to.
 */
package com.dorbeza.nongbabi.ui.partner.weight;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.dorbeza.nongbabi.R;

public class InputDialog extends Dialog {

    private EditText editText;
    private Context context;
    /**
     * Window height given to `setLayout` in `onCreate`; it stays `WRAP_CONTENT` unless `setHeight`
     * is called first.
     */
    private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
    private String hint;
    /**
     * Zero, the default, keeps the field height from the layout.
     */
    private int editHeight;
    private int inputType;

    public InputDialog(Context context) {
        super(context, R.style.Dialog);
        this.context = context;
    }

    public InputDialog setHint(String hint) {
        this.hint = hint;
        return this;
    }
    public InputDialog setEditHeight(int editHeight) {
        this.editHeight = editHeight;
        return this;
    }

    private InputConfirmListener confirmListener;

    public InputDialog setOnConfirmListener(InputConfirmListener listener) {
        this.confirmListener = listener;
        return this;
    }
    public InputDialog setInputType(int inputType) {
        this.inputType = inputType;
        return this;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(View.inflate(context, R.layout.popup_partner_input, null));
        editText=findViewById(R.id.edt);
        editText.setInputType(inputType);
        // When `inputType` equals 1, the field is also allowed to wrap onto several lines.
        if (inputType==1){
            editText.setSingleLine(false);
        }
        // An empty or null hint leaves both the title and the field hint as the layout defines
        // them.
        if (!TextUtils.isEmpty(hint)){
            ((TextView)findViewById(R.id.tv_title)).setText(hint);
            editText.setHint(hint);
        }
        if (editHeight!=0){
            // The cast requires the field's parent to be a `ConstraintLayout`; any other parent
            // throws `ClassCastException`.
            ConstraintLayout.LayoutParams lp= (ConstraintLayout.LayoutParams) editText.getLayoutParams();
            lp.height=editHeight;
        }

        Window window = getWindow();
        // Width is 80% of the screen width, truncated; for example, 1080 px × 0.8 gives 864 px.
        window.setLayout((int) (context.getResources().getDisplayMetrics().widthPixels * 0.8f), height);
        window.setWindowAnimations(R.style.DialogAnimationstyle);
        setCanceledOnTouchOutside(true);

        initListeners();
    }

    public InputDialog setHeight(int height) {
        this.height = height;
        return this;
    }

    public void initListeners() {
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Confirm never dismisses; a null listener makes the button do nothing.
        findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (confirmListener != null)
                    confirmListener.onConfirm(editText);
            }
        });
    }

    public interface InputConfirmListener {
        void onConfirm(View view);
    }
}
