package com.dorbeza.nongbabi.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.Gravity;

/**
 * Shows its top compound drawable above the text, the two centered as one block both
 * horizontally and vertically.
 */
public class DrawableVerticalTextView extends AppCompatTextView {

    public DrawableVerticalTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Text is laid out right below the drawable; onDraw then shifts the block to the middle.
        setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP);
    }

    public DrawableVerticalTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DrawableVerticalTextView(Context context) {
        this(context, null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable drawableTop = getCompoundDrawables()[1];
        if (drawableTop != null && getLayout() != null) {
            int bodyHeight = drawableTop.getBounds().height() + getCompoundDrawablePadding()
                    + getLayout().getHeight();
            int space = getHeight() - getPaddingTop() - getPaddingBottom() - bodyHeight;
            if (space > 0) {
                canvas.translate(0, space / 2f);
            }
        }
        super.onDraw(canvas);
    }
}
