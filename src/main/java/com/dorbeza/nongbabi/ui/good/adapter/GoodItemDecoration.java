/*
 * Spaces items in a two-column grid. Every item gets 10dp below it, 12dp on its outer side and 5dp
 * on its inner side. The first row can optionally get 10dp above it.
 */
package com.dorbeza.nongbabi.ui.good.adapter;

import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dorbeza.nongbabi.utils.CommonUtils;

public class GoodItemDecoration extends RecyclerView.ItemDecoration {

    private boolean includeTopEdge;
    private int horizontalSpacing = CommonUtils.dpToPx(12);
    private int verticalSpacing = CommonUtils.dpToPx(10);

    public GoodItemDecoration() {
        this.includeTopEdge = false;
    }

    public GoodItemDecoration(boolean includeTopEdge) {
        this();
        this.includeTopEdge = includeTopEdge;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildAdapterPosition(view);
        // Parity stands in for the column, which assumes two columns and items laid out in adapter
        // order. An unattached view's position of -1 gives -1 % 2 = -1 and falls into the
        // right-column branch.
        int column = position % 2;

        if (includeTopEdge) {
            // Positions 0 and 1 form the first row, so only they get top spacing.
            if (position < 2) {
                outRect.top = verticalSpacing;
            } else {
                outRect.top = 0;
            }
        }

        //底部间距
        outRect.bottom = verticalSpacing;

        if (column == 0) {
            outRect.left = horizontalSpacing;
            // The inner side uses half of verticalSpacing, so neighbouring columns meet with a 5dp
            // + 5dp = 10dp gap, while the outer edges get 12dp.
            outRect.right = verticalSpacing / 2;
        } else {
            outRect.right = horizontalSpacing;
            outRect.left = verticalSpacing / 2;
        }

    }
}
