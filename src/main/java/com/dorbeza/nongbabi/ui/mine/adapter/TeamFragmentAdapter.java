/*
 * Supplies a fixed two-page pager of TeamScrollFragment pages. Each page is created with its own
 * position, 0 or 1, and an empty string; the position is not offset by one as in the order pagers.
 */
package com.dorbeza.nongbabi.ui.mine.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.dorbeza.nongbabi.ui.mine.fragment.TeamScrollFragment;

public class TeamFragmentAdapter extends FragmentStatePagerAdapter{
    public TeamFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return TeamScrollFragment.newInstance(position,"");
    }

    @Override
    public int getCount() {
        return 2;
    }
}
