/*
 * Draws a one-pixel #F2F2F2 line under each row of a RecyclerView. getItemOffsets reserves one
 * pixel below every item, and onDraw paints into exactly that strip.
 */
package com.dorbeza.nongbabi.ui.setting.adapter;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A one-pixel grey line under each row of the settings menu.
 */
public class SettingItemDecoration extends RecyclerView.ItemDecoration {

    private final Paint paint = new Paint();

    public SettingItemDecoration() {
        paint.setColor(Color.parseColor("#F2F2F2"));
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // The 1 is in pixels, not dp, so the line looks thinner on denser screens.
        outRect.bottom = 1;
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Only attached children are visited, so rows off screen are not drawn.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + 1, paint);
        }
    }
}
