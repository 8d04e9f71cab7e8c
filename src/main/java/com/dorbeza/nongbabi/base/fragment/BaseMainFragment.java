/*
 * Fragment base that stores its activity as host when that activity implements the empty
 * FragmentHost marker interface; otherwise host stays null.
 */
package com.dorbeza.nongbabi.base.fragment;

import android.app.Activity;

import me.yokeyword.fragmentation.SupportFragment;

public class BaseMainFragment extends SupportFragment {
    protected FragmentHost host;

    public interface FragmentHost{}

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if(activity instanceof FragmentHost)
            host = (FragmentHost)activity;
    }
}
