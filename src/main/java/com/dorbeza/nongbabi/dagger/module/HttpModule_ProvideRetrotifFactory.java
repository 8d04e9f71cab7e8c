/*
 * Produces Retrofit for Dagger from a Retrofit.Builder and an OkHttpClient, each obtained from its
 * own provider and passed to HttpModule.provideRetrotif, which sets the base URL, adapters and
 * client on the builder.
 */
package com.dorbeza.nongbabi.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class HttpModule_ProvideRetrotifFactory implements Factory<Retrofit> {
  private final HttpModule module;

  private final Provider<Retrofit.Builder> builderProvider;

  private final Provider<OkHttpClient> clientProvider;

  public HttpModule_ProvideRetrotifFactory(HttpModule module,
      Provider<Retrofit.Builder> builderProvider, Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    return provideRetrotif();
  }

  public Retrofit provideRetrotif() {
    // Java evaluates arguments left to right, so the builder provider is read before the client
    // provider; the result is null-checked and never stored.
    return Preconditions.checkNotNull(
        module.provideRetrotif(builderProvider.get(), clientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static HttpModule_ProvideRetrotifFactory create(HttpModule module,
      Provider<Retrofit.Builder> builderProvider, Provider<OkHttpClient> clientProvider) {
    return new HttpModule_ProvideRetrotifFactory(module, builderProvider, clientProvider);
  }
}
