/*
 * Pages the partner's activity lists with one PartnerMyActivityFragment per tab title; the length
 * of the titles array sets the page count.
 */
package com.dorbeza.nongbabi.ui.partner.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.dorbeza.nongbabi.ui.partner.fragment.PartnerMyActivityFragment;

public class PartnerMyActivityFragmentAdapter extends FragmentStatePagerAdapter {

    private String[] titles;

    public PartnerMyActivityFragmentAdapter(FragmentManager fm, String[] titles) {
        super(fm);
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        // "全部" gives 1, "正在进行" 2, "历史活动" 3, "正在报名" 4, and any other title 5. The exact title text
        // therefore picks the type passed to the fragment.
        return PartnerMyActivityFragment.newInstance(titles[position].equals("全部") ? 1 : titles[position].equals("正在进行") ? 2 : titles[position].equals("历史活动") ? 3 : titles[position].equals("正在报名") ? 4 : 5);
    }

    @Override
    public int getCount() {
        return titles.length;
    }
}
