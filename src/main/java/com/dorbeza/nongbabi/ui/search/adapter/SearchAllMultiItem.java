/*
 * Pairs a type code with a list of search results. A multi-item list adapter can pick a row layout
 * from getItemType and fill that row from items.
 */
package com.dorbeza.nongbabi.ui.search.adapter;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dorbeza.nongbabi.data.entity.SearchEntity;

import java.util.List;

public class SearchAllMultiItem implements MultiItemEntity {

    private int itemType;
    /**
     * Public and stored as passed, so the caller's list is shared rather than copied.
     */
    public List<SearchEntity.ListBean> items;

    public SearchAllMultiItem(int itemType, List<SearchEntity.ListBean> items) {
        this.itemType = itemType;
        this.items = items;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
