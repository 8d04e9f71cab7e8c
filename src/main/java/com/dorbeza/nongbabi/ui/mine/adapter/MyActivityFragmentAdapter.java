/*
 * Supplies a fixed five-page pager of MyActivityScrollFragment pages. Each page is created with
 * its position plus one, so pages 0 to 4 receive 1 to 5.
 */
package com.dorbeza.nongbabi.ui.mine.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.dorbeza.nongbabi.ui.mine.fragment.MyActivityScrollFragment;

public class MyActivityFragmentAdapter extends FragmentStatePagerAdapter{
    public MyActivityFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return MyActivityScrollFragment.newInstance(position+1,"");
    }

    @Override
    public int getCount() {
        return 5;
    }
}
