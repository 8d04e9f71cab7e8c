/*
 * Supplies pager pages by turning each tab title into a numeric type for
 * TripScrollFragment.newInstance, with one page per title.
 */
package com.dorbeza.nongbabi.ui.trip.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.dorbeza.nongbabi.ui.trip.fragment.TripScrollFragment;

public class TripFragmentAdapter extends FragmentStatePagerAdapter {

    private String[] titles;

    public TripFragmentAdapter(FragmentManager fm, String[] titles) {
        super(fm);
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        // Titles are matched exactly against six fixed labels mapped to 0 to 5. An unmatched title
        // keeps the default 0, the same type as the first label, and the second argument is always
        // empty.
        int type = 0;
        if (titles[position].equals("关注")) {
            type = 0;
        } else if (titles[position].equals("推荐")) {
            type = 1;
        } else if (titles[position].equals("景点")) {
            type = 2;
        } else if (titles[position].equals("活动")) {
            type = 3;
        } else if (titles[position].equals("附近")) {
            type = 4;
        } else if (titles[position].equals("视频")) {
            type = 5;
        }
        return TripScrollFragment.newInstance(type, "");
    }

    @Override
    public int getCount() {
        return titles.length;
    }
}
