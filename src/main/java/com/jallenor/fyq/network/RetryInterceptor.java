package com.jallenor.fyq.network;

import com.yanzhenjie.kalle.Request;
import com.yanzhenjie.kalle.Response;
import com.yanzhenjie.kalle.connect.Interceptor;
import com.yanzhenjie.kalle.connect.http.Chain;

import java.io.IOException;

/**
 * Sends a request again when it fails with an IO error, up to count more times, and throws the
 * last error when every attempt failed.
 */
public class RetryInterceptor implements Interceptor {
    private final int mCount;

    public RetryInterceptor(int count) {
        mCount = count;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // attempt counts from 0, so count 2 allows up to 3 sends in all and count 0 sends once.
        // Only IOException is retried; any other exception passes out at once.
        for (int attempt = 0; ; attempt++) {
            try {
                return chain.proceed(request);
            } catch (IOException e) {
                if (attempt >= mCount) {
                    throw e;
                }
            }
        }
    }
}
