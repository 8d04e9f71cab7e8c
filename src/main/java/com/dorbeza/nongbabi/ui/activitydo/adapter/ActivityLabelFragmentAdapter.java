/*
 * Feeds a view pager four pages, one per tab title, each an ActivityLabelScrollFragment built from
 * a type code and the label given to the constructor, so every page receives the same label.
 */
package com.dorbeza.nongbabi.ui.activitydo.adapter;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.dorbeza.nongbabi.ui.activitydo.fragment.ActivityLabelScrollFragment;

public class ActivityLabelFragmentAdapter extends FragmentStatePagerAdapter {

    private String[] tabTitles = {"全部活动", "正在报名", "正在进行","历史活动"};
    private String label;

    public ActivityLabelFragmentAdapter(FragmentManager fm, String label) {
        super(fm);
        this.label = label;
    }

    @Override
    public Fragment getItem(int position) {
        // Mapping goes by title text, and the codes differ from the three-tab adapter: positions
        // 0, 1, 2 and 3 give types 0, 3, 1 and 2, so the second title here uses 3 and the fourth
        // uses 2.
        int type = 0;
        if (tabTitles[position].equals("全部活动")) {
            type = 0;
        } else if (tabTitles[position].equals("正在报名")) {
            type = 3;
        } else if (tabTitles[position].equals("正在进行")) {
            type = 1;
        }else if (tabTitles[position].equals("历史活动")){
            type = 2;
        }

        return ActivityLabelScrollFragment.newInstance(type, label);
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
