/*
 * Lists HomestayTag items in item_calendar_day cells, showing each tag's id as the cell's only
 * text.
 */
package com.dorbeza.nongbabi.ui.homestay.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorbeza.nongbabi.R;
import com.dorbeza.nongbabi.ui.homestay.dates.HomestayTag;

import java.util.List;

public class CalendarDayAdapter extends BaseQuickAdapter<HomestayTag,BaseViewHolder> {
    public CalendarDayAdapter(@Nullable List<HomestayTag> data) {
        super(R.layout.item_calendar_day, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomestayTag item) {
        bindDay(helper,item);
    }

    protected void bindDay(BaseViewHolder baseViewHolder, HomestayTag homestayTag) {
        // Concatenating turns the id into a String, so setText takes it as text. A bare int would
        // select the overload that reads a string resource id.
        baseViewHolder.setText(R.id.tv, homestayTag.id + "");
    }
}
