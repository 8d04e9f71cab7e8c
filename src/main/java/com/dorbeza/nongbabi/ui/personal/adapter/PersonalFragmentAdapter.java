/*
 * Builds one PersonalScrollFragment per pager tab, picking a numeric type code from that tab's
 * title. Each fragment receives the code, the tab count and the user id, and the pager calls
 * getItem and getCount as it needs pages.
 */
package com.dorbeza.nongbabi.ui.personal.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.dorbeza.nongbabi.ui.personal.fragment.PersonalScrollFragment;

public class PersonalFragmentAdapter extends FragmentStatePagerAdapter {
    /**
     * Number of tabs, returned by getCount and also passed on to every fragment, which sends no
     * type filter when it is 1.
     */
    private int pageCount;
    private String userId;
    private String[] titles;

    public PersonalFragmentAdapter(FragmentManager fm, int count, String userId, String[] titles) {
        super(fm);
        this.pageCount = count;
        this.userId = userId;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        // Compares the title at this position with six fixed strings and maps them to codes 1 to
        // 6, and any other title falls back to 0. titles must hold at least pageCount entries or
        // this index fails.
        int type;
        if (titles[position].equals("活动")) {
            type = 1;
        } else if (titles[position].equals("土货")) {
            type = 2;
        } else if (titles[position].equals("动态")) {
            type = 6;
        } else if (titles[position].equals("美食")) {
            type = 3;
        } else if (titles[position].equals("民宿")) {
            type = 4;
        } else if (titles[position].equals("景点")) {
            type = 5;
        } else {
            type = 0;
        }
        return PersonalScrollFragment.newInstance(type, pageCount, userId);
    }

    @Override
    public int getCount() {
        return pageCount;
    }
}
