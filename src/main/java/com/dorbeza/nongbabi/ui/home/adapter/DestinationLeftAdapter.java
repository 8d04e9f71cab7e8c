/*
 * Binds item_destination_left rows and marks at most one row as selected, matched by layout
 * position; it writes no text from the item. setSelectedPosition moves the mark and redraws only
 * the old row and the new row.
 */
package com.dorbeza.nongbabi.ui.home.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorbeza.nongbabi.R;

import java.util.List;

/**
 * 目的地左边列表适配器
 */

public class DestinationLeftAdapter extends BaseQuickAdapter<String,BaseViewHolder> {
    /**
     * Starts at 0, so the first row is marked before setSelectedPosition is ever called.
     */
    private int selectedPosition = 0;
    public DestinationLeftAdapter(@Nullable List<String> data) {
        super(R.layout.item_destination_left, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        convertText(helper,item);
    }

    protected void convertText(BaseViewHolder helper, String item) {
        TextView view = helper.getView(R.id.tv);
        if (selectedPosition==helper.getLayoutPosition()){
            view.setSelected(true);
        }else {
            view.setSelected(false);
        }
    }

    public void setSelectedPosition(int position) {
        // Redraws the old row before the field changes, so that row binds as unselected; the new
        // row is redrawn after. Moving from 0 to 3 redraws rows 0 and 3 only.
        notifyItemChanged(selectedPosition);
        this.selectedPosition = position;
        notifyItemChanged(position);
    }
}
