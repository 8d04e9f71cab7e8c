// Stand-in for XPopup (com.lxj.xpopup): the options one popup is shown with.
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.animator.PopupAnimator;

public class PopupInfo {
    public View atView;
    public Boolean hasShadowBg = true;
    public Boolean autoOpenSoftInput = false;
    /** Whether a bottom popup may be dragged down; a dialog-hosted popup only keeps the flag. */
    public boolean enableDrag = true;
    public PopupAnimator customAnimator;
}
