/*
 * Factory that calls NetworkModule.provideRetrofitBuilder on each get call. That method creates a
 * new builder, so each call returns a fresh, unconfigured builder. A null return throws
 * NullPointerException.
 */
package com.dorbeza.nongbabi.dagger.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class NetworkModuleProvideRetrofitBuilderFactory implements Factory<Retrofit.Builder> {
    private final NetworkModule module;

    public NetworkModuleProvideRetrofitBuilderFactory(NetworkModule module) {
        this.module = module;
    }

    @Override
    public Retrofit.Builder get() {
        return provide();
    }

    public Retrofit.Builder provide() {
        return Preconditions.checkNotNull(this.module.provideRetrofitBuilder(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static NetworkModuleProvideRetrofitBuilderFactory create(NetworkModule module) {
        return new NetworkModuleProvideRetrofitBuilderFactory(module);
    }
}
