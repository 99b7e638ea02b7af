// Stand-in for the Kalle HTTP client (com.yanzhenjie.kalle), written from this app's calls.
package com.yanzhenjie.kalle.connect;

import com.yanzhenjie.kalle.Response;
import com.yanzhenjie.kalle.connect.http.Chain;

import java.io.IOException;

/** One step of a call; it may change the request, hand it on with chain.proceed, or answer itself. */
public interface Interceptor {
    Response intercept(Chain chain) throws IOException;
}
