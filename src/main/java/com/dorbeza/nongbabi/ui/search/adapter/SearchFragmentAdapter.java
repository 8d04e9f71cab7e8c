/*
 * Supplies a fixed set of six search pages, each a new SearchScrollFragment told its page
 * position. The state pager may destroy off-screen pages and rebuild them through getItem.
 */
package com.dorbeza.nongbabi.ui.search.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.dorbeza.nongbabi.ui.search.fragment.SearchScrollFragment;

public class SearchFragmentAdapter extends FragmentStatePagerAdapter {
    public SearchFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return SearchScrollFragment.newInstance(position, "");
    }

    @Override
    public int getCount() {
        return 6;
    }
}
