/*
 * A RelativeLayout that clips everything it draws, background and children alike, to a rectangle
 * with rounded corners. roundMode chooses which corners are rounded and cornerRadius sets their
 * radius, 5 dp by default. draw builds the clip path through updateClipPath, which rebuilds it
 * only when width, height or radius have changed since the last build.
 */
package com.dorbeza.nongbabi.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.dorbeza.nongbabi.utils.CommonUtils;

public class RoundRectLayout extends RelativeLayout {

    private static final int ROUND_MODE_RECT = 1;
    private static final int ROUND_MODE_LEFT = 2;
    private static final int ROUND_MODE_TOP = 3;
    private static final int ROUND_MODE_RIGHT = 4;
    private static final int ROUND_MODE_BOTTOM = 5;

    private Path clipPath;
    private int cornerRadius;
    private int lastWidth;
    private int lastHeight;
    private int lastRadius;
    /**
     * 0 turns clipping off in draw, and 1 to 5 select the corners in updateClipPath. Any other
     * value leaves the path empty after reset, which clips away all drawing.
     */
    private int roundMode = ROUND_MODE_RECT;

    public RoundRectLayout(Context context) {
        super(context);
        initView();
    }

    public RoundRectLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        // draw() must run for the clip even without a background; the layout's own background stays.
        setWillNotDraw(false);
        clipPath = new Path();
        clipPath.setFillType(Path.FillType.EVEN_ODD);
        setCornerRadius(CommonUtils.dpToPx(5.0F));
    }

    public void setRoundMode(int mode) {
        this.roundMode = mode;
    }

    public void setCornerRadius(int radius) {
        this.cornerRadius = radius;
    }

    private void updateClipPath() {
        // The cache key is width, height and radius only, so a new roundMode takes effect at the
        // next change of one of those.
        if (getWidth() == lastWidth && getHeight() == lastHeight && lastRadius == cornerRadius) {
            return;
        }
        lastWidth = getWidth();
        lastHeight = getHeight();
        lastRadius = cornerRadius;
        clipPath.reset();
        switch (roundMode) {
            case ROUND_MODE_RECT: {
                clipPath.addRoundRect(new RectF(0, 0, lastWidth, lastHeight),
                        cornerRadius, cornerRadius, Path.Direction.CW);
                break;
            }
            case ROUND_MODE_LEFT: {
                // The radii come as x,y pairs for top-left, top-right, bottom-right and
                // bottom-left, so this rounds the two left corners; the cases below follow the
                // same order.
                clipPath.addRoundRect(new RectF(0, 0, lastWidth, lastHeight),
                        new float[]{cornerRadius, cornerRadius, 0, 0, 0, 0, cornerRadius, cornerRadius},
                        Path.Direction.CW);
                break;
            }
            case ROUND_MODE_TOP: {
                clipPath.addRoundRect(new RectF(0, 0, lastWidth, lastHeight),
                        new float[]{cornerRadius, cornerRadius, cornerRadius, cornerRadius, 0, 0, 0, 0},
                        Path.Direction.CW);
                break;
            }
            case ROUND_MODE_RIGHT: {
                clipPath.addRoundRect(new RectF(0, 0, lastWidth, lastHeight),
                        new float[] {0, 0, cornerRadius, cornerRadius, cornerRadius, cornerRadius, 0, 0},
                        Path.Direction.CW);
                break;
            }
            case ROUND_MODE_BOTTOM: {
                clipPath.addRoundRect(new RectF(0, 0, lastWidth, lastHeight),
                        new float[] {0, 0, 0 ,0, cornerRadius, cornerRadius, cornerRadius, cornerRadius},
                        Path.Direction.CW);
                break;
            }
        }
    }

    @Override
    public void draw(Canvas canvas) {
        if (roundMode != 0) {
            // The clip is saved and restored around super.draw so that it does not outlive this
            // view's drawing.
            int count = canvas.save();
            updateClipPath();
            canvas.clipPath(clipPath);
            super.draw(canvas);
            canvas.restoreToCount(count);
        } else {
            super.draw(canvas);
        }
    }
}
