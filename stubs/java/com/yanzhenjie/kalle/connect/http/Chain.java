// Stand-in for the Kalle HTTP client (com.yanzhenjie.kalle), written from this app's calls.
package com.yanzhenjie.kalle.connect.http;

import com.yanzhenjie.kalle.Request;
import com.yanzhenjie.kalle.Response;

import java.io.IOException;

/** The rest of a call, as seen by one interceptor. */
public interface Chain {
    Request request();

    /** Runs the interceptors after this one, then the connection. */
    Response proceed(Request request) throws IOException;

    /** A new call of the whole request, from the first interceptor. */
    Call call();
}
