/*
 * Spaces the items of a `RecyclerView`: each item gets 20 dp above it, the first and last items
 * get 40 dp on their outer side, and every other side gets 20 dp, so two neighbouring items sit 40
 * dp apart. Both sizes are converted to pixels once, in the constructor.
 */
package com.dorbeza.nongbabi.ui.partner.weight;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private int horizontalSpace;
    private int verticalSpace;
    private int spanCount;

    public SpaceItemDecoration(Context context, int spanCount) {
        horizontalSpace = dpToPx(context, 40);
        verticalSpace = dpToPx(context, 20);
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view,
                               RecyclerView parent, RecyclerView.State state) {
        // A view no longer in the adapter reports -1 here and falls into the half-space branches.
        int position = parent.getChildAdapterPosition(view);
        if (position == 0) {
            outRect.left = horizontalSpace;
        } else {
            outRect.left = horizontalSpace / 2;
        }

        // With one item, that item is both first and last, so it gets the full 40 dp on both
        // sides.
        if (position == parent.getAdapter().getItemCount() - 1) {
            outRect.right = horizontalSpace;
        } else {
            outRect.right = horizontalSpace / 2;
        }
        outRect.top = verticalSpace;

    }

    /**
     * Rounds to the nearest pixel; for example, 40 dp at density 2.75 gives 40 × 2.75 + 0.5 =
     * 110.5, truncated to 110 px.
     */
    public int dpToPx(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }
}
