/*
 * Supplies ApiServer to Dagger by fetching a Retrofit from its provider and passing it to
 * HttpModule.provideApiServer, throwing NullPointerException if that returns null.
 */
package com.dorbeza.nongbabi.dagger.module;

import com.dorbeza.nongbabi.data.ApiServer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class HttpModule_ProvideApiServerFactory implements Factory<ApiServer> {
  private final HttpModule module;

  private final Provider<Retrofit> retrofitProvider;

  public HttpModule_ProvideApiServerFactory(HttpModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ApiServer get() {
    return provideApiServer();
  }

  public ApiServer provideApiServer() {
    // Each call fetches the Retrofit again and invokes the module anew; this class keeps no
    // service between calls.
    return Preconditions.checkNotNull(
        module.provideApiServer(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static HttpModule_ProvideApiServerFactory create(HttpModule module,
      Provider<Retrofit> retrofitProvider) {
    return new HttpModule_ProvideApiServerFactory(module, retrofitProvider);
  }
}
