/*
 * Draws month headers over the calendar list as a RecyclerView item decoration. getItemOffsets
 * reserves sectionHeight above each item whose title differs from the one before, and onDrawOver
 * paints a header bitmap for each visible item that starts a title, keeping the topmost pinned at
 * the top until the next section pushes it up. Titles and header views come from a
 * SectionCallback, and the Builder sets the height before build returns the decoration.
 */
package com.dorbeza.nongbabi.ui.homestay.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * Section 间距装饰者
 */
public class SectionDecoration extends RecyclerView.ItemDecoration {


    /**
     * Height in pixels, 80 unless the Builder replaces it.
     */
    private int sectionHeight =80;

    /**
     * 标签组回调
     */
    private SectionCallback callback;

    /**
     * 是否是吸顶效果
     */
    private boolean sticky = true;

    private Context context;

    private SectionDecoration(Context context,SectionCallback callback) {
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        final int pos = parent.getChildAdapterPosition(view);
        // Items without a title get no space and no header.
        if (getSectionTitle(pos) == null) {
            return;
        }

        if (pos == 0 || isSectionStart(pos)) {
            outRect.top = sectionHeight;
        }
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(canvas, parent, state);


        int count = state.getItemCount();
        int childCount = parent.getChildCount();
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        String preTag = null;

        for (int i = 0; i < childCount; i++) {
            View view = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(view);
            String tag = getSectionTitle(position);
            String lastTag = preTag;
            preTag = tag;
            //tag不存在，或者和之前重复是不用绘制（上面已经绘制过）
            if (tag == null || TextUtils.equals(tag, lastTag)) {
                continue;
            }
            int viewBottom = view.getBottom();
            // Clamping to at least sectionHeight pins the header to the top when its row scrolls
            // up, e.g. a row top of -30 still draws the header from 0 to 80.
            int bottom = Math.max(sectionHeight, view.getTop());
            //下一个存在，并且下个的tag和现在不同。那么当前的就到了要移动的时候了
            if (position + 1 < count && !tag.equals(getSectionTitle(position + 1))) {
                if ((viewBottom < bottom)) {
                    bottom = (viewBottom);
                }
            }

            View section = getSectionView(position);
            // A missing header view stops drawing for all remaining children in this pass.
            if (section == null) return;

            // 获取屏幕总宽度
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            int widthPixels = metrics.widthPixels;

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(widthPixels,sectionHeight);
            section.setLayoutParams(params);
            // The header view is measured, laid out at the list's right edge and turned into a
            // cached bitmap, because it is never attached to the window.
            section.setDrawingCacheEnabled(true);

            section.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            section.layout(0, 0, right, sectionHeight);
            section.buildDrawingCache();

            float top = bottom - sectionHeight;

            canvas.drawBitmap(section.getDrawingCache(), 0, top, null);
        }
    }


    private boolean isSectionStart(int pos) {

        // The first position always starts a section; later ones start one when their title
        // differs from the previous title, nulls included.
        if (pos == 0) return true;

        String currentTag = getSectionTitle(pos);
        String lastTag = getSectionTitle(pos - 1);
        return !TextUtils.equals(currentTag, lastTag);
    }

    private String getSectionTitle(int pos) {
        if (callback != null) return callback.getTitle(pos);
        return null;
    }

    private View getSectionView(int pos) {
        if (callback != null) {
            return callback.getHeaderView(pos);
        }
        return null;
    }

    /**
     * The decoration's constructor is private, so the Builder is the only way to create one.
     */
    public static class Builder {
        SectionDecoration decoration;

        private Builder(Context context,SectionCallback callback) {
            decoration = new SectionDecoration(context,callback);
        }

        public static Builder create(Context context,SectionCallback callback) {
            return new Builder(context,callback);
        }

        public Builder setSectionHeight(int height) {
            decoration.sectionHeight = height;
            return this;
        }

        public SectionDecoration build() {
            return decoration;
        }
    }

}
