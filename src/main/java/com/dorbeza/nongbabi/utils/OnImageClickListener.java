/*
 * Callback for an image tap, giving positions, the views and a width.
 */
package com.dorbeza.nongbabi.utils;

import android.widget.FrameLayout;
import android.widget.ImageView;

public interface OnImageClickListener {
    void onClick(int position, int imagePosition, ImageView imageView, FrameLayout layout, int width);
}
