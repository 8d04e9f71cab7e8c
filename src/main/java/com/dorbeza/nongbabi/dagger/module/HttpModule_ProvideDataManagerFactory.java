/*
 * Gives Dagger a DataManager by pulling an ApiServer and a PreferenceHelper from their providers
 * and handing both to HttpModule.provideDataManager. A null result is rejected with
 * NullPointerException. get, provideDataManager and create are its entry points; create only calls
 * the constructor.
 */
package com.dorbeza.nongbabi.dagger.module;

import com.dorbeza.nongbabi.data.ApiServer;
import com.dorbeza.nongbabi.data.DataManager;
import com.dorbeza.nongbabi.data.prefs.PreferenceHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HttpModule_ProvideDataManagerFactory implements Factory<DataManager> {
  private final HttpModule module;

  private final Provider<ApiServer> apiServerProvider;

  private final Provider<PreferenceHelper> preferenceHelperProvider;

  public HttpModule_ProvideDataManagerFactory(HttpModule module,
      Provider<ApiServer> apiServerProvider, Provider<PreferenceHelper> preferenceHelperProvider) {
    this.module = module;
    this.apiServerProvider = apiServerProvider;
    this.preferenceHelperProvider = preferenceHelperProvider;
  }

  @Override
  public DataManager get() {
    return provideDataManager();
  }

  public DataManager provideDataManager() {
    return Preconditions.checkNotNull(
        module.provideDataManager(apiServerProvider.get(), preferenceHelperProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static HttpModule_ProvideDataManagerFactory create(HttpModule module,
      Provider<ApiServer> apiServerProvider, Provider<PreferenceHelper> preferenceHelperProvider) {
    return new HttpModule_ProvideDataManagerFactory(module, apiServerProvider,
        preferenceHelperProvider);
  }
}
