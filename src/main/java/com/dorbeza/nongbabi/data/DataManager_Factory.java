/*
 * Factory that builds DataManager by calling its constructor directly, with an ApiServer and a
 * PreferenceHelper pulled from two providers. Unlike NetworkModuleProvideDataManagerFactory, it
 * does not go through NetworkModule. Each get call creates a new DataManager.
 */
package com.dorbeza.nongbabi.data;

import com.dorbeza.nongbabi.data.prefs.PreferenceHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataManager_Factory implements Factory<DataManager> {
    private final Provider<ApiServer> apiServerProvider;
    private final Provider<PreferenceHelper> preferenceHelperProvider;

    public DataManager_Factory(Provider<ApiServer> apiServerProvider, Provider<PreferenceHelper> preferenceHelperProvider) {
        this.apiServerProvider = apiServerProvider;
        this.preferenceHelperProvider = preferenceHelperProvider;
    }

    @Override
    public DataManager get() {
        return new DataManager(this.apiServerProvider.get(), this.preferenceHelperProvider.get());
    }

    /**
     * The first provider must supply ApiServer and the second PreferenceHelper, matching the
     * constructor order.
     */
    public static DataManager_Factory create(Provider<ApiServer> provider, Provider<PreferenceHelper> provider1) {
        return new DataManager_Factory(provider, provider1);
    }
}
