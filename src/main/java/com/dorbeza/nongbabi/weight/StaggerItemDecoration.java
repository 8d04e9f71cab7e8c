/*
 * Spaces the items of a two-column staggered grid: the first two layout positions get top spacing,
 * left-column items get edgeSpacing outside and half of spacing inside, and right-column items get
 * the mirror.
 */
package com.dorbeza.nongbabi.weight;

import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

public class StaggerItemDecoration extends RecyclerView.ItemDecoration {
    private int spacing;
    private int edgeSpacing;

    public StaggerItemDecoration(int spacing, int edgeSpacing) {
        this.spacing = spacing;
        this.edgeSpacing = edgeSpacing;
    }

    /**
     * Casts the child's layout params, so the list must use StaggeredGridLayoutManager.
     */
    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        //获取item布局参数
        StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();

        //首行设置顶部间距
        int pos = parent.getChildLayoutPosition(view);
        if (pos < 2) {
            outRect.top = spacing;
        } else {
            outRect.top = 0;
        }

        // Example: spacing 20 and edgeSpacing 30 give the left column 30 left and 10 right, and
        // the right column 10 left and 30 right, leaving a 20 px gap between columns.
        if (params.getSpanIndex() % 2 == 0) {
            //左显示
            outRect.left = edgeSpacing;
            outRect.right = spacing / 2;
        } else {
            //右显示
            outRect.left = spacing / 2;
            outRect.right = edgeSpacing;
        }
    }
}
