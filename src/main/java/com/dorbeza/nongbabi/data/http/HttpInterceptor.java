package com.dorbeza.nongbabi.data.http;

import android.text.TextUtils;

import com.dorbeza.nongbabi.app.AppConfig;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Hands the server the logged-in user's token (AppConfig.token) in the "token" header of every
 * request; requests made while logged out go without it.
 */
public class HttpInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (!TextUtils.isEmpty(AppConfig.token)) {
            request = request.newBuilder().header("token", AppConfig.token).build();
        }
        return chain.proceed(request);
    }
}
