/*
 * Backs a ListView of cities whose rows are built in code, each a letter header above a city name.
 * A header shows only on the row that getPositionForSection reports as the first for its letter,
 * so the list must already be sorted by section letter, as PinyinComparator does, for each letter
 * to appear once. The section index is the letter's char value, which lets a SideBar letter be
 * turned into a list position.
 */
package com.dorbeza.nongbabi.ui.city.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.dorbeza.nongbabi.ui.city.bean.CityItem;
import com.dorbeza.nongbabi.ui.city.utils.DisplayUtils;

import java.util.List;

/**
 * City list grouped by pinyin letter: the first city of each letter shows the letter above it.
 */
public class CityListAdapter extends BaseAdapter implements SectionIndexer {
    private Context context;
    private List<CityItem> list;

    public CityListAdapter(Context context, List<CityItem> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Replaces the list reference and redraws; the caller keeps the list it passed.
     */
    public void updateListView(List<CityItem> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled row already carries its ViewHolder as its tag; a new row is built once with
        // 12dp padding, and its header gets a third of that vertically.
        if (convertView == null) {
            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.VERTICAL);
            int padding = DisplayUtils.dipToPx(context, 12);
            holder = new ViewHolder();
            holder.tvLetter = new TextView(context);
            holder.tvLetter.setBackgroundColor(Color.parseColor("#f2f2f2"));
            holder.tvLetter.setPadding(padding, padding / 3, padding, padding / 3);
            holder.tvName = new TextView(context);
            holder.tvName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            holder.tvName.setTextColor(Color.parseColor("#333333"));
            holder.tvName.setPadding(padding, padding, padding, padding);
            layout.addView(holder.tvLetter);
            layout.addView(holder.tvName);
            layout.setTag(holder);
            convertView = layout;
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        CityItem item = list.get(position);
        String letter = item.getSortLetter();
        // Example: in [Anqing, Anshan, Beijing], Anqing is position 0 for section 'A' and shows
        // "A", Anshan hides its header, and Beijing shows "B".
        if (position == getPositionForSection(letter.charAt(0))) {
            holder.tvLetter.setVisibility(View.VISIBLE);
            holder.tvLetter.setText(letter);
        } else {
            holder.tvLetter.setVisibility(View.GONE);
        }
        holder.tvName.setText(item.getName());
        return convertView;
    }

    /**
     * The position of the first city whose letter is the given one, or -1.
     */
    @Override
    public int getPositionForSection(int section) {
        // A linear scan from the top, so the first match wins; -1 when no city has that letter,
        // such as a side bar letter with no cities.
        for (int i = 0; i < getCount(); i++) {
            if (list.get(i).getSortLetter().charAt(0) == section) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getSectionForPosition(int position) {
        // Answers the letter's char code, e.g. 66 for "B", the same value getPositionForSection
        // takes.
        return list.get(position).getSortLetter().charAt(0);
    }

    @Override
    public Object[] getSections() {
        return null;
    }

    private static class ViewHolder {
        TextView tvLetter;
        TextView tvName;
    }
}
