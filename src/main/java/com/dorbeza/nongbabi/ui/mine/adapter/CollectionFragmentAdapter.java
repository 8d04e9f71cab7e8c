/*
 * Supplies one CollectionScrollFragment page per tab title, mapping each title to the type code
 * CollectionAdapter uses for that kind, and remembers which page is currently shown. As a
 * FragmentStatePagerAdapter it may destroy pages away from the current one, save their state, and
 * later recreate them through getItem.
 */
package com.dorbeza.nongbabi.ui.mine.adapter;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.dorbeza.nongbabi.ui.mine.fragment.CollectionScrollFragment;

public class CollectionFragmentAdapter extends FragmentStatePagerAdapter {

    private String[] titles;

    public CollectionFragmentAdapter(FragmentManager fm, String[] data) {
        super(fm);
        this.titles = data;
    }

    @Override
    public Fragment getItem(int position) {
        int tab = 0;
        // "全部" and any title not listed here map to 0. The others map to the code whose label
        // CollectionAdapter shows; for example "动态" maps to 6.
        if (titles[position].equals("全部")){
            tab = 0;
        }else if (titles[position].equals("动态")){
            tab = 6;
        }else if (titles[position].equals("景点")){
            tab = 5;
        }else if (titles[position].equals("活动")){
            tab = 1;
        }else if (titles[position].equals("土货")){
            tab = 2;
        }else if (titles[position].equals("民宿")){
            tab = 4;
        }else if (titles[position].equals("美食")){
            tab = 3;
        }
        return CollectionScrollFragment.newInstance(tab,"");
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    /**
     * Null until the pager first calls setPrimaryItem; the cast holds because getItem only ever
     * creates CollectionScrollFragment instances.
     */
    private CollectionScrollFragment currentFragment;
    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        currentFragment = ((CollectionScrollFragment) object);
        super.setPrimaryItem(container, position, object);
    }


    public CollectionScrollFragment getCurrentFragment() {
        return currentFragment;
    }
}
