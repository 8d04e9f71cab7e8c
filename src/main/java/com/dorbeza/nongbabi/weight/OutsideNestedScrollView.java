/*
 * A NestedScrollView that carries a maximum Y value and a TabLayout reference for other code to
 * set and read; its touch interception is the parent's unchanged.
 */
package com.dorbeza.nongbabi.weight;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class OutsideNestedScrollView extends NestedScrollView {
    /**
     * Only stored and returned here; no code in this class reads it to limit scrolling.
     */
    private int maxY;
    /**
     * Held for callers through getTabLayout; this class makes no calls on it.
     */
    private TabLayout tabLayout;


    public OutsideNestedScrollView(@NonNull Context context) {
        super(context);
    }

    public OutsideNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public OutsideNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public int getMaxY() {
        return maxY;
    }

    public void setMaxY(int maxY) {
        this.maxY = maxY;
    }

    public TabLayout getTabLayout() {
        return tabLayout;
    }

    public void setTabLayout(TabLayout tabLayout) {
        this.tabLayout = tabLayout;
    }


    private boolean touchPending = false;
    private int[] scrollOffset = new int[] {0, 0};

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // Passes the event straight to NestedScrollView.
        return super.onInterceptTouchEvent(e);
    }

}
