/*
 * Supplies a two-tab pager whose tab count and titles come from the titles array, creating a
 * GoodScrollFragment for each position.
 */
package com.dorbeza.nongbabi.ui.good.adapter;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.dorbeza.nongbabi.ui.good.fragment.GoodScrollFragment;

public class GoodFragmentAdapter extends FragmentStatePagerAdapter {

    private String[] titles = new String[]{"正在热卖", "大家在买"};

    public GoodFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Each call creates a fresh fragment. Its position, 0 or 1, is what tells the two tabs
        // apart.
        return GoodScrollFragment.newInstance(position, "");
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
