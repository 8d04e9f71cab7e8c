/*
 * Binds String items through the bindItem hook, which is empty here; the protected constructor
 * passes layout id 0 and lets only subclasses and this package create it.
 */
package com.dorbeza.nongbabi.ui.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class HistoryScrollAdapter extends BaseQuickAdapter<String,BaseViewHolder> {
    @Override
    protected void convert(BaseViewHolder helper, String item) {
        bindItem(helper,item);
    }

    protected void bindItem(BaseViewHolder helper, String item){

    }

    protected HistoryScrollAdapter() {
        super(0);
    }
}
