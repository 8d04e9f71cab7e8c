/*
 * Supplies a Retrofit.Builder to Dagger by calling HttpModule.provideoBuilder on each request and
 * rejecting null. Its only input is the module.
 */
package com.dorbeza.nongbabi.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class HttpModule_ProvideoBuilderFactory implements Factory<Retrofit.Builder> {
  private final HttpModule module;

  public HttpModule_ProvideoBuilderFactory(HttpModule module) {
    this.module = module;
  }

  @Override
  public Retrofit.Builder get() {
    return provideoBuilder();
  }

  public Retrofit.Builder provideoBuilder() {
    // Each call returns a new Builder, because the module constructs one each time.
    return Preconditions.checkNotNull(module.provideoBuilder(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static HttpModule_ProvideoBuilderFactory create(HttpModule module) {
    return new HttpModule_ProvideoBuilderFactory(module);
  }
}
