/*
 * Draws the text itself, line by line from the TextView's layout, instead of calling the
 * TextView's own drawing. Every line but the last is stretched to the view width by spreading the
 * leftover space evenly between characters. Lines that end in a newline, and the last line, are
 * drawn left-aligned as they are. The baseline starts at the text size and moves down by a line
 * height taken from the font metrics and scaled by the layout's line spacing.
 */
package com.dorbeza.nongbabi.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatTextView;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;

public class JustifyTextView extends AppCompatTextView {

    /**
     * Reset at the start of each onDraw and read by drawJustifiedLine. onDraw must therefore set
     * it before each line is drawn.
     */
    private int lineBaseline = 0; //每一行的基线
    private int viewWidth;

    public JustifyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        TextPaint tp = getPaint();

        tp.setColor(getCurrentTextColor());
        tp.drawableState = getDrawableState();

        viewWidth = getMeasuredWidth();
        String text = getText().toString();

        //设置距离上边第一行文字的距离
        lineBaseline = 0;
        // The text size is used as the first baseline, not the font ascent.
        lineBaseline = (int) (lineBaseline + getTextSize());

        Layout layout = getLayout();
        // With no layout yet, nothing is drawn, because super.onDraw is never called.
        if (layout == null) {
            return;
        }
        Paint.FontMetrics paintFM = tp.getFontMetrics();
        int lineHeight = (int) Math.ceil(paintFM.descent - paintFM.ascent); // top to bottom
        // For example, ascent -30 and descent 8 give 38. A multiplier of 1.2 and an add of 4 then
        // give 49 after truncation.
        lineHeight = (int) (lineHeight * layout.getSpacingMultiplier() + layout.getSpacingAdd());
        for (int i = 0; i < layout.getLineCount(); i++) {
            int lineStart = layout.getLineStart(i);
            int lineEnd = layout.getLineEnd(i);
            float width = StaticLayout.getDesiredWidth(text, lineStart, lineEnd, getPaint());
            String line = text.substring(lineStart, lineEnd);

            if (i < layout.getLineCount() - 1) {
                if (needsJustify(line)) {
                    drawJustifiedLine(canvas, lineStart, line, width);
                } else {
                    canvas.drawText(line, 0.0f, lineBaseline, tp);
                }
            } else {
                canvas.drawText(line, 0.0f, lineBaseline, tp);
            }

            lineBaseline += lineHeight;
        }
    }

    private void drawJustifiedLine(Canvas canvas, int lineStart, String line, float text_width) {

        float x = 0.0f;

        // Three leading spaces count as an indent. One space is drawn and its width skipped, then
        // all three are dropped from the line.
        boolean indent = hasIndent(lineStart, line);
        if (indent) {
            {
                canvas.drawText(" ", x, lineBaseline, getPaint());
                x += StaticLayout.getDesiredWidth(" ", getPaint());
            }
            line = line.substring(3);
        }


        float width;
        // Number of gaps between characters, taken after the indent is removed.
        int empty_cnt = line.length() - 1;


        int start = 0;
        //首行缩进
        if (line.length() > 2) {
            // Two leading characters with code 12288 are drawn together as one block, with no
            // extra gap added inside it.
            if (line.charAt(0) == 12288 && line.charAt(1) == 12288) {
                String s = line.substring(0, 2);
                width = StaticLayout.getDesiredWidth(s, getPaint());
                canvas.drawText(s, x, lineBaseline, getPaint());
                x += width;
                start = 2;
            }
        }

        float space;

        // For example, viewWidth 300, a measured width of 260 and 11 characters give 10 gaps of
        // 4px each.
        space = (viewWidth - text_width) / empty_cnt;

        for (int i = start; i < line.length(); i++) {
            String s = String.valueOf(line.charAt(i));
            width = StaticLayout.getDesiredWidth(s, getPaint());
            canvas.drawText(s, x, lineBaseline, getPaint());
            x += (width + space);
        }
    }

    private boolean hasIndent(int lineStart, String line) {
        return line.length() > 3 && line.charAt(0) == ' ' && line.charAt(1) == ' '
                && line.charAt(2) == ' ';
    }

    private boolean needsJustify(String line) {
        if (line == null || line.length() == 0) {
            return false;
        }
        // A line ending in a newline closes a paragraph, so it stays left-aligned.
        return line.charAt(line.length() - 1) != '\n';
    }
}
