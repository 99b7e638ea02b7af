// Stand-in for the Kalle HTTP client (com.yanzhenjie.kalle), written from this app's calls.
package com.yanzhenjie.kalle.connect;

import com.yanzhenjie.kalle.Request;
import com.yanzhenjie.kalle.Response;

import java.io.IOException;

/** Sends a request over the wire and returns the answer; the timeouts are in milliseconds. */
public interface ConnectFactory {
    Response connect(Request request, int connectTimeout, int readTimeout) throws IOException;
}
