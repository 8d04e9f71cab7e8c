/*
 * Provides a fixed two-page pager whose pages are HistoryScrollFragment instances, each created
 * with its page position, 0 or 1, as the first argument.
 */
package com.dorbeza.nongbabi.ui.mine.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.dorbeza.nongbabi.ui.mine.fragment.HistoryScrollFragment;

public class HistoryFragmentAdapter extends FragmentStatePagerAdapter {

    public HistoryFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return HistoryScrollFragment.newInstance(position,"");
    }

    @Override
    public int getCount() {
        return 2;
    }
}
