/*
 * Hands the Activity given at construction to a Dagger graph, returning that same stored instance
 * on every request.
 */
package com.dorbeza.nongbabi.dagger.module;

import android.app.Activity;

import dagger.Provides;

@dagger.Module
public class ActivityModule {

    Activity activity;


    public ActivityModule(Activity activity) {
        this.activity = activity;
    }


    @Provides
    public Activity provideActivity() {
        return activity;
    }


}
