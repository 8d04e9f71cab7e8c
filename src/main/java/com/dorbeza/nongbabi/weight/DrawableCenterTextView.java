/*
 * Centres a text label and one compound drawable inside the view's width by shifting the canvas
 * before the normal TextView drawing runs. The constructor stores the compound drawables once, and
 * onDraw checks them in the order left, right, top, using the first one that is present. For a
 * left or right drawable the content width is text width plus drawable width plus drawable
 * padding. For a top drawable it is whichever of text and drawable is wider.
 */
package com.dorbeza.nongbabi.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

public class DrawableCenterTextView extends AppCompatTextView {

    /**
     * Indexed as getCompoundDrawables returns them: 0 left, 1 top, 2 right, 3 bottom.
     */
    private Drawable[] compoundDrawables;

    private void cacheCompoundDrawables() {
        compoundDrawables = getCompoundDrawables();
    }

    public DrawableCenterTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        cacheCompoundDrawables();
    }

    public DrawableCenterTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DrawableCenterTextView(Context context) {
        this(context, null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (compoundDrawables != null) {
            Drawable drawableLeft = compoundDrawables[0];
            if (drawableLeft != null) {
                float textWidth = getPaint().measureText(getText().toString());
                int drawablePadding = getCompoundDrawablePadding();
                int drawableWidth = drawableLeft.getIntrinsicWidth();
                float bodyWidth = textWidth + drawableWidth + drawablePadding;
                // Shifts everything by half the free space. For example, a 300px view with 100px
                // text, a 24px icon and 8px padding gives a 132px body and an 84px shift.
                canvas.translate((getWidth() - bodyWidth) / 2, 0);
            } else {
                Drawable drawableRight = compoundDrawables[2];
                if (drawableRight != null) {
                    float textWidth = getPaint().measureText(getText().toString());
                    int drawablePadding = getCompoundDrawablePadding();
                    int drawableWidth = drawableRight.getIntrinsicWidth();
                    float bodyWidth = textWidth + drawableWidth + drawablePadding;
                    // Unlike the left case, the free width is also set as right padding before the
                    // canvas is moved by half of it.
                    setPadding(0, 0, (int) (getWidth() - bodyWidth), 0);
                    canvas.translate((getWidth() - bodyWidth) / 2, 0);
                } else {
                    Drawable drawableTop = compoundDrawables[1];
                    if (drawableTop != null) {
                        float textWidth = getPaint().measureText(getText().toString());
                        int drawablePadding = getCompoundDrawablePadding();
                        int drawableWidth = drawableTop.getIntrinsicWidth();
                        // A top drawable sits above the text, so only the wider of the two counts
                        // and the padding does not enter the width.
                        float bodyWidth = Math.max(textWidth, drawableWidth);
                        canvas.translate((getWidth() - bodyWidth) / 2, 0);
                    }
                }
            }
        }
        // Runs on the translated canvas, so the text and drawables appear at the shifted position.
        super.onDraw(canvas);
    }
}
