/*
 * Factory that returns an OkHttpClient.Builder from NetworkModule.provideOkHttpClientBuilder. Each
 * get call asks the module again, and the module makes a new builder every time. A null return
 * throws NullPointerException.
 */
package com.dorbeza.nongbabi.dagger.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class NetworkModuleProvideOkHttpClientBuilderFactory implements Factory<OkHttpClient.Builder> {
    private final NetworkModule module;

    public NetworkModuleProvideOkHttpClientBuilderFactory(NetworkModule module) {
        this.module = module;
    }

    @Override
    public OkHttpClient.Builder get() {
        return provide();
    }

    public OkHttpClient.Builder provide() {
        return Preconditions.checkNotNull(this.module.provideOkHttpClientBuilder(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static NetworkModuleProvideOkHttpClientBuilderFactory create(NetworkModule module) {
        return new NetworkModuleProvideOkHttpClientBuilderFactory(module);
    }
}
