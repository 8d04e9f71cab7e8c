/*
 * Shows hot cities as centered text cells in a grid, one CityInfo name per cell, with the views
 * created in code rather than inflated.
 */
package com.dorbeza.nongbabi.ui.city.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dorbeza.nongbabi.ui.city.bean.CityInfo;
import com.dorbeza.nongbabi.ui.city.utils.DisplayUtils;

import java.util.List;

/**
 * Grid of hot city names shown above the city list.
 */
public class HotCityAdapter extends BaseAdapter {
    private Context context;
    private List<CityInfo> list;

    public HotCityAdapter(Context context, List<CityInfo> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the CityInfo itself, so a click handler can read its id or name.
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused as it is and only its text changes, so the 8dp padding and
        // colors are applied once, when the cell is first made; the cast holds because this
        // adapter returns only TextViews.
        TextView textView = (TextView) convertView;
        if (textView == null) {
            textView = new TextView(context);
            int padding = DisplayUtils.dipToPx(context, 8);
            textView.setPadding(padding, padding, padding, padding);
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(Color.parseColor("#333333"));
            textView.setBackgroundColor(Color.parseColor("#f2f2f2"));
        }
        textView.setText(list.get(position).getName());
        return textView;
    }
}
