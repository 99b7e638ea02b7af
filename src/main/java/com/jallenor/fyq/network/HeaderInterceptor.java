/*
 * Adds Bearer Authorization and X-Authorization headers, taken from the tokens held in
 * MyApplication, to every request before it goes down the chain. A "token" header is added only
 * when AppConfig holds a non-empty token.
 */
package com.jallenor.fyq.network;

import android.text.TextUtils;

import com.jallenor.fyq.MyApplication;
import com.yanzhenjie.kalle.Headers;
import com.yanzhenjie.kalle.Request;
import com.yanzhenjie.kalle.Response;
import com.yanzhenjie.kalle.connect.Interceptor;
import com.yanzhenjie.kalle.connect.http.Chain;

import java.io.IOException;

public class HeaderInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Headers headers = request.headers();
        // The "Bearer " prefix is always added, whatever MyApplication currently holds.
        headers.set("Authorization", getAuth());
        headers.set("X-Authorization", getRefreshAuth());
        // Tested against AppConfig directly; getToken reads the same stored value.
        if (!TextUtils.isEmpty(AppConfig.getInstance().getToken())) {
            headers.set("token", getToken());
        }
        return chain.proceed(request);
    }

    private static String getAuth() {
        return "Bearer " + MyApplication.getInstance().getAuth();
    }

    private static String getRefreshAuth() {
        return "Bearer " + MyApplication.getInstance().getRefreshAuth();
    }

    private static String getToken() {
        return AppConfig.getInstance().getToken();
    }

    private static String getSign() {
        // MD5 of the salt followed by the current Unix time in seconds, so the value changes once
        // per second.
        return EntryUtils.MD5("YOUR_SIGN_SALT" + System.currentTimeMillis() / 1000L);
    }
}
