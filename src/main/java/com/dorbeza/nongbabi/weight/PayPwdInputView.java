/*
 * An EditText that hides its own text and cursor and instead draws a row of password cells, one
 * per allowed character, with a dot for each character typed. onSizeChanged derives the cell
 * geometry that onDraw uses, onTextChanged tracks the length and the current cell and redraws, and
 * onSelectionChanged keeps the caret at the end. When the text reaches maxLength, the listener is
 * told whether a password was set, matched comparePassword or did not match.
 */
package com.dorbeza.nongbabi.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.EditText;

public class PayPwdInputView extends EditText {

    private static final int MODE_BOX = 0;
    private static final int MODE_UNDERLINE = 1;

    private float lineX;
    private float centerY;
    private float halfCellWidth; //每个格子宽度的一半
    private int cellWidth;
    private int viewHeight;
    private int viewWidth;

    //标线圆点的半径
    private int dotRadius = 10;
    //标线圆点的颜色
    private int dotColor = Color.BLACK;
    //已经输入的位数
    private int inputLength = 0;
    //底部横线的颜色
    private int underlineColor = Color.GRAY;
    //底部横线的长度
    private int lineWidth;
    //密码位数
    private int maxLength = 6;
    //密码框颜色
    private int boxColor = Color.GRAY;
    //格子间分割线宽度
    private int strokeWidth = 2;
    //格子间分割线颜色
    private int dividerColor = Color.GRAY;

    private int currentBoxColor = Color.BLUE;
    //要绘制的矩形框
    private RectF boxRect = new RectF();
    private RectF currentRect = new RectF();

    /**
     * Picks box or underline drawing in onDraw; it starts as MODE_BOX and nothing in this class
     * changes it.
     */
    private int drawMode = MODE_BOX;
    private Paint dotPaint;
    private Paint underlinePaint;
    private Paint boxPaint;
    private Paint dividerPaint;
    private Context context;
    private OnPwdInputListener listener;
    private int cornerRadius = 0;
    private String comparePassword = null;
    private int cursorIndex = 0;

    public PayPwdInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initColors(attrs);
        initPaints();
        setBackgroundColor(0);
        setCursorVisible(false);
        // The filter reads maxLength once here, so changing the field later would not change the
        // cap.
        setFilters(new InputFilter[] {new InputFilter.LengthFilter(maxLength)});
    }

    private void initColors(AttributeSet attrs) {
        // attrs is not read; the box, current-box and divider colors are all set to one fixed
        // value.
        boxColor = Color.parseColor("#CCCCCC");
        currentBoxColor = Color.parseColor("#CCCCCC");
        dividerColor = Color.parseColor("#CCCCCC");
    }

    private void initPaints() {
        dotPaint = createPaint(5, Paint.Style.FILL, dotColor);
        underlinePaint = createPaint(2, Paint.Style.FILL, underlineColor);
        boxPaint = createPaint(3, Paint.Style.STROKE, boxColor);
        dividerPaint = createPaint(strokeWidth, Paint.Style.FILL, boxColor);
    }

    private Paint createPaint(int strokeWidth, Paint.Style style, int color) {
        Paint tempPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        tempPaint.setStrokeWidth(strokeWidth);
        tempPaint.setStyle(style);
        tempPaint.setColor(color);
        tempPaint.setAntiAlias(true);
        return tempPaint;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewHeight = h;
        viewWidth = w;
        // Integer division: for w = 600 and maxLength 6, cellWidth is 100, halfCellWidth 50 and
        // lineWidth 600 / 8 = 75; for w = 605 the spare 5 px fall to the right of the last
        // divider.
        cellWidth = w / maxLength;
        halfCellWidth = w / maxLength / 2;
        centerY = h / 2;
        lineWidth = w / (maxLength + 2);
        boxRect.set(0, 0, viewWidth, viewHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        switch (drawMode) {
            case MODE_BOX: {
                drawBoxes(canvas);
                // Drawn after the plain boxes so the highlight stroke lies on top of them.
                drawCurrentBox(canvas, cursorIndex);
                break;
            }
            case MODE_UNDERLINE: {
                drawUnderlines(canvas);
            }
        }
        // Dots are drawn in both modes, on top of the boxes or lines.
        drawDots(canvas);
    }

    private void drawBoxes(Canvas canvas) {
        canvas.drawRoundRect(boxRect, cornerRadius, cornerRadius, boxPaint);

        for (int i = 0; i < maxLength - 1; i++) {
            canvas.drawLine(cellWidth * (i + 1), 0, cellWidth * (i + 1), viewHeight, dividerPaint);
        }
    }

    private void drawCurrentBox(Canvas canvas, int index) {
        // Once all cells are filled, the cursor index equals maxLength and no cell is highlighted.
        if (index > maxLength -1) return;
        currentRect.set(cellWidth * index, 0, cellWidth * (index + 1), viewHeight);
        canvas.drawRoundRect(currentRect, cornerRadius, cornerRadius, createPaint(3, Paint.Style.STROKE, currentBoxColor));
    }

    private void drawUnderlines(Canvas canvas) {
        for (int i = 0; i < maxLength; i++) {
            // Center of cell i; with halfCellWidth 50 the lines are centered at 50, 150, 250 and
            // so on, which are also the dot centers.
            lineX = halfCellWidth + i * 2 * halfCellWidth;
            canvas.drawLine(lineX - lineWidth / 2, viewHeight,
                    lineX + lineWidth / 2, viewHeight, underlinePaint);
        }
    }

    private void drawDots(Canvas canvas) {
        for (int i = 0; i < inputLength; i++) {
            canvas.drawCircle(halfCellWidth + i * 2 * halfCellWidth, centerY, dotRadius, dotPaint);
        }
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Points to the cell after the changed range: typing the third digit gives start 2 and
        // lengthAfter 1, so index 3; deleting it gives start 2 and lengthAfter 0, so index 2.
        cursorIndex = start + lengthAfter;
        inputLength = text.toString().length();
        // Fires on any change that leaves exactly maxLength characters. An empty or null
        // comparePassword means a new password is being set; otherwise the trimmed text is
        // compared with it.
        if (inputLength == maxLength && listener != null) {
            if (TextUtils.isEmpty(comparePassword)) listener.onPasswordSet(getPasswordString());
            else if (TextUtils.equals(comparePassword, getPasswordString())) listener.onPasswordMatched(getPasswordString());
            else listener.onPasswordMismatch(comparePassword, getPasswordString());
        }
        invalidate();//重绘
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        //保证光标始终在末尾
        if (selStart == selEnd) {
            setSelection(getText().length());
        }
    }

    /**
     * Trimmed, so the value reported to the listener and used in the comparison drops leading and
     * trailing spaces.
     */
    public String getPasswordString() {
        return getText().toString().trim();
    }

    public void setOnPwdInputListener(OnPwdInputListener listener) {
        this.listener = listener;
    }

    public void setComparePassword(String comparePassword) {
        this.comparePassword = comparePassword;
    }

    public interface OnPwdInputListener {
        void onPasswordMatched(String pwd);
        void onPasswordMismatch(String comparePwd, String inputPwd);
        void onPasswordSet(String pwd);
    }
}
