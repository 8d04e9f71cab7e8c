/*
 * Dagger module that binds a Fragment and its host Activity. The Activity is read from the
 * fragment each time it is provided, so it is null while the fragment is not attached.
 */
package com.dorbeza.nongbabi.dagger.modules;

import android.app.Activity;
import android.support.v4.app.Fragment;

import dagger.Module;
import dagger.Provides;

@Module
public class FragmentModule {
    Fragment fragment;

    public FragmentModule(Fragment fragment) {
        this.fragment = fragment;
    }

    @Provides
    public Fragment provideFragment(){
        return fragment;
    }

    @Provides
    public Activity provideActivity(){
        return fragment.getActivity();
    }
}
