/*
 * Draws a bitmap indicator under the selected tab of a MagicIndicator CommonNavigator. The
 * navigator passes in the tab bounds through onPositionDataProvide. onPageSelected stores the
 * chosen tab's horizontal centre and half its height, then redraws. The scroll callbacks do
 * nothing, so the indicator jumps between tabs instead of sliding.
 */
package com.dorbeza.nongbabi.weight;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.Log;
import android.view.View;

import com.dorbeza.nongbabi.R;

import java.util.List;

public class MyPagerIndicator extends View implements net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator {

    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Bitmap bitmap;
    private List<net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData> mPositionDataList;
    private float bitmapWidth;
    private float bitmapHeight;

    private float indicatorY;
    private float indicatorCenterX;

    public MyPagerIndicator(Context context) {
        super(context);
        bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.indicator);
        bitmapWidth = bitmap.getWidth();
        bitmapHeight = bitmap.getHeight();
    }

    @Override
    public void onPageScrolled(int position, float offset, int offsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

        // Before any position data arrives, or when there are no tabs, selection is ignored and
        // the indicator stays where it was (0,0 at first).
        if (mPositionDataList == null || mPositionDataList.isEmpty()) {
            return;
        }

        net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData positionData = mPositionDataList.get(position);
        // A tab from 100 to 260 gives a centre of 180, so the bitmap's left edge is 180 minus half
        // its width.
        indicatorCenterX = positionData.mLeft + positionData.width() / 2;
        indicatorY = positionData.height() / 2;
        Log.v("indicator", indicatorY+"");
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPositionDataProvide(List<net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData> list) {

        mPositionDataList = list;
    }

    @Override
    protected void onDraw(Canvas canvas) {

        // Vertically, the bitmap's top sits at half the view height plus a quarter of the tab
        // height.
        canvas.drawBitmap(bitmap, indicatorCenterX - bitmapWidth / 2, getHeight() / 2 + indicatorY / 2, paint);
    }
}
