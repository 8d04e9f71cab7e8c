/*
 * Factory that takes a builder from its provider and hands it to
 * NetworkModule.provideOkHttpClient, which sets the timeouts, adds the logging interceptor and
 * HttpInterceptor, and builds the client.
 */
package com.dorbeza.nongbabi.dagger.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModuleProvideOkHttpClientFactory implements Factory<OkHttpClient> {
    private final NetworkModule module;
    private final Provider<OkHttpClient.Builder> builderProvider;

    public NetworkModuleProvideOkHttpClientFactory(NetworkModule module, Provider<OkHttpClient.Builder> builderProvider) {
        this.module = module;
        this.builderProvider = builderProvider;
    }

    @Override
    public OkHttpClient get() {
        return provide();
    }

    public OkHttpClient provide() {
        // Every get call runs that whole configuration again on whichever builder the provider
        // returns. A null result throws NullPointerException.
        return Preconditions.checkNotNull(this.module.provideOkHttpClient(this.builderProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static NetworkModuleProvideOkHttpClientFactory create(NetworkModule module, Provider<OkHttpClient.Builder> builderProvider) {
        return new NetworkModuleProvideOkHttpClientFactory(module, builderProvider);
    }
}
