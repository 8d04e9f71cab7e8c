/*
 * Shows tag names in item_filter_tag rows and tracks selection in one of two modes, fixed at
 * construction. In multi-select mode each TagListEntity keeps its own isCheck flag, and selectItem
 * toggles it. In single-select mode the adapter keeps one selectedPosition, and selectItem
 * replaces it. convertTag reads whichever state the mode uses and sets the row's selected state
 * from it.
 */
package com.dorbeza.nongbabi.ui.home.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorbeza.nongbabi.R;
import com.dorbeza.nongbabi.data.entity.TagListEntity;

import java.util.List;

/**
 *    fileName : FilterTagAdapter
 *    desc     : Tag筛选Adapter
 */

public class FilterTagAdapter extends BaseQuickAdapter<TagListEntity,BaseViewHolder> {

    /**
     * Set only in the constructor; the one-argument constructor leaves it false, which gives
     * multi-select mode.
     */
    private  boolean singleSelect = false;
    /**
     * Row selected in single-select mode; -1 matches no row, so nothing is selected at first. It
     * is public, but writing to it directly does not redraw any rows.
     */
    public int selectedPosition = -1;

    public FilterTagAdapter(@Nullable List data) {
        super(R.layout.item_filter_tag, data);
    }

    public FilterTagAdapter(@Nullable List<TagListEntity> data, boolean singleSelect) {
        this(data);
        this.singleSelect = singleSelect;
    }

    @Override
    protected void convert(BaseViewHolder helper, TagListEntity item) {
        convertTag(helper, item);
    }

    protected void convertTag(BaseViewHolder helper, TagListEntity item) {
        helper.setText(R.id.tv, item.name);
        if (!singleSelect) {
            helper.getView(R.id.tv).setSelected(item.isCheck);
        }

        else {
            // Compares against the adapter position, so a row is selected exactly when its current
            // position equals selectedPosition.
            helper.getView(R.id.tv).setSelected(selectedPosition==helper.getAdapterPosition());
        }
    }

    public void selectItem(int position){
        if (!singleSelect){
            List<TagListEntity> data = getData();
            // Flips only this entry's flag, so a second tap on the same row clears it again; only
            // that row is redrawn.
            data.get(position).isCheck = !data.get(position).isCheck;
            notifyItemChanged(position);
        }else {
            selectedPosition=position;
            // Redraws every row because the previously selected position is not kept, so its row
            // cannot be targeted alone.
            notifyDataSetChanged();
        }
    }
}
