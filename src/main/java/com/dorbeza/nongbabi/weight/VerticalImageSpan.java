/*
 * An ImageSpan that centers its drawable on the text's ascent-to-descent band instead of sitting
 * it on the baseline.
 */
package com.dorbeza.nongbabi.weight;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.text.style.ImageSpan;

public class VerticalImageSpan extends ImageSpan {
    public VerticalImageSpan(Drawable d) {
        super(d);
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        Drawable d = getDrawable();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // y is the baseline: for y 100, ascent -40, descent 10 and a drawable 30 px tall, the
        // middle of the band is 85 and transY is 70.
        int transY = ((y + fm.descent + y + fm.ascent) / 2
                - d.getBounds().bottom / 2);
        canvas.save();
        canvas.translate(x, transY);
        d.draw(canvas);
        canvas.restore();
    }
}
