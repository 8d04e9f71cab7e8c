/*
 * Feeds a ViewPager exactly three LandscapeScrollFragment pages, each built from its position and
 * two fragment arguments shared by all pages.
 */
package com.dorbeza.nongbabi.ui.landscape.adapter;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.dorbeza.nongbabi.ui.landscape.fragment.LandscapeScrollFragment;

public class LandscapeFragmentAdapter extends FragmentStatePagerAdapter {
  private String[] titles;
  private String fragmentArg1, fragmentArg2;

  protected LandscapeFragmentAdapter(FragmentManager fm) {
    super(fm);
  }

  /**
   * Each call builds a new fragment. The state adapter calls this only when it needs a page that
   * is not already present.
   */
  @Override public Fragment getItem(int position) {
    return LandscapeScrollFragment.newInstance(position, fragmentArg1, fragmentArg2);
  }

  @Nullable @Override public CharSequence getPageTitle(int position) {
    // With titles null every page has no title. Otherwise the position indexes the array directly,
    // so it needs at least three entries to cover getCount.
    return titles == null ? null : titles[position];
  }

  @Override public int getCount() {
    return 3;
  }
}
