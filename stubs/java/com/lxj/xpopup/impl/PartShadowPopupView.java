// Stand-in for XPopup (com.lxj.xpopup): a full-width popup opened just below its anchor view (Builder.atView).
package com.lxj.xpopup.impl;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;

public class PartShadowPopupView extends BasePopupView {
    public PartShadowPopupView(Context context) {
        super(context);
    }
}
