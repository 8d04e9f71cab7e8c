// Stand-in for XPopup (com.lxj.xpopup): a popup whose content (getImplLayoutId) is shown in a Dialog window.
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.PartShadowPopupView;

public abstract class BasePopupView extends FrameLayout {
    public PopupInfo popupInfo;
    private Dialog dialog;
    private boolean created;

    public BasePopupView(Context context) {
        super(context);
    }

    /** The layout inflated as the popup's content. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** Inflates the content; runs once, before onCreate. */
    protected void initPopupContent() {
        if (getImplLayoutId() != 0) {
            LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, true);
        }
    }

    /** Called once, after the content is inflated. */
    protected void onCreate() {
    }

    /** Called each time the popup has been dismissed. */
    protected void onDismiss() {
    }

    public BasePopupView show() {
        if (popupInfo == null) popupInfo = new PopupInfo();
        if (dialog == null) {
            dialog = new Dialog(getContext());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            dialog.setCanceledOnTouchOutside(true);
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface d) {
                    BasePopupView.this.onDismiss();
                }
            });
        }
        if (!created) {
            created = true;
            initPopupContent();
            onCreate();
            if (popupInfo.customAnimator != null) {
                popupInfo.customAnimator.targetView = this;
                popupInfo.customAnimator.initAnimator();
            }
        }
        placeWindow(dialog.getWindow());
        // Only a custom animator plays on show here, so with none the window simply appears,
        // whereas XPopup runs a built-in show animation chosen by the popup type.
        dialog.show();
        if (popupInfo.customAnimator != null) popupInfo.customAnimator.animateShow();
        return this;
    }

    public void dismiss() {
        if (dialog == null || !dialog.isShowing()) return;
        if (popupInfo != null && popupInfo.customAnimator != null) {
            popupInfo.customAnimator.animateDismiss();
            // The window closes once the dismiss animation has had its time.
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    dialog.dismiss();
                }
            }, XPopup.getAnimationDuration());
        } else {
            // Without a custom animator the window closes at once here, while XPopup plays its
            // built-in dismiss animation before closing.
            dialog.dismiss();
        }
    }

    private void placeWindow(Window window) {
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams attrs = window.getAttributes();
        attrs.width = WindowManager.LayoutParams.MATCH_PARENT;
        attrs.height = WindowManager.LayoutParams.WRAP_CONTENT;
        attrs.gravity = Gravity.CENTER;
        attrs.x = 0;
        attrs.y = 0;
        View atView = popupInfo.atView;
        if (this instanceof BottomPopupView) {
            attrs.gravity = Gravity.BOTTOM;
        } else if (this instanceof CenterPopupView) {
            attrs.width = WindowManager.LayoutParams.WRAP_CONTENT;
        } else if ((this instanceof AttachPopupView || this instanceof PartShadowPopupView) && atView != null) {
            // Opens just below the anchor: full width for a part-shadow popup, at the anchor's x otherwise.
            int[] location = new int[2];
            atView.getLocationOnScreen(location);
            attrs.gravity = Gravity.TOP | Gravity.START;
            attrs.y = location[1] + atView.getHeight();
            if (this instanceof AttachPopupView) {
                attrs.width = WindowManager.LayoutParams.WRAP_CONTENT;
                attrs.x = location[0];
            }
        }
        if (Boolean.TRUE.equals(popupInfo.hasShadowBg)) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            attrs.dimAmount = 0.5f;
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        if (Boolean.TRUE.equals(popupInfo.autoOpenSoftInput)) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
        window.setAttributes(attrs);
    }
}
