/*
 * Implements AppComponent by wiring module factories into providers. The Builder requires both
 * AppModule and NetworkModule before build creates the component. initialize chains the providers
 * so that the OkHttp client, Retrofit, the API service, PreferenceHelper and DataManager are each
 * built from the ones before them. Every provider except the API service is wrapped in
 * DoubleCheck, so its value is created on the first get and then reused for the life of the
 * component.
 */
package com.dorbeza.nongbabi.dagger.component;

import com.dorbeza.nongbabi.app.NongBaBiApp;
import com.dorbeza.nongbabi.dagger.modules.AppModule;
import com.dorbeza.nongbabi.dagger.modules.AppModuleProvideAppFactory;
import com.dorbeza.nongbabi.dagger.modules.NetworkModule;
import com.dorbeza.nongbabi.dagger.modules.NetworkModuleProvideApiServerFactory;
import com.dorbeza.nongbabi.dagger.modules.NetworkModuleProvideDataManagerFactory;
import com.dorbeza.nongbabi.dagger.modules.NetworkModuleProvideOkHttpClientBuilderFactory;
import com.dorbeza.nongbabi.dagger.modules.NetworkModuleProvideOkHttpClientFactory;
import com.dorbeza.nongbabi.dagger.modules.NetworkModuleProvidePreferenceHelperFactory;
import com.dorbeza.nongbabi.dagger.modules.NetworkModuleProvideRetrofitBuilderFactory;
import com.dorbeza.nongbabi.dagger.modules.NetworkModuleProvideRetrofitFactory;
import com.dorbeza.nongbabi.data.DataManager;
import com.dorbeza.nongbabi.data.prefs.PreferenceHelper;
import com.dorbeza.nongbabi.data.prefs.PreferenceHelperImpl_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerAppComponent implements AppComponent {
  private Provider<NongBaBiApp> appProvider;

  private NetworkModuleProvideApiServerFactory apiServiceModule;

  private Provider<Retrofit> retrofitProvider;

  private Provider<Retrofit.Builder> retrofitBuilderProvider;

  private Provider<OkHttpClient.Builder> okHttpBuilderProvider;

  private Provider<OkHttpClient> okHttpClientProvider;

  private Provider<PreferenceHelper> preferenceHelperProvider;

  private Provider<DataManager> dataManagerProvider;

  private DaggerAppComponent(Builder builder) {  
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Order matters: each provider must be assigned before a later factory captures it, or that
   * factory would hold null. On the first getDataManager call, dataManagerProvider asks
   * apiServiceModule, which asks retrofitProvider, which asks retrofitBuilderProvider and
   * okHttpClientProvider, which in turn asks okHttpBuilderProvider.
   */
  private void initialize(final Builder builder) {  
    this.appProvider =
        DoubleCheck.provider(AppModuleProvideAppFactory.create(builder.appModule));
    this.retrofitBuilderProvider =
        DoubleCheck.provider(
            NetworkModuleProvideRetrofitBuilderFactory.create(
                builder.dataModule));
    this.okHttpBuilderProvider =
        DoubleCheck.provider(NetworkModuleProvideOkHttpClientBuilderFactory.create(
                builder.dataModule));
    this.okHttpClientProvider =
        DoubleCheck.provider(NetworkModuleProvideOkHttpClientFactory.create(
                builder.dataModule, okHttpBuilderProvider));
    this.retrofitProvider =
        DoubleCheck.provider(
            NetworkModuleProvideRetrofitFactory.create(
                builder.dataModule, retrofitBuilderProvider, okHttpClientProvider));
    // Not wrapped in DoubleCheck, so this component adds no caching for the API service.
    this.apiServiceModule =
        NetworkModuleProvideApiServerFactory.create(
            builder.dataModule, retrofitProvider);
    this.preferenceHelperProvider =
        DoubleCheck.provider(
            NetworkModuleProvidePreferenceHelperFactory.create(
                builder.dataModule, PreferenceHelperImpl_Factory.create()));
    this.dataManagerProvider =
        DoubleCheck.provider(
            NetworkModuleProvideDataManagerFactory.create(
                builder.dataModule, apiServiceModule, preferenceHelperProvider));
  }


  @Override
  public DataManager getDataManager() {  
    // Every call returns the same DataManager instance, which DoubleCheck caches after the first
    // call.
    return dataManagerProvider.get();
  }

  @Override
  public PreferenceHelper getPreferenceHelper() {
    return preferenceHelperProvider.get();
  }

  public static final class Builder {
    private AppModule appModule;

    private NetworkModule dataModule;

    private Builder() {  
    }

    /**
     * Fails fast with an IllegalStateException naming the missing module class, since the
     * factories read both modules.
     */
    public AppComponent build() {  
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (dataModule == null) {
        throw new IllegalStateException(NetworkModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    public Builder appModule(AppModule appModule) {  
      // Preconditions.checkNotNull rejects null at set time with a NullPointerException, so build
      // only ever sees modules that were never set, not explicit nulls.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder networkModule(NetworkModule dataModule) {  
      this.dataModule = Preconditions.checkNotNull(dataModule);
      return this;
    }
  }
}
