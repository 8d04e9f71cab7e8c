/*
 * Application-wide Singleton Dagger graph built from AppModule and NetworkModule. It exposes
 * DataManager and PreferenceHelper so that dependent components such as ActivityComponent can
 * reach them.
 */
package com.dorbeza.nongbabi.dagger.component;

import com.dorbeza.nongbabi.data.DataManager;
import com.dorbeza.nongbabi.data.prefs.PreferenceHelper;
import com.dorbeza.nongbabi.dagger.modules.AppModule;
import com.dorbeza.nongbabi.dagger.modules.NetworkModule;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {AppModule.class, NetworkModule.class})
public interface AppComponent  {
    DataManager getDataManager();

    // The stored session of the logged-in user.
    PreferenceHelper getPreferenceHelper();
}
