/*
 * Sectioned list adapter over DestinationSection entries. The base class inflates the head layout
 * for header entries and the item layout for the others, then calls convertHead or convert, which
 * pass the row on to convertSectionHeader and convertSectionItem. Both hooks are empty here, so
 * rows are inflated with no data written unless a subclass overrides them.
 */
package com.dorbeza.nongbabi.ui.home.adapter;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 目的地右边列表适配器
 */

public class DestinationRightAdapter extends BaseSectionQuickAdapter<DestinationSection,BaseViewHolder> {
    public DestinationRightAdapter(int sectionHeadResId, int layoutResId, List<DestinationSection> data) {
        super(sectionHeadResId, layoutResId, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, DestinationSection item) {
        convertSectionItem(helper,item);
    }
    protected void convertSectionItem(BaseViewHolder helper, DestinationSection item) {
    }
    @Override
    protected void convertHead(BaseViewHolder helper, DestinationSection item) {
        convertSectionHeader(helper,item);
    }
    protected void convertSectionHeader(BaseViewHolder helper, DestinationSection item) {

    }
}
