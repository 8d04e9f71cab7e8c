/*
 * Resolves the PreferenceHelper interface for Dagger: it gets a PreferenceHelperImpl from its
 * provider and passes it through HttpModule.providePreferencesHelper, which returns it typed as
 * the interface.
 */
package com.dorbeza.nongbabi.dagger.module;

import com.dorbeza.nongbabi.data.prefs.PreferenceHelper;
import com.dorbeza.nongbabi.data.prefs.PreferenceHelperImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HttpModule_ProvidePreferencesHelperFactory implements Factory<PreferenceHelper> {
  private final HttpModule module;

  private final Provider<PreferenceHelperImpl> implProvider;

  public HttpModule_ProvidePreferencesHelperFactory(HttpModule module,
      Provider<PreferenceHelperImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public PreferenceHelper get() {
    return providePreferencesHelper();
  }

  public PreferenceHelper providePreferencesHelper() {
    // The implementation is fetched on every call, and a null from the module raises
    // NullPointerException with the message below instead of being injected.
    return Preconditions.checkNotNull(
        module.providePreferencesHelper(implProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static HttpModule_ProvidePreferencesHelperFactory create(HttpModule module,
      Provider<PreferenceHelperImpl> implProvider) {
    return new HttpModule_ProvidePreferencesHelperFactory(module, implProvider);
  }
}
