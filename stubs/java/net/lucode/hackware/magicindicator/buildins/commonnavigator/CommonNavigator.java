// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator): a row of adapter-built titles with an indicator, scrollable or spread across the width.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.ArrayList;
import java.util.List;

public class CommonNavigator extends FrameLayout implements IPagerNavigator {
    private CommonNavigatorAdapter adapter;
    private boolean adjustMode;
    private boolean enablePivotScroll;
    private float scrollPivotX = 0.5f;
    private HorizontalScrollView scrollView;
    private LinearLayout titleContainer;
    private IPagerIndicator indicator;
    private final List<PositionData> positionDataList = new ArrayList<>();
    private int currentIndex;
    private int scrollState;
    private boolean attached;

    public CommonNavigator(Context context) {
        super(context);
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        this.adapter = adapter;
        if (attached) notifyDataSetChanged();
    }

    public void setAdjustMode(boolean adjustMode) {
        this.adjustMode = adjustMode;
        if (attached) notifyDataSetChanged();
    }

    /** Where the selected title is kept when the row scrolls: 0 is the left edge, 1 the right. */
    public void setScrollPivotX(float scrollPivotX) {
        this.scrollPivotX = scrollPivotX;
    }

    /** Keeps the row scrolled to the pivot while the pager scrolls, not only on selection. */
    public void setEnablePivotScroll(boolean enablePivotScroll) {
        this.enablePivotScroll = enablePivotScroll;
    }

    public IPagerTitleView getPagerTitleView(int index) {
        if (titleContainer == null || index < 0 || index >= titleContainer.getChildCount()) return null;
        return (IPagerTitleView) titleContainer.getChildAt(index);
    }

    @Override
    public void onAttachToMagicIndicator() {
        attached = true;
        notifyDataSetChanged();
    }

    /** Rebuilds the titles and the indicator from the adapter. */
    public void notifyDataSetChanged() {
        removeAllViews();
        scrollView = null;
        indicator = null;
        positionDataList.clear();
        Context context = getContext();
        FrameLayout holder = new FrameLayout(context);
        titleContainer = new LinearLayout(context);
        titleContainer.setOrientation(LinearLayout.HORIZONTAL);
        if (adjustMode) {
            addView(holder, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        } else {
            scrollView = new HorizontalScrollView(context);
            scrollView.setHorizontalScrollBarEnabled(false);
            scrollView.setFillViewport(true);
            scrollView.addView(holder, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        if (adapter == null) return;
        int count = adapter.getCount();
        if (currentIndex >= count) currentIndex = Math.max(count - 1, 0);
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = adapter.getTitleView(context, i);
            if (!(title instanceof View)) continue;
            LinearLayout.LayoutParams lp = adjustMode
                    ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, adapter.getTitleWeight(context, i))
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            titleContainer.addView((View) title, lp);
            if (i == currentIndex) title.onSelected(i, count);
            else title.onDeselected(i, count);
        }
        indicator = adapter.getIndicator(context);
        if (indicator instanceof View) {
            holder.addView((View) indicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        holder.addView(titleContainer, new LayoutParams(adjustMode ? LayoutParams.MATCH_PARENT : LayoutParams.WRAP_CONTENT,
                LayoutParams.MATCH_PARENT));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (titleContainer == null) return;
        positionDataList.clear();
        for (int i = 0; i < titleContainer.getChildCount(); i++) {
            View v = titleContainer.getChildAt(i);
            PositionData data = new PositionData();
            data.mLeft = v.getLeft();
            data.mTop = v.getTop();
            data.mRight = v.getRight();
            data.mBottom = v.getBottom();
            data.mContentLeft = data.mLeft;
            data.mContentTop = data.mTop;
            data.mContentRight = data.mRight;
            data.mContentBottom = data.mBottom;
            if (v instanceof TextView) {
                // The text's own bounds: its measured width centred between the paddings.
                TextView tv = (TextView) v;
                float textWidth = tv.getPaint().measureText(tv.getText().toString());
                int inner = v.getWidth() - v.getPaddingLeft() - v.getPaddingRight();
                int contentLeft = v.getLeft() + v.getPaddingLeft() + (int) Math.max(0, (inner - textWidth) / 2);
                data.mContentLeft = contentLeft;
                data.mContentRight = contentLeft + (int) Math.min(textWidth, inner);
                data.mContentTop = v.getTop() + v.getPaddingTop();
                data.mContentBottom = v.getBottom() - v.getPaddingBottom();
            }
            positionDataList.add(data);
        }
        if (indicator != null) {
            indicator.onPositionDataProvide(positionDataList);
            if (scrollState == 0) {
                indicator.onPageSelected(currentIndex);
                indicator.onPageScrolled(currentIndex, 0f, 0);
            }
        }
        if (scrollState == 0) scrollToTitle(currentIndex, 0f);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (titleContainer == null) return;
        int count = titleContainer.getChildCount();
        // Every onLeave and onEnter here gets leftToRight as true, whereas the library works out
        // the scroll direction and passes it on.
        if (positionOffset > 0f && position + 1 < count) {
            getPagerTitleView(position).onLeave(position, count, positionOffset, true);
            getPagerTitleView(position + 1).onEnter(position + 1, count, positionOffset, true);
        }
        if (indicator != null) indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        if (enablePivotScroll) scrollToTitle(position, positionOffset);
    }

    @Override
    public void onPageSelected(int position) {
        currentIndex = position;
        if (titleContainer != null) {
            int count = titleContainer.getChildCount();
            for (int i = 0; i < count; i++) {
                if (i == position) getPagerTitleView(i).onSelected(i, count);
                else getPagerTitleView(i).onDeselected(i, count);
            }
        }
        if (indicator != null) indicator.onPageSelected(position);
        scrollToTitle(position, 0f);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        scrollState = state;
        if (indicator != null) indicator.onPageScrollStateChanged(state);
    }

    private void scrollToTitle(int position, float offset) {
        if (scrollView == null || position < 0 || position >= positionDataList.size()) return;
        PositionData current = positionDataList.get(position);
        PositionData next = positionDataList.get(Math.min(position + 1, positionDataList.size() - 1));
        float center = current.mLeft + current.width() / 2f;
        center += (next.mLeft + next.width() / 2f - center) * offset;
        scrollView.scrollTo((int) (center - getWidth() * scrollPivotX), 0);
    }
}
