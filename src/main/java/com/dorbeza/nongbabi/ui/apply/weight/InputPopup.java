package com.dorbeza.nongbabi.ui.apply.weight;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.InputType;
import android.widget.EditText;
import android.widget.TextView;

import com.dorbeza.nongbabi.R;
import com.dorbeza.nongbabi.ui.partner.weight.InputDialogPopup;
import com.lxj.xpopup.interfaces.OnInputConfirmListener;

/**
 * The input popup of the release forms: the partner input popup told which value it edits. The
 * type picks the title and the keyboard, and a confirmed (non-empty) text is reported with the
 * type; the listener dismisses the popup.
 * Types: 1 food price, 3 diners, 11 product price, 12 stock, 4 room price, 5 room count,
 * 6 check-in notes, 7 cancellation notes.
 */
public class InputPopup extends InputDialogPopup {

    private int inputType;
    private String value;
    private OnSaveListener mOnSaveListener;

    public InputPopup(@NonNull Context context) {
        super(context);
        setmOnInputConfirmListener(new OnInputConfirmListener() {
            @Override
            public void onConfirm(String text) {
                if (mOnSaveListener != null) {
                    mOnSaveListener.onSave(inputType, text);
                }
            }
        });
    }

    public void setmOnSaveListener(OnSaveListener listener) {
        this.mOnSaveListener = listener;
    }

    public void setInputType(int inputType) {
        this.inputType = inputType;
        showState();
    }

    /**
     * The current value, shown for editing; null shows an empty field.
     */
    public void setValue(String value) {
        this.value = value;
        showState();
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        showState();
    }

    /**
     * The views exist only once the popup has been shown; until then the values wait here.
     */
    private void showState() {
        EditText edt = findViewById(R.id.edt);
        TextView title = findViewById(R.id.tv_title);
        if (edt == null || title == null) {
            return;
        }
        title.setText(titleOf(inputType));
        switch (inputType) {
            case 1:
            case 4:
            case 11:
                edt.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                break;
            case 3:
            case 5:
            case 12:
                edt.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
            default:
                edt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                break;
        }
        edt.setText(value == null ? "" : value);
        edt.setSelection(edt.getText().length());
    }

    private static String titleOf(int type) {
        switch (type) {
            case 1:
                return "价格";
            case 3:
                return "用餐人数";
            case 11:
                return "产品价格";
            case 12:
                return "库存量";
            case 4:
                return "房间价格";
            case 5:
                return "房间数量";
            case 6:
                return "入住须知";
            case 7:
                return "退订须知";
            default:
                return "";
        }
    }

    public interface OnSaveListener {
        void onSave(int type, String value);
    }
}
