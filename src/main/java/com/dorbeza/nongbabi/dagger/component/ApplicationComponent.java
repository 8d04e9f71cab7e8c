/*
 * Exposes the DataManager built from ApplicationModule and HttpModule, under Singleton scope, to
 * the components that read from this one.
 */
package com.dorbeza.nongbabi.dagger.component;

import com.dorbeza.nongbabi.dagger.module.ApplicationModule;
import com.dorbeza.nongbabi.dagger.module.HttpModule;
import com.dorbeza.nongbabi.data.DataManager;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {ApplicationModule.class, HttpModule.class})
public interface ApplicationComponent {

    DataManager getDataManager();

}
