/*
 * Factory that builds Retrofit. It fetches a Retrofit.Builder and an OkHttpClient from its
 * providers and passes both to NetworkModule.provideRetrofit. That method sets the base URL, the
 * RxJava2 call adapter, the Gson converter and the client, then builds.
 */
package com.dorbeza.nongbabi.dagger.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModuleProvideRetrofitFactory implements Factory<Retrofit> {
    private final NetworkModule module;
    private final Provider<Retrofit.Builder> builderProvider;
    private final Provider<OkHttpClient> clientProvider;

    public NetworkModuleProvideRetrofitFactory(NetworkModule module, Provider<Retrofit.Builder> builderProvider, Provider<OkHttpClient> clientProvider) {
        this.module = module;
        this.builderProvider = builderProvider;
        this.clientProvider = clientProvider;
    }

    @Override
    public Retrofit get() {
        return provide();
    }

    public Retrofit provide() {
        // The builder is fetched first, then the client. Each call configures and builds on the
        // builder it receives, and a null result throws NullPointerException.
        return Preconditions.checkNotNull(this.module.provideRetrofit(this.builderProvider.get(), this.clientProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static NetworkModuleProvideRetrofitFactory create(NetworkModule module, Provider<Retrofit.Builder> builderProvider, Provider<OkHttpClient> clientProvider) {
        return new NetworkModuleProvideRetrofitFactory(module, builderProvider, clientProvider);
    }
}
