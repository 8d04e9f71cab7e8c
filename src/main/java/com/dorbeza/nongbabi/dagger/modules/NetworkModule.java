/*
 * Dagger module that assembles the network stack. Fresh Retrofit and OkHttpClient builders are
 * supplied, and the client builder gets timeouts and two interceptors. Retrofit is then built on
 * the base URL given at construction, and ApiServer is created from it. DataManager combines
 * ApiServer with a PreferenceHelper bound to PreferenceHelperImpl. Both builders, the client,
 * Retrofit, DataManager and PreferenceHelper are @Singleton. ApiServer is unscoped, so each
 * injection calls retrofit.create again on the shared Retrofit.
 */
package com.dorbeza.nongbabi.dagger.modules;

import android.util.Log;

import com.dorbeza.nongbabi.data.ApiServer;
import com.dorbeza.nongbabi.data.DataManager;
import com.dorbeza.nongbabi.data.http.HttpInterceptor;
import com.dorbeza.nongbabi.data.prefs.PreferenceHelper;
import com.dorbeza.nongbabi.data.prefs.PreferenceHelperImpl;
import com.dorbeza.nongbabi.utils.AppLog;

import dagger.Module;
import dagger.Provides;

import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@Module
public class NetworkModule {
    /**
     * Base URL for every request. Retrofit.Builder.baseUrl throws IllegalArgumentException if the
     * URL is invalid or its path does not end in a slash, so a bad value fails when Retrofit is
     * first built.
     */
    private String baseUrl;

    public NetworkModule(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    @Provides
    @Singleton
    public DataManager provideDataManager(ApiServer apiServer, PreferenceHelper preferenceHelper) {
        return new DataManager(apiServer, preferenceHelper);
    }

    @Provides
    public ApiServer provideApiServer(Retrofit retrofit) {
        return retrofit.create(ApiServer.class);
    }

    @Provides
    @Singleton
    public Retrofit provideRetrofit(Retrofit.Builder builder, OkHttpClient client) {
        return buildRetrofit(builder, client);
    }

    @Provides
    @Singleton
    public Retrofit.Builder provideRetrofitBuilder() {
        return new Retrofit.Builder();
    }

    @Provides
    @Singleton
    public OkHttpClient.Builder provideOkHttpClientBuilder() {
        return new OkHttpClient.Builder();
    }

    @Provides
    @Singleton
    public OkHttpClient provideOkHttpClient(OkHttpClient.Builder builder) {
        // Level.BODY logs headers and full request and response bodies, to both AppLog and logcat
        // under tag LOGHTTP, only when that tag is loggable at VERBOSE; otherwise nothing is logged.
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                AppLog.logHttp(message);
                Log.v("LOGHTTP", message);
            }
        }).setLevel(Log.isLoggable("LOGHTTP", Log.VERBOSE)
                ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
        // Write, connect and read each wait up to 60 seconds before the call fails.
        builder.writeTimeout(60, TimeUnit.SECONDS);
        builder.connectTimeout(60, TimeUnit.SECONDS);
        builder.readTimeout(60, TimeUnit.SECONDS);
        // Application interceptors run in the order they are added. The logger is therefore
        // outermost: it logs each request before HttpInterceptor changes it, and each response
        // after HttpInterceptor has handled it.
        builder.addInterceptor(interceptor); // 添加日志拦截器

        builder.addInterceptor(new HttpInterceptor()); // 自定义的拦截器

        return builder.build();
    }

    private Retrofit buildRetrofit(Retrofit.Builder builder, OkHttpClient client) {
        return builder.baseUrl(baseUrl)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .build();
    }

    /**
     * Binds the PreferenceHelper interface to PreferenceHelperImpl, which Dagger must be able to
     * build itself.
     */
    @Provides
    @Singleton
    PreferenceHelper providePreferenceHelper(PreferenceHelperImpl preferenceHelper) {
        return preferenceHelper;
    }
}
