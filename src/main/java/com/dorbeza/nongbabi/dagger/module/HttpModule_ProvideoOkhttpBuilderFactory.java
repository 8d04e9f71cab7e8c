/*
 * Supplies an OkHttpClient.Builder to Dagger from HttpModule.provideoOkhttpBuilder, with no other
 * inputs, throwing NullPointerException if the module returns null.
 */
package com.dorbeza.nongbabi.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class HttpModule_ProvideoOkhttpBuilderFactory implements Factory<OkHttpClient.Builder> {
  private final HttpModule module;

  public HttpModule_ProvideoOkhttpBuilderFactory(HttpModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient.Builder get() {
    return provideoOkhttpBuilder();
  }

  public OkHttpClient.Builder provideoOkhttpBuilder() {
    // Each call yields a fresh, unconfigured builder; timeouts and interceptors are added later by
    // provideOkHttpClient.
    return Preconditions.checkNotNull(module.provideoOkhttpBuilder(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static HttpModule_ProvideoOkhttpBuilderFactory create(HttpModule module) {
    return new HttpModule_ProvideoOkhttpBuilderFactory(module);
  }
}
