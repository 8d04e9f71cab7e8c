/*
 * Builds pager pages from a caller-supplied array of tab titles. For each position, the page's
 * title string is matched against six fixed titles to pick a numeric type. The pager then has the
 * page for that type created on demand.
 */
package com.dorbeza.nongbabi.ui.mine.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.dorbeza.nongbabi.ui.mine.fragment.MineScrollFragment;
import com.dorbeza.nongbabi.ui.mine.fragment.MineTypeFragment;

public class MineFragmentAdapter extends FragmentStatePagerAdapter{
    private int pageCount;
    private String[] titles;

    public MineFragmentAdapter(FragmentManager fm, int pageCount,String[] titles) {
        super(fm);
        this.pageCount = pageCount;
        this.titles = titles;

    }

    @Override
    public Fragment getItem(int position) {
        // A title outside the six known ones leaves typeId at 0, and that still yields a
        // MineTypeFragment of type 0.
        int typeId = 0;
        if (titles[position].equals("活动")){
            typeId = 1;
        }else if (titles[position].equals("土货")){
            typeId = 2;
        }else if (titles[position].equals("动态")){
            typeId = 6;
        }else if (titles[position].equals("景点")){
            typeId = 5;
        }else if (titles[position].equals("美食")){
            typeId = 3;
        }else if (titles[position].equals("民宿")){
            typeId = 4;
        }
        // Only type 6 ("动态") gets a MineScrollFragment, with -1 as its second argument; every
        // other type gets a MineTypeFragment with an empty string.
        return typeId==6?MineScrollFragment.newInstance(typeId,-1):MineTypeFragment.newInstance(typeId,"");
    }

    @Override
    public int getCount() {
        // pageCount must not exceed titles.length, because getItem indexes titles by position.
        return pageCount;
    }
}
