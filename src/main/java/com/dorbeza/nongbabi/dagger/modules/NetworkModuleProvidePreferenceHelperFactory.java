/*
 * Factory that exposes a PreferenceHelperImpl as the PreferenceHelper interface. It passes the
 * object from its provider through NetworkModule.providePreferenceHelper, which returns that same
 * object unchanged.
 */
package com.dorbeza.nongbabi.dagger.modules;

import com.dorbeza.nongbabi.data.prefs.PreferenceHelper;
import com.dorbeza.nongbabi.data.prefs.PreferenceHelperImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModuleProvidePreferenceHelperFactory implements Factory<PreferenceHelper> {
    private final NetworkModule module;
    /**
     * Supplies the concrete implementation; how that object is built is up to this provider.
     */
    private final Provider<PreferenceHelperImpl> implProvider;

    public NetworkModuleProvidePreferenceHelperFactory(NetworkModule module, Provider<PreferenceHelperImpl> implProvider) {
        this.module = module;
        this.implProvider = implProvider;
    }

    @Override
    public PreferenceHelper get() {
        return provide();
    }

    public PreferenceHelper provide() {
        // A null from the module throws NullPointerException instead of reaching DataManager.
        return Preconditions.checkNotNull(this.module.providePreferenceHelper(this.implProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static NetworkModuleProvidePreferenceHelperFactory create(NetworkModule module, Provider<PreferenceHelperImpl> implProvider) {
        return new NetworkModuleProvidePreferenceHelperFactory(module, implProvider);
    }
}
