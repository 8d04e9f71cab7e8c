/*
 * A tab title for the MagicIndicator common navigator that snaps between two looks: onSelected and
 * onDeselected each set a dp text size, a text appearance style and optionally a color. The
 * parent's scroll callbacks onLeave and onEnter are overridden with empty bodies, so nothing
 * changes while a page is partly scrolled.
 */
package com.dorbeza.nongbabi.weight;

import android.content.Context;
import android.support.v4.widget.TextViewCompat;
import android.util.TypedValue;

import com.dorbeza.nongbabi.R;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class PagerTitleView extends ColorTransitionPagerTitleView
        implements net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView {
    private int selectedTextSize;
    private int normalTextSize;
    public int selectedColor;
    public int normalColor;

    /**
     * Both sizes are in dp, since onSelected and onDeselected pass them with COMPLEX_UNIT_DIP.
     */
    public PagerTitleView(Context context, int selectedTextSize, int normalTextSize) {
        super(context);
        this.selectedTextSize = selectedTextSize;
        this.normalTextSize = normalTextSize;
    }

    @Override
    public void onSelected(int index, int totalCount) {
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, selectedTextSize);
        TextViewCompat.setTextAppearance(this, R.style.tv_medium);
        // A color of 0 counts as unset and leaves whatever color the text appearance gave.
        if (selectedColor != 0) setTextColor(selectedColor);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, normalTextSize);
        TextViewCompat.setTextAppearance(this, R.style.tv_normal);
        if (normalColor != 0) setTextColor(normalColor);
    }

    @Override
    public void onLeave(int index, int totalCount, float percent, boolean leftToRight) {

    }

    @Override
    public void onEnter(int index, int totalCount, float percent, boolean leftToRight) {

    }
}
