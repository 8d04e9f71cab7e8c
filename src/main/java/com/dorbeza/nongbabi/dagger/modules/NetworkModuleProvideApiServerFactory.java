/*
 * Factory that produces ApiServer by fetching a Retrofit from its provider and passing it to
 * NetworkModule.provideApiServer. It keeps no instance, so every get call creates a new Retrofit
 * proxy. The Retrofit is shared only if the provider it was given returns one instance.
 */
package com.dorbeza.nongbabi.dagger.modules;

import com.dorbeza.nongbabi.data.ApiServer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModuleProvideApiServerFactory implements Factory<ApiServer> {
    private final NetworkModule module;
    private final Provider<Retrofit> retrofitProvider;

    public NetworkModuleProvideApiServerFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public ApiServer get() {
        return provide();
    }

    public ApiServer provide() {
        // A null from the module throws NullPointerException instead of being injected.
        return Preconditions.checkNotNull(this.module.provideApiServer(this.retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static NetworkModuleProvideApiServerFactory create(NetworkModule module, Provider<Retrofit> retrofitProvider) {
        return new NetworkModuleProvideApiServerFactory(module, retrofitProvider);
    }
}
