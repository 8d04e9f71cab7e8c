/*
 * Pages partner orders. Every page shares one orderType and gets its own position as the second
 * argument, so pages differ only by their index.
 */
package com.dorbeza.nongbabi.ui.partner.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.dorbeza.nongbabi.ui.partner.fragment.PartnerOrderFragment;

public class PartnerOrderFragmentAdapter extends FragmentStatePagerAdapter {

    private int pageCount;
    private int orderType;

    public PartnerOrderFragmentAdapter(FragmentManager fm, int pageCount, int orderType) {
        super(fm);
        this.pageCount = pageCount;
        this.orderType = orderType;
    }

    @Override
    public Fragment getItem(int position) {
        return PartnerOrderFragment.newInstance(this.orderType, position);
    }

    @Override
    public int getCount() {
        // Fixed when the adapter is built; no setter exists, so a different page count needs a new
        // adapter.
        return pageCount;
    }
}
