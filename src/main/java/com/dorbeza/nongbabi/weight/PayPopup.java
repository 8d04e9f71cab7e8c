/*
 * A full-width payment popup window whose three options act as one radio group. Tapping an
 * option's frame stores its code in payType and checks only that option's toggle, and the submit
 * button hands the code to the listener. Showing it through showAtLocation dims the host window,
 * and the dismiss listener undims it. The wallet option can be picked, but submitting it only
 * shows a toast.
 */
package com.dorbeza.nongbabi.weight;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorbeza.nongbabi.R;
import com.dorbeza.nongbabi.utils.CommonUtils;

public class PayPopup extends PopupWindow implements View.OnClickListener {

    private Context context;
    /**
     * May be null, in which case submit does nothing beyond its checks.
     */
    private OnPayTypeSelectListener listener;
    private ViewHolder viewHolder;
    // 0：微信，1：支付宝，2：钱包
    private int payType = 0;

    public PayPopup(Context context) {
        super(context);
        this.context = context;
        // Views are built in the constructor, so the popup is usable as soon as it exists.
        initViews();
    }

    public void setOnPayTypeSelectListener(OnPayTypeSelectListener listener) {
        this.listener = listener;
    }

    private void initViews() {
        // Inflated with no parent, so the layout's root params are not applied; the width and
        // height set below decide the size.
        View content = LayoutInflater.from(context).inflate(R.layout.popup_pay, null);
        viewHolder = new ViewHolder(content);
        setContentView(content);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(null);
        setOutsideTouchable(true);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // Runs on every dismissal, including the close button, and reverses the dim added
                // in showAtLocation.
                CommonUtils.undimWindow(context);
            }
        });
        setAnimationStyle(R.style.MyPopupWindow_anim_style);

        // Matches the initial payType of 0, so the first shown state and the stored value agree.
        viewHolder.checkWechat.setChecked(true);

        viewHolder.fmAlipay.setOnClickListener(this);
        viewHolder.fmWallet.setOnClickListener(this);
        viewHolder.fmWechat.setOnClickListener(this);
        viewHolder.imgClose.setOnClickListener(this);
        viewHolder.btnSubmit.setOnClickListener(this);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        CommonUtils.dimWindow(context);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_close: {
                dismiss();
                break;
            }
            case R.id.fm_wechat: {
                // Each option case sets payType and sets all three toggles, so exactly one stays
                // checked.
                payType = 0;
                viewHolder.checkWechat.setChecked(true);
                viewHolder.checkAlipay.setChecked(false);
                viewHolder.checkWallet.setChecked(false);
                break;
            }
            case R.id.fm_alipay: {
                payType = 1;
                viewHolder.checkWechat.setChecked(false);
                viewHolder.checkAlipay.setChecked(true);
                viewHolder.checkWallet.setChecked(false);
                break;
            }
            case R.id.fm_wallet: {
                payType = 2;
                viewHolder.checkWechat.setChecked(false);
                viewHolder.checkAlipay.setChecked(false);
                viewHolder.checkWallet.setChecked(true);
                break;
            }
            case R.id.btn_submit: {
                // Wallet returns early: a toast appears, the listener is not called and the popup
                // stays open.
                if (payType == 2) {
                    CommonUtils.showToast(context, context.getString(R.string.no_wallet));
                    return;
                }
                // Submit does not dismiss; the listener or the caller has to close the popup.
                if (listener != null)
                    listener.onPayTypeSelected(payType);
                break;
            }
            default: {

            }
        }
    }

    public static interface OnPayTypeSelectListener {
        void onPayTypeSelected(int payType);
    }

    /**
     * Fields are package-private so that PayPopup$ViewHolder_ViewBinding can assign them during
     * ButterKnife.bind.
     */
    static class ViewHolder {
        @BindView(R.id.img_close)
        ImageButton imgClose;
        @BindView(R.id.check_wechat)
        ToggleButton checkWechat;
        @BindView(R.id.fm_wechat)
        FrameLayout fmWechat;
        @BindView(R.id.check_alipay)
        ToggleButton checkAlipay;
        @BindView(R.id.fm_alipay)
        FrameLayout fmAlipay;
        @BindView(R.id.check_wallet)
        ToggleButton checkWallet;
        @BindView(R.id.fm_wallet)
        FrameLayout fmWallet;
        @BindView(R.id.btn_submit)
        Button btnSubmit;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
