package com.dorbeza.nongbabi.ui.apply.adapter;

import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dorbeza.nongbabi.utils.CommonUtils;

/**
 * Keeps 4dp around every picked image, the same margins the "add image" footer has.
 */
public class ImageItemDecoration extends RecyclerView.ItemDecoration {
    private final int spacing = CommonUtils.dpToPx(4f);

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                               @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.set(spacing, spacing, spacing, spacing);
    }
}
