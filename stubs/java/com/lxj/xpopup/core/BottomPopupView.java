// Stand-in for XPopup (com.lxj.xpopup): a popup shown along the bottom edge of the screen.
package com.lxj.xpopup.core;

import android.content.Context;

public class BottomPopupView extends BasePopupView {
    public BottomPopupView(Context context) {
        super(context);
    }
}
