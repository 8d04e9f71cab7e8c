/*
 * Inflates item_destination for each string and passes binding to convertItemText. That method is
 * empty, so no part of the string reaches the row unless a subclass overrides it.
 */
package com.dorbeza.nongbabi.ui.home.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorbeza.nongbabi.R;

import java.util.List;

public class DestinationRightOtherAdapter extends BaseQuickAdapter<String,BaseViewHolder> {
    public DestinationRightOtherAdapter(@Nullable List<String> data) {
        super(R.layout.item_destination, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        convertItemText(helper,item);
    }

    protected void convertItemText(BaseViewHolder helper, String item) {

    }
}
