/*
 * Supplies one OrderlFragment page per title passed in. The titles array only sets the page count
 * here. Each page receives its position plus one, so five titles give pages numbered 1 to 5.
 */
package com.dorbeza.nongbabi.ui.mine.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.dorbeza.nongbabi.ui.mine.fragment.OrderlFragment;

public class OrderFragmentAdapter extends FragmentStatePagerAdapter{
    private String[] titles;
    public OrderFragmentAdapter(FragmentManager fm, String[] titles) {
        super(fm);
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return OrderlFragment.newInstance(position+1,"");
    }

    @Override
    public int getCount() {
        return titles.length;
    }
}
