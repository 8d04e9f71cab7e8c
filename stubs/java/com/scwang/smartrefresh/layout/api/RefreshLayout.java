// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh.layout) 1.x: RefreshLayout, the layout as handed to headers and listeners.
package com.scwang.smartrefresh.layout.api;

import android.support.annotation.ColorRes;

public interface RefreshLayout {
    /** Colours (resource ids) for the header: background first, then the text/accent colour. */
    RefreshLayout setPrimaryColorsId(@ColorRes int... primaryColorId);
}
