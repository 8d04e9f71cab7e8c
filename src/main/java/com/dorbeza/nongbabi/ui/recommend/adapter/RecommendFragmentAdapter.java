/*
 * Supplies a pager with one list page per tab title. Each page is created from its title's
 * position and gets the same longitude and latitude. getItem turns the title text into a category
 * number that the page uses for loading and for item clicks. getCount and getPageTitle read the
 * same array, so tabs and pages stay aligned.
 */
package com.dorbeza.nongbabi.ui.recommend.adapter;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.dorbeza.nongbabi.ui.recommend.fragment.RecommendScrollFragment;

public class RecommendFragmentAdapter extends FragmentStatePagerAdapter {

    private String[] titles;
    private String longitude;
    private String latitude;

    public RecommendFragmentAdapter(FragmentManager fm, String[] titles, String longitude, String latitude) {
        super(fm);
        this.titles = titles;
        this.longitude = longitude;
        this.latitude = latitude;
    }

    @Override
    public Fragment getItem(int position) {
        // Titles are matched by exact text against six fixed strings, which give 1 to 6 in order,
        // e.g. the fourth string gives 4; any other title gives 0.
        return RecommendScrollFragment.newInstance(
                titles[position].equals("活动") ? 1 :
                        titles[position].equals("土货") ? 2 :
                                titles[position].equals("美食") ? 3 :
                                        titles[position].equals("民宿") ? 4 :
                                                titles[position].equals("景点") ? 5 :
                                                        titles[position].equals("动态") ? 6 : 0
                , longitude, latitude);
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    @Nullable
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
