// Stand-in for the Kalle HTTP client (com.yanzhenjie.kalle), written from this app's calls.
package com.yanzhenjie.kalle.connect.http;

import android.util.Log;

import com.yanzhenjie.kalle.Request;
import com.yanzhenjie.kalle.Response;
import com.yanzhenjie.kalle.connect.Interceptor;

import java.io.IOException;

/** Logs each request and the status and headers of its answer under tag, when enabled. */
public class LoggerInterceptor implements Interceptor {
    private final String mTag;
    private final boolean mEnable;

    public LoggerInterceptor(String tag, boolean enable) {
        mTag = tag;
        mEnable = enable;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (!mEnable) return chain.proceed(request);
        Log.i(mTag, request.method() + " " + request.url() + " " + request.headers());
        try {
            Response response = chain.proceed(request);
            Log.i(mTag, response.code() + " " + request.url() + " " + response.headers());
            return response;
        } catch (IOException e) {
            Log.w(mTag, request.method() + " " + request.url() + " failed: " + e);
            throw e;
        }
    }
}
