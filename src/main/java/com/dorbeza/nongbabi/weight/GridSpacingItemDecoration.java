/*
 * Shares a fixed horizontal gap among the columns of a grid so that every column is the same
 * width, using the column index of each item. Vertical offsets use edgeSpacing. With includeEdge,
 * first-row items get it on top and every item gets it at the bottom. Without includeEdge, only
 * items below the first row get it on top.
 */
package com.dorbeza.nongbabi.weight;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private int spanCount;
    private int spacing;
    private boolean includeEdge;
    private int edgeSpacing;

    /**
     * Leaves edgeSpacing at 0, so every vertical offset is then 0.
     */
    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    public GridSpacingItemDecoration(int spanCount, int spacing, int edgeSpacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
        this.edgeSpacing = edgeSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;
        if (includeEdge) {
            // With spanCount 3 and spacing 30, columns 0, 1 and 2 get left 0, 10, 20 and right 20,
            // 10, 0. Each pair of neighbours therefore sums to 30.
            outRect.left = spacing * column / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            if (position < spanCount) {// top edge
                outRect.top = edgeSpacing;
            }
            outRect.bottom = edgeSpacing;// item bottom
        } else {
            outRect.left = spacing * column / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            if (position >= spanCount) {
                outRect.top = edgeSpacing;
            }
        }
    }
}
