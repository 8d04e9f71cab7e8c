/*
 * Supplies a two-page pager for one content type. Both pages are MineScrollFragment instances for
 * the same typeId, told apart only by their position.
 */
package com.dorbeza.nongbabi.ui.mine.adapter;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.dorbeza.nongbabi.ui.mine.fragment.MineScrollFragment;

public class MineTypeFargmentAdapter extends FragmentStatePagerAdapter{
    private int typeId;
    private String[] titles = {"全部","下架活动", "下架土货","下架美食","下架民宿","下架景点"};

    public MineTypeFargmentAdapter(FragmentManager fm, int typeId) {
        super(fm);
        this.typeId = typeId;
    }

    @Override
    public Fragment getItem(int position) {
        return MineScrollFragment.newInstance(typeId,position);
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Page 0 is titled "全部", and page 1 takes the title at index typeId. For example, typeId 3
        // gives "下架美食". typeId 0 repeats "全部", and a typeId of 6 or more is out of the array's
        // range.
        return position==0?titles[position]:titles[typeId];
    }
}
