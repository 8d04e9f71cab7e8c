/*
 * Pager adapter that builds one HomeScrollFragment per title, each with its page position and the
 * shared category. The titles array only sets the page count. As a FragmentStatePagerAdapter it
 * may destroy pages away from the current one, saving their state, and rebuild them later through
 * getItem.
 */
package com.dorbeza.nongbabi.ui.home.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.dorbeza.nongbabi.ui.home.fragment.HomeScrollFragment;

public class HomeFragmentAdapter extends FragmentStatePagerAdapter {
    private String [] titles;
    private int category;


    public HomeFragmentAdapter(FragmentManager fm, int category,String [] titles) {
        super(fm);
        this.category = category;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        // Builds a new fragment each time the pager asks, so each page works only from the
        // position and category it is given.
        return HomeScrollFragment.newInstance(position,category);
    }

    @Override
    public int getCount() {
        return titles.length;
    }
}
