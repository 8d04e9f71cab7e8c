package com.dorbeza.nongbabi.data.http;

import android.text.TextUtils;

import com.dorbeza.nongbabi.app.AppConfig;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Hands the server the logged-in user's token (AppConfig.token) in the "token" header of every
 * request, and the user's position (AppConfig.latitude / AppConfig.longitude) in the "latitude"
 * and "longitude" headers; requests made while logged out go without the token, and while the
 * position is unknown (empty, or "0" when locating failed) without the position.
 */
public class HttpInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (!TextUtils.isEmpty(AppConfig.token)) {
            request = request.newBuilder().header("token", AppConfig.token).build();
        }
        if (known(AppConfig.latitude) && known(AppConfig.longitude)) {
            request = request.newBuilder().header("latitude", AppConfig.latitude)
                    .header("longitude", AppConfig.longitude).build();
        }
        return chain.proceed(request);
    }

    private static boolean known(String value) {
        return !TextUtils.isEmpty(value) && !"0".equals(value);
    }
}
