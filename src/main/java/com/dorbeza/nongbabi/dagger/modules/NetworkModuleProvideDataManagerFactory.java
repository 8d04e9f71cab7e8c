/*
 * Factory that produces DataManager through NetworkModule.provideDataManager. On each get call it
 * pulls an ApiServer and a PreferenceHelper from its two providers. It holds no instance itself,
 * so each call builds a new DataManager.
 */
package com.dorbeza.nongbabi.dagger.modules;

import com.dorbeza.nongbabi.data.ApiServer;
import com.dorbeza.nongbabi.data.DataManager;
import com.dorbeza.nongbabi.data.prefs.PreferenceHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModuleProvideDataManagerFactory implements Factory<DataManager> {
    private final NetworkModule module;
    private final Provider<ApiServer> apiServerProvider;
    /**
     * The fully qualified name is the same PreferenceHelper type that is imported and used by
     * create.
     */
    private final Provider<com.dorbeza.nongbabi.data.prefs.PreferenceHelper> preferenceHelperProvider;

    public NetworkModuleProvideDataManagerFactory(NetworkModule module, Provider<ApiServer> apiServerProvider, Provider<com.dorbeza.nongbabi.data.prefs.PreferenceHelper> preferenceHelperProvider) {
        this.module = module;
        this.apiServerProvider = apiServerProvider;
        this.preferenceHelperProvider = preferenceHelperProvider;
    }

    @Override
    public DataManager get() {
        return provide();
    }

    public DataManager provide() {
        // Arguments are resolved in parameter order. ApiServer comes first, so its chain through
        // Retrofit and OkHttpClient is resolved before PreferenceHelper. A null result throws
        // NullPointerException.
        return Preconditions.checkNotNull(this.module.provideDataManager(this.apiServerProvider.get(), this.preferenceHelperProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static NetworkModuleProvideDataManagerFactory create(NetworkModule module, Provider<ApiServer> apiServerProvider, Provider<PreferenceHelper> preferenceHelperProvider) {
        return new NetworkModuleProvideDataManagerFactory(module, apiServerProvider, preferenceHelperProvider);
    }
}
