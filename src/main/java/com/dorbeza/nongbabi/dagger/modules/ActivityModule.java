/*
 * Dagger module that supplies the Activity given to its constructor to anything in the graph that
 * asks for an Activity.
 */
package com.dorbeza.nongbabi.dagger.modules;

import android.app.Activity;

import dagger.Module;
import dagger.Provides;

@Module
public class ActivityModule {
    Activity activity;

    public ActivityModule(Activity activity) {
        this.activity = activity;
    }

    @Provides
    public Activity provideActivity(){
        return activity;
    }
}
