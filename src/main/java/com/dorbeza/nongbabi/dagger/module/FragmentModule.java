/*
 * Binds a Fragment and its hosting Activity for a Dagger graph, reading the Activity from the
 * fragment each time it is requested.
 */
package com.dorbeza.nongbabi.dagger.module;

import android.app.Activity;
import android.support.v4.app.Fragment;

import dagger.Provides;

@dagger.Module
public class FragmentModule {

    Fragment fragment;


    public FragmentModule(Fragment fragment) {
        this.fragment = fragment;
    }


    @Provides
    public Fragment provideFragment() {
        return fragment;
    }

    @Provides
    public Activity provideActivity() {
        return fragment.getActivity();
    }

}
