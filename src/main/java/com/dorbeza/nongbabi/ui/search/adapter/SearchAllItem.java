/*
 * Pairs a section type with its entries for SearchAllAdapter, which picks the layout from
 * getItemType and binds from items.
 */
package com.dorbeza.nongbabi.ui.search.adapter;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dorbeza.nongbabi.data.entity.SearchEntity;

import java.util.List;

public class SearchAllItem implements MultiItemEntity {
    private int itemType;
    public List<SearchEntity.ListBean> items;

    public SearchAllItem(int itemType, List<SearchEntity.ListBean> items) {
        this.itemType = itemType;
        this.items = items;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
