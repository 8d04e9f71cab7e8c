/*
 * Feeds a view pager three pages, one per tab title, each a fresh ActivityScrollFragment built
 * from a type code and an empty string; the title array sets both the page count and each page's
 * title.
 */
package com.dorbeza.nongbabi.ui.activitydo.adapter;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.dorbeza.nongbabi.ui.activitydo.fragment.ActivityScrollFragment;

public class ActivityFragmentAdapter extends FragmentStatePagerAdapter {

    private String[] tabTitles = {"全部活动", "正在报名", "正在进行"};

    public ActivityFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // The type is chosen by title text, not by index: position 0 gives type 0, position 1
        // gives type 2 and position 2 gives type 1.
        int type = 0;
        if (tabTitles[position].equals("全部活动")) {
            type = 0;
        } else if (tabTitles[position].equals("正在报名")) {
            type = 2;
        } else if (tabTitles[position].equals("正在进行")) {
            type = 1;
        }

        return ActivityScrollFragment.newInstance(type, "");
    }

    @Override
    public int getCount() {
        return tabTitles.length;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return tabTitles[position];
    }
}
