/*
 * Builds a single, lazily filled object graph that ends in a DataManager backed by an HTTP API
 * service and a preference helper. A caller sets both modules on the Builder, calls build, and
 * then asks getDataManager for the data manager. The providers are linked in dependency order: the
 * OkHttp builder feeds the client, and the client plus the Retrofit builder feed the Retrofit
 * instance. Retrofit feeds the API server factory, and that factory plus the preference helper
 * feed the data manager.
 */
package com.dorbeza.nongbabi.dagger.component;

import com.dorbeza.nongbabi.app.NongBaBiApp;
import com.dorbeza.nongbabi.dagger.module.ApplicationModule;
import com.dorbeza.nongbabi.dagger.module.ApplicationModule_ProvideMyApplactionFactory;
import com.dorbeza.nongbabi.dagger.module.HttpModule;
import com.dorbeza.nongbabi.dagger.module.HttpModule_ProvideApiServerFactory;
import com.dorbeza.nongbabi.dagger.module.HttpModule_ProvideDataManagerFactory;
import com.dorbeza.nongbabi.dagger.module.HttpModule_ProvideOkHttpClientFactory;
import com.dorbeza.nongbabi.dagger.module.HttpModule_ProvidePreferencesHelperFactory;
import com.dorbeza.nongbabi.dagger.module.HttpModule_ProvideRetrotifFactory;
import com.dorbeza.nongbabi.dagger.module.HttpModule_ProvideoBuilderFactory;
import com.dorbeza.nongbabi.dagger.module.HttpModule_ProvideoOkhttpBuilderFactory;
import com.dorbeza.nongbabi.data.DataManager;
import com.dorbeza.nongbabi.data.prefs.PreferenceHelper;
import com.dorbeza.nongbabi.data.prefs.PreferenceHelperImpl_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerApplicationComponent implements ApplicationComponent {
  private Provider<NongBaBiApp> appProvider;

  private Provider<Retrofit.Builder> retrofitBuilderProvider;

  private Provider<OkHttpClient.Builder> okHttpBuilderProvider;

  private Provider<OkHttpClient> okHttpClientProvider;

  private Provider<Retrofit> retrofitProvider;

  /**
   * Kept as a bare factory rather than wrapped in DoubleCheck, so each request for the API server
   * goes back to the module instead of reusing a cached instance.
   */
  private HttpModule_ProvideApiServerFactory apiServerFactory;

  private Provider<PreferenceHelper> preferenceHelperProvider;

  private Provider<DataManager> dataManagerProvider;

  private DaggerApplicationComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each provider is created from providers assigned before it, so reordering these steps would
   * pass a null provider into a dependent factory.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // DoubleCheck caches the first result, so the module method behind each wrapped provider runs
    // at most once per component.
    this.appProvider =
        DoubleCheck.provider(ApplicationModule_ProvideMyApplactionFactory.create(builder.applicationModule));

    this.retrofitBuilderProvider =
        DoubleCheck.provider(HttpModule_ProvideoBuilderFactory.create(builder.httpModule));

    this.okHttpBuilderProvider =
        DoubleCheck.provider(HttpModule_ProvideoOkhttpBuilderFactory.create(builder.httpModule));

    this.okHttpClientProvider =
        DoubleCheck.provider(
            HttpModule_ProvideOkHttpClientFactory.create(
                builder.httpModule, okHttpBuilderProvider));

    this.retrofitProvider =
        DoubleCheck.provider(
            HttpModule_ProvideRetrotifFactory.create(
                builder.httpModule, retrofitBuilderProvider, okHttpClientProvider));

    this.apiServerFactory =
        HttpModule_ProvideApiServerFactory.create(builder.httpModule, retrofitProvider);

    this.preferenceHelperProvider =
        DoubleCheck.provider(
            HttpModule_ProvidePreferencesHelperFactory.create(
                builder.httpModule, PreferenceHelperImpl_Factory.create()));

    // The data manager is cached, so the API server factory is in effect asked only once, on the
    // first call that builds it.
    this.dataManagerProvider =
        DoubleCheck.provider(
            HttpModule_ProvideDataManagerFactory.create(
                builder.httpModule, apiServerFactory, preferenceHelperProvider));
  }

  @Override
  public DataManager getDataManager() {
    // The first call builds the whole chain on demand, down to the OkHttp builder; later calls
    // return the same cached instance.
    return dataManagerProvider.get();
  }

  public static final class Builder {
    private ApplicationModule applicationModule;

    private HttpModule httpModule;

    private Builder() {}

    /**
     * Both modules are required; a missing one is reported here rather than surfacing later as a
     * failure inside a provider.
     */
    public ApplicationComponent build() {
      if (applicationModule == null) {
        throw new IllegalStateException(ApplicationModule.class.getCanonicalName() + " must be set");
      }
      if (httpModule == null) {
        throw new IllegalStateException(HttpModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerApplicationComponent(this);
    }

    /**
     * checkNotNull throws at once on null, so a null module never reaches build.
     */
    public Builder setApplicationModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public Builder setHttpModule(HttpModule httpModule) {
      this.httpModule = Preconditions.checkNotNull(httpModule);
      return this;
    }
  }
}
