/*
 * Builds the network and data layer for a Dagger graph, in this order: OkHttp builder, then
 * configured client, then Retrofit on the base URL given at construction, then the ApiServer
 * service, then a DataManager that pairs it with preferences. Every binding here is
 * singleton-scoped except ApiServer, so retrofit.create runs again for each request of it.
 */
package com.dorbeza.nongbabi.dagger.module;

import android.util.Log;

import com.dorbeza.nongbabi.data.ApiServer;
import com.dorbeza.nongbabi.data.DataManager;
import com.dorbeza.nongbabi.data.http.HttpInterceptor;
import com.dorbeza.nongbabi.data.prefs.PreferenceHelper;
import com.dorbeza.nongbabi.data.prefs.PreferenceHelperImpl;
import com.dorbeza.nongbabi.utils.LogUtil;

import dagger.Provides;

import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@dagger.Module
public class HttpModule {


    /**
     * Set once by the constructor and read only by buildRetrofit; Retrofit rejects a malformed URL
     * when the Retrofit binding is first built, not here.
     */
    private String baseUrl;


    public HttpModule(String baseUrl) {
        this.baseUrl = baseUrl;
    }


    @Provides
    @Singleton
    public DataManager provideDataManager(ApiServer apiServer, PreferenceHelper preferenceHelper) {
        return new DataManager(apiServer, preferenceHelper);
    }


    @Provides
    public ApiServer provideApiServer(Retrofit retrofit) {
        // Unscoped, so each injection calls create again and gets a new service proxy over the
        // Retrofit it is given.
        return retrofit.create(ApiServer.class);
    }


    @Provides
    @Singleton
    public Retrofit provideRetrotif(Retrofit.Builder builder, OkHttpClient okHttpClient) {
        return buildRetrofit(builder, okHttpClient);
    }


    @Provides
    @Singleton
    public Retrofit.Builder provideoBuilder() {
        return new Retrofit.Builder();
    }


    @Provides
    @Singleton
    public OkHttpClient.Builder provideoOkhttpBuilder() {
        return new OkHttpClient.Builder();
    }


    @Provides
    @Singleton
    public OkHttpClient provideOkHttpClient(OkHttpClient.Builder builder) {
        // BODY level logs headers and full bodies, to both LogUtil and logcat, only when the
        // LOGHTTP tag is loggable at VERBOSE; otherwise nothing is logged.
        builder.addInterceptor(new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
                    @Override
                    public void log(String message) {
                        LogUtil.logHttp(message);
                        Log.v("LOGHTTP",message);
                    }
                }).setLevel(Log.isLoggable("LOGHTTP", Log.VERBOSE)
                        ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE))
                .writeTimeout(20, TimeUnit.SECONDS)
                .connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .addInterceptor(new HttpInterceptor());

        // Application interceptors run in the order added, so the logger sees each request before
        // HttpInterceptor does; write, connect and read each wait at most 20 seconds.
        return builder.build();
    }


    /**
     * 构造Retrofit对象
     */
    private Retrofit buildRetrofit(Retrofit.Builder builder, OkHttpClient okHttpClient) {
        // The RxJava2 adapter lets ApiServer methods return Rx types, Gson converts bodies, and
        // the configured client carries every call.
        return builder.baseUrl(baseUrl)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(okHttpClient)
                .build();
    }

    @Provides
    @Singleton
    PreferenceHelper providePreferencesHelper(PreferenceHelperImpl dataManager) {
        // Binds the PreferenceHelper interface to the injected implementation so DataManager
        // receives it through the interface.
        return dataManager;
    }

}
