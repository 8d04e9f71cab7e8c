/*
 * Adds spacing around the items of a linear list. In vertical mode only the item at adapter
 * position 0 gets an offset: a top offset of firstItemSpacing, or of spacing when that is 0. In
 * horizontal mode every item gets spacing on its right. The first item also gets a left offset
 * chosen the same way, and the others get 0 on the left.
 */
package com.dorbeza.nongbabi.weight;

import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 线性布局 ItemDecoration
 */

public class LinearItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * 0 means that spacing is used for the first item instead.
     */
    private int firstItemSpacing = 0;
    private boolean vertical = true;

    private int spacing;

    public LinearItemDecoration(int spacing, int firstItemSpacing, boolean vertical) {
        this.spacing = spacing;
        this.firstItemSpacing = firstItemSpacing;
        this.vertical = vertical;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                               @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Sets every side to 0 first, so sides not assigned below stay 0.
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildAdapterPosition(view);
        if (vertical) {
            if (position == 0) {
                if (firstItemSpacing != 0) {
                    outRect.top = firstItemSpacing;
                } else {
                    outRect.top = spacing;
                }
            }
        } else {

            if (position == 0) {
                if (firstItemSpacing != 0) {
                    outRect.left = firstItemSpacing;
                    outRect.right = spacing;
                } else {
                    outRect.left = spacing;
                    outRect.right = spacing;
                }
            } else {
                outRect.right = spacing;
                outRect.left=0;
            }
        }
    }
}
