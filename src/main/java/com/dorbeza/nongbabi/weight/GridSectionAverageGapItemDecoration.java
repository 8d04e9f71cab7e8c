package com.dorbeza.nongbabi.weight;

import android.graphics.Rect;
import android.os.Build;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.SectionEntity;

/**
 * 使用recyclerView时，添加此ItemDecoration可实现分组
 */

public class GridSectionAverageGapItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * -1 marks pixel values not yet converted, so applySpacing runs on the first offset request.
     */
    private int columnSpacingPx = -1;
    private int topSpacingPx = -1;

    private int edgeSpacingPx;
    private int bottomSpacingPx;
    private int midSpacingPx;

    private float columnSpacingDp;
    private float topSpacingDp;
    private float edgeSpacingDp;
    private float bottomSpacingDp;

    /**
     * Offsets of the previously measured item.
     */
    private Rect lastOffsets = new Rect();

    /**
     * Set by a header so the next non-header item starts a new section. Section bounds are cached
     * and recomputed when an item falls outside them.
     */
    private boolean headerPending = false;
    private int sectionStart = 0;
    private int sectionEnd = 0;
    private int sectionSpan = 0;

    /**
     * Constructor
     *
     * @param columnSpacingDp Spacing between columns, in dp
     * @param rowSpacingDp    Spacing between rows, in dp
     * @param edgeSpacingDp   Spacing at the first and last columns, in dp
     */
    public GridSectionAverageGapItemDecoration(
            float columnSpacingDp, float rowSpacingDp, float edgeSpacingDp, float bottomSpacingDp) {
        this.columnSpacingDp = columnSpacingDp;
        this.topSpacingDp = rowSpacingDp;
        this.edgeSpacingDp = edgeSpacingDp;
        this.bottomSpacingDp = bottomSpacingDp;
    }

    @Override
    public void getItemOffsets(
            Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        // set top offset for all rows in the grid

        if (!(parent.getLayoutManager() instanceof GridLayoutManager
                && parent.getAdapter() instanceof BaseSectionQuickAdapter)) {
            super.getItemOffsets(outRect, view, parent, state);
            return;
        }

        GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();
        BaseSectionQuickAdapter adapter = (BaseSectionQuickAdapter) parent.getAdapter();

        int spanCount = layoutManager.getSpanCount();

        int itemPos = parent.getChildAdapterPosition(view);
        SectionEntity entity = (SectionEntity) adapter.getItem(itemPos);
        // Headers get no offsets and only mark that a section begins.
        if (entity != null && entity.isHeader) {
            headerPending = true;
            outRect.set(0, 0, 0, 0);
            return;
        }

        //这里必须设置
        if (headerPending || itemPos < sectionStart || itemPos > sectionEnd) {
            // An item after a header or outside the cached section fixes the section bounds.
            // sectionSpan is its item count, e.g. start 5 and end 12 give 8.
            sectionStart = findSectionStart(itemPos, adapter);
            sectionEnd = findSectionEnd(itemPos, adapter);
            sectionSpan = sectionEnd - sectionStart + 1;
        }

        // Convert spacing from dp to px
        // Only needs to be done once
        if (columnSpacingPx < 0 || topSpacingPx < 0) {
            applySpacing(parent, spanCount);
        }

        outRect.top = topSpacingPx;     // row spacing
        outRect.bottom = 0;

        // index is 1-based within the section, so column 1 is the first column and 0 the last.
        // With 3 spans, index 4 gives column 1.
        int index = itemPos + 1 - sectionStart;
        int column = index % spanCount;

        if (column == 1) { // first column
            outRect.left = edgeSpacingPx;
            outRect.right = midSpacingPx - edgeSpacingPx; // spacing - left
        } else if (column == 0) { //end column
            outRect.left = midSpacingPx - edgeSpacingPx;
            outRect.right = edgeSpacingPx;
        } else {
            outRect.left = edgeSpacingPx + (column - 1) * (columnSpacingPx - midSpacingPx);
            outRect.right = midSpacingPx - outRect.left;
        }

        // An index up to spanCount is in the section's first row, which takes bottomSpacingPx as
        // its top.
        if ((index - spanCount) <= 0) {
            // Only add the edge top offset to the first row
            outRect.top = bottomSpacingPx;
        }

        if (isLastRowOfSection(index, spanCount, sectionSpan)) {
            // last row
            outRect.bottom = bottomSpacingPx;
        }

        // Copied because outRect belongs to the caller.
        lastOffsets = new Rect(outRect);

        headerPending = false;
    }

    private void applySpacing(RecyclerView parent, int spanCount) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            parent.getDisplay().getMetrics(displayMetrics);
        }

        columnSpacingPx =
                (int)
                        TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP, columnSpacingDp, displayMetrics);
        topSpacingPx =
                (int)
                        TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP, topSpacingDp, displayMetrics);
        edgeSpacingPx =
                (int)
                        TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP, edgeSpacingDp, displayMetrics);
        bottomSpacingPx =
                (int)
                        TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP, bottomSpacingDp, displayMetrics);
        // Each item's share of the total horizontal spacing. Example: edge 16, column 8 and 3
        // spans give (32 + 16) / 3 = 16.
        midSpacingPx = (2 * edgeSpacingPx + (columnSpacingPx * (spanCount - 1))) / spanCount;
    }

    /**
     * Returns the first position after the previous header, or 0 when no header precedes.
     */
    private int findSectionStart(int pos, BaseQuickAdapter<SectionEntity, BaseViewHolder> adapter) {
        for (int i = pos - 1; i >= 0; i--) {
            SectionEntity item = adapter.getItem(i);
            if (item != null && item.isHeader) {
                return i + 1;
            }
        }
        return 0;
    }

    /**
     * Returns the last position before the next header, or the last adapter position when no
     * header follows.
     */
    private int findSectionEnd(int pos, BaseQuickAdapter<SectionEntity, BaseViewHolder> adapter) {
        int cnt = adapter.getItemCount();
        if (cnt == pos + 1) {
            return pos;
        }

        for (int i = pos + 1; i < cnt; i++) {
            SectionEntity item = adapter.getItem(i);
            if (item != null && item.isHeader) {
                return i - 1;
            }
        }

        return cnt - 1;
    }

    /**
     * mod is the item count of the last row. Example: 8 items in 3 spans give mod 2, so indexes 7
     * and 8 form the last row.
     */
    private boolean isLastRowOfSection(int index, int spanCount, int sectionSpan) {
        int mod = sectionSpan % spanCount;
        if (mod == 0) {
            mod = spanCount;
        }

        return index > (sectionSpan - mod);
    }
}
