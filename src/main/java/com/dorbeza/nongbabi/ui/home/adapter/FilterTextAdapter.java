/*
 * Shows strings in item_filter_tv rows with at most one row selected, kept as an adapter position
 * in selectedPosition. setSelectedPosition stores the new position and redraws the whole list.
 */
package com.dorbeza.nongbabi.ui.home.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorbeza.nongbabi.R;

import java.util.List;

/**
 *    fileName : FilterTextAdapter
 *    desc     : 文字筛选Adapter
 */
public class FilterTextAdapter extends BaseQuickAdapter<String,BaseViewHolder> {

    /**
     * -1 matches no row, so nothing is selected until setSelectedPosition is called.
     */
    private int selectedPosition = -1;


    public FilterTextAdapter(@Nullable List data) {
        super(R.layout.item_filter_tv, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        convertText(helper, item);
    }

    protected void convertText(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv, item);
        if (selectedPosition==helper.getAdapterPosition()){
            helper.getView(R.id.tv).setSelected(true);
        }else {
            helper.getView(R.id.tv).setSelected(false);
        }
    }
    public void setSelectedPosition(int position){
        this.selectedPosition = position;
        // Redraws all rows because the old selection is not remembered; passing -1 clears the
        // selection.
        notifyDataSetChanged();
    }
}
