package com.dorbeza.nongbabi.ui.homestay.weight;

import android.view.View;

/**
 * A null title means the position gets no section header.
 */
public interface SectionCallback {
    String getTitle(int position);

    /**
     * custom your view by position
     */
    View getHeaderView(int position);
}
